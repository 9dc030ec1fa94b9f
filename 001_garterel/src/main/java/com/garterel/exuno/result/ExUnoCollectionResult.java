/*
 * Accumulates what one collection produced and answers lookups over it. Resources and parent-child
 * relationships go into two lists, and the query methods scan those lists in insertion order
 * rather than keeping an index, so each call costs one pass. Relationships are matched to
 * resources by unique id, not by object identity.
 */
package com.garterel.exuno.result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The resources and relationships of one collection, in the order they were added.
 */
public class ExUnoCollectionResult implements ICollectionResult {
    private final List<IResource> resources = new ArrayList<>();
    private final List<IRelationship> relationships = new ArrayList<>();

    public void addResources(Collection<? extends IResource> resources){
        this.resources.addAll(resources);
    }

    public void addRelationships(Collection<? extends IRelationship> relationships){
        this.relationships.addAll(relationships);
    }

    /**
     * Adding the same pair twice stores two relationships, and the lookups below then return that
     * resource twice.
     */
    public void addParentChildRelationship(IResource parent, IResource child){
        relationships.add(new ExUnoRelationship(parent, child));
    }

    public List<IResource> getResourcesOfType(String type){
        List<IResource> found = new ArrayList<>();
        for(IResource resource : resources){
            if(resource.getType().equals(type)){
                found.add(resource);
            }
        }
        return found;
    }

    /**
     * The children of the resource with the unique id, by the relationships added.
     */
    public List<IResource> getChildrenOf(String uniqueId){
        return related(uniqueId, true);
    }

    /**
     * The parents of the resource with the unique id, by the relationships added.
     */
    public List<IResource> getParentsOf(String uniqueId){
        return related(uniqueId, false);
    }

    /**
     * The flag picks which end to match. For children the parent's unique id is compared and the
     * child is returned; for parents it is the reverse. A resource related to nothing gives an
     * empty list.
     */
    private List<IResource> related(String uniqueId, boolean children){
        List<IResource> found = new ArrayList<>();
        for(IRelationship relationship : relationships){
            IResource from = children ? relationship.getParent() : relationship.getChild();
            if(from.getUniqueId().equals(uniqueId)){
                found.add(children ? relationship.getChild() : relationship.getParent());
            }
        }
        return found;
    }

    @Override
    public String toString(){
        // The header counts come from the list sizes, so duplicates are counted too.
        StringBuilder text = new StringBuilder("Collection result: " + resources.size() + " resources, "
                + relationships.size() + " relationships");
        for(IResource resource : resources){
            text.append("\n").append(resource);
        }
        text.append("\nRelationships:");
        for(IRelationship relationship : relationships){
            text.append("\n  ").append(relationship);
        }
        return text.toString();
    }
}
