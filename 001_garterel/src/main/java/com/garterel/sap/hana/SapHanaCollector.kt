/*
 * Runs the SAP HANA collection through the shared JDBC collector and then links the returned
 * resources into a parent-child tree. The collect method builds the set of excluded query names
 * from the connection parameters. It reads the optional auxiliary YAML path, stores the database
 * version in a flags map, and passes all of these with a fresh SapHanaConfiguration to
 * JdbcCollector.collect. It then adds these links: system to host and disk, host to service by
 * HOST, and service to shared memory and volume by HOST, PORT and, for volumes, SERVICE_NAME. The
 * getCollectionResultsDefinition method declares the same five pairs on the base result
 * definition.
 */
package com.garterel.sap.hana

import com.garterel.JdbcCore.JdbcCollector
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.definition.CollectionResultDefinition
import com.garterel.exuno.definition.ICollectionResultDefinition
import com.garterel.exuno.definition.RelationshipDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ICollectionResult

class SapHanaCollector {
    companion object {
        /**
         * The result from JdbcCollector.collect must be an ExUnoCollectionResult, because the
         * unchecked cast below throws ClassCastException otherwise.
         */
        @Throws(ExUnoException::class)
        fun collect(connectionInfo: ConnectionInfo): ICollectionResult {
            // check if agent needs to filter results by setting excluded queries
            val collectionFlags = HashMap<String, Any>()
            // This set is mutable because the events branch below adds to it after it is built.
            val excludedQueries: MutableSet<String>

            if (connectionInfo[SapHanaConstants.EXCLUDED_QUERIES] != null) {
                // For example, " a , b ,c, " trims to "a , b ,c," and splits to a, b, c and an
                // empty string. The dropLastWhile step removes that trailing empty string. An
                // empty value yields an empty set, and toHashSet collapses duplicate names.
                excludedQueries = connectionInfo[SapHanaConstants.EXCLUDED_QUERIES].trim().split("\\s*,\\s*".toRegex(), 0).dropLastWhile { it.isEmpty() }.toHashSet()
            } else {
                excludedQueries = HashSet<String>()
            }

            // if user does not want events, exclude those queries that evaluate them
            if (!connectionInfo.getBoolean("collect_events")) {
                // These five alert queries are added on top of any names the user listed, and a
                // name already present is simply kept once.
                excludedQueries.addAll(listOf("system_info_alerts",
                                                "system_warning_alerts",
                                                "system_serious_alerts",
                                                "system_critical_alerts",
                                                "system_fatal_alerts"))
            }

            // the file location of the auxiliary yaml file
            var auxiliaryFileLocation: String? = null
            // When the parameter is absent the location stays null and null is what
            // JdbcCollector.collect receives.
            if (connectionInfo[SapHanaConstants.AUX_YAML_LOCATION] != null) {
                auxiliaryFileLocation = connectionInfo[SapHanaConstants.AUX_YAML_LOCATION]
            }

            val sapHanaConfig = SapHanaConfiguration()
            val connectionManager = SapHanaConnectionManager(connectionInfo)
            // The version is read from a separate SapHanaConnectionManager before collection
            // starts and reaches the JDBC collector only through the "version" flag.
            collectionFlags["version"] = connectionManager.getVersion()

            // create collect and get a collection result
            val result = JdbcCollector.collect(sapHanaConfig, connectionInfo, collectionFlags, excludedQueries, auxiliaryFileLocation)

            // add relationships
            val collectionResult = result as ExUnoCollectionResult
            // Each resource type is fetched once, before the loops, so the relationship pass only
            // works on resources the collector already returned.
            val systemResources = collectionResult.getResourcesOfType("system")
            val hostResources = collectionResult.getResourcesOfType("host")
            val serviceResources = collectionResult.getResourcesOfType("service")
            val serviceSharedMemoryResources = collectionResult.getResourcesOfType("service_shared_memory")
            val volumeResources = collectionResult.getResourcesOfType("volume")
            val diskResources = collectionResult.getResourcesOfType("disk")

            // nested for loop
            for (system in systemResources) {
                // Every host is linked to every system, so with two systems each host gets two
                // parents. With 1 system, 3 hosts and 4 services there are 3 system-host links and
                // 12 service comparisons.
                for (host in hostResources) {
                    // for every host, make a relationship with the system
                    collectionResult.addParentChildRelationship(system, host)

                    // for every service on each host/system, make a relationship
                    for (service in serviceResources) {
                        // IGNORE CASE!
                        if (service.getMetricStringValue("HOST").equals(host.getMetricStringValue("HOST"), true)) {
                            // The HOST match ignores case, so "HANA01" matches "hana01". Through
                            // Kotlin's String?.equals, a null on both sides also counts as a
                            // match.
                            collectionResult.addParentChildRelationship(host, service)
                        }
                    }
                }
                // for every disk, make a relationship with the system
                for (disk in diskResources) {
                    // Disks are not matched by any key, so every disk goes under every system.
                    collectionResult.addParentChildRelationship(system, disk)
                }
            }
            // for every service, make a relationship with the volume and service shared memory
            for (service in serviceResources) {
                // These three keys are read once per service and reused for both the shared-memory
                // and the volume matching.
                val host = service.getMetricStringValue("HOST")
                val port = service.getMetricStringValue("PORT")
                val serviceName = service.getMetricStringValue("SERVICE_NAME")
                // for every service shared memory
                for (sharedMemoryCategory in serviceSharedMemoryResources) {
                    // Shared memory needs only HOST and PORT to match, so one entry can be linked
                    // to several services that share a host and port.
                    if (sharedMemoryCategory.getMetricStringValue("HOST").equals(host, true)
                            && sharedMemoryCategory.getMetricStringValue("PORT").equals(port, true)) {
                        collectionResult.addParentChildRelationship(service, sharedMemoryCategory)
                    }
                }
                // for every volume
                for (volume in volumeResources) {
                    // A volume must match on all three keys. A volume with the same host and port
                    // but a different SERVICE_NAME is left unlinked.
                    if (volume.getMetricStringValue("HOST").equals(host, true)
                            && volume.getMetricStringValue("PORT").equals(port, true)
                            && volume.getMetricStringValue("SERVICE_NAME").equals(serviceName, true)) {
                        collectionResult.addParentChildRelationship(service, volume)
                    }
                }
            }

            // The object returned is the same object JdbcCollector returned, now with the links
            // added.
            return collectionResult
        }
        /**
         * Builds a fresh configuration, casts its base definition to CollectionResultDefinition,
         * and lists the five pairs in the same order collect passes them to
         * addParentChildRelationship.
         */
        fun getCollectionResultsDefinition(): ICollectionResultDefinition {
            val sapHanaConfig = SapHanaConfiguration()
            val collectionResultDefinition = JdbcCollector.getCollectionResultDefinition(sapHanaConfig) as CollectionResultDefinition

            val relationshipDefinitions = ArrayList<RelationshipDefinition>()
            relationshipDefinitions.add(RelationshipDefinition(SapHanaConstants.SYSTEM_TYPE, SapHanaConstants.HOST_TYPE))
            relationshipDefinitions.add(RelationshipDefinition(SapHanaConstants.SYSTEM_TYPE, SapHanaConstants.DISK_TYPE))
            relationshipDefinitions.add(RelationshipDefinition(SapHanaConstants.HOST_TYPE, SapHanaConstants.SERVICE_TYPE))
            relationshipDefinitions.add(RelationshipDefinition(SapHanaConstants.SERVICE_TYPE, SapHanaConstants.VOLUME_TYPE))
            relationshipDefinitions.add(RelationshipDefinition(SapHanaConstants.SERVICE_TYPE, SapHanaConstants.SERVICE_SHARED_MEMORY))

            // The definition object itself is returned after this call, not the value of
            // withRelationshipDefinitions.
            collectionResultDefinition.withRelationshipDefinitions(relationshipDefinitions)

            return collectionResultDefinition
        }
    }
}
