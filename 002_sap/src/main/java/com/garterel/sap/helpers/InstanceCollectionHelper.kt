/*
 * Builds monitoring resources for the application-server instances that match one resource
 * definition. collect maps the definition to a resource type, asks InstanceHelpers for the
 * matching hosts and instance numbers, and for each instance creates a keyed resource. It then
 * attaches metrics and events taken from the instance's alert tree, plus one availability metric
 * read from the system instance list. All remote data comes through IClient.callSapControl. Per
 * instance that means two GetInstanceProperties calls, one GetAlertTree call unless the instance
 * number is "98", and one GetSystemInstanceList call. Most failures on a single metric, event or
 * resource are logged and turned into nulls that are dropped, so one bad value does not stop the
 * rest of the collection.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.exuno.common.DefinitionNotFoundException
import com.garterel.exuno.common.InvalidValueException
import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoEvent
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.AbapCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.AbapInstanceDefinition
import com.garterel.sap.definition.resource.DualStackInstanceDefinition
import com.garterel.sap.definition.resource.InstanceTypesWithMinimalMetrics
import com.garterel.sap.definition.resource.JavaCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.JavaInstanceDefinition
import com.google.gson.JsonObject

/**
 * Keeps no mutable state. Both maps are read-only once built, and every method works only on its
 * arguments and these maps, so results depend only on the client responses and the definition
 * passed in.
 */
object InstanceCollectionHelper {
    /**
     * Keyed by each definition's DEFINITION.type and read only by getResourceType. A definition
     * whose type is missing here makes collect return an empty list. If two definitions ever
     * shared a type value, mapOf would keep only the later pair, and both would map to the same
     * resource type.
     */
    private val definitionTypeToResourceType = mapOf(
        AbapCentralServicesInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.abap_central_services_instance,
        AbapInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.abap_instance,
        DualStackInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.dual_stack_instance,
        InstanceTypesWithMinimalMetrics.EnqueueReplicationServerInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.enqueue_replication_server_instance,
        InstanceTypesWithMinimalMetrics.GatewayInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.gateway_instance,
        InstanceTypesWithMinimalMetrics.HanaDatabaseInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.hdb_instance,
        InstanceTypesWithMinimalMetrics.MasterDataServerInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.master_data_server_instance,
        InstanceTypesWithMinimalMetrics.MasterDataImportServerInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.master_data_import_server_instance,
        InstanceTypesWithMinimalMetrics.MasterDataLayoutServerInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.master_data_layout_server_instance,
        InstanceTypesWithMinimalMetrics.MasterDataSyndicationServerInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.master_data_syndication_server_instance,
        InstanceTypesWithMinimalMetrics.OtherInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.other_instance,
        InstanceTypesWithMinimalMetrics.TrexInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.trex_instance,
        InstanceTypesWithMinimalMetrics.WebDispatcherInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.web_dispatcher_instance,
        JavaCentralServicesInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.java_central_services_instance,
        JavaInstanceDefinition.DEFINITION.type to SapConstants.ResourceTypes.java_instance
    )

