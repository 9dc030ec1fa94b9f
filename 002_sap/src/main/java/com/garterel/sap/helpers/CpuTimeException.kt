/*
 * Exception whose message reads "reason: value", with an optional cause.
 */
package com.garterel.sap.helpers

internal class CpuTimeException(reason: String, value: String, cause: Throwable? = null) : Exception("$reason: $value", cause)
