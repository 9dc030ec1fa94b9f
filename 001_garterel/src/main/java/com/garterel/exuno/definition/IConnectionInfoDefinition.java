package com.garterel.exuno.definition;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.Collection;

/**
 * Declares the connection parameters a data collector takes.
 */
public interface IConnectionInfoDefinition {
    /**
     * Every declared parameter, those inside groups included.
     */
    Collection<ParameterDefinition> getParameterDefinitions();

    /**
     * Checks each declared parameter against the connection info, giving one critical result per parameter.
     * Parameters that are not declared are not checked.
     */
    ITestConnectionResult validate(ConnectionInfo connectionInfo);
}
