/*
 * Builds the one resource definition for a dual stack instance, which joins shared metric groups
 * with metrics specific to this type and with shared events. The definition starts from a type
 * identifier and a label. The chained calls then add the shared instance groups and the ABAP stack
 * group, a long inline list of metrics, and finally the shared instance events. Each inline metric
 * pairs a key with a display label, a value kind (string or integer) and a unit. String metrics
 * are also marked as properties. Keys come either from literal strings or from constants in the
 * shortened instance metric types.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants.ResourceLabels
import com.garterel.sap.SapConstants.ResourceTypes
import com.garterel.sap.SapConstants.ShortenedInstanceMetricTypes
import com.garterel.sap.definition.resource.common.AbapStackMetricDefinitions
import com.garterel.sap.definition.resource.common.InstanceDefinitions

/**
 * A Kotlin object is a single instance, built the first time it is accessed, so DEFINITION is
 * assembled once and every caller shares that same value. Any edit to the chain below changes the
 * dual stack instance definition for every place that reads it. Other resource types keep their
 * own definitions elsewhere, even where they reuse the same shared groups. So a metric that should
 * apply to all instance types belongs in the shared groups, not in this list.
 */
object DualStackInstanceDefinition {
    /**
     * The type identifier is the enum constant's name, while the label is the constant's toString,
     * so the two can differ. The order of calls is shared key metrics, metrics for all instance
     * types, Java-instance-as-task metrics, memory service, ABAP stack metrics, inline metrics,
     * then events. Many inline labels repeat: "Current Session Queue Size" appears seven times,
     * "Responses Count" seven times and "CPU Usage" three times. Their keys differ, so only the
     * key tells such metrics apart. Units vary by metric: connections for connection counts,
     * percent for CPU, kilobytes for log size, megabytes for memory, milliseconds for maximum
     * processing time, and unitless for the rest.
     */
    val DEFINITION: ResourceDefinition = ResourceDefinition(ResourceTypes.dual_stack_instance.name, ResourceLabels.DualStackInstance.toString())
                .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
                .withMetricDefinitions(InstanceDefinitions.JAVA_INSTANCE_AS_TASK)
                .withMetricDefinitions(InstanceDefinitions.MEMORY_SERVICE)
                .withMetricDefinitions(AbapStackMetricDefinitions.LIST)
                .withMetricDefinitions(
                    //Instance Details
                    MetricDefinition("Instance Name", "Instance Name").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Message Server Host", "Message Server Host").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Message Server Port", "Message Server Port").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Number of Server Nodes", "Number of Server Nodes").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("SAP Management Console", "SAP Management Console").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),


