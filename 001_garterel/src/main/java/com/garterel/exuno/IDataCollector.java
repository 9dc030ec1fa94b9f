/*
 * Contract for a plug-in collector: four descriptive strings, a declaration of its connection
 * parameters, two checks of a ConnectionInfo that return test results, and collect, the only
 * method here declared to throw ExUnoException.
 */
package com.garterel.exuno;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.ITestConnectionResult;

/**
 * A data collector, the plug-in that the agent drives through DataProvider.
 */
public interface IDataCollector {
    String getCollectorType();

    String getCollectorLabel();

    String getCollectorDescription();

    String getCollectorVersion();

    IConnectionInfoDefinition describeConnectionInfo();

    /**
     * IConnectionInfoDefinition.validate returns this same result type, so a collector can answer
     * with describeConnectionInfo().validate(connectionInfo).
     */
    ITestConnectionResult validateConnectionInfo(ConnectionInfo connectionInfo);

    ITestConnectionResult testConnection(ConnectionInfo connectionInfo);

    ICollectionResult collect(ConnectionInfo connectionInfo) throws ExUnoException;
}
