/*
 * Checks how failover host entries are split into host and port pairs, and how bare IPv6 addresses
 * get brackets.
 */
package com.garterel.sap.hana

import com.garterel.exuno.request.ConnectionInfo
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SapHanaConnectionManagerTest {
    @Test
    fun `failover hosts take the default port unless they end in a five-digit one, IPv6 hosts in brackets`() {
        // Entries are trimmed and empty ones dropped. Only a trailing group of exactly five digits
        // is a port, so fe80::1:3001 and hana03:3015, which end in four digits, stay whole hosts
        // with the main port 30015.
        assertEquals(listOf("hana02" to "30015", "[::1]" to "30015", "[fe80::1]" to "30115", "[fe80::2]" to "30041",
            "[fe80::1:3001]" to "30015", "hana03:3015" to "30015"), SapHanaConnectionManager.parseFailoverHosts(ConnectionInfo(
                mapOf("port" to "30015", "failover_hosts" to " hana02, ::1,, [fe80::1]:30115, fe80::2:30041, fe80::1:3001, hana03:3015"))))
        assertEquals(listOf<Pair<String, String>>(), SapHanaConnectionManager.parseFailoverHosts(ConnectionInfo(mapOf("port" to "30015"))))
        assertEquals(listOf("[::1]", "[::1]", "localhost", "10.0.0.7"), listOf("::1", "[::1]", "localhost", "10.0.0.7")
            .map { SapHanaConnectionManager.ipv6Fix(it) })
    }
}
