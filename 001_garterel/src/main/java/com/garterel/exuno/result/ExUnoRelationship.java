/*
 * Pairs a parent resource with a child resource. ExUnoCollectionResult stores these and matches
 * them by unique id, which is also what the text form joins with an arrow.
 */
package com.garterel.exuno.result;

public class ExUnoRelationship implements IRelationship {
    private final IResource parent;
    private final IResource child;

    public ExUnoRelationship(IResource parent, IResource child){
        this.parent = parent;
        this.child = child;
    }

    @Override
    public IResource getParent(){
        return parent;
    }

    @Override
    public IResource getChild(){
        return child;
    }

    @Override
    public String toString(){
        return parent.getUniqueId() + " -> " + child.getUniqueId();
    }
}
