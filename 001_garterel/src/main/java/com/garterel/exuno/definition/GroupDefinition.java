/*
 * Named group of parameters with credential set and advanced flags; ConnectionInfoDefinition
 * flattens its parameters for validation, so key, label and flags show up only in toString.
 */
package com.garterel.exuno.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters shown together. The group's key does not prefix the keys of its parameters.
 */
public class GroupDefinition {
    private final String key;
    private final String label;
    private final List<ParameterDefinition> parameters = new ArrayList<>();
    private boolean credentialSet = false;
    private boolean advanced = false;

    public GroupDefinition(String key, String label){
        this.key = key;
        this.label = label;
    }

    public GroupDefinition asCredentialSet(){
        credentialSet = true;
        return this;
    }

    public GroupDefinition asAdvanced(){
        advanced = true;
        return this;
    }

    public GroupDefinition with(ParameterDefinition parameter){
        parameters.add(parameter);
        return this;
    }

    /**
     * The live list is returned, so a caller that adds to it changes the group.
     */
    public List<ParameterDefinition> getParameterDefinitions(){
        return parameters;
    }

    @Override
    public String toString(){
        // With key "auth", label "Login" and asCredentialSet, the header reads "group auth
        // (Login), credential set:".
        StringBuilder text = new StringBuilder("group " + key + " (" + label + ")"
                + (credentialSet ? ", credential set" : "") + (advanced ? ", advanced" : "") + ":");
        for(ParameterDefinition parameter : parameters){
            text.append("\n    ").append(parameter);
        }
        return text.toString();
    }
}
