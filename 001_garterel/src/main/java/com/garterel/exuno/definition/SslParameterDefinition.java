package com.garterel.exuno.definition;

import java.util.Arrays;
import java.util.List;

/**
 * How to connect: over SSL checking the certificate (VERIFY), over SSL trusting any certificate (NO_VERIFY), or
 * without SSL (NO_SSL). The values are matched exactly.
 */
public class SslParameterDefinition extends ParameterDefinition {
    public static final String VERIFY = "Verify";
    public static final String NO_VERIFY = "No Verify";
    public static final String NO_SSL = "No SSL";
    private static final List<String> CHOICES = Arrays.asList(VERIFY, NO_VERIFY, NO_SSL);

    public SslParameterDefinition(String key, String label){
        super(key, label);
    }

    public SslParameterDefinition asOptionalWithDefault(String value){
        setDefault(value);
        return this;
    }

    @Override
    protected boolean accepts(String value){
        return CHOICES.contains(value);
    }

    @Override
    protected String expectation(){
        return "one of '" + String.join("', '", CHOICES) + "'";
    }
}
