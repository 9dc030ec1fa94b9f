package com.garterel.exuno.result;

import java.util.Date;
import java.util.Set;

/**
 * A metric value. The numeric getters convert from any numeric value and give null for any other. The time it was
 * read and its tags are null when the collector gives none.
 */
public interface IMetric {
    String getType();

    boolean isKey();

    String getStringValue();

    Integer getIntValue();

    Float getFloatValue();

    Double getDoubleValue();

    Date getTimestamp();

    Set<String> getTags();
}
