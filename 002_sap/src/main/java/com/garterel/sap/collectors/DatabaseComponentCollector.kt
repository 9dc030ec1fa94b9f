/*
 * Builds one resource per database component from the SAP host control ListDatabases answer.
 * collect reads each database's name from its mDatabase items, then turns each component's
 * mProperties items into key metrics and, when every key is present, into a resource that also
 * carries the remaining metrics. A database without a name, or a component with missing keys, is
 * logged and skipped, and the rest of the run goes on.
 */
package com.garterel.sap.collectors

import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.DatabaseComponentDefinition
import com.garterel.sap.helpers.DatabaseHelper
import com.google.gson.JsonObject

object DatabaseComponentCollector {
    fun collect(client: IClient, hosts: List<String>): List<ExUnoResource> {
        // With an empty host list there is no response, so an empty list is returned.
        val databaseObjects = getFromDatabaseResponse("result|item", client, hosts) ?: return listOf()

        val output = arrayListOf<ExUnoResource>()

        for (database in databaseObjects) {
            val databaseMetrics = Jason.digForArray(database, "mDatabase|item")
            // A database without a usable name is skipped with all its components, because each
            // component records the name as parent_database_name.
            val databaseName = getDatabaseName(databaseMetrics) ?: continue

            val databaseComponentsData = Jason.digForArray(database, "mComponents|item").map {
                Jason.digForArray(it, "mProperties|item")
            }

            for (databaseComponentData in databaseComponentsData) {
                val keyMetrics = collectKeyMetrics(databaseComponentData, databaseName) ?: continue
                output.add(createResource(keyMetrics, databaseComponentData))
            }
        }

        return output
    }

    private fun getDatabaseName(databaseMetrics: List<JsonObject>): String? {
        val name = DatabaseHelper.findMetricValue(databaseMetrics, "Database/Name")
        if (name.isNullOrBlank()) {
            ExUnoLogger.error("Unable to determine parent Database name for Database Component.")
            return null
        }
        return name
    }

    private fun createResource(keyMetrics: List<ExUnoMetric>, databaseMetrics: List<JsonObject>): ExUnoResource {
        val componentNameKeyMetric = keyMetrics.find { it.type == "component_name" }
        // Falls back to a fixed name when no component_name key was found, then fixes the case of
        // known words. For example, "LogWriter filling rate" becomes "Log Writer Filling Rate".
        val resourceName = (componentNameKeyMetric?.stringValue ?: "Database Component")
                .replace("filling rate", "Filling Rate")
                .replace("LogWriter", "Log Writer")
                .replace("x_server", "X Server")

        val resource = DatabaseComponentDefinition.DEFINITION.toResource(resourceName, keyMetrics)
        val otherMetrics = DatabaseHelper.getMetrics(databaseMetrics, DatabaseComponentDefinition.DEFINITION)
        resource.addMetrics(otherMetrics)
        return resource
    }

    private fun collectKeyMetrics(databases: List<JsonObject>, databaseName: String): List<ExUnoMetric>? {
        val keyMetrics = arrayListOf<ExUnoMetric>()

        // Only key definitions with a non-blank JSON key are looked up. A key whose value is not
        // found is skipped here, and the size check below catches it.
        for (keyDefinition in DatabaseComponentDefinition.DEFINITION.keyDefinitions.filter { (it.getMetadata(SapConstants.JSON_KEY) ?: "").isNotBlank() }) {

            val value = DatabaseHelper.findMetricValue(databases, keyDefinition.getMetadata(SapConstants.JSON_KEY)) ?: continue
            val metric = keyDefinition.toMetric(value)
            keyMetrics.add(metric)
        }

        keyMetrics.add(DatabaseComponentDefinition.DEFINITION.getMetricDefinition("parent_database_name").toMetric(databaseName))

        // Passes only when every key definition produced a metric. With three key definitions, two
        // found values plus the parent name make 3 and pass, while one found value makes 2 and
        // drops the component.
        if (keyMetrics.size != DatabaseComponentDefinition.DEFINITION.keyDefinitions.size) {
            ExUnoLogger.error("Due to missing keys, unable to create Database Component resource. Keys received: [${formatMetricTypes(keyMetrics)}]")
            return null
        }

        return keyMetrics
    }

    private fun getFromDatabaseResponse(jsonPath: String, client: IClient, hosts: List<String>): List<JsonObject>? {
        // ListDatabases is called on every host in order, but only the first host's array is
        // returned.
        return hosts
                .map { host -> client.callSapHostControl(host, SapConstants.SoapActions.ListDatabases) }
                .map { Jason.digForArray(it, jsonPath) }
                .firstOrNull()
    }

    private fun formatMetricTypes(metrics: List<ExUnoMetric>): String {
        // joinToString adds its default ", " separator after the appended space, so types a and b
        // print as "a , b ".
        return metrics.joinToString(transform = { "${it.type} " })
    }
}
