/*
 * Holds one shared time-then-date format, hours first, for alert timestamps.
 */
package com.garterel.sap.helpers

import java.text.SimpleDateFormat

internal object AlertTime {
    const val PATTERN = "HHmmss yyyyMMdd"

    val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat(PATTERN)
}
