package com.garterel.exuno.definition;

/**
 * Allows resources of the parent type to have children of the child type.
 */
public class RelationshipDefinition {
    private final String parentType;
    private final String childType;

    public RelationshipDefinition(String parentType, String childType){
        this.parentType = parentType;
        this.childType = childType;
    }

    public String getParentType(){
        return parentType;
    }

    public String getChildType(){
        return childType;
    }

    @Override
    public String toString(){
        return parentType + " -> " + childType;
    }
}
