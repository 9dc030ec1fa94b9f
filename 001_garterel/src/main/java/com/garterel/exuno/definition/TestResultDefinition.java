package com.garterel.exuno.definition;

/**
 * One test of a connection test: its type and the label shown for it.
 */
public class TestResultDefinition {
    private final String type;
    private final String label;

    public TestResultDefinition(String type, String label){
        this.type = type;
        this.label = label;
    }

    public String getType(){
        return type;
    }

    public String getLabel(){
        return label;
    }

    @Override
    public String toString(){
        return type + " (" + label + ")";
    }
}