                    //Execute Thread Aggregator
                    MetricDefinition(ShortenedInstanceMetricTypes.Application_Threads_Pool_Active_Thread_Count.toString(), "Actualive Threads Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Count.toString(), "Waiting Tasks Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Queue_Overflow.toString(), "Waiting Tasks Queue Overflow").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Queue_Size.toString(), "Waiting Tasks Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Application Aggregated Data
                    MetricDefinition("ClassLoadersCount", "Class Loaders Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("AverageMSProcessTime", "Average Milliseconds Process Time").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current HTTP Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_HTTP_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current IIOP Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_IIOP_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current JMS Provider Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_JMS_Provider_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current P4 Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_P4_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current Telnet Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_Telnet_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current Web Services Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_Web_Services_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Current Internal Session Queue
                    MetricDefinition(ShortenedInstanceMetricTypes.Current_Internal_Session_Queue_Size.toString(), "Current Session Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //J2EE Transaction Service
                    MetricDefinition("Commit Duration", "Commit Duration").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Connector Service
                    MetricDefinition("HTTPConnectionsCount", "HTTP Connections Count").asInteger().withUnits(ExUnoUnit.CONNECTIONS),
                    MetricDefinition("IIOPConnectionsCount", "IIOP Connections Count").asInteger().withUnits(ExUnoUnit.CONNECTIONS),
                    MetricDefinition("P4ConnectionsCount", "P4 Connections Count").asInteger().withUnits(ExUnoUnit.CONNECTIONS),

                    //System Threads Pool 1
                    MetricDefinition(ShortenedInstanceMetricTypes.System_Threads_Pool_ActiveThreadsCount.toString(), "Actualive Threads Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("MaximumThreadPoolSize", "Maximum Thread Pool Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //System Threads Pool 2
                    MetricDefinition(ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Count.toString(), "Waiting Tasks Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Queue_Overflow.toString(), "Waiting Tasks Queue Overflow").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Queue_Size.toString(), "Waiting Tasks Queue Size").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Transaction Profile
                    MetricDefinition("Average response time", "Average response time").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Component calls", "Component calls").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Number of requests", "Number of requests").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    // SDM metrics Java
                    MetricDefinition(ShortenedInstanceMetricTypes.SDM_Process_CPU_Usage.toString(), "CPU Usage").asInteger().withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.SDM_Process_Number_of_Restarts.toString(), "Number of Restarts").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.SDM_Process_Status.toString(), "Process Status").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.SDM_Process_Type.toString(), "Process Type").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),

                    // Dispatcher metrics Java
                    MetricDefinition(ShortenedInstanceMetricTypes.dispatcher_Process_CPU_Usage.toString(), "CPU Usage").asInteger().withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.dispatcher_Process_Number_of_Restarts.toString(), "Number of Restarts").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.dispatcher_Process_Status.toString(), "Process Status").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.dispatcher_Process_Type.toString(), "Process Type").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),

                    // Server 0 metrics Java
                    MetricDefinition(ShortenedInstanceMetricTypes.server0_Process_CPU_Usage.toString(), "CPU Usage").asInteger().withUnits(ExUnoUnit.PERCENT),
                    MetricDefinition(ShortenedInstanceMetricTypes.server0_Process_Number_of_Restarts.toString(), "Number of Restarts").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.server0_Process_Status.toString(), "Process Status").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.server0_Process_Type.toString(), "Process Type").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),

                    // HTTP Provider metrics Java
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_Request_Count.toString(), "All Requests Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_200_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_302_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_401_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_404_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_403_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_500_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition(ShortenedInstanceMetricTypes.HTTP_Provider_503_Response_Count.toString(), "Responses Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Avg request-response time", "Average request response time").asInteger().withUnits(ExUnoUnit. UNITLESS),
                    MetricDefinition("Total count", "Total count").asInteger().withUnits(ExUnoUnit. UNITLESS),


                    //Administration Interface
                    MetricDefinition("LocalMBeanRepositorySize", "Local MBean Repository Size").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("TotalLogFilesSize", "Total Log Files Size").asInteger().withUnits(ExUnoUnit.KBS),

                    //Java Memory Info Service
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Info_Service_Allocated_Memory.toString(), "Allocated Memory").asInteger().withUnits(ExUnoUnit.MBS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Info_Service_Available_Memory.toString(), "Available Memory").asInteger().withUnits(ExUnoUnit.MBS),
                    MetricDefinition(ShortenedInstanceMetricTypes.Memory_Info_Service_Used_Memory.toString(), "Used Memory").asInteger().withUnits(ExUnoUnit.MBS),

                    //Session Management Services
                    MetricDefinition("ActiveSessionsCount", "Actualive Sessions Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("InvalidSessionsCount", "Invalid Sessions Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("LoggedOffSessionsCount", "Logged Off Sessions Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("TimedOutSessionsCount", "Timed Out Sessions Count").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Data Security Service
                    MetricDefinition(ShortenedInstanceMetricTypes.Aggregated_Data_Security_Service_Unsuccessful_Logon_Attempts_Count.toString(), "Unsuccessful Logon Attempts Count").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Memory Session Persistence
                    MetricDefinition("EstimatedFrequencyPerMinute", "Estimated Frequency Per Minute").asInteger().withUnits(ExUnoUnit.UNITLESS),

                    //Web Container Service
                    MetricDefinition(ShortenedInstanceMetricTypes.Web_Container_Service_Request_Count.toString(), "All Requests Count").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("CurrentHttpSessions", "Current Http Sessions").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("CurrentSecuritySessions", "Current Security Sessions").asInteger().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Info of Max Processing Time", "Info of Max Processing Time").asString().asProperty().withUnits(ExUnoUnit.UNITLESS),
                    MetricDefinition("Max Processing Time", "Max Processing Time").asInteger().withUnits(ExUnoUnit.MILLISECONDS)
                ).withEventDefinitions(InstanceDefinitions.EVENTS)
}
