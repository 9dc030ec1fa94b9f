/*
 * Accepts text that Integer.parseInt reads and that lies within min and max; both bounds start at
 * the full int range, so without withMin or withMax any int passes.
 */
package com.garterel.exuno.definition;

/**
 * A whole number from min to max, both included.
 */
public class BoundedIntegerParameterDefinition extends ParameterDefinition {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public BoundedIntegerParameterDefinition(String key, String label){
        super(key, label);
    }

    /**
     * Nothing keeps min at or below max; if min ends up above max, every value is rejected.
     */
    public BoundedIntegerParameterDefinition withMin(int min){
        this.min = min;
        return this;
    }

    public BoundedIntegerParameterDefinition withMax(int max){
        this.max = max;
        return this;
    }

    public BoundedIntegerParameterDefinition asOptionalWithDefault(int value){
        setDefault(value);
        return this;
    }

    @Override
    protected boolean accepts(String value){
        // Text such as "3000000000", "5.0" or " 5" fails parsing and counts as rejected instead of
        // throwing.
        try {
            int number = Integer.parseInt(value);
            return number >= min && number <= max;
        }
        catch (NumberFormatException ex){
            return false;
        }
    }

    @Override
    protected String expectation(){
        return "a whole number from " + min + " to " + max;
    }
}
