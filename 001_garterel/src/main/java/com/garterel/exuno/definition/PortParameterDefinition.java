/*
 * Bounded integer parameter preset to 1 through 65535, so "0" or "70000" fail validation.
 */
package com.garterel.exuno.definition;

/**
 * A TCP port, 1 to 65535.
 */
public class PortParameterDefinition extends BoundedIntegerParameterDefinition {
    public PortParameterDefinition(String key, String label){
        super(key, label);
        withMin(1).withMax(65535);
    }
}
