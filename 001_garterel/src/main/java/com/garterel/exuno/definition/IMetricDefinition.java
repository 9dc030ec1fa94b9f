package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoDataType;
import com.garterel.exuno.result.ExUnoMetric;

/**
 * Declares a metric: its type, data type and whether it is a key of its resource.
 */
public interface IMetricDefinition {
    String getType();

    ExUnoDataType getDataType();

    boolean isKey();

    /**
     * Returns the metadata value, or null when there is none for the key.
     */
    String getMetadata(String key);

    /**
     * Throws InvalidValueException when the value does not fit the data type.
     */
    ExUnoMetric toMetric(Object value);
}
