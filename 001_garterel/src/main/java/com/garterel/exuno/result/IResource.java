package com.garterel.exuno.result;

import java.util.Collection;

/**
 * A resource with its metrics. Its unique id is made of its type and the values of its key metrics.
 */
public interface IResource {
    String getType();

    String getName();

    String getUniqueId();

    Collection<IMetric> getKeys();

    /**
     * Returns the metric of the type, or null when the resource has none.
     */
    IMetric getMetric(String type);

    boolean hasMetric(String type);

    /**
     * Returns the value of the metric as text, or null when the resource has no such metric.
     */
    String getMetricStringValue(String type);

    /**
     * Returns the value of the metric as a number, or null when the resource has no such metric or it is not numeric.
     */
    Number getMetricNumberValue(String type);
}
