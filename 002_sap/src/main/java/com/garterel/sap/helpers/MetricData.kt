package com.garterel.sap.helpers

import com.garterel.sap.sap.com.google.gson.JsonElement

/**
 * A small data class to handle cases where multiple metric types need to be added or a mix of calculated and extracted metrics
 */
private data class MetricData(val name: String, val type: String, val value: JsonElement)
