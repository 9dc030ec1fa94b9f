package com.garterel.excavator

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Returns this element as [T] (String, Number, Boolean or a JsonElement type). Nothing is converted: a number
 * written as text is not a Number.
 * @param path where the element was found, used only in the error message
 */
@Throws(UnexpectedTypeException::class)
inline fun <reified T> JsonElement.asType(path: List<String> = emptyList()): T {
    val primitive = this as? JsonPrimitive
    val value: Any? = when (T::class) {
        String::class -> if (primitive?.isString == true) primitive.asString else null
        Number::class -> if (primitive?.isNumber == true) primitive.asNumber else null
        Boolean::class -> if (primitive?.isBoolean == true) primitive.asBoolean else null
        else -> this
    }
    return value as? T ?: throw UnexpectedTypeException(this, T::class.java.simpleName, path)
}

/**
 * Follows [path] through nested objects and returns the element at its end.
 * @param parentPath the path that led to this element, used only in error messages
 */
@Throws(JsonException::class)
fun JsonElement.digElement(path: List<String>, parentPath: List<String> = emptyList()): JsonElement {
    var current: JsonElement = this
    path.forEachIndexed { index, key ->
        val next = (current as? JsonObject)?.get(key)
        if (next == null || next.isJsonNull) {
            throw JsonException("Missing [${(parentPath + path.take(index + 1)).joinToString(".")}]")
        }
        current = next
    }
    return current
}

@Throws(JsonException::class)
inline fun <reified T> JsonElement.dig(path: List<String>, parentPath: List<String> = emptyList()): T =
    digElement(path, parentPath).asType(parentPath + path)

@Throws(JsonException::class)
inline fun <reified T> JsonElement.dig(key: String): T = dig(listOf(key))

/**
 * Returns the array at [path] with each element as [T]; a single object where the array is expected counts as a
 * one-element list.
 */
@Throws(JsonException::class)
inline fun <reified T> JsonElement.digArray(path: List<String>, parentPath: List<String> = emptyList()): List<T> {
    val fullPath = parentPath + path
    return when (val element = digElement(path, parentPath)) {
        is JsonArray -> element.mapIndexed { index, item -> item.asType<T>(fullPath + index.toString()) }
        is JsonObject -> listOf(element.asType<T>(fullPath))
        else -> throw UnexpectedTypeException(element, "array", fullPath)
    }
}

/**
 * Lenient [dig]: null when the key is missing or of another type.
 */
inline fun <reified T> JsonElement.digFor(key: String): T? = try {
    dig<T>(key)
} catch (e: JsonException) {
    null
}

/**
 * Runs [block] and gives null instead of any exception it throws.
 */
inline fun <T> safely(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
