/*
 * Holds the metric and event definitions for instances as read-only lists. The lists are built
 * once, when the object is first used, by chaining ExUno builder calls on each definition. Each
 * call sets the value type, the unit and, in many groups, a category. Each definition's first
 * argument is its identifier, taken from a CommonMetricTypes name, from a
 * ShortenedInstanceMetricTypes toString, or from a literal. The key metrics mark the fields that
 * identify an instance, and host name also points to the parent host. The other lists group
 * definitions by source, such as operating system, task entities, ICM or memory service.
 */
package com.garterel.sap.definition.resource.common

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.EventDefinition
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.sap.SapConstants.CommonMetricTypes
import com.garterel.sap.SapConstants.ShortenedInstanceMetricTypes

/**
 * Object Containing Instance Definitions and methods for easy access.
 */
object InstanceDefinitions {

    /**
     * Definitions for metric types that indicate an event
     */
    val EVENTS =
            listOf(EventDefinition(CommonMetricTypes.event_yellow.name, "Fault: Yellow").asWarning(),
                   EventDefinition(CommonMetricTypes.event_red.name, "Fault: Red").asCritical())

    /**
     * Metric Definitions for metrics that all instance types should report
     */
    val KEY_METRICS = listOf(
            MetricDefinition(CommonMetricTypes.instance_name.name, "Instance Name").asKey().asString()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the Instance."),
            MetricDefinition(CommonMetricTypes.host_name.name,
                             "Host Name").asKey().asString().asExternalReferenceToParent()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the host of the Instance."),
            MetricDefinition(CommonMetricTypes.system_name.name, "System Name").asKey().asString()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the System of the Instance."),
            MetricDefinition(CommonMetricTypes.system_number.name, "Instance Number").asKey().asString()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Instance number."))

    /**
     * Metric Definitions for Instance metrics related to Memory and CPU for an Instance.
     */
    val RESOURCE_USAGE_METRICS =
            listOf(
                    MetricDefinition(CommonMetricTypes.total_resident_memory_usage_on_host.name,
                            "Total Resident Memory Usage on Host").asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("The total Memory Usage on the Host by the Instance."),
                    MetricDefinition(CommonMetricTypes.total_private_page_memory_usage_on_host.name,
                            "Total Private Page Memory Usage on Host").asFloat()
                            .withUnits(ExUnoUnit.KBS)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("The total Private Page Memory Usage by the Instance on the Host."),
                    MetricDefinition(CommonMetricTypes.cpu_usage_of_host.name,
                                     "CPU Utilization of Host").asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU)
                            .withDescription("The total CPU usage by the Instance on the Host."),
                    MetricDefinition(CommonMetricTypes.resident_memory_usage_of_host.name,
                                     "Resident Memory Usage of Host").asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.MEMORY)
                            .withDescription("The percentage of the Host's memory that this instance is consuming."))

    /**
     * Metric Definitions for Availability of the Instance
     */
    val AVAILABILITY_METRIC =
            MetricDefinition(CommonMetricTypes.availability.name,
                    "Availability").asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS)
                    .withDescription("The status of the instance type, as a numeric value. Green (error-free) is 100, yellow (critical) is 50, red (in error state) is 0, others/gray (Unknown state, only outdated values, system is offline) are -1.")

    /**
     * Joins the four resource usage definitions and the single availability definition into one
     * list of five, keeping that order. The lone availability definition is wrapped in listOf so
     * that both parts are lists and flatten can concatenate them. KEY_METRICS and EVENTS are left
     * out, so callers needing keys or fault events must add them separately. Kotlin runs an
     * object's property initializers in declaration order, so this line must stay below both
     * source properties. If it were moved above them, it would read them before they are assigned.
     * Adding a definition to RESOURCE_USAGE_METRICS also adds it here, with no further change.
     */
    val METRICS_FOR_ALL_INSTANCE_TYPES = listOf(RESOURCE_USAGE_METRICS, listOf(AVAILABILITY_METRIC)).flatten()

    // REGION Operating System Metrics
    /** Metric Definitions for metrics that the Operating System Instance type should report  */
    val OPERATING_SYSTEM_METRICS =
            listOf(
                    MetricDefinition("Maximum Processor Frequency", "Maximum Processor Frequency").asInteger()
                            .withUnits(ExUnoUnit.MEGAHERTZ)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Physical CPUs", "Physical CPUs").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Physical CPUs Consumed", "Physical CPUs Consumed").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Additional Capacity Available", "Additional Capacity Available").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Available Capacity", "Available Capacity").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Available Capacity Consumed", "Available Capacity Consumed").asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("CPU Shares Allocated", "CPU Shares Allocated").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Capacity Consumed", "Capacity Consumed").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Capacity Limit", "Capacity Limit").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Capacity Maximum", "Capacity Maximum").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Guaranteed Capacity", "Guaranteed Capacity").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Guaranteed Capacity Consumed", "Guaranteed Capacity Consumed").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Maximum CPUs Available (Limit)", "Maximum CPUs Available (Limit)").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Minimum CPUs Available (Reserved)", "Minimum CPUs Available (Reserved)").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Ready Time", "Ready Time").asFloat()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("StealTime", "StealTime").asFloat()
                            .withUnits(ExUnoUnit.SECONDS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Virtual CPUs", "Virtual CPUs").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("5minLoadAverage", "5minLoadAverage").asFloat()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("CPU I/O Waiting", "CPU I/O Waiting").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("CPU_Utilization", "CPU Utilization").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Context Switches", "Context Switches").asInteger()
                            .withUnits(ExUnoUnit.PER_SECOND)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("I/O Wait", "I/O Wait").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Idle", "Idle").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Idle True", "Idle True").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Interrupts", "Interrupts").asInteger()
                            .withUnits(ExUnoUnit.PER_SECOND)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Number of CPUs", "Number of CPUs").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Number of logical CPUs", "Number of Logical CPUs").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("System Calls", "System Calls").asInteger()
                            .withUnits(ExUnoUnit.PER_SECOND)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("System Utilization", "System CPU Utilization").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("User Utilization", "User CPU Utilization").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("Utilization", "CPU Utilization").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.CPU),
                    MetricDefinition("CommitChargeFree", "Commit Charge Free").asInteger()
                            .withUnits(ExUnoUnit.MBS),
                    MetricDefinition("Commit_Percent", "Commit Percent").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.Virtualization_Host_Memory_Overhead.toString(), "Memory Overhead").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Memory Shared", "Memory Shared").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition(ShortenedInstanceMetricTypes.Virtualization_Host_Memory_Swapped_Out.toString(), "Memory Swapped Out").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Physical Memory", "Physical Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Physical Memory Consumed", "Physical Memory Consumed").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Guaranteed Memory", "Guaranteed Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Maximum Memory Available (Limit)", "Maximum Memory Available (Limit)").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Memory Bottleneck Indicator", "Memory Bottleneck Indicator").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Memory Configured", "Memory Configured").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Memory Lent", "Memory Lent").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Memory Limit", "Memory Limit").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition(ShortenedInstanceMetricTypes.Virtualization_System_Memory_Overhead.toString(), "Memory Overhead").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Memory Shares Allocated", "Memory Shares Allocated").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition(ShortenedInstanceMetricTypes.Virtualization_System_Memory_Swapped_Out.toString(), "Memory Swapped Out").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Minimum Memory Available (Reserved)", "Minimum Memory Available (Reserved)").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Configured Memory", "Configured Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Free", "Memory Free").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Free (Value)", "Memory Free (Value)").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Free Including Fs Cache", "Memory Free Including Filesystem Cache").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Free Memory", "Free Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Page In", "Page In").asInteger()
                            .withUnits(ExUnoUnit.KBS_PER_SECOND)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Page In of RAM", "Page In of RAM").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Page Out", "Page Out").asInteger()
                            .withUnits(ExUnoUnit.KBS_PER_SECOND)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Page Out of RAM", "Page Out of RAM").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Pages In", "Pages In").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Pages Out", "Pages Out").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Physical", "Physical").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Swap Configured", "Swap Configured").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Swap Free", "Swap Free").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Swap Maximum Size", "Swap Maximum Size").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("Swap Size", "Swap Size").asInteger()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.MEMORY),
                    MetricDefinition("CCM Data Collector", "CCM Data Collector").asFloat()
                            .withUnits(ExUnoUnit.MILLISECONDS),
                    MetricDefinition("Hostname", "Hostname").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.OS_Collector_Operating_System.toString(), "Operating System").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.OS_Collector_State.toString(), "State").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Data Transfer In", "Data Transfer In").asInteger()
                            .withUnits(ExUnoUnit.KBS_PER_SECOND),
                    MetricDefinition("Data Transfer Out", "Data Transfer Out").asInteger()
                            .withUnits(ExUnoUnit.KBS_PER_SECOND),
                    MetricDefinition("Page_In", "Page In").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Page_Out", "Page Out").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Manufacturer", "Manufacturer").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Model", "Model").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Enhanced Monitoring Access", "Enhanced Monitoring Access").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Enhanced Monitoring Details", "Enhanced Monitoring Details").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Solution", "Solution").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Solution Version", "Solution Version").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Type", "Type").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Virtual Product Information", "Virtual Product Information").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Virtualization Method", "Virtualization Method").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
            )
    // endregion  Operating System

    // REGION Task Types
    /**
     * Metric Definitions from Task Entities for an Instance.
     */
    val INSTANCE_AS_TASK =
            listOf(
                    MetricDefinition(ShortenedInstanceMetricTypes.Instance_Availability.toString(), "Availability").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.Instance_Description.toString(), "Description").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Instance_Heartbeat.toString(), "Heartbeat").asInteger()
                            .withUnits(ExUnoUnit.SECONDS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Instance_Log.toString(), "Log").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Instance_Status.toString(), "Status").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS))

    /**
     * Metric Definitions from Java Instance Task Entities for an Instance.
     */
    val JAVA_INSTANCE_AS_TASK =
            listOf(
                    MetricDefinition(ShortenedInstanceMetricTypes.Java_Instance_Availability.toString(), "Availability").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.Java_Instance_Description.toString(), "Description").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Java_Instance_Heartbeat.toString(), "Heartbeat").asInteger()
                            .withUnits(ExUnoUnit.SECONDS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Java_Instance_Log.toString(), "Log").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Java_Instance_Status.toString(), "Status").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS))
    // endregion Task Types

    // REGION ICM
    val ICM_GENERAL =
            listOf(
                    MetricDefinition("CPUTime", "CPU Time").asInteger()
                            .withUnits(ExUnoUnit.SECONDS),
                    MetricDefinition("ElapsedTime", "Elapsed Time").asInteger()
                            .withUnits(ExUnoUnit.SECONDS),
                    MetricDefinition("MPIBufUsed", "MPI Buffer Used").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MPIBufferCount", "MPI Buffer Count").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MPISizeTotal", "MPI Size Total").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MaxNoOfConnections", "Max Number of Connections").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MaxNoOfThreads", "Max Number of Threads").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MaxQueueLen", "Max Queue Length").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("NoOfConnections", "Number of Connections").asInteger()
                            .withUnits(ExUnoUnit.CONNECTIONS),
                    MetricDefinition("NoOfThreads", "Number of Threads").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("PeakMPIBufUsed", "Peak MPI Buffer Used").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("PeakNoOfConnections", "Peak Number of Connections").asInteger()
                            .withUnits(ExUnoUnit.CONNECTIONS),
                    MetricDefinition("PeakNoOfThreads", "Peak Number of Threads").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("PeakQueueLen", "Peak Queue Length").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("QueueLen", "Queue Length").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Version", "Version").asString().asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
            )

    /**
     * Holds thirteen integer cache metrics, each identified by its raw literal name, with a
     * separate display label as the second argument. Units depend on the value's meaning.
     * CacheEntriesUsed, CacheHits, CacheHitsMem and CacheSizeUsed are ratios, so they use PERCENT.
     * CacheSizeMB is an absolute size, so it uses MBS. The remaining counts, such as accesses,
     * evictions and the Ufo figures, use UNITLESS. As in ICM_GENERAL, no entry here calls
     * withCategory, whereas the operating system list sets CPU or MEMORY on most entries. Any
     * category these definitions end up with comes from whatever MetricDefinition assigns when
     * none is chosen here.
     */
    val ICM_SERVER_CACHE =
            listOf(
                    MetricDefinition("CacheAccesses", "Cache Accesses").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("CacheEntriesUsed", "Cache Entries Used").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition("CacheHits", "Cache Hits").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition("CacheHitsMem", "Cache Hits Mem").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition("CacheSizeMB", "Cache Size").asInteger()
                            .withUnits(ExUnoUnit.MBS),
                    MetricDefinition("CacheSizeUsed", "Cache Size Used").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition("CacheableAccesses", "Cacheable Accesses").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("EvictedEntries", "Evicted Entries").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MaxCacheEntries", "Max Cache Entries").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MaxUfoEntries", "Max Ufo Entries").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("UfoAccessCount", "Ufo Access Count").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("UfoEntries", "Ufo Entries").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("UfoHitCount", "Ufo Hit Count").asInteger()
                            .withUnits(ExUnoUnit.UNITLESS)
            )
    // endregion ICM

    // REGION Memory Service
    val MEMORY_SERVICE =
            listOf(
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Service_Allocated_Memory.toString(), "Allocated Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Service_Allocated_Memory_Rate.toString(), "Allocated Memory Rate").asInteger()
                            .withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Service_Available_Memory.toString(), "Available Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Service_Used_Memory.toString(), "Used Memory").asInteger()
                            .withUnits(ExUnoUnit.MBS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Service_Used_Memory_Rate.toString(), "Used Memory Rate").asInteger()
                            .withUnits(ExUnoUnit.PERCENT)
            )
    // endregion Memory Service
}
