/*
 * Turns a list of JSON metric objects into metrics for a resource definition. getMetrics reads
 * each non-key definition's JSON key from its metadata and asks findMetricValue for the matching
 * value; a definition that lacks either is skipped.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.sap.SapConstants
import com.google.gson.JsonObject

object DatabaseHelper {

    fun getMetrics(metricObjects: List<JsonObject>,
                   resourceDefinition: IResourceDefinition): List<ExUnoMetric> {
        val metricResults: MutableList<ExUnoMetric> = mutableListOf()

        // Results follow the order of nonKeyDefinitions, not the order of metricObjects.
        resourceDefinition.nonKeyDefinitions.forEach { metricDefinition ->
            val mKey = metricDefinition.getMetadata(SapConstants.JSON_KEY) ?: return@forEach

            val mValue = findMetricValue(metricObjects, mKey) ?: return@forEach
            val metric = metricDefinition.toMetric(mValue)
            metricResults.add(metric)
        }

        return metricResults
    }

    fun findMetricValue(databases: List<JsonObject>, mKey: String): String? {
        // Only the first object whose mKey matches is used, and an object whose lookup throws
        // counts as no match.
        val dbObject = databases.firstOrNull { db ->
            try {
                db.dig<String>("mKey") == mKey
            } catch (e: JsonException) {
                false
            }
        } ?: return null

        // String values get their labels normalized; otherwise fall back to a numeric value
        return try {
            dbObject.dig<String>("mValue")
                .replace(" aktiv", " active")
                .replace("filling rate", "Filling Rate")
                .replace("LogWriter", "Log Writer")
                .replace("x_server", "X Server")
        } catch (e: JsonException) {
            // This is the fallback for a non-string mValue, which is returned as its Number's
            // toString text; null here makes getMetrics skip the definition.
            try {
                dbObject.dig<Number>("mValue").toString()
            } catch (e: JsonException) {
                null
            }
        }
    }
}
