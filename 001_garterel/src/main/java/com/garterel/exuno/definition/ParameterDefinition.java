package com.garterel.exuno.definition;

import com.garterel.exuno.result.ExUnoTestResult;

/**
 * A connection parameter. It is required unless made optional; any non-empty value is valid, and the subclasses
 * narrow what they accept.
 */
public class ParameterDefinition {
    private final String key;
    private final String label;
    private String description;
    private String defaultValue;
    private String listSeparator;
    private boolean optional = false;
    private boolean sensitive = false;
    private boolean hidden = false;

    public ParameterDefinition(String key, String label){
        this.key = key;
        this.label = label;
    }

    public ParameterDefinition asOptional(){
        optional = true;
        return this;
    }

    /**
     * The value is a secret; it is never shown in validation messages.
     */
    public ParameterDefinition asSensitive(){
        sensitive = true;
        return this;
    }

    public ParameterDefinition asHidden(){
        hidden = true;
        return this;
    }

    /**
     * The value is a list whose entries are split by the separator; the collector splits it itself.
     */
    public ParameterDefinition asList(String separator){
        listSeparator = separator;
        return this;
    }

    public ParameterDefinition withDescription(String description){
        this.description = description;
        return this;
    }

    /**
     * Makes the parameter optional with a default, kept as text as ConnectionInfo stores it.
     */
    protected void setDefault(Object value){
        optional = true;
        defaultValue = String.valueOf(value);
    }

    public String getKey(){
        return key;
    }

    public String getDefaultValue(){
        return defaultValue;
    }

    protected boolean accepts(String value){
        return true;
    }

    /**
     * Describes what accepts lets through, or null when any value will do.
     */
    protected String expectation(){
        return null;
    }

    /**
     * Checks one value of this parameter; null or empty means the parameter was not given.
     */
    public ExUnoTestResult validate(String value){
        if(value == null || value.isEmpty()){
            return new ExUnoTestResult(key, label, optional,
                    label + (optional ? " is optional and not set." : " is required but not set."));
        }

        if(accepts(value)){
            return new ExUnoTestResult(key, label, true, label + " is valid.");
        }

        return new ExUnoTestResult(key, label, false,
                label + " must be " + expectation() + (sensitive ? "." : ", not '" + value + "'."));
    }

    @Override
    public String toString(){
        return key + " (" + label + ")"
                + (expectation() == null ? "" : ": " + expectation())
                + (listSeparator == null ? "" : ", a list separated by '" + listSeparator + "'")
                + (optional ? ", optional" : ", required")
                + (defaultValue == null ? "" : ", default " + defaultValue)
                + (sensitive ? ", sensitive" : "")
                + (hidden ? ", hidden" : "")
                + (description == null ? "" : " - " + description);
    }
}
