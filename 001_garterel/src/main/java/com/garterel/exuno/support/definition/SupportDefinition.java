/*
 * Keeps a tree of retrieval milestones built through Builder and lets a collector record outcomes
 * by milestone name. The constructor walks the whole tree once to build a name index. logSuccess
 * and logFailure use that index to reach the milestone's counters, so milestones are found at any
 * depth. Unknown names are only logged at debug level.
 */
package com.garterel.exuno.support.definition;

import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.support.definition.milestones.RetrievalMilestone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The retrieval milestones of a data collector, as a tree, counting by name how often each succeeded and failed.
 * One instance can be shared by threads.
 */
public class SupportDefinition {
    private final List<RetrievalMilestone> milestones;
    private final Map<String, RetrievalMilestone> milestonesByName = new HashMap<>();

    private SupportDefinition(List<RetrievalMilestone> milestones){
        this.milestones = milestones;
        index(milestones);
    }

    /**
     * Depth-first, each parent before its dependents; if two milestones share a name, the one
     * visited later is the one counted.
     */
    private void index(List<RetrievalMilestone> milestones){
        for(RetrievalMilestone milestone : milestones){
            milestonesByName.put(milestone.getName(), milestone);
            index(milestone.getDependentRetrievalMilestones());
        }
    }

    public void logSuccess(String milestone){
        RetrievalMilestone found = find(milestone);
        if(found != null){
            found.logSuccess();
        }
    }

    public void logFailure(String milestone){
        RetrievalMilestone found = find(milestone);
        if(found != null){
            found.logFailure();
        }
    }

    /**
     * Returns null for an unknown name, which the callers treat as nothing to count.
     */
    private RetrievalMilestone find(String name){
        RetrievalMilestone milestone = milestonesByName.get(name);
        if(milestone == null){
            ExUnoLogger.debug("No retrieval milestone is named '", name, "'; its outcome is not counted.");
        }
        return milestone;
    }

    /**
     * One line per milestone, each dependent indented under the milestone it depends on.
     */
    @Override
    public String toString(){
        StringBuilder text = new StringBuilder("Retrieval milestones:");
        append(text, milestones, "\n  ");
        return text.toString();
    }

    /**
     * Each level adds two spaces, so a dependent of a dependent starts with six. A milestone
     * listed under two parents prints under both.
     */
    private static void append(StringBuilder text, List<RetrievalMilestone> milestones, String indent){
        for(RetrievalMilestone milestone : milestones){
            text.append(indent).append(milestone);
            append(text, milestone.getDependentRetrievalMilestones(), indent + "  ");
        }
    }

    public static class Builder {
        private final List<RetrievalMilestone> milestones = new ArrayList<>();

        public Builder withRetrievalMilestones(RetrievalMilestone... milestones){
            this.milestones.addAll(Arrays.asList(milestones));
            return this;
        }

        public SupportDefinition build(){
            // Copies the list, so adding milestones to the builder later does not change the built
            // definition.
            return new SupportDefinition(new ArrayList<>(milestones));
        }
    }
}
