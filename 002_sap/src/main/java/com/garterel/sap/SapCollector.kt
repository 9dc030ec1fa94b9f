/*
 * Runs one SAP collection pass. It reads the configured "host" value, discovers which instances
 * live on each host, and runs a fixed list of resource collection tasks one after another into a
 * single ExUnoCollectionResult. It then derives relationships from those resources, adds resource
 * usage and host aggregate metrics, and finally runs the instance-to-system rollups. Each step
 * reads what earlier steps put into the shared result, so the call order inside collect matters.
 * Every task and metric step is wrapped in timing calls to ExUnoTimer, keyed by its message
 * string.
 */
package com.garterel.sap

import com.garterel.exuno.common.ExUnoTimer
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoResource
import com.garterel.exuno.result.ICollectionResult
import com.garterel.exuno.result.IRelationship
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.AbapCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.AbapInstanceDefinition
import com.garterel.sap.definition.resource.DatabaseDefinition
import com.garterel.sap.definition.resource.DualStackInstanceDefinition
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.definition.resource.InstanceTypesWithMinimalMetrics
import com.garterel.sap.definition.resource.JavaCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.JavaInstanceDefinition
import com.garterel.sap.definition.resource.SystemDefinition
import com.garterel.sap.collectors.DatabaseCollector
import com.garterel.sap.collectors.DatabaseComponentCollector
import com.garterel.sap.collectors.HostCollector
import com.garterel.sap.collectors.HostFileSystemCollector
import com.garterel.sap.collectors.HostNetworkPortCollector
import com.garterel.sap.collectors.HostOSProcessCollector
import com.garterel.sap.collectors.SystemCollector
import com.garterel.sap.helpers.AggregateMetricHelper
import com.garterel.sap.helpers.EndpointDiscoveryHelper
import com.garterel.sap.helpers.InstanceCollectionHelper
import com.garterel.sap.helpers.InstanceToSystemRollupHelper
import com.garterel.sap.helpers.RelationshipHelper
import com.garterel.sap.helpers.ResourceUsageHelper

/**
 * Holds no instance state; all work goes through the companion object, so callers use
 * SapCollector.collect(client) without creating an instance.
 */
