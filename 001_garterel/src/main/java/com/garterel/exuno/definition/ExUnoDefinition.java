/*
 * Keeps the current thread's collection and test connection result definitions in ThreadLocals so
 * that static helpers can resolve resource and metric definitions and check relationships without
 * being handed a definition. Each lookup goes through collectionResultDefinition, so set must be
 * called on the same thread first; otherwise DefinitionNotFoundException is thrown.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;

/**
 * The definitions of the data collector serving the current thread, set by DataProvider before each call.
 */
public class ExUnoDefinition {
    /**
     * Values set on one thread are invisible on any other, so work handed to another thread must
     * call set again there.
     */
    private static final ThreadLocal<ICollectionResultDefinition> COLLECTION_RESULT = new ThreadLocal<>();
    private static final ThreadLocal<ITestConnectionResultDefinition> TEST_CONNECTION_RESULT = new ThreadLocal<>();

    public static void set(ICollectionResultDefinition collectionResultDefinition){
        COLLECTION_RESULT.set(collectionResultDefinition);
    }

    public static void set(ITestConnectionResultDefinition testConnectionResultDefinition){
        TEST_CONNECTION_RESULT.set(testConnectionResultDefinition);
    }

    /**
     * The declared exception is unchecked, so callers are not forced to handle it.
     */
    public static IResourceDefinition getResourceDefinition(String type) throws DefinitionNotFoundException {
        return collectionResultDefinition().getResourceDefinition(type);
    }

    /**
     * Two lookups in turn: an unknown resource type fails before the metric type is checked.
     */
    public static IMetricDefinition getMetricDefinition(String resourceType, String metricType){
        return getResourceDefinition(resourceType).getMetricDefinition(metricType);
    }

    /**
     * Relates the resources if the collection result definition allows a relationship between their types;
     * otherwise throws DefinitionNotFoundException.
     */
    public static IRelationship toRelationship(IResource parent, IResource child){
        // Checked in the parent-to-child direction only, with the types taken from the resources
        // themselves.
        if(!collectionResultDefinition().allowsRelationship(parent.getType(), child.getType())){
            throw new DefinitionNotFoundException("No relationship from " + parent.getType() + " to "
                    + child.getType() + " is defined.");
        }
        return new ExUnoRelationship(parent, child);
    }

    private static ICollectionResultDefinition collectionResultDefinition(){
        ICollectionResultDefinition collectionResultDefinition = COLLECTION_RESULT.get();
        if(collectionResultDefinition == null){
            throw new DefinitionNotFoundException("No collection result definition is set on this thread.");
        }
        return collectionResultDefinition;
    }
}
