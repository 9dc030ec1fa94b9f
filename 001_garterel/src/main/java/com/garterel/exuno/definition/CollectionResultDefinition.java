/*
 * Holds resource definitions keyed by their type and a list of allowed parent and child type
 * pairs, and serves both through ICollectionResultDefinition, which ExUnoDefinition queries for
 * lookups and relationship checks. Lookups of an undeclared resource type throw
 * DefinitionNotFoundException, while an undeclared relationship only yields false and leaves the
 * error to the caller. The builders return this so a definition can be chained in one expression.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The resource definitions of a collection result, by type, and its relationship definitions.
 */
public class CollectionResultDefinition implements ICollectionResultDefinition {
    /**
     * LinkedHashMap keeps definitions in the order they were added for toString; adding a second
     * definition with the same type replaces the first but keeps its original position.
     */
    private final Map<String, IResourceDefinition> resourceDefinitions = new LinkedHashMap<>();
    /**
     * Duplicate pairs are kept, which is harmless because allowsRelationship stops at the first
     * match.
     */
    private final List<RelationshipDefinition> relationshipDefinitions = new ArrayList<>();

    public CollectionResultDefinition withResourceDefinition(IResourceDefinition resourceDefinition){
        resourceDefinitions.put(resourceDefinition.getType(), resourceDefinition);
        return this;
    }

    public CollectionResultDefinition withRelationshipDefinition(RelationshipDefinition relationshipDefinition){
        relationshipDefinitions.add(relationshipDefinition);
        return this;
    }

    public CollectionResultDefinition withRelationshipDefinitions(Collection<RelationshipDefinition> relationshipDefinitions){
        this.relationshipDefinitions.addAll(relationshipDefinitions);
        return this;
    }

    @Override
    public IResourceDefinition getResourceDefinition(String type){
        IResourceDefinition resourceDefinition = resourceDefinitions.get(type);
        // A null or unknown type both end here, since the map holds no entry for them.
        if(resourceDefinition == null){
            throw new DefinitionNotFoundException("No resource of type " + type + " is defined.");
        }
        return resourceDefinition;
    }

    @Override
    public boolean allowsRelationship(String parentType, String childType){
        // Direction matters: a pair declared as parent "host", child "disk" allows ("host",
        // "disk") but not ("disk", "host").
        for(RelationshipDefinition relationshipDefinition : relationshipDefinitions){
            if(relationshipDefinition.getParentType().equals(parentType)
                    && relationshipDefinition.getChildType().equals(childType)){
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString(){
        StringBuilder text = new StringBuilder("Collection result:");
        for(IResourceDefinition resourceDefinition : resourceDefinitions.values()){
            text.append("\n").append(resourceDefinition);
        }
        text.append("\nRelationships:");
        for(RelationshipDefinition relationshipDefinition : relationshipDefinitions){
            text.append("\n  ").append(relationshipDefinition);
        }
        return text.toString();
    }
}