    // Map 'AlertTreeLeafs' to metric types processed when creating a resource
    private val pathToType = mapOf(
        "InstanceAsTask|Availability" to SapConstants.ShortenedInstanceMetricTypes.Instance_Availability.toString(),
        "InstanceAsTask|Description" to SapConstants.ShortenedInstanceMetricTypes.Instance_Description.toString(),
        "InstanceAsTask|Heartbeat" to SapConstants.ShortenedInstanceMetricTypes.Instance_Heartbeat.toString(),
        "InstanceAsTask|Log" to SapConstants.ShortenedInstanceMetricTypes.Instance_Log.toString(),
        "InstanceAsTask|Status" to SapConstants.ShortenedInstanceMetricTypes.Instance_Status.toString(),

        "JAVA InstanceAsTask|Availability" to SapConstants.ShortenedInstanceMetricTypes.Java_Instance_Availability.toString(),
        "JAVA InstanceAsTask|Description" to SapConstants.ShortenedInstanceMetricTypes.Java_Instance_Description.toString(),
        "JAVA InstanceAsTask|Heartbeat" to SapConstants.ShortenedInstanceMetricTypes.Java_Instance_Heartbeat.toString(),
        "JAVA InstanceAsTask|Log" to SapConstants.ShortenedInstanceMetricTypes.Java_Instance_Log.toString(),
        "JAVA InstanceAsTask|Status" to SapConstants.ShortenedInstanceMetricTypes.Java_Instance_Status.toString(),

        "Kernel|Application Threads Pool|ActiveThreadsCount" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Active_Thread_Count.toString(),
        "Kernel|Application Threads Pool|Thread Pool Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Thread_Pool_Usage_Rate.toString(),
        "Kernel|Application Threads Pool|Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Usage_Rate.toString(),
        "Kernel|Application Threads Pool|Waiting Tasks Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Usage_Rate.toString(),
        "Kernel|Application Threads Pool|WaitingTasksCount" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Count.toString(),
        "Kernel|Application Threads Pool|WaitingTasksQueueOverflow" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Queue_Overflow.toString(),
        "Kernel|Application Threads Pool|WaitingTasksQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Application_Threads_Pool_Waiting_Tasks_Queue_Size.toString(),

        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|http|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_HTTP_Session_Queue_Size.toString(),
        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|iiop|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_IIOP_Session_Queue_Size.toString(),
        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|jms_provider|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_JMS_Provider_Session_Queue_Size.toString(),
        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|p4|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_P4_Session_Queue_Size.toString(),
        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|telnet|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_Telnet_Session_Queue_Size.toString(),
        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|webservices|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_Web_Services_Session_Queue_Size.toString(),
        "Kernel|ClusterManagement|SessionContext Communication|Data Per Processors|{internal}|CurrentSessionQueueSize" to SapConstants.ShortenedInstanceMetricTypes.Current_Internal_Session_Queue_Size.toString(),

        "Kernel|System Threads Pool|ActiveThreadsCount" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_ActiveThreadsCount.toString(),
        "Kernel|System Threads Pool|Thread Pool Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Thread_Pool_Usage_Rate.toString(),
        "Kernel|System Threads Pool|Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Usage_Rate.toString(),
        "Kernel|System Threads Pool|Waiting Tasks Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Usage_Rate.toString(),
        "Kernel|System Threads Pool|WaitingTasksCount" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Count.toString(),
        "Kernel|System Threads Pool|WaitingTasksQueueOverflow" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Queue_Overflow.toString(),
        "Kernel|System Threads Pool|WaitingTasksQueueSize" to SapConstants.ShortenedInstanceMetricTypes.System_Threads_Pool_Waiting_Tasks_Queue_Size.toString(),

        "OperatingSystem|Memory_Virtualization_Host|Memory Overhead" to SapConstants.ShortenedInstanceMetricTypes.Virtualization_Host_Memory_Overhead.toString(),
        "OperatingSystem|Memory_Virtualization_Host|Memory Swapped Out" to SapConstants.ShortenedInstanceMetricTypes.Virtualization_Host_Memory_Swapped_Out.toString(),
        "OperatingSystem|Memory_Virtualization_Virtual_System|Memory Overhead" to SapConstants.ShortenedInstanceMetricTypes.Virtualization_System_Memory_Overhead.toString(),
        "OperatingSystem|Memory_Virtualization_Virtual_System|Memory Swapped Out" to SapConstants.ShortenedInstanceMetricTypes.Virtualization_System_Memory_Swapped_Out.toString(),
        "OperatingSystem|OS_Collector|Operating System" to SapConstants.ShortenedInstanceMetricTypes.OS_Collector_Operating_System.toString(),
        "OperatingSystem|OS_Collector|State" to SapConstants.ShortenedInstanceMetricTypes.OS_Collector_State.toString(),

        "Oracle|SAP consistency|Inconsistent objects|Primary indexes" to SapConstants.ShortenedInstanceMetricTypes.Primary_Indexes_for_Inconsistent_Objects.toString(),
        "Oracle|SAP consistency|Inconsistent objects|Secondary indexes" to SapConstants.ShortenedInstanceMetricTypes.Secondary_Indexes_for_Inconsistent_Objects.toString(),
        "Oracle|SAP consistency|Inconsistent objects|Tables" to SapConstants.ShortenedInstanceMetricTypes.Tables_Inconsistent_Objects.toString(),
        "Oracle|SAP consistency|Inconsistent objects|Views" to SapConstants.ShortenedInstanceMetricTypes.Views_for_Inconsistent_Objects.toString(),

        "Oracle|SAP consistency|Objects missing in the database|Primary indexes" to SapConstants.ShortenedInstanceMetricTypes.Primary_Indexes_for_Objects_Missing_in_the_Database.toString(),
        "Oracle|SAP consistency|Objects missing in the database|Secondary indexes" to SapConstants.ShortenedInstanceMetricTypes.Secondary_Indexes_for_Objects_Missing_in_the_Database.toString(),
        "Oracle|SAP consistency|Objects missing in the database|Tables" to SapConstants.ShortenedInstanceMetricTypes.Tables_for_Objects_Missing_in_the_Database_.toString(),
        "Oracle|SAP consistency|Objects missing in the database|Views" to SapConstants.ShortenedInstanceMetricTypes.Views_for_Objects_Missing_in_the_Database.toString(),

        "Oracle|SAP consistency|Other checks|Primary indexes" to SapConstants.ShortenedInstanceMetricTypes.Primary_Indexes_for_Other_Checks.toString(),
        "Oracle|SAP consistency|Other checks|Secondary indexes" to SapConstants.ShortenedInstanceMetricTypes.Secondary_Indexes_for_Other_Checks.toString(),
        "Oracle|SAP consistency|Other checks|Tables" to SapConstants.ShortenedInstanceMetricTypes.Tables_for_Other_Checks.toString(),
        "Oracle|SAP consistency|Other checks|Views" to SapConstants.ShortenedInstanceMetricTypes.Views_for_Other_Checks.toString(),

        "Oracle|Space management|Tablespaces|PSAPSR3740|Free space" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3740_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|PSAPSR3740|Status" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3740_Status.toString(),
        "Oracle|Space management|Tablespaces|PSAPSR3740|Used space" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3740_Used_Space.toString(),

        "Oracle|Space management|Tablespaces|PSAPSR3USR|Free space" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3USR_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|PSAPSR3USR|Status" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3USR_Status.toString(),
        "Oracle|Space management|Tablespaces|PSAPSR3USR|Used space" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3USR_Used_Space.toString(),

        "Oracle|Space management|Tablespaces|PSAPSR3|Free space" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|PSAPSR3|Status" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3_Status.toString(),
        "Oracle|Space management|Tablespaces|PSAPSR3|Used space" to SapConstants.ShortenedInstanceMetricTypes.PSAPSR3_Used_Space.toString(),

        "Oracle|Space management|Tablespaces|PSAPTEMP|Free space" to SapConstants.ShortenedInstanceMetricTypes.PSAPTEMP_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|PSAPTEMP|Status" to SapConstants.ShortenedInstanceMetricTypes.PSAPTEMP_Status.toString(),
        "Oracle|Space management|Tablespaces|PSAPTEMP|Used space" to SapConstants.ShortenedInstanceMetricTypes.PSAPTEMP_Used_Space.toString(),

        "Oracle|Space management|Tablespaces|PSAPUNDO|Free space" to SapConstants.ShortenedInstanceMetricTypes.PSAPUNDO_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|PSAPUNDO|Status" to SapConstants.ShortenedInstanceMetricTypes.PSAPUNDO_Status.toString(),
        "Oracle|Space management|Tablespaces|PSAPUNDO|Used space" to SapConstants.ShortenedInstanceMetricTypes.PSAPUNDO_Used_Space.toString(),

        "Oracle|Space management|Tablespaces|SYSAUX|Free space" to SapConstants.ShortenedInstanceMetricTypes.SYSAUX_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|SYSAUX|Status" to SapConstants.ShortenedInstanceMetricTypes.SYSAUX_Status.toString(),
        "Oracle|Space management|Tablespaces|SYSAUX|Used space" to SapConstants.ShortenedInstanceMetricTypes.SYSAUX_Used_Space.toString(),

        "Oracle|Space management|Tablespaces|SYSTEM|Free space" to SapConstants.ShortenedInstanceMetricTypes.SYSTEM_Free_Space.toString(),
        "Oracle|Space management|Tablespaces|SYSTEM|Status" to SapConstants.ShortenedInstanceMetricTypes.SYSTEM_Status.toString(),
        "Oracle|Space management|Tablespaces|SYSTEM|Used space" to SapConstants.ShortenedInstanceMetricTypes.SYSTEM_Used_Space.toString(),

        "Process Table|SDM|CPU Usage" to SapConstants.ShortenedInstanceMetricTypes.SDM_Process_CPU_Usage.toString(),
        "Process Table|SDM|Number of Restarts" to SapConstants.ShortenedInstanceMetricTypes.SDM_Process_Number_of_Restarts.toString(),
        "Process Table|SDM|Process Status" to SapConstants.ShortenedInstanceMetricTypes.SDM_Process_Status.toString(),
        "Process Table|SDM|Process Type" to SapConstants.ShortenedInstanceMetricTypes.SDM_Process_Type.toString(),

        "Process Table|dispatcher|CPU Usage" to SapConstants.ShortenedInstanceMetricTypes.dispatcher_Process_CPU_Usage.toString(),
        "Process Table|dispatcher|Number of Restarts" to SapConstants.ShortenedInstanceMetricTypes.dispatcher_Process_Number_of_Restarts.toString(),
        "Process Table|dispatcher|Process Status" to SapConstants.ShortenedInstanceMetricTypes.dispatcher_Process_Status.toString(),
        "Process Table|dispatcher|Process Type" to SapConstants.ShortenedInstanceMetricTypes.dispatcher_Process_Type.toString(),

        "Process Table|server0|CPU Usage" to SapConstants.ShortenedInstanceMetricTypes.server0_Process_CPU_Usage.toString(),
        "Process Table|server0|Number of Restarts" to SapConstants.ShortenedInstanceMetricTypes.server0_Process_Number_of_Restarts.toString(),
        "Process Table|server0|Process Status" to SapConstants.ShortenedInstanceMetricTypes.server0_Process_Status.toString(),
        "Process Table|server0|Process Type" to SapConstants.ShortenedInstanceMetricTypes.server0_Process_Type.toString(),

        "R3BasisSystem|Buffers|CUA|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.CUA_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|CUA|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.CUA_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|CUA|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.CUA_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|CUA|Swap" to SapConstants.ShortenedInstanceMetricTypes.CUA_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|Calendar|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Calendar_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|Calendar|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Calendar_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|Calendar|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Calendar_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|Calendar|Swap" to SapConstants.ShortenedInstanceMetricTypes.Calendar_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|Exp./ Imp. SHM|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Exp_Imp_SHM_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|Exp./ Imp. SHM|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Exp_Imp_SHM_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|Exp./ Imp. SHM|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Exp_Imp_SHM_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|Exp./ Imp. SHM|Swap" to SapConstants.ShortenedInstanceMetricTypes.Exp_Imp_SHM_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|Export/import|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Exportimport_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|Export/import|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Exportimport_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|Export/import|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Exportimport_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|Export/import|Swap" to SapConstants.ShortenedInstanceMetricTypes.Exportimport_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|FieldDescription|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Field_Description_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|FieldDescription|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Field_Description_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|FieldDescription|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Field_Description_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|FieldDescription|Swap" to SapConstants.ShortenedInstanceMetricTypes.Field_Description_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|GenericKey|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Generic_Key_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|GenericKey|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Generic_Key_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|GenericKey|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Generic_Key_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|GenericKey|Swap" to SapConstants.ShortenedInstanceMetricTypes.Generic_Key_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|InitialRecords|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Initial_Records_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|InitialRecords|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Initial_Records_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|InitialRecords|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Initial_Records_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|InitialRecords|Swap" to SapConstants.ShortenedInstanceMetricTypes.Initial_Records_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|OTR|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.OTR_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|OTR|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.OTR_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|OTR|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.OTR_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|OTR|Swap" to SapConstants.ShortenedInstanceMetricTypes.OTR_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|Program|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Program_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|Program|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Program_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|Program|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Program_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|Program|Swap" to SapConstants.ShortenedInstanceMetricTypes.Program_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|Screen|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Screen_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|Screen|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Screen_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|Screen|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Screen_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|Screen|Swap" to SapConstants.ShortenedInstanceMetricTypes.Screen_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|ShortNameTAB|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Short_Name_TAB_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|ShortNameTAB|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Short_Name_TAB_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|ShortNameTAB|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Short_Name_TAB_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|ShortNameTAB|Swap" to SapConstants.ShortenedInstanceMetricTypes.Short_Name_TAB_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|SingleRecord|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.SingleRecord_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|SingleRecord|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.SingleRecord_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|SingleRecord|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.SingleRecord_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|SingleRecord|Swap" to SapConstants.ShortenedInstanceMetricTypes.SingleRecord_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|TableBuffer|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.TableBuffer_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|TableBuffer|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.TableBuffer_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|TableBuffer|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.TableBuffer_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|TableBuffer|Swap" to SapConstants.ShortenedInstanceMetricTypes.TableBuffer_Buffer_Swap.toString(),

        "R3BasisSystem|Buffers|TableDefinition|DirectoryUsed" to SapConstants.ShortenedInstanceMetricTypes.Table_Definition_Buffer_Directory_Used.toString(),
        "R3BasisSystem|Buffers|TableDefinition|HitRatio" to SapConstants.ShortenedInstanceMetricTypes.Table_Definition_Buffer_Hit_Ratio.toString(),
        "R3BasisSystem|Buffers|TableDefinition|SpaceUsed" to SapConstants.ShortenedInstanceMetricTypes.Table_Definition_Buffer_Space_Used.toString(),
        "R3BasisSystem|Buffers|TableDefinition|Swap" to SapConstants.ShortenedInstanceMetricTypes.Table_Definition_Buffer_Swap.toString(),

        "R3Services|Background|Utilisation" to SapConstants.ShortenedInstanceMetricTypes.Background_Service_Utilization.toString(),

        "R3Services|Dialog|QueueLength" to SapConstants.ShortenedInstanceMetricTypes.Dialog_Service_Queue_Length.toString(),
        "R3Services|Dialog|QueueTime" to SapConstants.ShortenedInstanceMetricTypes.Dialog_Service_Queue_Time.toString(),
        "R3Services|Dialog|ResponseTime" to SapConstants.ShortenedInstanceMetricTypes.Dialog_Service_Response_Time.toString(),
        "R3Services|Dialog|Utilisation" to SapConstants.ShortenedInstanceMetricTypes.Dialog_Service_Utilization.toString(),

        "R3Services|Enqueue|SA_ENQUEUE|Description" to SapConstants.ShortenedInstanceMetricTypes.Enqueue_Service_Description.toString(),
        "R3Services|Enqueue|SA_ENQUEUE|Status" to SapConstants.ShortenedInstanceMetricTypes.Enqueue_Service_Status.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Adm|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Adm_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Adm|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Adm_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Adm|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Adm_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Dsk|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Dsk_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Dsk|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Dsk_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Dsk|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Dsk_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Dsk|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Dsk_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Dsk|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Dsk_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Fro|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Fro_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Fro|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Fro_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Fro|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Fro_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Fro|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Fro_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Fro|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Fro_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Pro|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Pro_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Pro|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Pro_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Pro|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Pro_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Pro|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Pro_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Pro|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Pro_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Reg|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Reg_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Reg|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Reg_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Reg|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Reg_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Reg|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Reg_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Reg|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Reg_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Snm|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Snm_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Snm|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Snm_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Snm|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Snm_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Snm|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Snm_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Snm|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Snm_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Tst|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Tst_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Tst|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Tst_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Tst|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Tst_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Tst|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Tst_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Tst|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Tst_Work_Processes.toString(),

        "R3Services|Spool|Processing Groups|ProcessingGroup Vol|GroupJobs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Vol_Group_Jobs.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Vol|GroupMaxWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Vol_Max_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Vol|GroupMinWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Vol_Minimum_Work_Processes.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Vol|GroupPages" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Vol_GroupPages.toString(),
        "R3Services|Spool|Processing Groups|ProcessingGroup Vol|GroupWPs" to SapConstants.ShortenedInstanceMetricTypes.Spool_Processing_Group_Vol_Work_Processes.toString(),

        "R3Services|Spool|SpoolService|QueueLength" to SapConstants.ShortenedInstanceMetricTypes.Spool_Service_Queue_Length.toString(),
        "R3Services|Spool|SpoolService|Utilisation" to SapConstants.ShortenedInstanceMetricTypes.Spool_Service_Utilization.toString(),

        "R3Services|Update|PerformanceU1|QueueTime" to SapConstants.ShortenedInstanceMetricTypes.Update_Service_1_Queue_Time.toString(),
        "R3Services|Update|PerformanceU1|ResponseTime" to SapConstants.ShortenedInstanceMetricTypes.Update_Service_1_Response_Time.toString(),
        "R3Services|Update|PerformanceU1|Utilisation" to SapConstants.ShortenedInstanceMetricTypes.Update_Service_1_Utilization.toString(),

        "R3Services|Update|PerformanceU2|QueueTime" to SapConstants.ShortenedInstanceMetricTypes.Update_Service_2_Queue_Time.toString(),
        "R3Services|Update|PerformanceU2|ResponseTime" to SapConstants.ShortenedInstanceMetricTypes.Update_Service_2_Response_Time.toString(),
        "R3Services|Update|PerformanceU2|Utilisation" to SapConstants.ShortenedInstanceMetricTypes.Update_Service_2_Utilization.toString(),

        "Server Configuration|Operating System" to SapConstants.ShortenedInstanceMetricTypes.Server_Operating_System.toString(),

        "Services|Connector Service|Stand Alone|com.sap.ecm.spi.r\$L4iJaTsTki7+9fyWJqOSMQCon.SA.pack|ManagedConnectionsUsageRate" to SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Managed_Connections_Usage_Rate.toString(),
        "Services|Connector Service|Stand Alone|com.sap.ecm.spi.r\$L4iJaTsTki7+9fyWJqOSMQCon.SA.pack|TimedOutConnectionRequests" to SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Timed_Out_Connection_Requests.toString(),
        "Services|Connector Service|Stand Alone|com.sap.ecm.spi.r\$L4iJaTsTki7+9fyWJqOSMQCon.SA.pack|TimedOutConnectionRequestsPerSecond" to SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Timed_Out_Connection_Requests_Per_Second.toString(),
        "Services|Connector Service|Stand Alone|com.sap.ecm.spi.r\$L4iJaTsTki7+9fyWJqOSMQCon.SA.pack|WaitingForManagedConnectionCount" to SapConstants.ShortenedInstanceMetricTypes.SA_Pack_Waiting_for_Managed_Connection_Count.toString(),

        "Services|Connector Service|Stand Alone|javax.jms.QueueConnectionFactory|ManagedConnectionsUsageRate" to SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Managed_Connections_Usage_Rate.toString(),
        "Services|Connector Service|Stand Alone|javax.jms.QueueConnectionFactory|TimedOutConnectionRequests" to SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Timed_Out_Connection_Requests.toString(),
        "Services|Connector Service|Stand Alone|javax.jms.QueueConnectionFactory|TimedOutConnectionRequestsPerSecond" to SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Timed_Out_Connection_Requests_per_Second.toString(),
        "Services|Connector Service|Stand Alone|javax.jms.QueueConnectionFactory|WaitingForManagedConnectionCount" to SapConstants.ShortenedInstanceMetricTypes.QueueConnectionFactory_Waiting_for_Managed_Connection_Count.toString(),

        "Services|Connector Service|Stand Alone|javax.jms.XAConnectionFactory|ManagedConnectionsUsageRate" to SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Managed_Connections_Usage_Rate.toString(),
        "Services|Connector Service|Stand Alone|javax.jms.XAConnectionFactory|TimedOutConnectionRequests" to SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Timed_Out_Connection_Requests.toString(),
        "Services|Connector Service|Stand Alone|javax.jms.XAConnectionFactory|TimedOutConnectionRequestsPerSecond" to SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Timed_Out_Connection_Requests_per_Second.toString(),
        "Services|Connector Service|Stand Alone|javax.jms.XAConnectionFactory|WaitingForManagedConnectionCount" to SapConstants.ShortenedInstanceMetricTypes.XAConnectionFactory_Waiting_for_Managed_Connection_Count.toString(),

        "Services|Connector Service|Stand Alone|javax.resource.cci.ConnectionFactory|ManagedConnectionsUsageRate" to SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Managed_Connections_Usage_Rate.toString(),
        "Services|Connector Service|Stand Alone|javax.resource.cci.ConnectionFactory|TimedOutConnectionRequests" to SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Timed_Out_Connection_Requests.toString(),
        "Services|Connector Service|Stand Alone|javax.resource.cci.ConnectionFactory|TimedOutConnectionRequestsPerSecond" to SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Timed_Out_Connection_Requests_per_Second.toString(),
        "Services|Connector Service|Stand Alone|javax.resource.cci.ConnectionFactory|WaitingForManagedConnectionCount" to SapConstants.ShortenedInstanceMetricTypes.ConnectionFactory_Waiting_for_Managed_Connection_Count.toString(),

        "Services|Connector Service|Stand Alone|javax.sql.DataSource|ManagedConnectionsUsageRate" to SapConstants.ShortenedInstanceMetricTypes.DataSource_Managed_Connections_Usage_Rate.toString(),
        "Services|Connector Service|Stand Alone|javax.sql.DataSource|TimedOutConnectionRequests" to SapConstants.ShortenedInstanceMetricTypes.DataSource_Timed_Out_Connection_Requests.toString(),
        "Services|Connector Service|Stand Alone|javax.sql.DataSource|TimedOutConnectionRequestsPerSecond" to SapConstants.ShortenedInstanceMetricTypes.DataSource_Timed_Out_Connection_Requests_per_Second.toString(),
        "Services|Connector Service|Stand Alone|javax.sql.DataSource|WaitingForManagedConnectionCount" to SapConstants.ShortenedInstanceMetricTypes.DataSource_Waiting_for_Managed_Connection_Count.toString(),

        "Services|Http Provider|General|AllRequestsCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_Request_Count.toString(),
        "Services|Http Provider|Returned Response Codes|200|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_200_Response_Count.toString(),
        "Services|Http Provider|Returned Response Codes|302|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_302_Response_Count.toString(),
        "Services|Http Provider|Returned Response Codes|401|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_401_Response_Count.toString(),
        "Services|Http Provider|Returned Response Codes|403|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_403_Response_Count.toString(),
        "Services|Http Provider|Returned Response Codes|404|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_404_Response_Count.toString(),
        "Services|Http Provider|Returned Response Codes|500|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_500_Response_Count.toString(),
        "Services|Http Provider|Returned Response Codes|503|ResponsesCount" to SapConstants.ShortenedInstanceMetricTypes.HTTP_Provider_503_Response_Count.toString(),

        "Services|Memory Info|AllocatedMemory" to SapConstants.ShortenedInstanceMetricTypes.Memory_Info_Service_Allocated_Memory.toString(),
        "Services|Memory Info|AvailableMemory" to SapConstants.ShortenedInstanceMetricTypes.Memory_Info_Service_Available_Memory.toString(),
        "Services|Memory Info|Usage Rate" to SapConstants.ShortenedInstanceMetricTypes.Memory_Info_Service_Usage_Rate.toString(),
        "Services|Memory Info|UsedMemory" to SapConstants.ShortenedInstanceMetricTypes.Memory_Info_Service_Used_Memory.toString(),

        "Services|Memory|AllocatedMemory" to SapConstants.ShortenedInstanceMetricTypes.Memory_Service_Allocated_Memory.toString(),
        "Services|Memory|AllocatedMemoryRate" to SapConstants.ShortenedInstanceMetricTypes.Memory_Service_Allocated_Memory_Rate.toString(),
        "Services|Memory|AvailableMemory" to SapConstants.ShortenedInstanceMetricTypes.Memory_Service_Available_Memory.toString(),
        "Services|Memory|UsedMemory" to SapConstants.ShortenedInstanceMetricTypes.Memory_Service_Used_Memory.toString(),
        "Services|Memory|UsedMemoryRate" to SapConstants.ShortenedInstanceMetricTypes.Memory_Service_Used_Memory_Rate.toString(),

        "Services|Security|Aggregated Data|UnsuccessfulLogonAttemptsCount" to SapConstants.ShortenedInstanceMetricTypes.Aggregated_Data_Security_Service_Unsuccessful_Logon_Attempts_Count.toString(),
        "Services|Security|Data Per Application|UnsuccessfulLogonAttemptsCount" to SapConstants.ShortenedInstanceMetricTypes.Data_per_Application_Service_Unsuccessful_Logon_Attempts_Count.toString(),

        "Services|Web Container|AllRequestsCount" to SapConstants.ShortenedInstanceMetricTypes.Web_Container_Service_Request_Count.toString(),

        "VM Container|VMC General|Status" to SapConstants.ShortenedInstanceMetricTypes.VM_Container_Status.toString()
    )

