/*
 * Builds the single resource definition for the java_instance resource type, labelled with the
 * JavaInstance resource label. A chain of builder calls starts from the type name and label, adds
 * the shared instance events, and then adds metric groups. Those groups are the shared ones from
 * InstanceDefinitions, followed by metrics specific to this type that are declared inline. Each
 * inline metric pairs a key with a display name, a value kind (float or string) and a unit from
 * ExUnoUnit.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoUnit.BYTES
import com.garterel.exuno.common.ExUnoUnit.DAYS
import com.garterel.exuno.common.ExUnoUnit.GBS
import com.garterel.exuno.common.ExUnoUnit.KBS
import com.garterel.exuno.common.ExUnoUnit.MBS
import com.garterel.exuno.common.ExUnoUnit.MILLISECONDS
import com.garterel.exuno.common.ExUnoUnit.PERCENT
import com.garterel.exuno.common.ExUnoUnit.SECONDS
import com.garterel.exuno.common.ExUnoUnit.UNITLESS
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants
import com.garterel.sap.SapConstants.ResourceLabels
import com.garterel.sap.SapConstants.ResourceTypes
import com.garterel.sap.definition.resource.common.InstanceDefinitions

/**
 * Holds no mutable state; its only member is DEFINITION, which Kotlin builds once, when the object
 * is first accessed. Any exception thrown while the shared InstanceDefinitions groups or the
 * inline metrics are being built therefore surfaces at that first access, not at program start.
 */
