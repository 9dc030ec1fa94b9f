package com.garterel.JdbcCore.Configuration;

import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A metric of a query: the column it is read from (its result key), or a constant value, with the metadata of its
 * metric and the filters that decide whether it is collected.
 */
public class Field {
    private final String resultKey;
    private final String label;
    private final String dataType;
    private final String unit;
    private final String description;
    private final boolean property;
    private final String constantValue;
    private final Set<String> tags;
    private final List<IFilter> filters;

    /**
     * Reads a field of the queries file: resultKey, and optionally label, dataType (string, integer, float or
     * boolean), unit (an ExUnoUnit), description, property, constantValue, tags and filters.
     */
    public Field(Map<String, Object> definition){
        resultKey = (String) definition.get("resultKey");
        label = (String) definition.getOrDefault("label", resultKey);
        dataType = (String) definition.get("dataType");
        unit = (String) definition.get("unit");
        description = (String) definition.get("description");
        property = Boolean.TRUE.equals(definition.get("property"));
        Object constant = definition.get("constantValue");
        constantValue = constant == null ? null : constant.toString();
        // Kept mutable: MetricQuery adds the query's tag to it
        tags = definition.get("tags") == null ? null : new HashSet<>((Collection<String>) definition.get("tags"));
        filters = Query.toFilters(definition.get("filters"));
    }

    public String getResultKey(){
        return resultKey;
    }

    public String getConstantValue(){
        return constantValue;
    }

    public Set<String> getTags(){
        return tags;
    }

    public boolean shouldCollect(Map<String, ?> executionFlags){
        return filters.stream().allMatch(filter -> filter.shouldExecute(executionFlags));
    }

    /**
     * The definition of this field's metric, for collectors that do not use ExUno definitions.
     */
    public MetricDefinition toMetricDefinition(boolean isKey){
        MetricDefinition definition = new MetricDefinition(resultKey, label);
        if(isKey){
            definition.asKey();
        }
        if(property){
            definition.asProperty();
        }
        if("integer".equals(dataType)){
            definition.asInteger();
        }
        else if("float".equals(dataType)){
            definition.asFloat();
        }
        else if("boolean".equals(dataType)){
            definition.asBoolean();
        }
        else{
            definition.asString();
        }
        if(unit != null){
            definition.withUnits(ExUnoUnit.valueOf(unit));
        }
        if(description != null){
            definition.withDescription(description);
        }
        return definition;
    }

    /**
     * Converts a database value to this field's data type: numbers to long or double, anything else to text.
     */
    public Object toValue(Object value){
        if("integer".equals(dataType)){
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        if("float".equals(dataType)){
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        }
        if("boolean".equals(dataType)){
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString().trim());
        }
        return value.toString();
    }
}
