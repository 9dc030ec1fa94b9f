package com.garterel.exuno.definition;

import com.garterel.exuno.result.ExUnoTestResult;

/**
 * Declares the tests a data collector's connection test reports.
 */
public interface ITestConnectionResultDefinition {
    /**
     * Builds the result of the declared test type, labelled as declared; a null message becomes empty.
     * Throws DefinitionNotFoundException for a type that is not declared.
     */
    ExUnoTestResult toTestResult(String type, boolean success, String message);
}