    /**
     * Entry point. It returns one resource per instance that could be created, each carrying its
     * key metrics, alert-tree metrics, alert-tree events and, when found, an availability metric.
     * It returns an empty list when the definition has no resource type or no matching instances
     * exist. Instances whose resource cannot be built are skipped silently here, because
     * createResource already logs why. Exceptions that the helpers do not catch, such as one from
     * createEvent other than DefinitionNotFoundException, leave this method and discard everything
     * collected so far.
     */
    fun collect(client: IClient, hostnameToInstanceNumbers: Map<String, Set<String>>, resourceDefinition: IResourceDefinition): List<ExUnoResource>
    {
        // The Elvis return ends collect before any remote call is made. The warning explaining the
        // missing mapping is logged inside getResourceType, so nothing more is logged here.
        val resourceType = getResourceType(resourceDefinition) ?: return listOf()

        // The list is filled inside also and returned as a read-only List view. The inner forEach
        // calls are not inline-returning, which is why the per-instance skip uses the
        // forEachInstanceNumber label instead of a plain return.
        return mutableListOf<ExUnoResource>()
                .also { result ->
                    InstanceHelpers.findAllInstancesOfType(client, hostnameToInstanceNumbers, resourceType).forEach { (hostname, instanceNumbers) ->

                        instanceNumbers.forEach forEachInstanceNumber@ { instanceNumber ->
                            val resource = createResource(client, hostname, instanceNumber, resourceDefinition) ?: return@forEachInstanceNumber
                            // Metrics and events from the AlertTree, plus availability
                            val (metrics, events) = getMetricsAndEventsForInstance(client, hostname, instanceNumber, resourceDefinition)
                            // Metrics and events are attached before the resource is added to the
                            // result. If fetching them throws, the half-built resource never
                            // reaches the returned list.
                            resource.addMetrics(metrics)
                            // Events come only from the alert tree. The system instance list
                            // contributes a metric, never an event.
                            resource.addEvents(events)
                            // Only resources that passed the key check in createResource and
                            // survived metric and event gathering are added. A host listing the
                            // same instance number twice would produce two separate resources.
                            result.add(resource)
                        }
                    }
                }
    }

