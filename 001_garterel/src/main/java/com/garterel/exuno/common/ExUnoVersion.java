package com.garterel.exuno.common;

/**
 * The version of the interface between the agent and the data collectors.
 */
public class ExUnoVersion {
    private static final String VERSION = "1.0.0";

    public static String getVersion(){
        return VERSION;
    }
}
