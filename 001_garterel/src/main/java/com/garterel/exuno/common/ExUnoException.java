package com.garterel.exuno.common;

/**
 * Thrown when a data collector cannot complete a call. DataProvider reports it to the agent.
 */
public class ExUnoException extends Exception {
    public ExUnoException(String message){
        super(message);
    }

    public ExUnoException(String message, Throwable cause){
        super(message, cause);
    }

    public ExUnoException(Throwable cause){
        super(cause);
    }
}
