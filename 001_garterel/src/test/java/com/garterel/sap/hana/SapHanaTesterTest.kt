/*
 * Makes the version query fail on the server with chosen messages and checks which single critical
 * failure each message becomes. seeded builds a private stub whose M_SYSTEM_OVERVIEW view calls an
 * H2 Java alias that throws, so the message reaches the collector the way a server error would.
 */
package com.garterel.sap.hana

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SapHanaTesterTest {
    /** The failed critical results of a connection test whose version query fails on the server with the message. */
    private fun failing(message: String) = seeded("CREATE ALIAS FAIL AS 'String fail() throws java.sql.SQLException { " +
        "throw new java.sql.SQLException(\"$message\", \"HY000\", 414); }'; CREATE VIEW SYS.M_SYSTEM_OVERVIEW AS " +
        "SELECT 'System' SECTION, 'Version' NAME, FAIL() VALUE;") { failures(hana(it).testConnection()) }

    @Test
    fun `a server failure becomes the one mapped result`() {
        // H2 puts the statement after a message, so this one carries the " Query: " that JdbcCore puts after HANA's
        val mapped = mapOf(
            "user is forced to change password: alter password required for user SYSTEM Query: " to
                "Password Requires Change: The password for user [SYSTEM] must be changed.",
            "invalid username or password" to "Authentication Failed: Authentication failure, check username and password.",
            "only secure connections are allowed" to "SSL Validation Failed: SSL Validation failed, check SSL configuration.",
            "Operation timed out" to "Connection Timed Out: Connection Timed out. Verify connection settings.",
            "Cannot connect [Received fatal alert: internal_error], -813" to
                "Connection Error: Error during connection, check SSL configuration and connection settings.")
        // single requires each message to yield exactly one failed critical result, equal to its
        // mapped text.
        assertEquals(mapped, mapped.keys.associateWith { failing(it).single() })
    }

    @Test
    fun `an unmapped failure keeps only the critical results`() {
        // The empty table lets the version query return no rows instead of failing, and the result
        // then holds no optional checks at all.
        seeded("CREATE TABLE SYS.M_SYSTEM_OVERVIEW (SECTION VARCHAR(64), NAME VARCHAR(64), VALUE VARCHAR(256));") {
            val result = hana(it).testConnection()
            assertEquals(listOf("Version: Invalid Version Number Or Non-found"), failures(result))
            assertTrue(result.optionalTestResults.isEmpty())
        }
    }
}
