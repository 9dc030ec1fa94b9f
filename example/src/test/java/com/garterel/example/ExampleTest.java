/*
 * Runs Example.run in the same JVM with a PrintStream over a byte buffer, then checks the exit
 * code and the printed text.
 */
package com.garterel.example;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExampleTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    private String run(int exitCode, String... args){
        // The stream flushes automatically, so toString sees everything printed so far.
        assertEquals(exitCode, Example.run(args, new PrintStream(output, true)));
        return output.toString();
    }

    @Test
    void describesAndValidatesThroughDataProvider(){
        String output = run(0, "sap", "describe", "validate", "username=sapadm", "password=secret");
        assertTrue(output.contains("Supported versions: SAP Data Provider is not a version aware"), output);
    }

    @Test
    void collectWithInvalidConnectionInfoExitsNonZero(){
        // With no parameters, collect fails parameter validation and run returns 1.
        assertTrue(run(1, "sap", "collect").contains("ConnectionInfo failed parameter validation check."));
    }
}
