/*
 * Builds the ResourceDefinition for an operating-system process on a host, flagged INSTANCED_KIND
 * "true" and carrying two metrics marked asKey, PID and parent_host. The second group adds the
 * user, priority, memory, CPU, command-line, name and is_sap_process metrics. Every metric here
 * except parent_host carries a description.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Initialized on first access, so DEFINITION is built once and the same instance is shared by all
 * callers.
 */
object HostOSProcessDefinition {
    /**
     * PID is the only key in these definitions declared asInteger, and it is not marked
     * asProperty. The process Name is an ordinary property here, not a key. ResidentSize,
     * PrivatePages and CpuUtilizationPercentage take their ids from toString() rather than name,
     * which yields the constant's name only if that enum does not override toString. Resident size
     * and private pages are integers in KBS, CPU utilization is a float in PERCENT, and "CPU Time"
     * is an integer property with no unit.
     */
    val DEFINITION: ResourceDefinition = ResourceDefinition(
            SapConstants.ResourceTypes.host_os_process.name,
            SapConstants.ResourceLabels.HostOSProcess.toString()).withMetadata(
                    mapOf(SapConstants.DefinitionMetadata.INSTANCED_KIND.toString() to "true"))
            .withMetricDefinitions(
                    MetricDefinition(SapConstants.CommonMetricTypes.PID.name, "Process ID")
                            .asKey()
                            .asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("The process ID of the OS process.")
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.parent_host.name, "Parent Host")
                            .asKey()
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS))

            .withMetricDefinitions(
                    MetricDefinition("Username", "Username")
                            .asProperty()
                            .asString()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("The username that the process it running as.")
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("Priority", "Priority")
                            .asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("The priority of the process.")
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.ResidentSize.toString(), "Resident Size")
                            .asInteger()
                            .withUnits(ExUnoUnit.KBS)
                            .withDescription("The resident size of the process.")
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition(SapConstants.CommonMetricTypes.PrivatePages.toString(), "Private Pages")
                            .asInteger()
                            .withUnits(ExUnoUnit.KBS)
                            .withDescription("The private pages used by the process.")
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition(SapConstants.CommonMetricTypes.CpuUtilizationPercentage.toString(), "CPU Utilization Percentage")
                            .asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withDescription("The utilization percentage of the OS process.")
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("CPU Time", "CPU Time")
                            .asProperty().asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("The amount of CPU time consumed by the process.")
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("CommandLine", "Command Line")
                            .asProperty()
                            .asString()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("The command line string associated with the process.")
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.Name.name, "Name")
                            .asProperty()
                            .asString()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("The name of the process.")
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.is_sap_process.name, "Is SAP Process")
                            .asProperty()
                            .asBoolean()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withDescription("Whether or not the process is associated with SAP")
                            .withCategory(ExUnoCategory.DETAILS)
            )
}
