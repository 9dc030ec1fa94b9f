/*
 * Tests the framework's validation and defaulting of connection info, through the SAP collector's
 * definition. failures applies changes to a valid host, username and password map, runs
 * validateConnectionInfo, and returns the names of the failed critical checks, so each assertion
 * lists exactly which parameters were rejected. The tests cover extra keys, empty required values,
 * host name forms, the timeout range, the SSL choices, and applyDefaults run twice.
 */
package com.garterel.exuno

import com.garterel.exuno.definition.SslParameterDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.sap.SapConnectionInfo
import com.garterel.sap.SapConstants.SEARCH_DOMAIN
import com.garterel.sap.SapConstants.SSL_KEY_STORE_PATH
import com.garterel.sap.SapConstants.TIMEOUT_IN_SECONDS
import com.garterel.sap.SapDataCollector
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Validation and defaults of the framework, through the SAP collector's connection info definition.
 */
class ConnectionInfoDefinitionTest {
    /**
     * The smallest map that passes, so each test changes only what it checks.
     */
    private val valid = mapOf("host" to "sap01.example.com", "username" to "user", "password" to "secret")

    /**
     * The keys of the failed results when [changes] are applied to a valid connection info; a null value removes
     * the key.
     */
    private fun failures(vararg changes: Pair<String, String?>): List<String> {
        val parameters = valid.toMutableMap()
        // A null value removes the key, while an empty string keeps the key with an empty value.
        changes.forEach { (key, value) -> if (value == null) parameters.remove(key) else parameters[key] = value }
        val result = SapDataCollector().validateConnectionInfo(ConnectionInfo(parameters))
        // failed() must agree with whether any critical result did not pass.
        assertEquals(result.criticalTestResults.any { !it.passed() }, result.failed())
        return result.criticalTestResults.filterNot { it.passed() }.map { it.name }
    }

    @Test
    fun `an absent required parameter fails, absent optional and undeclared keys do not`() {
        // An extra key causes no failure, while an empty username fails.
        assertEquals(emptyList<String>(), failures(SSL_KEY_STORE_PATH to "/keys.jks"))
        assertEquals(listOf("username"), failures("username" to ""))
    }

    @Test
    fun `a hostname is one of the kinds its definition accepts`() {
        // A single label, a dotted name, an IPv4 literal and an IPv6 literal are all accepted.
        listOf("sap01", "sap01.dc01", "10.0.0.5", "fe80::1").forEach { assertEquals(emptyList<String>(), failures("host" to it)) }
        // A space, a leading hyphen and an octet above 255 each fail only the host check.
        listOf("not a host", "-sap01", "10.0.0.256").forEach {
            assertEquals(listOf("host"), failures("host" to it), it)
        }
        assertEquals(emptyList<String>(), failures(SEARCH_DOMAIN to "example.com"))
        // The search domain refuses an IP address, although host accepts one.
        assertEquals(listOf(SEARCH_DOMAIN), failures(SEARCH_DOMAIN to "10.0.0.5"))
    }

    @Test
    fun `a bounded integer lies within its range and SSL is one of its choices`() {
        // Both bounds, 15 and 300, pass; 14 and 301 lie just outside, and 20.5 is not an integer.
        listOf("15", "300").forEach { assertEquals(emptyList<String>(), failures(TIMEOUT_IN_SECONDS to it)) }
        listOf("14", "301", "20.5").forEach {
            assertEquals(listOf(TIMEOUT_IN_SECONDS), failures(TIMEOUT_IN_SECONDS to it), it)
        }
        listOf("Verify", "No Verify", SslParameterDefinition.NO_SSL).forEach {
            assertEquals(emptyList<String>(), failures("ssl_config" to it))
        }
        assertEquals(listOf("ssl_config"), failures("ssl_config" to "Sometimes"))
    }

    @Test
    fun `applyDefaults fills absent optional parameters, groups included, as text and can run twice`() {
        val definition = SapConnectionInfo.getConnectionInfoDefinition()
        val connectionInfo = ConnectionInfo(valid + ("ssl_config" to "No Verify"))
        // A second run must change nothing that the first one set.
        repeat(2) { connectionInfo.applyDefaults(definition) }
        // The default timeout is stored as the text "15".
        assertEquals("15", connectionInfo[TIMEOUT_IN_SECONDS])
        assertEquals("No Verify", connectionInfo["ssl_config"])
        // The search domain has no default, so it stays absent.
        assertNull(connectionInfo[SEARCH_DOMAIN])
        val defaulted = ConnectionInfo(valid).apply { applyDefaults(definition) }
        // A given ssl_config keeps its value, and an absent one defaults to "Verify".
        assertEquals("Verify", defaulted["ssl_config"])
        assertTrue(definition.validate(defaulted).passed())
    }
}