    /**
     * Builds the two lists for one instance. Alert-tree leaves come first, each tried once as a
     * metric and once as an event. After them comes a lookup of this instance in the system
     * instance list to derive availability. Every creator may return null, so both lists are
     * gathered as nullable and cleaned at the end. The returned metric list therefore holds the
     * alert-tree metrics in leaf order, followed by at most one availability metric.
     */
    private fun getMetricsAndEventsForInstance(client: IClient, hostname: String, instanceNumber: String, resourceDefinition: IResourceDefinition): Pair<List<ExUnoMetric>, List<ExUnoEvent>> {
        // Nullable element type, so the results of createMetric and getAvailability can be added
        // without checks. Nulls are removed by filterNotNull in the return statement.
        val metrics = mutableListOf<ExUnoMetric?>()
        // Same nullable pattern as metrics. A leaf with no event parameters, or with an unknown
        // event type, contributes a null that is filtered out later.
        val events = mutableListOf<ExUnoEvent?>()

        // The raw items from getAlertTreeResult are turned into AlertTreeLeaf objects. For
        // instance number "98" that input is empty, so the loop body never runs and only
        // availability can be produced.
        GetAlertTreeHelper.convertResponseToObjects(getAlertTreeResult(client, hostname, instanceNumber)).forEach { leaf ->
            metrics.add(createMetric(leaf, resourceDefinition))
            // Metric and event creation are independent. A leaf can yield both, either one, or
            // neither, and a failure in createMetric does not prevent the event attempt.
            events.add(createEvent(leaf, resourceDefinition))
        }

        // Picks the first item under "instance|item" whose instanceNr matches this instance. If
        // several items match, only the first is used. If none match, firstOrNull gives null, and
        // getAvailability then returns null.
        Jason.digForArray(client.callSapControl(hostname, SapConstants.SoapActions.GetSystemInstanceList, instanceNumber), "instance|item").firstOrNull {
            // The match is numeric, not textual. For example, instanceNumber "01" becomes 1 and
            // matches an item whose instanceNr is 1. An item without an instanceNr field yields
            // null from get, and the Elvis turns that into false, so the item is skipped rather
            // than compared.
            it.get("instanceNr")?.let { element -> element.asInt == instanceNumber.toInt() } ?: false
        }.also { systemInstanceListResult ->
            // Results are of type JsonObject?
            metrics.add(getAvailability(resourceDefinition, systemInstanceListResult))
        }

        // filterNotNull drops every failed or skipped entry. An instance whose leaves all fail and
        // whose availability is missing still returns two empty lists, and the resource is still
        // added in collect.
        return Pair(metrics.filterNotNull(), events.filterNotNull())
    }

