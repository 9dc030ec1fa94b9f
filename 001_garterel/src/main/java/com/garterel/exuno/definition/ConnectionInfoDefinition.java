/*
 * Gathers connection parameters, either directly or inside groups, and validates a ConnectionInfo
 * against all of them. Both validation and getParameterDefinitions flatten groups into one list,
 * so grouping only changes the toString layout.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The connection parameters of a data collector, alone or in groups.
 */
public class ConnectionInfoDefinition implements IConnectionInfoDefinition {
    private final List<ParameterDefinition> parameters = new ArrayList<>();
    private final List<GroupDefinition> groups = new ArrayList<>();

    public ConnectionInfoDefinition with(ParameterDefinition parameter){
        parameters.add(parameter);
        return this;
    }

    public ConnectionInfoDefinition with(GroupDefinition group){
        groups.add(group);
        return this;
    }

    @Override
    public Collection<ParameterDefinition> getParameterDefinitions(){
        // Ungrouped parameters come first, then each group's in the order groups were added; a new
        // list is built on every call.
        List<ParameterDefinition> all = new ArrayList<>(parameters);
        for(GroupDefinition group : groups){
            all.addAll(group.getParameterDefinitions());
        }
        return all;
    }

    @Override
    public ITestConnectionResult validate(ConnectionInfo connectionInfo){
        ExUnoTestConnectionResult result = new ExUnoTestConnectionResult();
        // Each parameter gives one result; one added both directly and in a group is checked
        // twice.
        for(ParameterDefinition parameter : getParameterDefinitions()){
            // A missing or empty value is not an error here: ParameterDefinition.validate reports
            // it as passing when the parameter is optional.
            result.addCriticalResult(parameter.validate(connectionInfo.get(parameter.getKey())));
        }
        return result;
    }

    @Override
    public String toString(){
        StringBuilder text = new StringBuilder("Connection info:");
        for(ParameterDefinition parameter : parameters){
            text.append("\n  ").append(parameter);
        }
        for(GroupDefinition group : groups){
            text.append("\n  ").append(group);
        }
        return text.toString();
    }
}
