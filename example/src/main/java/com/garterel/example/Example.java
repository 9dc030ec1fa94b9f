/*
 * A command-line driver. run sorts the arguments after the first into connection parameters and
 * call names, then picks the collector by the first argument. It builds a single DataProvider
 * whose log callback writes to standard error, runs the calls in the order given, and prints each
 * result to out. main passes run's code to System.exit, and the stream argument lets tests capture
 * the output.
 */
package com.garterel.example;

import com.garterel.exuno.DataProvider;
import com.garterel.exuno.IDataCollector;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.support.definition.ISupportDefinitionProvider;
import com.garterel.sap.SapDataCollector;
import com.garterel.sap.hana.SapHanaDataCollector;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the agent's part: builds the ConnectionInfo and DataProvider for a collector, runs the calls and prints their
 * results on standard output.  Arguments: the collector, the calls (describe, validate, test, collect, support),
 * then key=value connection parameters.  Log messages go to standard error, DEBUG and TRACE only when the
 * environment variable EXAMPLE_DEBUG is set.
 */
public class Example {
    private static final String USAGE = "Usage: sap|saphana describe|validate|test|collect|support ... [key=value ...]";

    public static void main(String[] args){
        System.exit(run(args, System.out));
    }

    /**
     * Runs the program and returns its exit code: 0, 1 when collect throws, 2 for wrong arguments.
     */
    public static int run(String[] args, PrintStream out){
        List<String> calls = new ArrayList<>();
        Map<String, String> parameters = new LinkedHashMap<>();
        // Starts at 1 because args[0] names the collector; calls and parameters may be mixed, and
        // the calls keep their order.
        for(int i = 1; i < args.length; i++){
            int equals = args[i].indexOf('=');
            // equals > 0 makes an argument without '=' or starting with '=' a call name. "a=b=c"
            // gives key a the value "b=c", and a repeated key keeps its last value.
            if(equals > 0){
                parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
            }
            else {
                calls.add(args[i]);
            }
        }

        IDataCollector collector = null;
        // With no arguments, the empty string matches no case, so collector stays null.
        switch(args.length > 0 ? args[0] : ""){
            case "sap":
                collector = new SapDataCollector();
                break;
            case "saphana":
                collector = new SapHanaDataCollector();
                break;
        }
        // Parameters alone are not enough: at least one call is needed.
        if(collector == null || calls.isEmpty()){
            System.err.println(USAGE);
            return 2;
        }

        boolean debug = System.getenv("EXAMPLE_DEBUG") != null;
        DataProvider provider = new DataProvider(args[0], collector, new ConnectionInfo(parameters),
                (level, message) -> {
                    // Levels other than DEBUG and TRACE are printed whether or not debug is set.
                    if(debug || !(level.equals("DEBUG") || level.equals("TRACE"))){
                        System.err.println(level + " " + message);
                    }
                });

        // The first failing call ends the run, so later calls never run. An unknown call returns 2
        // after the earlier calls have already printed their results.
        for(String call : calls){
            try {
                switch(call){
                    case "describe":
                        out.println("Type: " + provider.getCollectorType());
                        out.println("Label: " + provider.getCollectorLabel());
                        out.println("Description: " + provider.getCollectorDescription());
                        out.println("Version: " + provider.getCollectorVersion());
                        out.println("Publisher: " + provider.getCollectorPublisher());
                        out.println("Interface version: " + provider.getInterfaceVersion());
                        out.println(provider.describeConnectionInfo());
                        out.println(provider.describeCollectionResult());
                        out.println(provider.describeTestConnectionResult());
                        // Caught here so that describe still completes and returns 0; ExampleTest
                        // expects this message in the output.
                        try {
                            out.println("Supported versions: " + provider.describeSupportedVersions());
                        }
                        catch (ExUnoException ex) {
                            out.println("Supported versions: " + ex.getMessage());
                        }
                        break;
                    case "validate":
                        out.println(provider.validateConnectionInfo());
                        break;
                    case "test":
                        out.println(provider.testConnection());
                        break;
                    case "collect":
                        out.println(provider.collect());
                        break;
                    case "support":
                        // Only collectors implementing ISupportDefinitionProvider can answer
                        // support.
                        if(collector instanceof ISupportDefinitionProvider){
                            out.println(((ISupportDefinitionProvider) collector).getSupportDefinition());
                            break;
                        }
                        // Other collectors have no support definition: falls through.
                    default:
                        System.err.println(USAGE);
                        return 2;
                }
            }
            catch (ExUnoException ex) {
                out.println(ex);
                return 1;
            }
        }
        return 0;
    }
}
