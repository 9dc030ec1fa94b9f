package com.garterel.exuno.result;

import com.garterel.exuno.definition.IMetricDefinition;

/**
 * A metric value of its definition's type. Build it with IMetricDefinition.toMetric, which checks the value.
 */
public class ExUnoMetric implements IMetric {
    private final IMetricDefinition definition;
    private final Object value;

    public ExUnoMetric(IMetricDefinition definition, Object value){
        this.definition = definition;
        this.value = value;
    }

    @Override
    public String getType(){
        return definition.getType();
    }

    @Override
    public boolean isKey(){
        return definition.isKey();
    }

    @Override
    public String getStringValue(){
        return String.valueOf(value);
    }

    @Override
    public Integer getIntValue(){
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    @Override
    public Float getFloatValue(){
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    @Override
    public Double getDoubleValue(){
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    @Override
    public String toString(){
        return getType() + " = " + value + (isKey() ? " (key)" : "");
    }
}
