/*
 * Wraps one raw value together with its metric definition, and takes the type and key status from
 * that definition. The optional timestamp and tags are set afterwards through the chained with
 * methods.
 */
package com.garterel.exuno.result;

import com.garterel.exuno.definition.IMetricDefinition;

import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/**
 * A metric value of its definition's type, with the time it was read and its tags when the collector gives them.
 * Build it with IMetricDefinition.toMetric, which checks the value.
 */
public class ExUnoMetric implements IMetric {
    private final IMetricDefinition definition;
    private final Object value;
    private Date timestamp;
    /**
     * Both stay null until set, and the tags set is stored as given rather than copied.
     */
    private Set<String> tags;

    public ExUnoMetric(IMetricDefinition definition, Object value){
        this.definition = definition;
        this.value = value;
    }

    public ExUnoMetric withTimestamp(Date timestamp){
        this.timestamp = timestamp;
        return this;
    }

    public ExUnoMetric withTags(Set<String> tags){
        this.tags = tags;
        return this;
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
        // A null value yields the text "null".
        return String.valueOf(value);
    }

    @Override
    public Integer getIntValue(){
        // Only Number values convert, narrowing as Number does, so 3.7 gives 3 here. A String such
        // as "5" gives null.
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
    public Date getTimestamp(){
        return timestamp;
    }

    @Override
    public Set<String> getTags(){
        return tags;
    }

    @Override
    public String toString(){
        // Tags are copied into a TreeSet so they print sorted whatever the order of the set given.
        return getType() + " = " + value + (isKey() ? " (key)" : "") + (timestamp == null ? "" : " at " + timestamp)
                + (tags == null ? "" : " tags " + new TreeSet<>(tags));
    }
}