    // No alert tree is requested for instance number 98
    private fun getAlertTreeResult(client: IClient, hostname: String, instanceNumber: String): List<JsonObject> {
        // The comparison is an exact string match. "98" skips the call, while a differently
        // formatted value such as "098" would still trigger a GetAlertTree request.
        return if (instanceNumber == "98") {
            // An empty list here means no alert-tree metrics and no events for this instance. The
            // availability lookup in the caller still runs.
            listOf()
        } else {
            // The GetAlertTree response is searched under the "tree|item" path. Each JsonObject
            // found becomes one leaf candidate in getMetricsAndEventsForInstance.
            Jason.digForArray(client.callSapControl(hostname, SapConstants.SoapActions.GetAlertTree, instanceNumber), "tree|item")
        }
    }

    /**
     * Builds the resource shell with its four key metrics: instance name, host name, system name
     * and instance number. It returns null when the definition's key count does not match, and the
     * caller skips that instance. No alert-tree or availability data is added here; collect
     * attaches those afterwards.
     */
    private fun createResource(client: IClient, hostName: String, instanceNumber: String, resourceDefinition: IResourceDefinition): ExUnoResource?
    {
        // The instance name comes from getResourceName, which makes its own GetInstanceProperties
        // request. The same name is used both as a key metric and as the resource name passed to
        // toResource.
        val name = getResourceName(client, hostName, instanceNumber)
        // This is a second GetInstanceProperties request for the same host and instance. Its
        // response is read by InstanceHelpers.getSystemName rather than getInstanceName.
        val systemName = InstanceHelpers.getSystemName(client.callSapControl(hostName, SapConstants.SoapActions.GetInstanceProperties, instanceNumber))
        // Keys are the names of the CommonMetricTypes entries, so they must match the metric types
        // declared on the definition for toMetric to accept them. The instance number is stored as
        // given, for example "01", not as a parsed integer.
        val keyMetrics = createKeyMetrics(
                mapOf(
                    SapConstants.CommonMetricTypes.instance_name.name to name,
                    SapConstants.CommonMetricTypes.host_name.name to hostName,
                    SapConstants.CommonMetricTypes.system_name.name to systemName,
                    SapConstants.CommonMetricTypes.system_number.name to instanceNumber
                ), resourceDefinition)

        // createKeyMetrics maps each map entry to exactly one element. keyMetrics therefore always
        // holds four entries, and this check passes only for definitions that declare exactly four
        // key definitions. For example, a definition with five keys is rejected here and no
        // resource is returned for it.
        if (keyMetrics.count() != resourceDefinition.keyDefinitions.count()) {
            // The warning lists the types of the key metrics that were built, which lets the log
            // show which keys were offered against the definition's expectation.
            ExUnoLogger.warn("Unable to create [${resourceDefinition.type}] resource due to missing keys. Received keys: [${keyMetrics.map { it.type }.joinToString()}]")
            // Returning null makes collect skip this instance before any GetAlertTree or
            // GetSystemInstanceList call is made for it.
            return null
        }

        // The resource is named by the instance name from getResourceName. The key metrics travel
        // with it and are not re-checked against the definition at this point.
        return resourceDefinition.toResource(name, keyMetrics)
    }

