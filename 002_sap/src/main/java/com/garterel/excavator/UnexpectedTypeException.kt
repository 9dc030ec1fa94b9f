package com.garterel.excavator

import com.google.gson.JsonElement

/**
 * Thrown when the element at [path] exists but is not of the [expectedType].
 */
class UnexpectedTypeException(element: JsonElement, expectedType: String, path: List<String>?) :
    JsonException("Expected $expectedType at [${path?.joinToString(".") ?: ""}] but found [$element]")
