/*
 * Gates execution on one execution flag matching a fixed text value; why() reports the same check
 * as readable text by calling shouldExecute.
 */
package com.garterel.JdbcCore.Configuration.Filters;

import com.garterel.JdbcCore.Configuration.IFilter;

import java.util.Map;

public class ContainsFilter implements IFilter {
    private String key;
    private String value;

    public ContainsFilter(String key, String value){
        this.key = key;
        this.value = value;
    }

    @Override
    public Boolean shouldExecute(Map<String, ?> executionFlags){
        if(!executionFlags.containsKey(key)){
            return true;
        }

        // Compares the whole string form of the flag, ignoring case, so flag ORACLE passes for
        // value oracle.
        return executionFlags.get(key).toString().equalsIgnoreCase(value);
    }

    @Override
    public String why(Map<String, ?> executionFlags) {
        return "Contains Filter for " + key + ": "
                + executionFlags.get(key) + " contains " + value + "? " +shouldExecute(executionFlags);
    }
}