    /**
     * Converts name/value pairs into metrics of the given definition, one per pair and in the
     * map's insertion order. The output size always equals the map size, which is the basis of the
     * count check in createResource.
     */
    private fun createKeyMetrics(metrics: Map<String, String>, resourceDefinition: IResourceDefinition): List<ExUnoMetric> {
        // Any exception raised by toMetric for a key, such as an unknown metric type, is not
        // caught here or in createResource. It propagates to collect.
        return metrics.map { (metricKey, metricValue) -> resourceDefinition.toMetric(metricKey, metricValue) }
    }

    /**
     * Looks up the display name of one instance. This makes a fresh GetInstanceProperties request
     * on every call rather than reusing a response.
     */
    private fun getResourceName(client: IClient, hostname: String, instanceNumber: String): String
    {
        // Parsing of the properties response is left entirely to InstanceHelpers.getInstanceName.
        // This method only supplies the request.
        return InstanceHelpers.getInstanceName(client.callSapControl(hostname, SapConstants.SoapActions.GetInstanceProperties, instanceNumber))
    }

    /**
     * Translates a definition into the resource type used to enumerate instances. A null result
     * tells collect to produce nothing for this definition, after a warning naming the unmapped
     * type.
     */
    private fun getResourceType(resourceDefinition: IResourceDefinition): SapConstants.ResourceTypes?
    {
        // containsKey is checked before indexing, so the true branch reads a key known to be
        // present. The false branch can log before returning null.
        return when (definitionTypeToResourceType.containsKey(resourceDefinition.type)) {
            // Because the key is present and every value in the map is a non-null constant, this
            // branch yields a resource type.
            true -> definitionTypeToResourceType[resourceDefinition.type]
            // Reached for any definition type not listed in definitionTypeToResourceType. Adding a
            // new instance definition without a map entry ends up here.
            false -> {
                // Logged at warn level because the whole definition yields no resources, not just
                // a single metric.
                ExUnoLogger.warn("A corresponding entry in SapConstants.ResourceTypes was not found for ResourceDefinition of type [${resourceDefinition.type}].")
                // The null is turned into an empty result by the Elvis return in collect.
                null
            }
        }
    }

