/*
 * Gates execution on a numeric execution flag reaching at least a configured lower bound. Both
 * values are read as doubles, and why() explains the outcome through shouldExecute.
 */
package com.garterel.JdbcCore.Configuration.Filters;

import com.garterel.JdbcCore.Configuration.IFilter;

import java.util.Map;

public class MinFilter implements IFilter {
    private String key;
    private Double value;

    /**
     * A bound that is not numeric text throws NumberFormatException here, at construction time.
     */
    public MinFilter(String key, String value){
        this.key = key;
        this.value = Double.parseDouble(value);
    }

    public MinFilter(String key, Double value){
        this.key = key;
        this.value = value;
    }

    @Override
    public Boolean shouldExecute(Map<String, ?> executionFlags){
        if(!executionFlags.containsKey(key)){
            return true;
        }

        // Parses the flag's string form on each call, so flag 5 against bound 5.0 passes and 4.9
        // fails.
        return Double.parseDouble(executionFlags.get(key).toString()) >= value;
    }

    @Override
    public String why(Map<String, ?> executionFlags) {
        return "Min Filter for " + key + ": "
                + executionFlags.get(key) + " >= " + value + "? " + shouldExecute(executionFlags);
    }
}
