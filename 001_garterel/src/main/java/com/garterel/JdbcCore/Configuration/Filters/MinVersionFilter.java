/*
 * Gates execution on a version-string execution flag being at least a configured version, reusing
 * VersionFilter's comparison; an absent flag lets execution proceed.
 */
package com.garterel.JdbcCore.Configuration.Filters;

import com.garterel.JdbcCore.Configuration.IFilter;

import java.util.Map;

public class MinVersionFilter extends VersionFilter implements IFilter {
    private String key;
    private String value;

    public MinVersionFilter(String key, String value){
        this.key = key;
        this.value = value;
    }

    @Override
    public Boolean shouldExecute(Map<String, ?> executionFlags){
        if(!executionFlags.containsKey(key)){
            return true;
        }

        // Arguments are swapped relative to MaxVersionFilter: limit 2.0 against flag 2.0.1 passes,
        // and flag 1.9 fails.
        return lessThanOrEqual(value, executionFlags.get(key).toString());
    }

    @Override
    public String why(Map<String, ?> executionFlags) {
        return "Min Filter for " + key + ": "
                + value + " <= " + executionFlags.get(key) + "? " + shouldExecute(executionFlags);
    }
}
