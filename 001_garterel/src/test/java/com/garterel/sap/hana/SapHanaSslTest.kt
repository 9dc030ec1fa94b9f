/*
 * Runs the connection test and collection against a TLS stub under each ssl_config choice,
 * changing which certificates the JVM trusts in between. No Verify and Verify must pass while the
 * stub's certificate is in the trust store. Once the default store is back, Verify and a
 * ConnectionInfo without ssl_config both fail certificate validation.
 */
package com.garterel.sap.hana

import com.garterel.exuno.DataProvider
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.stubs.hana.HanaStub
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.nio.file.Files
import java.nio.file.Paths
import javax.net.ssl.SSLContext

class SapHanaSslTest {
    /** Makes the JVM's default SSL context anew, as a process started with this javax.net.ssl.trustStore has it. */
    private fun trustStore(path: String?) {
        if (path == null) System.clearProperty("javax.net.ssl.trustStore") else System.setProperty("javax.net.ssl.trustStore", path)
        // init with null managers builds trust from the system properties at that moment, so a
        // fresh default context is needed after each change of the property.
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, null, null) })
    }

    @Test
    fun `No Verify and Verify with the certificate trusted pass test and collect, Verify and the default fail the certificate otherwise`() {
        val stub = HanaStub.start(0, USER, PASSWORD, Paths.get("../stubs/hana-stub/seed.sql"), true)
        try {
            val store = Files.createTempFile("hana-stub", ".p12").apply { toFile().deleteOnExit() }
            // The truststore is written and its password set before the context is rebuilt,
            // because the new context reads both.
            stub.writeTruststore(store)
            System.setProperty("javax.net.ssl.trustStorePassword", HanaStub.STORE_PASSWORD)
            trustStore("$store")
            for (ssl in listOf("No Verify", "Verify")) {
                assertEquals(listOf<String>(), failures(hana(stub.port, "ssl_config" to ssl).testConnection()), ssl)
                assertEquals(2, (hana(stub.port, "ssl_config" to ssl).collect() as ExUnoCollectionResult).getResourcesOfType("host").size, ssl)
            }
            trustStore(null)
            // No ssl_config is given, so the failure below shows that certificates are verified by
            // default.
            val defaulted = DataProvider("hana", SapHanaDataCollector(), ConnectionInfo(mapOf("host" to "localhost",
                "port" to "${stub.port}", "username" to USER, "password" to PASSWORD)))
            for (provider in listOf(hana(stub.port, "ssl_config" to "Verify"), defaulted)) {
                assertEquals(listOf("SSL Certificate Validation Failed: SSL Certificate Validation failed, verify your certificate is correct."),
                    failures(provider.testConnection()))
            }
        } finally {
            stub.stop()
        }
    }

    @Test
    fun `No Verify connects to a stand-in that speaks only TLSv1_2 and TLSv1_3`() {
        // The trailing arguments limit the stub to these two protocol versions.
        val stub = HanaStub.start(0, USER, PASSWORD, Paths.get("../stubs/hana-stub/seed.sql"), "TLSv1.2", "TLSv1.3")
        try {
            assertEquals(listOf<String>(), failures(hana(stub.port, "ssl_config" to "No Verify").testConnection()))
        } finally {
            stub.stop()
        }
    }
}
