package com.garterel.exuno.request;

import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.ParameterDefinition;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The connection parameters the agent gives a data collector, by key. A value that is missing or empty counts as
 * absent.
 */
public class ConnectionInfo {
    public static final String HOST = "host";

    private final Map<String, String> parameters;

    public ConnectionInfo(Map<String, String> parameters){
        this.parameters = new LinkedHashMap<>(parameters);
    }

    public ConnectionInfo(ConnectionInfo connectionInfo){
        this(connectionInfo.parameters);
    }

    /**
     * Returns the value of the parameter, or null when it was not given.
     */
    public String get(String key){
        return parameters.get(key);
    }

    public String get(String key, String defaultValue){
        String value = get(key);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /**
     * True only for the value "true", in any case.
     */
    public boolean getBoolean(String key){
        return Boolean.parseBoolean(get(key));
    }

    /**
     * Stores the default of every optional parameter of the definition, groups included, that is absent here.
     * Defaults are stored as text, and values already present are kept, so applying defaults again changes nothing.
     */
    public void applyDefaults(IConnectionInfoDefinition definition){
        for(ParameterDefinition parameter : definition.getParameterDefinitions()){
            String value = get(parameter.getKey());
            if(parameter.getDefaultValue() != null && (value == null || value.isEmpty())){
                parameters.put(parameter.getKey(), parameter.getDefaultValue());
            }
        }
    }
}