    /**
     * Turns one alert-tree leaf into a metric, or null when it cannot. The metric type comes from
     * pathToType, keyed by the leaf path without its base. Unmapped paths fall back to the last
     * path segment. Numeric leaves need the metric definition to compute their value, while other
     * leaves pass their raw value straight to toMetric. Every exception is caught and logged, so
     * one bad leaf never stops the loop in getMetricsAndEventsForInstance.
     */
    private fun createMetric(leaf: AlertTreeLeaf, resourceDefinition: IResourceDefinition): ExUnoMetric?
    {
        // Example: "R3Services|Dialog|QueueTime" is found in pathToType and becomes the name of
        // Dialog_Service_Queue_Time. An unmapped path such as "Kernel|Other|Count" falls back to
        // "Count". Fallback names are not unique, so two unmapped leaves ending in the same
        // segment produce metrics of the same type.
        val type = pathToType[leaf.pathToLeafMinusBase] ?: leaf.pathToLeafMinusBase.split("|").last()

        // All metric creation sits in one try, so errors from the definition lookup, value
        // conversion and toMetric share the handlers below.
        try {
            // Numeric and textual leaves take different paths. Only the numeric path needs the
            // metric definition up front, because getNumericValue uses it to compute the value.
            if (leaf.isNumeric) {
                // A missing definition is turned into DefinitionNotFoundException on purpose. This
                // routes it to the quiet debug-level handler instead of the catch-all warning.
                val metricDef = resourceDefinition.getMetricDefinition(type) ?: throw DefinitionNotFoundException("${type} metric definition not found on ${resourceDefinition.type}")
                // The numeric value is derived with the definition in hand. If getNumericValue
                // rejects the leaf, the InvalidValueException handler logs both the value and the
                // definition.
                return resourceDefinition.toMetric(type, leaf.getNumericValue(metricDef))
            } else {
                // Textual leaves skip the explicit definition lookup. Any
                // DefinitionNotFoundException or InvalidValueException raised inside toMetric is
                // still handled by the branches below.
                return resourceDefinition.toMetric(type, leaf.value)
            }
        }
        catch (e: DefinitionNotFoundException) {
            // Unknown metric types are logged only at debug level, since most alert-tree leaves
            // are expected to have no matching definition. The log shows the raw path, not the
            // derived type, which helps when adding a pathToType entry.
            ExUnoLogger.debug("A MetricDefinition for AlertTreeLeaf [${leaf.pathToLeafMinusBase}] was not found.")
        }
        catch (e: InvalidValueException) {
            // The message shows numericValue for numeric leaves and value for the others. It looks
            // the definition up again, so when none exists the message prints null in its place.
            val message = "An InvalidValueException was encountered when processing metric with value [${if (leaf.isNumeric) leaf.numericValue else leaf.value}] for definition: ${resourceDefinition.getMetricDefinition(type)}"
            // The debug entry carries the exception and its stack trace. The warn entry on the
            // next line carries only the text.
            ExUnoLogger.debug(message, e)
            // A value rejected by the definition is logged at warn level, unlike a missing
            // definition. It still yields null, so the metric is simply absent for this run.
            ExUnoLogger.warn(message)
        }
        catch (e: Exception) {
            // This catch-all must stay after the two specific handlers. If it came first, it would
            // catch those exceptions and their own logging would never run.
            ExUnoLogger.debug(e.message, e)
            // The warning names the derived metric type, so an unexpected failure can be traced to
            // one pathToType entry or fallback segment.
            ExUnoLogger.warn("Unexpected error encountered when creating metric $type, with message ${e.message}")
        }

        // Reached only after one of the handlers has run. The successful branches return directly
        // from inside the try.
        return null
    }

