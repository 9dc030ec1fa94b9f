package com.garterel.exuno.definition;

/**
 * Declares the resource types of a collection result and the relationships allowed between them.
 */
public interface ICollectionResultDefinition {
    /**
     * Throws DefinitionNotFoundException for a type that is not declared.
     */
    IResourceDefinition getResourceDefinition(String type);

    boolean allowsRelationship(String parentType, String childType);
}
