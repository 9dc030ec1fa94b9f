package com.garterel.exuno.common;

/**
 * Thrown when a resource is built without one of the key metrics its definition declares.
 */
public class KeyNotSpecifiedException extends RuntimeException {
    public KeyNotSpecifiedException(String message){
        super(message);
    }
}
