package com.garterel.exuno.definition;

import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;

import java.util.Collection;

/**
 * Declares a resource type: its metrics, the key metrics among them that identify a resource, and its events.
 */
public interface IResourceDefinition {
    String getType();

    String getTypeLabel();

    Collection<IMetricDefinition> getMetricDefinitions();

    Collection<IMetricDefinition> getKeyDefinitions();

    Collection<IMetricDefinition> getNonKeyDefinitions();

    /**
     * Throws DefinitionNotFoundException for a metric type that is not declared.
     */
    IMetricDefinition getMetricDefinition(String type);

    /**
     * Throws DefinitionNotFoundException for an undeclared type, InvalidValueException for a value that does not
     * fit the metric's data type.
     */
    ExUnoMetric toMetric(String type, Object value);

    /**
     * Builds a resource of this type with the metrics, which must include every key metric, or
     * KeyNotSpecifiedException is thrown.
     */
    ExUnoResource toResource(String name, Collection<ExUnoMetric> metrics);

    ExUnoResource toResource(String name, ExUnoMetric... metrics);

    /**
     * Builds an event with the severity of the declared event type; throws DefinitionNotFoundException for an
     * undeclared type.
     */
    ExUnoEvent toEvent(String type, String description);
}
