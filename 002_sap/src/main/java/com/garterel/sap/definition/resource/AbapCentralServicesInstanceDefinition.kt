/*
 * Defines the ABAP central services instance resource from the shared instance key, all-instance
 * and operating-system metric groups, plus the shared instance events.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants
import com.garterel.sap.definition.resource.common.InstanceDefinitions

object AbapCentralServicesInstanceDefinition {
    /**
     * The type id is the enum constant's name, and the label is the label constant's toString.
     */
    val DEFINITION: ResourceDefinition =
        ResourceDefinition(SapConstants.ResourceTypes.abap_central_services_instance.name, SapConstants.ResourceLabels.AbapCentralServicesInstance.toString())
            .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
            .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
            .withMetricDefinitions(InstanceDefinitions.OPERATING_SYSTEM_METRICS)
            .withEventDefinitions(InstanceDefinitions.EVENTS)
}