    /**
     * Turns one alert-tree leaf into an event, or null. The event type and description come as a
     * pair from getExUnoEventParameters, and an event is built only when both are non-empty. Only
     * DefinitionNotFoundException is handled here. Any other exception from toEvent or from
     * getExUnoEventParameters leaves this method and aborts collect.
     */
    private fun createEvent(leaf: AlertTreeLeaf, resourceDefinition: IResourceDefinition): ExUnoEvent?
    {
        // The parameters are read outside the try, so an exception thrown while deriving them is
        // not caught by the handler below.
        val (eventType, description) = leaf.getExUnoEventParameters()

        // The try wraps only toEvent, because that is where an event type unknown to the
        // definition raises DefinitionNotFoundException.
        try {
            // Both parts are required. For example, a type with an empty description yields no
            // event rather than an event with blank text.
            if (eventType.isNotEmpty() && description.isNotEmpty()) {
                // The definition decides whether eventType is valid. An unknown type lands in the
                // catch branch instead of producing an event.
                return resourceDefinition.toEvent(eventType, description)
            } else {
                // A leaf with no event data is the normal case, so this null is returned without
                // logging.
                return null
            }
        }
        catch (e: DefinitionNotFoundException) {
            // Unlike unknown metrics, which are logged at debug level, an unknown event type is
            // logged at warn level. The message uses the definition's typeLabel rather than its
            // type.
            ExUnoLogger.warn("A DefinitionNotFoundException was encountered when processing an event of type [${eventType}] for resource: ${resourceDefinition.typeLabel}")
        }

        // Reached only after the DefinitionNotFoundException handler has logged.
        return null
    }

    /**
     * Derives the availability metric from the instance's entry in the system instance list. The
     * entry's dispstatus is mapped to a number: "SAPControl-GREEN" gives 100, "SAPControl-YELLOW"
     * gives 20, "SAPControl-RED" gives 1, and any other text gives -1. The method returns null
     * when the entry is missing, has no dispstatus, or cannot be read as a string.
     */
    private fun getAvailability(resourceDefinition: IResourceDefinition, systemInstanceListResult: JsonObject?): ExUnoMetric?
    {
        // also is inline, so the returns inside this lambda exit getAvailability itself, not just
        // the lambda. A null entry skips the block and falls through to the final null.
        systemInstanceListResult?.also { instance ->
            if(instance.has("dispstatus")) {
                // The presence check on the line above covers only a missing field. This try
                // covers a dispstatus that exists but cannot be dug out as a String.
                val status = try {
                    // dig reads the field as text. The when below compares it exactly and is
                    // case-sensitive.
                    instance.dig<String>("dispstatus")
                } catch (e: JsonException) {
                    // The warn entry shows only the exception message. The full stack trace goes
                    // to the debug entry that follows.
                    ExUnoLogger.warn("Failed to parse availability: ${e.message}")
                    // The debug entry repeats the text and adds the exception, for deeper
                    // diagnosis.
                    ExUnoLogger.debug("Failed to parse availability: ${e.message}", e)
                    // A non-local return through the inline also lambda. The instance gets no
                    // availability metric, while its alert-tree metrics and events are kept.
                    return null
                }

                // Example: a dispstatus of "SAPControl-YELLOW" gives 20. An unrecognised value
                // such as "SAPControl-GRAY" falls to the else branch and gives -1, so it still
                // produces a metric rather than none.
                val availability = when (status) {
                    "SAPControl-YELLOW" -> 20
                    "SAPControl-GREEN" -> 100
                    "SAPControl-RED" -> 1
                    else -> -1
                }

                // Availability is recorded under the common availability metric type as an Int.
                // Every definition handled here needs a matching metric definition, or toMetric
                // decides the outcome, and nothing in this method catches its exceptions.
                return resourceDefinition.toMetric(SapConstants.CommonMetricTypes.availability.name, availability)
            }
        }

        // Shared exit for a null entry and for an entry without a dispstatus field. Both cases are
        // indistinguishable to the caller.
        return null // No instance entry, or it has no dispstatus
    }
}
