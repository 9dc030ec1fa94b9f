package com.garterel.excavator

/**
 * Thrown when a JSON path is missing or does not hold what the caller asked for.
 */
open class JsonException(message: String) : Exception(message)
