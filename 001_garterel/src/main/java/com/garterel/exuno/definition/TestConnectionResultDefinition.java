/*
 * Maps each test type to its definition so that a collector can report a check by type.
 * toTestResult finds the definition, throws DefinitionNotFoundException for an unknown type, and
 * copies the definition's label into the ExUnoTestResult.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.result.ExUnoTestResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tests of a connection test, by type.
 */
public class TestConnectionResultDefinition implements ITestConnectionResultDefinition {
    private final Map<String, TestResultDefinition> testResults = new LinkedHashMap<>();

    public TestConnectionResultDefinition with(TestResultDefinition testResult){
        // A second definition of the same type replaces the first and keeps its place in the
        // toString order.
        testResults.put(testResult.getType(), testResult);
        return this;
    }

    public TestConnectionResultDefinition withTestResult(TestResultDefinition testResult){
        return with(testResult);
    }

    @Override
    public ExUnoTestResult toTestResult(String type, boolean success, String message){
        TestResultDefinition testResult = testResults.get(type);
        if(testResult == null){
            throw new DefinitionNotFoundException("No test result of type " + type + " is defined.");
        }
        // A null message becomes an empty string, so the result always carries a non-null message.
        return new ExUnoTestResult(type, testResult.getLabel(), success, message == null ? "" : message);
    }

    @Override
    public String toString(){
        StringBuilder text = new StringBuilder("Test results:");
        for(TestResultDefinition testResult : testResults.values()){
            text.append("\n  ").append(testResult);
        }
        return text.toString();
    }
}
