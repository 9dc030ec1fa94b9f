/*
 * Describes one resource type and turns raw collector values into results. Metric and event
 * definitions are registered by type through the with methods. toMetric, toResource and toEvent
 * then look them up and throw DefinitionNotFoundException for an unknown type. toResource also
 * checks that every key metric the definition declares is present, and throws
 * KeyNotSpecifiedException if any is not. All three maps keep insertion order, which fixes the
 * order of the key lists, of the missing-key message and of toString.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.KeyNotSpecifiedException;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A resource type with its metric and event definitions, each by type.
 */
public class ResourceDefinition implements IResourceDefinition {
    private final String type;
    private final String typeLabel;
    /**
     * Keyed by metric type. Registering a second definition of the same type replaces the first
     * but keeps its original place in the iteration order.
     */
    private final Map<String, IMetricDefinition> metricDefinitions = new LinkedHashMap<>();
    private final Map<String, EventDefinition> eventDefinitions = new LinkedHashMap<>();
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public ResourceDefinition(String type, String typeLabel){
        this.type = type;
        this.typeLabel = typeLabel;
    }

    /**
     * Every other metric overload ends up in this loop, so each argument form treats a repeated
     * type the same way.
     */
    public ResourceDefinition withMetricDefinitions(Collection<? extends IMetricDefinition> metricDefinitions){
        for(IMetricDefinition metricDefinition : metricDefinitions){
            this.metricDefinitions.put(metricDefinition.getType(), metricDefinition);
        }
        return this;
    }

    public ResourceDefinition withMetricDefinitions(IMetricDefinition[] metricDefinitions){
        return withMetricDefinitions(Arrays.asList(metricDefinitions));
    }

    public ResourceDefinition withMetricDefinitions(MetricDefinition... metricDefinitions){
        return withMetricDefinitions(Arrays.asList(metricDefinitions));
    }

    public ResourceDefinition withEventDefinitions(Collection<EventDefinition> eventDefinitions){
        for(EventDefinition eventDefinition : eventDefinitions){
            this.eventDefinitions.put(eventDefinition.getType(), eventDefinition);
        }
        return this;
    }

    /**
     * Copies the entries in; a key given again replaces its earlier value.
     */
    public ResourceDefinition withMetadata(Map<String, String> metadata){
        this.metadata.putAll(metadata);
        return this;
    }

    @Override
    public String getType(){
        return type;
    }

    @Override
    public String getTypeLabel(){
        return typeLabel;
    }

    @Override
    public Collection<IMetricDefinition> getMetricDefinitions(){
        // Returns a new list, so callers can change it without touching the registered
        // definitions.
        return new ArrayList<>(metricDefinitions.values());
    }

    @Override
    public Collection<IMetricDefinition> getKeyDefinitions(){
        return metricDefinitions(true);
    }

    @Override
    public Collection<IMetricDefinition> getNonKeyDefinitions(){
        return metricDefinitions(false);
    }

    /**
     * Shared filter for the two key getters: keeps the definitions whose isKey equals the flag, in
     * registration order.
     */
    private List<IMetricDefinition> metricDefinitions(boolean key){
        List<IMetricDefinition> found = new ArrayList<>();
        for(IMetricDefinition metricDefinition : metricDefinitions.values()){
            if(metricDefinition.isKey() == key){
                found.add(metricDefinition);
            }
        }
        return found;
    }

    @Override
    public IMetricDefinition getMetricDefinition(String type){
        IMetricDefinition metricDefinition = metricDefinitions.get(type);
        if(metricDefinition == null){
            throw new DefinitionNotFoundException("Resource type " + this.type + " defines no metric " + type + ".");
        }
        return metricDefinition;
    }

    @Override
    public ExUnoMetric toMetric(String type, Object value){
        // An unknown type fails in getMetricDefinition before any definition's toMetric is
        // reached.
        return getMetricDefinition(type).toMetric(value);
    }

    @Override
    public ExUnoResource toResource(String name, Collection<ExUnoMetric> metrics){
        // The resource is built first so that metrics of a repeated type collapse to one before
        // the key check. The check then asks the resource, not the input list.
        ExUnoResource resource = new ExUnoResource(type, typeLabel, name, metrics);
        List<String> missing = new ArrayList<>();
        for(IMetricDefinition keyDefinition : getKeyDefinitions()){
            if(!resource.hasMetric(keyDefinition.getType())){
                missing.add(keyDefinition.getType());
            }
        }

        // Collects every missing key before throwing, so one error names them all. With key
        // definitions host and port and only a host metric given, the message ends "lacks the key
        // metrics [port].".
        if(!missing.isEmpty()){
            throw new KeyNotSpecifiedException("Resource " + name + " of type " + type + " lacks the key metrics "
                    + missing + ".");
        }
        return resource;
    }

    @Override
    public ExUnoResource toResource(String name, ExUnoMetric... metrics){
        return toResource(name, Arrays.asList(metrics));
    }

    @Override
    public ExUnoEvent toEvent(String type, String description){
        EventDefinition eventDefinition = eventDefinitions.get(type);
        if(eventDefinition == null){
            throw new DefinitionNotFoundException("Resource type " + this.type + " defines no event " + type + ".");
        }
        return eventDefinition.toEvent(description);
    }

    @Override
    public String toString(){
        // Metadata is shown only when some was given, e.g. "Resource host (Host) {region=eu}:".
        // One indented line per metric follows, then one per event.
        StringBuilder text = new StringBuilder("Resource " + type + " (" + typeLabel + ")"
                + (metadata.isEmpty() ? "" : " " + metadata) + ":");
        for(IMetricDefinition metricDefinition : metricDefinitions.values()){
            text.append("\n  metric ").append(metricDefinition);
        }
        for(EventDefinition eventDefinition : eventDefinitions.values()){
            text.append("\n  event ").append(eventDefinition);
        }
        return text.toString();
    }
}
