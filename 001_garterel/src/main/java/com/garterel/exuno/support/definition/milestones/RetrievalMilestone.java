/*
 * Describes one retrieval step and counts its outcomes. Builder gathers the name, purpose, metric
 * types per resource type, event resource types and dependent milestones, and build hands them to
 * a new milestone. Its success and failure counters are AtomicIntegers, so concurrent log calls
 * are each counted. The resource and metric types are used only to describe the step in toString.
 */
package com.garterel.exuno.support.definition.milestones;

import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.IResourceDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One retrieval step of a data collector: the metrics and events it retrieves, by resource type, the milestones
 * that need it first, and how often it succeeded and failed.
 */
public class RetrievalMilestone {
    private final String name;
    private final String purpose;
    /**
     * Maps each resource type to the metric types retrieved for it; a type may map to an empty
     * set.
     */
    private final Map<String, Set<String>> metricsByResourceType;
    private final Set<String> eventResourceTypes;
    private final List<RetrievalMilestone> dependents;
    private final AtomicInteger successes = new AtomicInteger();
    private final AtomicInteger failures = new AtomicInteger();

    /**
     * Takes the builder's collections without copying them, so changes to metrics, events or
     * dependents made through the builder after build show in this milestone.
     */
    private RetrievalMilestone(Builder builder){
        name = builder.name;
        purpose = builder.purpose;
        metricsByResourceType = builder.metricsByResourceType;
        eventResourceTypes = builder.eventResourceTypes;
        dependents = builder.dependents;
    }

    public String getName(){
        return name;
    }

    public List<RetrievalMilestone> getDependentRetrievalMilestones(){
        return dependents;
    }

    public void logSuccess(){
        successes.incrementAndGet();
    }

    public void logFailure(){
        failures.incrementAndGet();
    }

    /**
     * The name, the counts, then per resource type the number of metrics retrieved (and whether its events are),
     * and the purpose.
     */
    @Override
    public String toString(){
        List<String> retrieves = new ArrayList<>();
        // Resource types with metrics come first, in the order they were added, then event-only
        // types. With metrics cpu and mem for host and events for host and disk, the list reads
        // "host (2 metrics, events), disk (events)".
        for(Map.Entry<String, Set<String>> resource : metricsByResourceType.entrySet()){
            retrieves.add(resource.getKey() + " (" + resource.getValue().size() + " metrics"
                    + (eventResourceTypes.contains(resource.getKey()) ? ", events)" : ")"));
        }
        for(String resourceType : eventResourceTypes){
            if(!metricsByResourceType.containsKey(resourceType)){
                retrieves.add(resourceType + " (events)");
            }
        }

        // For example "poll: 3 succeeded, 1 failed; retrieves host (2 metrics); polls hosts". The
        // retrieves part is dropped when empty and the purpose part when null.
        return name + ": " + successes.get() + " succeeded, " + failures.get() + " failed"
                + (retrieves.isEmpty() ? "" : "; retrieves " + String.join(", ", retrieves))
                + (purpose == null ? "" : "; " + purpose);
    }

    public static class Builder {
        private final String name;
        private String purpose;
        private final Map<String, Set<String>> metricsByResourceType = new LinkedHashMap<>();
        private final Set<String> eventResourceTypes = new LinkedHashSet<>();
        private final List<RetrievalMilestone> dependents = new ArrayList<>();

        public Builder(String name){
            this.name = name;
        }

        public Builder withPurpose(String purpose){
            this.purpose = purpose;
            return this;
        }

        public Builder withDependentRetrievalMilestones(RetrievalMilestone... milestones){
            dependents.addAll(Arrays.asList(milestones));
            return this;
        }

        public Builder toRetrieveAllMetricsForResources(IResourceDefinition... resources){
            for(IResourceDefinition resource : resources){
                toRetrieveAllMetricsForResource(resource);
            }
            return this;
        }

        public Builder toRetrieveAllMetricsForResource(IResourceDefinition resource){
            // Uses whatever getMetricDefinitions returns for the resource at this call.
            return toRetrieveMetricsForResource(resource, resource.getMetricDefinitions());
        }

        /**
         * Null metric definitions are ignored.
         */
        public Builder toRetrieveMetricsForResource(IResourceDefinition resource,
                                                    Collection<? extends IMetricDefinition> metrics){
            // computeIfAbsent registers the resource type even when no metrics are given, so it
            // still shows, as "0 metrics". Calling again for the same type adds to the same set,
            // and a repeated metric type is kept once.
            Set<String> types = metricsByResourceType.computeIfAbsent(resource.getType(), type -> new LinkedHashSet<>());
            for(IMetricDefinition metric : metrics){
                if(metric != null){
                    types.add(metric.getType());
                }
            }
            return this;
        }

        public Builder toRetrieveMetricsForResource(IResourceDefinition resource, IMetricDefinition... metrics){
            return toRetrieveMetricsForResource(resource, Arrays.asList(metrics));
        }

        public Builder toRetrieveAllEventsForResource(IResourceDefinition resource){
            // A set, so naming a resource type twice records it once.
            eventResourceTypes.add(resource.getType());
            return this;
        }

        public RetrievalMilestone build(){
            return new RetrievalMilestone(this);
        }
    }
}
