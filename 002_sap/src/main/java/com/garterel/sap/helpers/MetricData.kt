package com.garterel.sap.helpers

import com.google.gson.JsonElement

/**
 * A small data class to handle cases where multiple metric types need to be added or a mix of calculated and extracted metrics
 */
internal data class MetricData(val name: String, val type: String, val value: JsonElement)
