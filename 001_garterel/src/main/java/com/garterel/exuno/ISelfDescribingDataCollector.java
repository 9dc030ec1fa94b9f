package com.garterel.exuno;

import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;

/**
 * A data collector that declares what its collection and connection test results hold.
 */
public interface ISelfDescribingDataCollector extends IDataCollector {
    ICollectionResultDefinition describeCollectionResult();

    ITestConnectionResultDefinition describeTestConnectionResult();
}
