package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoDataType;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.ExUnoMetric;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * A metric of a resource type. Its data type is FLOAT unless set otherwise.
 */
public class MetricDefinition implements IMetricDefinition {
    private final String type;
    private final String label;
    private final Map<String, String> metadata = new HashMap<>();
    private ExUnoDataType dataType = ExUnoDataType.FLOAT;
    private ExUnoUnit units;
    private ExUnoCategory category;
    private String description;
    private boolean key = false;
    private boolean property = false;
    private boolean counter = false;
    private boolean externalReferenceToParent = false;

    public MetricDefinition(String type, String label){
        this.type = type;
        this.label = label;
    }

    /**
     * The metric is part of the identity of its resource.
     */
    public MetricDefinition asKey(){
        key = true;
        return this;
    }

    /**
     * The metric describes the resource rather than measuring it over time.
     */
    public MetricDefinition asProperty(){
        property = true;
        return this;
    }

    /**
     * The value only ever grows.
     */
    public MetricDefinition asCounter(){
        counter = true;
        return this;
    }

    /**
     * The value names the resource's parent.
     */
    public MetricDefinition asExternalReferenceToParent(){
        externalReferenceToParent = true;
        return this;
    }

    public MetricDefinition asString(){
        dataType = ExUnoDataType.STRING;
        return this;
    }

    public MetricDefinition asInteger(){
        dataType = ExUnoDataType.INTEGER;
        return this;
    }

    public MetricDefinition asFloat(){
        dataType = ExUnoDataType.FLOAT;
        return this;
    }

    public MetricDefinition asBoolean(){
        dataType = ExUnoDataType.BOOLEAN;
        return this;
    }

    public MetricDefinition withUnits(ExUnoUnit units){
        this.units = units;
        return this;
    }

    public MetricDefinition withCategory(ExUnoCategory category){
        this.category = category;
        return this;
    }

    public MetricDefinition withDescription(String description){
        this.description = description;
        return this;
    }

    public MetricDefinition withMetadata(Map<String, String> metadata){
        this.metadata.putAll(metadata);
        return this;
    }

    @Override
    public String getType(){
        return type;
    }

    @Override
    public ExUnoDataType getDataType(){
        return dataType;
    }

    @Override
    public boolean isKey(){
        return key;
    }

    /**
     * The category's name, or null when none is set.
     */
    public String getCategory(){
        return category == null ? null : category.toString();
    }

    @Override
    public String getMetadata(String key){
        return metadata.get(key);
    }

    /**
     * Any value is taken as text by a STRING metric. An INTEGER metric takes a whole number, a FLOAT metric any
     * number, either also as text; a BOOLEAN metric takes a Boolean or the text true or false.
     */
    @Override
    public ExUnoMetric toMetric(Object value){
        Object converted = value == null ? null : convert(value);
        if(converted == null){
            throw new InvalidValueException("Metric " + type + " takes " + dataType + " values, not " + value);
        }
        return new ExUnoMetric(this, converted);
    }

    private Object convert(Object value){
        String text = value.toString().trim();
        try {
            switch(dataType){
                case STRING:
                    return value.toString();
                case INTEGER:
                    return new BigDecimal(text).longValueExact();
                case FLOAT:
                    return Double.valueOf(text);
                default:
                    return value instanceof Boolean || text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")
                            ? Boolean.valueOf(text) : null;
            }
        }
        catch (NumberFormatException | ArithmeticException ex){
            return null;
        }
    }

    @Override
    public String toString(){
        return type + " (" + label + "): " + dataType
                + (units == null ? "" : ", " + units)
                + (category == null ? "" : ", " + category)
                + (key ? ", key" : "")
                + (property ? ", property" : "")
                + (counter ? ", counter" : "")
                + (externalReferenceToParent ? ", refers to parent" : "")
                + (metadata.isEmpty() ? "" : ", " + metadata)
                + (description == null ? "" : " - " + description);
    }
}