class SapCollector {
    companion object {
        /**
         * Returns the filled result; an exception thrown by any step propagates out of this call,
         * and nothing is returned for that pass.
         */
        fun collect(client: IClient): ICollectionResult {
            val collectionResult = ExUnoCollectionResult()

            // Initialize map of Hosts to the CIDs of the corresponding instances
            val hostToInstancesMap = mutableMapOf<String, Set<String>>()
            // A null here makes the non-null assertion on the next call throw a
            // NullPointerException, so a "host" connection value must be present before collect
            // runs.
            val hosts = SapConnectionInfo.getValue("host")

            val hostToInstances = EndpointDiscoveryHelper.getHostToInstancesMap(client, hostToInstancesMap, hosts!!)

            // Resources must be added first, because relationship building on the next line and
            // the metric steps after it search this same result for resources by type.
            collectionResult.addResources(collectResources(client, hostToInstances))
            collectionResult.addRelationships(collectRelationships(collectionResult))
            // Runs after both resources and relationships are in the result, and adds metrics to
            // resources already held there.
            aggregateMetricCollection(client, collectionResult)

            // Runs last, so it sees the resources, relationships and the metrics added by the two
            // aggregate steps.
            InstanceToSystemRollupHelper.processRollups(collectionResult)

            return collectionResult
        }

        /**
         * Invokes each task lambda in list order on the calling thread and concatenates their
         * lists. If one task throws, the tasks after it do not run.
         */
        private fun collectResources(client: IClient, hostToInstances: Map<String, Set<String>>): List<ExUnoResource> {
            return collectionTasks(client, hostToInstances).map { it() }.flatten()
        }

        /**
         * Builds five groups of relationships and flattens them into one list. The first two link
         * parents to children through a named property: databases to database components via
         * "parent_database_name", and hosts to processors, file systems, OS processes and network
         * ports via "parent_host". The next two match on metric values, linking databases and
         * instances to systems and to hosts. The last is created by the helper's system-to-host
         * logic.
         */
        private fun collectRelationships(collectionResult: ExUnoCollectionResult): List<IRelationship> {
            return listOf(
                RelationshipHelper.createInstancedRelationships(
                    SapConstants.ResourceTypes.database.name,
                    listOf(
                        SapConstants.ResourceTypes.database_component.name
                    ),
                    "parent_database_name",
                    collectionResult
                ),
                RelationshipHelper.createInstancedRelationships(
                    SapConstants.ResourceTypes.host.name,
                    listOf(
                        SapConstants.ResourceTypes.host_processor.name,
                        SapConstants.ResourceTypes.host_file_system.name,
                        SapConstants.ResourceTypes.host_os_process.name,
                        SapConstants.ResourceTypes.host_network_port.name
                    ),
                    "parent_host",
                    collectionResult
                ),
                RelationshipHelper.createRelationshipsByMetricValue(
                    collectionResult,
                    SapConstants.CommonMetricTypes.system_name.name,
                    SystemDefinition.DEFINITION.type,
                    getDescendentsToKeys(
                        SapConstants.CommonMetricTypes.instance_name.name,
                        SapConstants.CommonMetricTypes.system_name.name
                    )
                ),
                RelationshipHelper.createRelationshipsByMetricValue(
                    collectionResult,
                    SapConstants.CommonMetricTypes.host_name.name,
                    HostDefinition.DEFINITION.type,
                    getDescendentsToKeys(
                        SapConstants.CommonMetricTypes.host_name.name,
                        SapConstants.CommonMetricTypes.host_name.name
                    )
                ),
                RelationshipHelper.createSystemToHostRelationships(
                    collectionResult
                )
            ).flatten()
        }

        /**
         * Maps each descendant resource type to the metric key used for matching. The database
         * type gets the first argument and every type in INSTANCE_TYPES gets the second. For
         * example, the system call passes (instance_name, system_name), giving {database type to
         * "instance_name", each instance type to "system_name"}. The host call passes host_name
         * for both, so every listed type maps to "host_name".
         */
        private fun getDescendentsToKeys(databaseMetricType: String, instanceMetricType: String) =
            mutableMapOf(DatabaseDefinition.DEFINITION.type to databaseMetricType).also { result ->
                SapConstants.INSTANCE_TYPES.forEach { result[it] = instanceMetricType }
            }

        /**
         * Returns lambdas rather than results, so no collection happens until collectResources
         * invokes them. List order is therefore both execution order and the order of resources in
         * the result. Instance definitions get the full host-to-instances map; database, database
         * component, host, file system, network port and system collectors receive only the host
         * names; the OS process collector receives the full map.
         */
        private fun collectionTasks(
            client: IClient,
            hostToInstances: Map<String, Set<String>>
        ): List<() -> List<ExUnoResource>> {
            return listOf(
                { logAndExecute("Creating ABAP Instance resources") {
                    InstanceCollectionHelper.collect(client, hostToInstances, AbapInstanceDefinition.DEFINITION)
                }},
                { logAndExecute("Creating ABAP Central Services Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        AbapCentralServicesInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Database resources") {
                    // The host names are copied into a List here because this collector is called
                    // with a List, while the host collectors further down receive the key Set
                    // directly.
                    DatabaseCollector.collect(client, hostToInstances.keys.toList())
                }},
                { logAndExecute("Creating Database Component resources") {
                    DatabaseComponentCollector.collect(client, hostToInstances.keys.toList())
                }},
                { logAndExecute("Creating Dual Stack Instance resources") {
                    InstanceCollectionHelper.collect(client, hostToInstances, DualStackInstanceDefinition.DEFINITION)
                }},
                { logAndExecute("Creating Enqueue Replication Server Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.EnqueueReplicationServerInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Gateway Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.GatewayInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating HANA Database Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.HanaDatabaseInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Host resources") {
                    HostCollector.collect(client, hostToInstances.keys)
                }},
                { logAndExecute("Creating Host Filesystem resources") {
                    HostFileSystemCollector.collect(client, hostToInstances.keys)
                }},
                { logAndExecute("Creating Host Network Port resources") {
                    HostNetworkPortCollector.collect(client, hostToInstances.keys)
                }},
                { logAndExecute("Creating Host OS Process resources") {
                    // Unlike the other host-level collectors, this one is given the full map, so
                    // it has access to each host's instance identifiers as well as the host names.
                    HostOSProcessCollector.collect(client, hostToInstances)
                }},
                { logAndExecute("Creating Java Central Services Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        JavaCentralServicesInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Java Instance Resource") {
                    InstanceCollectionHelper.collect(client, hostToInstances, JavaInstanceDefinition.DEFINITION)
                }},
                { logAndExecute("Creating Master Data Server Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.MasterDataServerInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Master Data Import Server Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.MasterDataImportServerInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Master Data Layout Server Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.MasterDataLayoutServerInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Master Data Syndication Server Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.MasterDataSyndicationServerInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Other Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.OtherInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating System resources") {
                    SystemCollector.collect(client, hostToInstances.keys)
                }},
                { logAndExecute("Creating TREX Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.TrexInstanceDefinition.DEFINITION
                    )
                }},
                { logAndExecute("Creating Web Dispatcher Instance resources") {
                    InstanceCollectionHelper.collect(
                        client,
                        hostToInstances,
                        InstanceTypesWithMinimalMetrics.WebDispatcherInstanceDefinition.DEFINITION
                    )
                }}
            )
        }

        /**
         * Starts a timer under the message, runs the function and logs elapsed seconds under the
         * same message, so captureTime and logSecondsSince must receive identical strings. If the
         * function throws, the elapsed time is not logged and the exception passes to the caller.
         */
        internal fun logAndExecute(
            message: String,
            function: () -> List<ExUnoResource>
        ): List<ExUnoResource> {
            ExUnoTimer.captureTime(message)
            val resources = function()
            ExUnoTimer.logSecondsSince(message)

            return resources
        }

        /**
         * First adds resource usage metrics to instance resources using the client, then computes
         * host aggregates from the result alone. The host step comes second, so it runs on a
         * result that already contains the instance metrics.
         */
        private fun aggregateMetricCollection(
            client: IClient,
            collectionResult: ExUnoCollectionResult
        ) {
            logAndExecuteVoid("Adding Resource Usage metrics to instance types") {
                ResourceUsageHelper.addInstanceResourceUsageMetrics(client, collectionResult)
            }

            logAndExecuteVoid("Adding aggregate metrics to Host types") {
                AggregateMetricHelper.calculateAndAddHostAggregates(collectionResult)
            }
        }

        /**
         * Same timing pattern as logAndExecute, but for steps that change the shared result in
         * place and return nothing.
         */
        private fun logAndExecuteVoid(message: String, function: () -> Unit) {
            ExUnoTimer.captureTime(message)
            function()
            ExUnoTimer.logSecondsSince(message)
        }
    }
}
