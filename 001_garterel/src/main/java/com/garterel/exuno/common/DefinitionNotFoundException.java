package com.garterel.exuno.common;

/**
 * Thrown when a definition does not declare the requested resource, metric, event, relationship or test type.
 */
public class DefinitionNotFoundException extends RuntimeException {
    public DefinitionNotFoundException(String message){
        super(message);
    }
}
