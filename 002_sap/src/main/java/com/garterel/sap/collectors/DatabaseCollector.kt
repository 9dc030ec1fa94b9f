package com.garterel.sap.collectors

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.DatabaseDefinition
import com.garterel.sap.helpers.DatabaseHelper
import com.google.gson.JsonObject

/**
 * Used to discover [DatabaseDefinition] resources
 */
object DatabaseCollector {
    /**
     * Requests and parses database metrics via soap calls to [hosts]
     *
     * @param client the client used to make soap calls
     * @param hosts a list of IPs or Domains ending in those IPs or Domains used to select the instance to retrieve data from
     */
    fun collect(client: IClient, hosts: List<String>): List<ExUnoResource> {
        val responses = hosts.map { client.callSapHostControl(it, SapConstants.SoapActions.ListDatabases) }
        // Items from every host are merged into one list, and which host each came from is not
        // kept.
        val databases = responses.map { Jason.digForArray(it, "result|item")}.flatten()
        val resources = mutableListOf<ExUnoResource>()

        for (database in databases) {
            // The same mDatabase entries supply both the key values and the child metric values.
            val databaseMetrics = Jason.digForArray(database, "mDatabase|item")
            // A missing or non-string status leaves the availability metric out
            val status = try {
                database.dig<String>(listOf("mStatus"))
            } catch (e: JsonException) {
                ""
            }
            // A database whose keys are incomplete is skipped, and the remaining databases are
            // still collected.
            val keyMetrics = collectKeyMetrics(databaseMetrics) ?: continue
            val resource = createResource(keyMetrics, databaseMetrics)
            addAvailability(resource, status)

            resources.add(resource)
        }

        return resources
    }

    /**
     * Adds an availability metric to [resource] based on [status].
     */
    private fun addAvailability(resource: ExUnoResource, status: String) {
        // Only these three statuses produce a value. Any other status returns without adding the
        // metric.
        val availability = when (status) {
            "SAPHostControl-DB-RUNNING" -> 100
            "SAPHostControl-DB-STOPPED" -> 0
            "SAPHostControl-DB-ERROR" -> 0
            else -> return
        }

        resource.addMetric(DatabaseDefinition.DEFINITION.toMetric(SapConstants.CommonMetricTypes.availability.name, availability))
    }

    /**
     * Creates an [ExUnoResource] using keyMetrics as key metrics and [databaseMetrics] for values of child metrics in the resource
     *
     * @param keyMetrics key metrics used to create key definitions and key values on the resource
     * @param databaseMetrics metrics used to create non important child metric values
     */
    private fun createResource(keyMetrics: List<ExUnoMetric>, databaseMetrics: List<JsonObject>): ExUnoResource {
        // Falls back to the name "Database" when no key metric has type database_name.
        val resourceName = keyMetrics.firstOrNull { it.type == "database_name"}?.stringValue ?: "Database"
        return DatabaseDefinition.DEFINITION.toResource(resourceName, keyMetrics).apply {
            addMetrics(DatabaseHelper.getMetrics(databaseMetrics, DatabaseDefinition.DEFINITION))
        }
    }

    /**
     * Used to select key values from [databases] based on the key definitions of [DatabaseDefinition.DEFINITION].
     */
    private fun collectKeyMetrics(databases: List<JsonObject>): List<ExUnoMetric>? {
        val keyMetrics = mutableListOf<ExUnoMetric>()

        for (definition in DatabaseDefinition.DEFINITION.keyDefinitions) {
            val path = definition.getMetadata(SapConstants.JSON_KEY)
            // A missing value is left out rather than failing here; the size check below turns it
            // into a rejection.
            val dataValue = DatabaseHelper.findMetricValue(databases, path) ?: continue
            keyMetrics.add(definition.toMetric(dataValue))
        }

        // All-or-nothing: if even one key definition found no value, no resource is built, so none
        // is created with only part of its identity.
        if (keyMetrics.size != DatabaseDefinition.DEFINITION.keyDefinitions.size) {
            ExUnoLogger.error("Due to missing keys, unable to create Database resource. Keys received: [${keyMetrics.joinToString()}]")
            return null
        }

        return keyMetrics
    }
}
