package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Resource definition for a SAP system, named by its SID with system_name as its only key. Every metric in
 * ROLLUP_CATEGORY is an instance metric rolled up over the system's instances: avg_X is its average and total_X
 * its sum, where X is the instance metric type (see InstanceToSystemRollupHelper).
 */
object SystemDefinition {
    val ROLLUP_CATEGORY = ExUnoCategory.SUMMARY

    /**
     * Instance metric types and labels that are rolled up
     */
    private val ROLLED_UP_INSTANCE_METRICS = listOf(
            SapConstants.CommonMetricTypes.availability.name to "Availability",
            SapConstants.CommonMetricTypes.cpu_usage_of_host.name to "CPU Utilization of Host",
            SapConstants.CommonMetricTypes.resident_memory_usage_of_host.name to "Resident Memory Usage of Host",
            SapConstants.CommonMetricTypes.total_resident_memory_usage_on_host.name to "Resident Memory Usage on Host",
            SapConstants.CommonMetricTypes.total_private_page_memory_usage_on_host.name to "Private Page Memory Usage on Host",
            "CPU_Utilization" to "CPU Utilization",
            "Free Memory" to "Free Memory",
            "Page In" to "Page In",
            "Page In of RAM" to "Page In of RAM",
            "Page Out" to "Page Out",
            "Page Out of RAM" to "Page Out of RAM",
            "Pages In" to "Pages In",
            "Pages Out" to "Pages Out")

    val DEFINITION: ResourceDefinition = ResourceDefinition(
            SapConstants.ResourceTypes.system.name,
            SapConstants.ResourceLabels.System.toString())
            .withMetricDefinitions(
                    MetricDefinition(SapConstants.CommonMetricTypes.system_name.name, "System Name")
                            .asKey()
                            .asString()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS)
                            .withDescription("SAP system ID (SID).")
            )
            .withMetricDefinitions(ROLLED_UP_INSTANCE_METRICS.flatMap { (type, label) ->
                listOf(MetricDefinition("avg_$type", "Average $label").asFloat()
                               .withUnits(ExUnoUnit.UNITLESS)
                               .withCategory(ROLLUP_CATEGORY)
                               .withDescription("Average of $label over the system's instances that report it."),
                       MetricDefinition("total_$type", "Total $label").asFloat()
                               .withUnits(ExUnoUnit.UNITLESS)
                               .withCategory(ROLLUP_CATEGORY)
                               .withDescription("Sum of $label over the system's instances that report it."))
            })
}
