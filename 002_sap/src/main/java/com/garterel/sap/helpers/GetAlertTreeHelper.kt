/*
 * Turns a list of alert tree JSON nodes into AlertTreeLeaf objects. convertResponseToObjects keeps
 * only nodes with a non-blank description from parseDescription, and builds each leaf from its
 * index and the whole list. It then drops leaves rejected by isUndesirableLeaf.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.digElement
import com.garterel.exuno.logging.ExUnoLogger
import com.google.gson.JsonObject

internal object GetAlertTreeHelper {

    private val UNDESIRABLE_PATHS: List<String> =
            listOf("OperatingSystem|Monitored Processes", "OperatingSystem|Lan", "OperatingSystem|Filesystems")

    fun parseDescription(leaf: JsonObject): String? {
        var description: String? = null
        try {
            // A JsonException here leaves description null, so the caller skips the node.
            description = leaf.digElement(listOf("description")).safeAsString
        } catch (ex: JsonException) {
            // Just do nothing
        }

        return description
    }

    fun convertResponseToObjects(alertTreeResult: List<JsonObject>): List<AlertTreeLeaf> {
        val output = mutableListOf<AlertTreeLeaf>()

        alertTreeResult.forEachIndexed { index, leaf ->
            val description = parseDescription(leaf)
            ExUnoLogger.trace(index, " \u2192 ", description, " from: ", leaf)

            if(description == null || description.isBlank()) return@forEachIndexed

            val alertTreeLeaf = AlertTreeLeaf(index, alertTreeResult)
            // A leaf marked numeric whose numericValue is null is dropped.
            if((alertTreeLeaf.isNumeric && alertTreeLeaf.numericValue == null) || isUndesirableLeaf(alertTreeLeaf)) return@forEachIndexed

            output.add(alertTreeLeaf)
        }

        return output
    }

    private fun isUndesirableLeaf(alertTreeLeaf: AlertTreeLeaf): Boolean {
        // Matching is by prefix, so "OperatingSystem|Lan" also excludes "OperatingSystem|LanX".
        return UNDESIRABLE_PATHS.any { alertTreeLeaf.pathToLeafMinusBase.startsWith(it) }
    }
}
