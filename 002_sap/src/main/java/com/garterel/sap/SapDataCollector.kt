/*
 * Connects the SAP collection code to the exuno collector framework: it reports the collector's
 * identity, describes the connection parameters and the test and collection results, validates
 * connection info, tests a connection and runs a collection. testConnection and collect share one
 * pattern: store the request's info in the thread-local held by SapConnectionInfo, delegate to
 * SapTester or SapCollector, and clear it in a finally block. Values read through
 * SapConnectionInfo.getValue are only available inside that window. The support and collection
 * result definitions live in the companion and are shared by every instance.
 */
package com.garterel.sap

import com.garterel.exuno.ISelfDescribingDataCollector
import com.garterel.exuno.definition.CollectionResultDefinition
import com.garterel.exuno.definition.ICollectionResultDefinition
import com.garterel.exuno.definition.IConnectionInfoDefinition
import com.garterel.exuno.definition.ITestConnectionResultDefinition
import com.garterel.exuno.definition.RelationshipDefinition
import com.garterel.exuno.definition.TestConnectionResultDefinition
import com.garterel.exuno.definition.TestResultDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ICollectionResult
import com.garterel.exuno.result.ITestConnectionResult
import com.garterel.exuno.support.definition.ISupportDefinitionProvider
import com.garterel.exuno.support.definition.SupportDefinition
import com.garterel.sap.SapConstants.ResourceTypes.*
import com.garterel.sap.client.Cache
import com.garterel.sap.client.Client
import com.garterel.sap.client.FuelWrapper
import com.garterel.sap.definition.resource.AbapCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.AbapInstanceDefinition
import com.garterel.sap.definition.resource.DatabaseComponentDefinition
import com.garterel.sap.definition.resource.DatabaseDefinition
import com.garterel.sap.definition.resource.DualStackInstanceDefinition
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.definition.resource.HostFileSystemDefinition
import com.garterel.sap.definition.resource.HostNetworkPortDefinition
import com.garterel.sap.definition.resource.HostOSProcessDefinition
import com.garterel.sap.definition.resource.InstanceTypesWithMinimalMetrics
import com.garterel.sap.definition.resource.JavaCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.JavaInstanceDefinition
import com.garterel.sap.definition.resource.SystemDefinition
import com.garterel.sap.definition.support.SapSupportDefinition

/**
 * Implements both the collector contract and the support-definition contract; instances hold no
 * state of their own, so any instance can serve any request.
 */
class SapDataCollector : ISelfDescribingDataCollector, ISupportDefinitionProvider{

    /**
     * Returns the shared companion object rather than building one per call.
     */
    override fun getSupportDefinition(): SupportDefinition {
        return SUPPORT_DEFINITION
    }

    /**
     * The identity getters return constants, so every instance reports the same type, description,
     * label and version.
     */
    override fun getCollectorType(): String {
        return "sap"
    }

    override fun getCollectorDescription(): String {
        return "VMware Data Collector for SAP"
    }

    override fun getCollectorLabel(): String {
        return "SAP Data Provider"
    }

    override fun getCollectorVersion(): String {
        return "2.0.7"
    }

    /**
     * Declares two named test results, connection_test and data_retrieval_test; a new definition
     * is built on each call, unlike the shared collection result definition.
     */
    override fun describeTestConnectionResult(): ITestConnectionResultDefinition {
        return TestConnectionResultDefinition()
            .withTestResult(TestResultDefinition("connection_test", "Connection Test"))
            .withTestResult(TestResultDefinition("data_retrieval_test", "Data Retrieval Test"))
    }

    override fun describeCollectionResult(): ICollectionResultDefinition {
        return COLLECTION_RESULT_DEFINITION
    }

    /**
     * Delegates to SapConnectionInfo, so the parameters described here, those validated and the
     * defaults applied in set all come from one builder.
     */
    override fun describeConnectionInfo(): IConnectionInfoDefinition {
        return SapConnectionInfo.getConnectionInfoDefinition()
    }

    /**
     * Checks the info against the definition only; nothing is stored in the thread-local here, so
     * SapConnectionInfo.getValue cannot be used during validation.
     */
    override fun validateConnectionInfo(connectionInfo: ConnectionInfo): ITestConnectionResult {
        return describeConnectionInfo().validate(connectionInfo)
    }

