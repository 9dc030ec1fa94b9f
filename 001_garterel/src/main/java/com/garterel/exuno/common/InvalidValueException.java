package com.garterel.exuno.common;

/**
 * Thrown when a value does not fit the data type of its metric definition.
 */
public class InvalidValueException extends RuntimeException {
    public InvalidValueException(String message){
        super(message);
    }
}