object JavaInstanceDefinition {
    val DEFINITION: ResourceDefinition = ResourceDefinition(
        ResourceTypes.java_instance.name,
        ResourceLabels.JavaInstance.toString()
    ).withEventDefinitions(
        InstanceDefinitions.EVENTS
    ).withMetricDefinitions(
        InstanceDefinitions.KEY_METRICS
    ).withMetricDefinitions(
        InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES
    ).withMetricDefinitions(
        InstanceDefinitions.OPERATING_SYSTEM_METRICS
    ).withMetricDefinitions(
        InstanceDefinitions.ICM_GENERAL
    ).withMetricDefinitions(
        InstanceDefinitions.ICM_SERVER_CACHE
    ).withMetricDefinitions(
        InstanceDefinitions.INSTANCE_AS_TASK
    ).withMetricDefinitions(
        InstanceDefinitions.JAVA_INSTANCE_AS_TASK
    ).withMetricDefinitions(
        InstanceDefinitions.MEMORY_SERVICE
    ).withMetricDefinitions(
        MetricDefinition("CurrentEntries", "Current Entries")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("MaxEntries", "Max Entries")
            .asString().withUnits(UNITLESS),
        MetricDefinition("PeakEntries", "Peak Entries")
            .asFloat().withUnits(UNITLESS)
    ).withMetricDefinitions(
        MetricDefinition("Average Proportion of Total Time","Average Proportion of Total Time")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Class Heap Usage After Full GC","Class Heap Usage After Full GC")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Duration of Last Full GC","Duration of Last Full GC")
            .asFloat().withUnits(SECONDS),
        MetricDefinition("Object Heap Usage After Full GC","Object Heap Usage After Full GC")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Released Memory per Minute","Released Memory per Minute")
            .asFloat().withUnits(MBS),
        MetricDefinition("Instance Name", "Instance Name")
            .asString().withUnits(UNITLESS),
        MetricDefinition("Message Server Host", "Message Server Host")
            .asString().withUnits(UNITLESS),
        MetricDefinition("Message Server Port", "Message Server Port")
            .asString().withUnits(UNITLESS),
        MetricDefinition(
            "Number of Server Nodes",
            "Number of Server Nodes"
        )
            .asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "SAP Management Console",
            "SAP Management Console"
        )
            .asString().withUnits(UNITLESS),
        MetricDefinition("Size Local Classes", "Size Local Classes")
            .asFloat().withUnits(KBS),
        MetricDefinition("Size Local Objects", "Size Local Objects")
            .asFloat().withUnits(KBS),
        MetricDefinition("Size Shared Classes", "Size Shared Classes")
            .asFloat().withUnits(KBS),
        MetricDefinition("Size Shared Objects", "Size Shared Objects")
            .asFloat().withUnits(KBS),
        MetricDefinition("Utilization Local Classes", "Utilization Local Classes")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Utilization Local Objects", "Utilization Local Objects")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Utilization Shared Classes", "Utilization Shared Classes")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Utilization Shared Objects", "Utilization Shared Objects")
            .asFloat().withUnits(PERCENT),
        MetricDefinition(
            "Browser Sessions",
            "Browser Sessions"
        )
            .asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Browser Sessions Ratio",
            "Browser Sessions Ratio"
        )
            .asFloat().withUnits(PERCENT),
        MetricDefinition(
            "EJB Sessions",
            "EJB Sessions"
        )
            .asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "EJB Sessions Ratio",
            "EJB Sessions Ratio"
        )
            .asFloat().withUnits(PERCENT),
        MetricDefinition(
            "Web Sessions",
            "Web Sessions"
        )
            .asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Web Sessions Ratio",
            "Web Sessions Ratio"
        )
            .asFloat().withUnits(PERCENT),
        MetricDefinition("Active Threads", "Active Threads")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Long Running Threads", "Long Running Threads")
            .asFloat().withUnits(UNITLESS)
    ).withMetricDefinitions(
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Thread_Pool_Usage_Rate.toString(),
            "Thread Pool Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Usage_Rate.toString(),
            "Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Queue_Overflow.toString(),
            "Waiting Tasks Queue Overflow"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Usage_Rate.toString(),
            "Waiting Tasks Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition("Average MS Process Time", "Average Process Time")
            .asFloat().withUnits(MILLISECONDS),
        MetricDefinition("J2EE-Engine_SYB","J2 E E  Engine SYB")
            .asFloat().withUnits(DAYS),
        MetricDefinition("Maintenance_SYB","Maintenance SYB")
            .asFloat().withUnits(DAYS),
        MetricDefinition("NetWeaver_SYB","Net Weaver SYB")
            .asFloat().withUnits(DAYS),
        MetricDefinition("Concurrent GC Ratio","Concurrent GC Ratio")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("GC Problems","GC Problems")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("GC Ratio","GC Ratio")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("GC Spinning Due to Java Heap","GC Spinning Due to Java Heap")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("GC Spinning Due to Perm Generation","GC Spinning Due to Perm Generation")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Java Heap Memory Shortages","Java Heap Memory Shortages")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Out Of Memory Errors","Out Of Memory Errors")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Permanent Generation Memory Shortages","Permanent Generation Memory Shortages")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Full GC Work Time Ratio","Full GC Work Time Ratio")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("GC Work Time Ratio","GC Work Time Ratio")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("System Load Average","System Load Average")
            .asFloat().withUnits(PERCENT),
        MetricDefinition("System Problems","System Problems")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Failed to start services","Failed to start services")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Active Web Sessions Count","Active Web Sessions Count")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Logged-In Users Count","Logged  In Users Count")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Opened EJB Sessions Count","Opened EJB Sessions Count")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Opened Security Sessions Count","Opened Security Sessions Count")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("Opened Web Sessions Count","Opened Web Sessions Count")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Thread_Pool_Usage_Rate.toString(),
            "Thread Pool Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Usage_Rate.toString(),
            "Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Queue_Overflow.toString(),
            "Waiting Tasks Queue Overflow"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Usage_Rate.toString(),
            "Waiting Tasks Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition("Average RFC IO","Average RFC IO")
            .asFloat().withUnits(BYTES),
        MetricDefinition("Average RFC Time","Average RFC Time")
            .asFloat().withUnits(MILLISECONDS),
        MetricDefinition("Average WebService IO","Average Web Service IO")
            .asFloat().withUnits(BYTES),
        MetricDefinition("Average WebService Time","Average Web Service Time")
            .asFloat().withUnits(MILLISECONDS),
        MetricDefinition("External RFC Calls","External RFC Calls")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition("External WebService Calls","External Web Service Calls")
            .asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Heapdump file number",
            "Heapdump file number"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "CPU Utilization",
            "CPU Utilization"
        )
            .asFloat().withUnits(PERCENT),
        MetricDefinition(
            "Free Disk Space",
            "Free Disk Space"
        )
            .asFloat().withUnits(PERCENT),
        MetricDefinition(
            "Free Disk Space (GB)",
            "Free Disk Space (GB)"
        )
            .asFloat().withUnits(GBS),
        MetricDefinition(
            "Memory Utilization",
            "Memory Utilization"
        )
            .asFloat().withUnits(PERCENT),
            MetricDefinition(
            "Total Disk Space",
            "Total Disk Space"
        )
            .asFloat().withUnits(GBS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Managed_Connections_Usage_Rate.toString(),
            "Managed Connections Usage Rate"). asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Timed_Out_Connection_Requests.toString(),
            "Timed Out Connection Requests"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "SA Pack Timed Out Connection RequestsPerSecond",
            "Timed Out Connection Requests Per Second"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Waiting_for_Managed_Connection_Count.toString(),
            "Waiting For Managed Connection Count"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Managed_Connections_Usage_Rate.toString(),
            "Managed Connections Usage Rate"). asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Timed_Out_Connection_Requests.toString(),
            "Timed Out Connection Requests"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "QueueConnectionFactory Timed Out Connection RequestsPerSecond",
            "Timed Out Connection Requests Per Second"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Waiting_for_Managed_Connection_Count.toString(),
            "Waiting For Managed Connection Count"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Managed_Connections_Usage_Rate.toString(),
            "Managed Connections Usage Rate"). asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Timed_Out_Connection_Requests.toString(),
            "Timed Out Connection Requests"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "XAConnectionFactory Timed Out Connection RequestsPerSecond",
            "Timed Out Connection Requests Per Second"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Waiting_for_Managed_Connection_Count.toString(),
            "Waiting For Managed Connection Count"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Managed_Connections_Usage_Rate.toString(),
            "Managed Connections Usage Rate"). asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Timed_Out_Connection_Requests.toString(),
            "Timed Out Connection Requests"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "ConnectionFactory Timed Out Connection RequestsPerSecond",
            "Timed Out Connection Requests Per Second"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Waiting_for_Managed_Connection_Count.toString(),
            "Waiting For Managed Connection Count"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.DataSource_Managed_Connections_Usage_Rate.toString(),
            "Managed Connections Usage Rate"). asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.DataSource_Timed_Out_Connection_Requests.toString(),
            "Timed Out Connection Requests"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "DataSource Timed Out Connection RequestsPerSecond",
            "Timed Out Connection Requests Per Second"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.DataSource_Waiting_for_Managed_Connection_Count.toString(),
            "Waiting For Managed Connection Count"). asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Failed To Start Applications",
            "Failed To Start Applications"). asFloat().withUnits(UNITLESS),

        //HTTP metrics
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_Request_Count.toString(),
            "All Requests Count"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Requests frequency",
            "Requests frequency"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Not Started Virtaul Providers count",
            "Not Started Virtual Providers count"
        ).asFloat().withUnits(UNITLESS),

        //Periodic Components Logs
        MetricDefinition(
            "DaysToExpire",
            "Days To Expire"
        ).asFloat().withUnits(DAYS),
        MetricDefinition(
            "TotalLogFilesSize",
            "Total Log Files Size"
        ).asFloat().withUnits(KBS),
        MetricDefinition(
            "All",
            "All"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Error",
            "Error"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Fatal",
            "Fatal"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Log frequency",
            "Log frequency"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            "Warning",
            "Warning"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Memory_Info_Service_Usage_Rate.toString(),
            "Usage Rate"
        ).asFloat().withUnits(PERCENT),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Aggregated_Data_Security_Service_Unsuccessful_Logon_Attempts_Count.toString(),
            "Unsuccessful Logon Attempts Count"
        ).asFloat().withUnits(UNITLESS),
        MetricDefinition(
            SapConstants.ShortenedInstanceMetricTypes.Data_per_Application_Service_Unsuccessful_Logon_Attempts_Count.toString(),
            "Unsuccessful Logon Attempts Count"
        ).asFloat().withUnits(UNITLESS),
        //End of Periodic Components Logs
        //MS LOGS
        MetricDefinition("EstimatedFrequencyPerMinute", "Estimated Frequency Per Minute").asFloat().withUnits(UNITLESS),
        MetricDefinition("AverageProcessingTime", "Average Processing Time").asFloat().withUnits(MILLISECONDS),
        MetricDefinition("Error500CategorizationEntries", "Error 500 Categorization Entries").asString().withUnits(UNITLESS),
        MetricDefinition("Error500Count", "Error 500 Count").asFloat().withUnits(UNITLESS)
        //END OF MS LOGS
    )
}
