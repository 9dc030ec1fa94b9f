/*
 * Tests https to a SapHostAgentStub started with TLS and given a temp file, which the test then
 * uses as the JVM's trust store. With that store trusted, both ssl_config modes must pass
 * testConnection and collect. With the property cleared, Verify must fail, and the certificate
 * error appears only in the log. trustStore must run before each phase, because the default socket
 * factory is rebuilt only there.
 */
package com.garterel.sap

import com.garterel.exuno.DataProvider
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.stubs.sap.SapHostAgentStub
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Files
import java.nio.file.Paths
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

class SapSslTest {
    /** Makes the JVM's default https socket factory anew, as a process started with this javax.net.ssl.trustStore has it. */
    private fun trustStore(path: String?) {
        if (path == null) System.clearProperty("javax.net.ssl.trustStore") else System.setProperty("javax.net.ssl.trustStore", path)
        // init with null trust managers builds them from the current javax.net.ssl.trustStore, so
        // installing this new factory is what makes the property change take effect inside the
        // running JVM.
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory)
    }

    /**
     * The fourth DataProvider argument receives each log message, and this callback appends it to
     * log as one line.
     */
    private fun sap(ssl: String, log: StringBuilder = StringBuilder()) = DataProvider("sap", SapDataCollector(), ConnectionInfo(mapOf(
        "host" to "localhost", "username" to "sapadm", "password" to "Stub-Pass1", "ssl_config" to ssl)), { _, message -> log.append("$message\n") })

    @Test
    fun `No Verify and Verify with the certificate trusted pass test and collect, Verify fails the certificate otherwise`() {
        val store = Files.createTempFile("sap-stub", ".jks").apply { toFile().deleteOnExit() }
        val stub = SapHostAgentStub.start(Paths.get("../stubs/sap-stub/landscape.json"), true, store)
        try {
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            trustStore("$store")
            for (ssl in listOf("No Verify", "Verify")) {
                assertTrue(sap(ssl).testConnection().passed(), ssl)
                // Both modes must report the same resource and relationship totals as the
                // summary's first words.
                assertTrue(sap(ssl).collect().toString().startsWith("Collection result: 47 resources, 62 relationships"), ssl)
            }
            // With the property cleared, the JDK's default trust store applies, and Verify then
            // rejects the server's certificate.
            trustStore(null)
            val log = StringBuilder()
            assertEquals(listOf("Unexpected exception while testing connection: class com.garterel.exuno.common.ExUnoException - " +
                "Unable to successfully find an enabled SSL protocol to use.  We attempted to use the following: [TLSv1.3, TLSv1.2]"),
                sap("Verify", log).testConnection().criticalTestResults.filter { !it.passed() }.map { it.message })
            // The underlying certificate-path error shows only in the log, not in the result
            // message.
            assertTrue(log.contains("unable to find valid certification path"), "$log")
        } finally {
            stub.stop()
        }
    }
}
