/*
 * Builds the ResourceDefinition for a network port on a host, with INSTANCED_KIND metadata set to
 * "true", two metrics marked asKey (DeviceID and parent_host), and five integer traffic metrics in
 * the NETWORK category.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Initialized on first access, so DEFINITION is a single shared instance.
 */
object HostNetworkPortDefinition {
    /**
     * The first key's id comes from CommonMetricTypes.DeviceID.name while its label is "Name", so
     * id and label differ here. PacketsIn and PacketsOut use PACKETS, ErrorsIn and ErrorsOut use
     * ERRORS, and Collisions, labelled "Port Collisions", is UNITLESS. All five are asInteger and
     * none is asCounter, unlike the host's Interrups, "System calls" and "Context switches"
     * totals.
     */
    val DEFINITION: ResourceDefinition = ResourceDefinition(
            SapConstants.ResourceTypes.host_network_port.name,
            SapConstants.ResourceLabels.HostNetworkPort.toString()).withMetadata(
                    mapOf(SapConstants.DefinitionMetadata.INSTANCED_KIND.toString() to "true"))
            .withMetricDefinitions(
                    MetricDefinition(SapConstants.CommonMetricTypes.DeviceID.name, "Name")
                            .asKey()
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.parent_host.name, "Parent Host")
                            .asKey()
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS))
            .withMetricDefinitions(
                    MetricDefinition("PacketsIn", "Packets In")
                            .asInteger()
                            .withUnits(ExUnoUnit.PACKETS)
                            .withCategory(ExUnoCategory.NETWORK),

                    MetricDefinition("PacketsOut", "Packets Out")
                            .asInteger()
                            .withUnits(ExUnoUnit.PACKETS)
                            .withCategory(ExUnoCategory.NETWORK),

                    MetricDefinition("ErrorsIn", "Errors In")
                            .asInteger()
                            .withUnits(ExUnoUnit.ERRORS)
                            .withCategory(ExUnoCategory.NETWORK),

                    MetricDefinition("ErrorsOut", "Errors Out")
                            .asInteger()
                            .withUnits(ExUnoUnit.ERRORS)
                            .withCategory(ExUnoCategory.NETWORK),

                    MetricDefinition("Collisions", "Port Collisions")
                            .asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.NETWORK)
            )
}
