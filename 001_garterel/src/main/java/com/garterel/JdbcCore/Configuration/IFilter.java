package com.garterel.JdbcCore.Configuration;

import java.util.Map;

/**
 * Decides from the execution flags whether a query or a field is collected.
 */
public interface IFilter {
    Boolean shouldExecute(Map<String, ?> executionFlags);

    /**
     * Explains the decision, for the logs.
     */
    String why(Map<String, ?> executionFlags);
}
