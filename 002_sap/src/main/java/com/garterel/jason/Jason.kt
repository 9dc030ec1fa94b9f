package com.garterel.jason

import com.garterel.excavator.dig
import com.garterel.excavator.digArray
import com.garterel.excavator.safely
import com.google.gson.JsonObject

/**
 * Lenient look-ups by a pipe-separated path such as "aInstances|item": a missing path or a value of another type
 * gives an empty result, never an exception.
 */
object Jason {
    fun digForArray(root: JsonObject, pipePath: String): List<JsonObject> =
        safely { root.digArray<JsonObject>(pipePath.split("|")) } ?: emptyList()

    fun digForObject(root: JsonObject, pipePath: String): JsonObject =
        safely { root.dig<JsonObject>(pipePath.split("|")) } ?: JsonObject()
}
