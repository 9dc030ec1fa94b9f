/*
 * Gates execution on a version-string execution flag being at most a configured version, using
 * VersionFilter's part-by-part comparison; an absent flag lets execution proceed.
 */
package com.garterel.JdbcCore.Configuration.Filters;

import com.garterel.JdbcCore.Configuration.IFilter;

import java.util.Map;

public class MaxVersionFilter extends VersionFilter implements IFilter {
    private String key;
    private String value;

    public MaxVersionFilter(String key, String value){
        this.key = key;
        this.value = value;
    }

    @Override
    public Boolean shouldExecute(Map<String, ?> executionFlags){
        if(!executionFlags.containsKey(key)){
            return true;
        }

        // Flag 1.2 against limit 1.10 passes, because part 2 is compared numerically with part 10.
        return lessThanOrEqual(executionFlags.get(key).toString(), value);
    }

    @Override
    public String why(Map<String, ?> executionFlags) {
        return "Max Filter for " + key + ": "
                + executionFlags.get(key) + " <= " + value+ "? " + shouldExecute(executionFlags);
    }
}