    override fun testConnection(connectionInfo: ConnectionInfo): ITestConnectionResult {
        try {
            // Set inside the try, so unset in finally still runs if set itself throws, for example
            // while applying defaults.
            SapConnectionInfo.set(connectionInfo)
            // Returning from inside the try still runs the finally block, so the thread-local is
            // cleared after the result is produced and before the caller receives it.
            return SapTester.testConnection()
        } finally {
            SapConnectionInfo.unset()
        }
    }

    override fun collect(connectionInfo: ConnectionInfo): ICollectionResult {
        try {
            SapConnectionInfo.set(connectionInfo)
            // Each value is asserted non-null with !!, so a missing key throws here and finally
            // still clears the thread-local. ssl_config and the timeout have declared defaults
            // that set applies first; username and password have none. The timeout is stored as
            // text and parsed, so a stored "15" becomes 15, while non-numeric text throws
            // NumberFormatException.
            val client = Client(
                    Cache(),
                    FuelWrapper(),
                    SapConnectionInfo.getValue("username")!!,
                    SapConnectionInfo.getValue("password")!!,
                    SapConnectionInfo.getValue("ssl_config")!!,
                    SapConnectionInfo.getValue(SapConstants.TIMEOUT_IN_SECONDS)!!.toInt()
            )
            // The thread-local stays set until this call returns, so values remain readable
            // through SapConnectionInfo.getValue throughout the collection.
            return SapCollector.collect(client)
        } finally {
            // Runs on success and on every exception, so a reused thread never keeps this
            // request's connection info, password included.
            SapConnectionInfo.unset()
        }
    }

    companion object {
        /**
         * Taken from SapSupportDefinition once, when the companion is initialized;
         * getSupportDefinition hands out this same object every time.
         */
        val SUPPORT_DEFINITION: SupportDefinition = SapSupportDefinition.DEFINITION

        /**
         * Built once and shared, so describeCollectionResult returns the same instance on every
         * call. It registers each resource definition, then relationships between type names taken
         * from SapConstants.ResourceTypes entries. Apart from database to database_component, the
         * pairs come in two runs: system with the database, host and each instance type, then host
         * with the same instance types, the database, and its file system, network port, OS
         * process and processor.
         */
        val COLLECTION_RESULT_DEFINITION = CollectionResultDefinition()
            .withResourceDefinition(AbapCentralServicesInstanceDefinition.DEFINITION)
            .withResourceDefinition(AbapInstanceDefinition.DEFINITION)
            .withResourceDefinition(DatabaseComponentDefinition.DEFINITION)
            .withResourceDefinition(DatabaseDefinition.DEFINITION)
            .withResourceDefinition(DualStackInstanceDefinition.DEFINITION)
            .withResourceDefinition(HostDefinition.DEFINITION)
            .withResourceDefinition(HostFileSystemDefinition.DEFINITION)
            .withResourceDefinition(HostNetworkPortDefinition.DEFINITION)
            .withResourceDefinition(HostOSProcessDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.EnqueueReplicationServerInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.GatewayInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.HanaDatabaseInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.MasterDataServerInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.MasterDataImportServerInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.MasterDataLayoutServerInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.MasterDataSyndicationServerInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.OtherInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.TrexInstanceDefinition.DEFINITION)
            .withResourceDefinition(InstanceTypesWithMinimalMetrics.WebDispatcherInstanceDefinition.DEFINITION)
            .withResourceDefinition(JavaCentralServicesInstanceDefinition.DEFINITION)
            .withResourceDefinition(JavaInstanceDefinition.DEFINITION)
            .withResourceDefinition(SystemDefinition.DEFINITION)
            .withRelationshipDefinition(RelationshipDefinition(database.name, database_component.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, abap_central_services_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, abap_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, database.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, dual_stack_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, enqueue_replication_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, gateway_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, hdb_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, host.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, java_central_services_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, java_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, master_data_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, master_data_import_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, master_data_syndication_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, master_data_layout_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, other_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, trex_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(system.name, web_dispatcher_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, abap_central_services_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, abap_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, database.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, dual_stack_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, enqueue_replication_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, gateway_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, hdb_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, host_file_system.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, host_network_port.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, host_os_process.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, host_processor.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, java_central_services_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, java_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, master_data_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, master_data_import_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, master_data_syndication_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, master_data_layout_server_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, other_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, trex_instance.name))
            .withRelationshipDefinition(RelationshipDefinition(host.name, web_dispatcher_instance.name))
    }
}
