/*
 * Narrows ParameterDefinition to the text true or false in any case; validate reaches accepts only
 * for non-empty values, so a null never gets here.
 */
package com.garterel.exuno.definition;

/**
 * "true" or "false", in any case.
 */
public class BooleanParameterDefinition extends ParameterDefinition {
    public BooleanParameterDefinition(String key, String label){
        super(key, label);
    }

    /**
     * String.valueOf stores the default as "true" or "false" and also makes the parameter
     * optional.
     */
    public BooleanParameterDefinition asOptionalWithDefault(boolean value){
        setDefault(value);
        return this;
    }

    @Override
    protected boolean accepts(String value){
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
    }

    @Override
    protected String expectation(){
        return "true or false";
    }
}
