/*
 * Finds the entry matching a host and instance number in a system instance list JSON object and
 * returns its pipe-separated features as a set. getFeatures relies on the private lookup, which
 * falls back to an empty object when no entry matches or a JsonException is thrown.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.jason.Jason
import com.google.gson.JsonObject

object GetSystemInstanceListHelper {

    private fun getThisInstanceFromSystemInstanceList(systemInstanceList: JsonObject, host: String, instance: Int): JsonObject {

        return try {
            val instances = Jason.digForArray(systemInstanceList, "instance|item")
            // First entry whose lower-cased hostname and instance number both match
            instances.firstOrNull {
                val thisHostName = it.dig<String>(listOf("hostname")).toLowerCase()
                // The host argument is compared unchanged, so callers must pass it lower-cased or
                // no entry matches.
                if (thisHostName == host) {
                    val instanceNumber = it.dig<Number>(listOf("instanceNr"))
                    instanceNumber.toInt() == instance
                } else {
                    false
                }
            } ?: JsonObject()
        } catch (_: JsonException) {
            JsonObject()
        }
    }

    fun getFeatures(systemInstanceList: JsonObject, host: String, instance: Int): Set<String> {

        return try {
            val instanceInformation = getThisInstanceFromSystemInstanceList(systemInstanceList, host, instance)
            // For example, "A|B|A" gives {"A", "B"}, while an empty features string gives a set
            // holding one empty string.
            instanceInformation.dig<String>(listOf("features")).split("|").toSet()
        } catch (_: JsonException) {
            setOf()
        }
    }
}
