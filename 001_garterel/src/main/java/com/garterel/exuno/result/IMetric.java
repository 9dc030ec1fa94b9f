package com.garterel.exuno.result;

/**
 * A metric value. The numeric getters convert from any numeric value and give null for any other.
 */
public interface IMetric {
    String getType();

    boolean isKey();

    String getStringValue();

    Integer getIntValue();

    Float getFloatValue();

    Double getDoubleValue();
}
