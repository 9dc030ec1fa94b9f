/*
 * Defines the ABAP instance resource from the shared instance key and all-instance metric groups,
 * the ABAP stack metrics and the shared instance events.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants
import com.garterel.sap.definition.resource.common.AbapStackMetricDefinitions
import com.garterel.sap.definition.resource.common.InstanceDefinitions

object AbapInstanceDefinition {
    /**
     * Unlike the central services definition, this one adds no operating-system metric group.
     */
    val DEFINITION: ResourceDefinition =
        ResourceDefinition(SapConstants.ResourceTypes.abap_instance.name, SapConstants.ResourceLabels.AbapInstance.toString())
            .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
            .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
            .withMetricDefinitions(AbapStackMetricDefinitions.LIST)
            .withEventDefinitions(InstanceDefinitions.EVENTS)
}
