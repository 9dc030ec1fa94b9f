package com.garterel.JdbcCore.Configuration;

/**
 * How a failing query is handled: thrown as an ExUnoException, or logged and skipped (the default).
 */
public class ErrorConfig {
    private boolean shouldThrow = false;

    public boolean shouldThrow(){
        return shouldThrow;
    }

    public void setShouldThrow(boolean shouldThrow){
        this.shouldThrow = shouldThrow;
    }
}
