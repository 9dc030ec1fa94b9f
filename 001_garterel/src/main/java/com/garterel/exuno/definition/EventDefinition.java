package com.garterel.exuno.definition;

import com.garterel.exuno.result.ExUnoEvent;

/**
 * An event of a resource type, with the severity its events get: Info unless made a warning or critical.
 */
public class EventDefinition {
    private final String type;
    private final String label;
    private String severity = "Info";

    public EventDefinition(String type, String label){
        this.type = type;
        this.label = label;
    }

    public EventDefinition asWarning(){
        severity = "Warning";
        return this;
    }

    public EventDefinition asCritical(){
        severity = "Critical";
        return this;
    }

    public String getType(){
        return type;
    }

    public ExUnoEvent toEvent(String description){
        return new ExUnoEvent(type, severity, description);
    }

    @Override
    public String toString(){
        return type + " (" + label + "): " + severity;
    }
}
