package com.garterel.exuno.result;

/**
 * An event on a resource, built by IResourceDefinition.toEvent with the severity of its event definition.
 */
public class ExUnoEvent {
    private final String type;
    private final String severity;
    private final String description;

    public ExUnoEvent(String type, String severity, String description){
        this.type = type;
        this.severity = severity;
        this.description = description;
    }

    public String getSeverity(){
        return severity;
    }

    @Override
    public String toString(){
        return severity + " event " + type + ": " + description;
    }
}
