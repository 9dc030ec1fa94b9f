package com.garterel.exuno.result;

/**
 * Relates a parent resource to a child resource.
 */
public interface IRelationship {
    IResource getParent();

    IResource getChild();
}
