package com.garterel.sap.hana

import com.garterel.JdbcCore.ITimeHandler
import java.util.Date

/**
 * SAP HANA's monitoring views give current values, so each row is stamped with the time it was read.
 */
class TimeHandler : ITimeHandler {
    override fun getDate(row: MutableMap<String, Any>?): Date {
        return Date()
    }
}
