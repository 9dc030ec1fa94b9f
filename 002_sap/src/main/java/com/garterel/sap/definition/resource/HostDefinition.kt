/*
 * Builds, once, the ResourceDefinition for a host resource: its type id and label come from
 * SapConstants, and a chain of builder calls attaches metric definitions in three
 * withMetricDefinitions groups. The first group holds the single metric marked asKey, host_name.
 * The second holds 22 raw host readings covering identity, memory, load averages, kernel counters
 * and CPU shares. The third holds 8 host_ metrics that each carry a description, most of them in
 * pairs of an absolute value and a percent. Unlike the file-system, network-port and OS-process
 * definitions below, this one sets no INSTANCED_KIND metadata and has no parent_host key.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Kotlin initializes this object on first access to any of its members, so DEFINITION is built a
 * single time and then shared by every caller, and JVM class initialization runs that build once
 * even under concurrent first access. Each metric id is either the name of a
 * SapConstants.CommonMetricTypes constant or a string literal such as "System calls" or "CPU
 * Count", which is kept exactly as written, spaces included. Renaming one of those enum constants
 * changes the id it produces.
 */
object HostDefinition {
    /**
     * Every entry sets both units and category, but the value type depends on what is measured.
     * Identity values and "CPU Count" are asString; memory sizes are asFloat in KBS; load averages
     * are asFloat and unitless; the three kernel totals are asCounter; and the four CPU shares are
     * asInteger in PERCENT. Labels are not unique: "Physical Memory Used" names both
     * host_physical_memory_used (KBS) and host_physical_memory_used_percent (PERCENT), so only the
     * id and unit tell the pair apart. host_name, Hostnames and IPAddresses are marked
     * asExternalReferenceToParent, while Version is not.
     */
    val DEFINITION: ResourceDefinition = ResourceDefinition(
            SapConstants.ResourceTypes.host.name,
            SapConstants.ResourceLabels.Host.toString())
            .withMetricDefinitions(
                    MetricDefinition(SapConstants.CommonMetricTypes.host_name.name, "Name")
                            .asKey()
                            .asString()
                            .asExternalReferenceToParent()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS)
            )
            .withMetricDefinitions(
                    MetricDefinition("Hostnames", "Hostnames")
                            .asProperty()
                            .asString()
                            .asExternalReferenceToParent()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.IPAddresses.name, "IP Addresses")
                            .asProperty()
                            .asString()
                            .asExternalReferenceToParent()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("Version", "Version")
                            .asProperty()
                            .asString()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("TotalSwapSpaceSize", "Total Swap Space Size")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("FreeVirtualMemory", "Free Virtual Memory")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("FreePhysicalMemory", "Free Physical Memory")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("mAvailablePhysicalMemory", "Available Physical Memory")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition(SapConstants.CommonMetricTypes.TotalVisibleMemorySize.name, "Total Visible Memory Size")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("SizeStoredInPagingFiles", "Size Stored In Paging Files")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("FreeSpaceInPagingFiles", "Free Space In Paging Files")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("TotalVirtualMemorySize", "Total Virtual Memory Size")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY),

                    MetricDefinition("LoadAverageOneMinute", "Load Average One Minute")
                            .asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("LoadAverageFiveMinute", "Load Average Five Minute")
                            .asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("LoadAverageFifteenMinute", "Load Average Fifteen Minute")
                            .asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("Interrups", "Interrupts")
                            .asCounter()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("System calls", "System Calls")
                            .asCounter()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("Context switches", "Context Switches")
                            .asCounter()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("CPU Count", "CPU Count")
                            .asProperty()
                            .asString()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("CPU User", "CPU User")
                            .asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("CPU System", "CPU System")
                            .asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("CPU Idle", "CPU Idle")
                            .asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),

                    MetricDefinition("CPU Wait", "CPU Wait")
                            .asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU)

            )
            .withMetricDefinitions(
                    MetricDefinition("host_physical_memory_used", "Physical Memory Used")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("Physical memory in use by the Host."),

                    MetricDefinition("host_physical_memory_used_percent", "Physical Memory Used")
                            .asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("Physical memory in use by the Host."),

                    MetricDefinition("host_virtual_memory_used", "Virtual Memory Used")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("Virtual memory in use by the Host."),

                    MetricDefinition("host_virtual_memory_used_percent", "Virtual Memory Used")
                            .asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("Virtual memory in use by the Host."),

                    MetricDefinition("host_cpu_used_by_instances", "CPU Used by Instances")
                            .asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU)
                            .withDescription("CPU use by child instances."),

                    MetricDefinition("host_physical_memory_used_by_instances", "Physical Memory Used by Instances")
                            .asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("Physical memory use by child instances."),

                    MetricDefinition("host_physical_memory_used_by_instances_percent", "Physical Memory Used by Instances")
                            .asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("Physical memory use by child instances."),

                    MetricDefinition("host_swap_space_used_percent", "Host Swap Space Used")
                            .asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.DISK)
                            .withDescription("Swap space used by the host.")
            )
}
