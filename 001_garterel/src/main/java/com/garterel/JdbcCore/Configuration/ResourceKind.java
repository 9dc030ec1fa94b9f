package com.garterel.JdbcCore.Configuration;

import java.util.Collection;
import java.util.List;

/**
 * A kind of resource that queries fill: its type, label, the column that names a resource and its key columns.
 */
public class ResourceKind {
    private final String resourceKind;
    private final String resourceKindLabel;
    private final String name;
    private final Collection<String> keys;

    public ResourceKind(String resourceKind, String resourceKindLabel, String name, Collection<String> keys){
        this.resourceKind = resourceKind;
        this.resourceKindLabel = resourceKindLabel;
        this.name = name;
        this.keys = keys == null ? List.of() : keys;
    }

    public String getResourceKind(){
        return resourceKind;
    }

    public String getResourceKindLabel(){
        return resourceKindLabel;
    }

    public String getName(){
        return name;
    }

    public Collection<String> getKeys(){
        return keys;
    }

    @Override
    public String toString(){
        return resourceKind + " (name: " + name + ", keys: " + keys + ")";
    }
}
