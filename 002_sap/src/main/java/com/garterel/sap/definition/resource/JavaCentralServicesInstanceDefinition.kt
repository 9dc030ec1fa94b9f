/*
 * Defines the Java central services instance resource. Like the minimal instance types, it carries
 * the key metrics and the common instance metrics, and it also adds operating system metrics and
 * event definitions, all taken from shared InstanceDefinitions collections.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants.ResourceLabels
import com.garterel.sap.SapConstants.ResourceTypes
import com.garterel.sap.definition.resource.common.InstanceDefinitions

object JavaCentralServicesInstanceDefinition {
    /**
     * The definition is built once, on first access to the object, and the metric sets are chained
     * before the events.
     */
    val DEFINITION: IResourceDefinition =
            ResourceDefinition(
                    ResourceTypes.java_central_services_instance.name,
                    ResourceLabels.JavaCentralServicesInstance.toString())
                    .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                    .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
                    .withMetricDefinitions(InstanceDefinitions.OPERATING_SYSTEM_METRICS)
                    .withEventDefinitions(InstanceDefinitions.EVENTS)
}
