/*
 * Drives SapHanaDataCollector through DataProvider against HanaStub servers for describe,
 * validation, connection tests and collection. Most tests share one stub kept in the companion and
 * stopped after all tests, while seeded gives a single block its own stub built from extra SQL.
 * info builds a ConnectionInfo whose entries extra pairs override per test, and failures turns a
 * connection test into its failed critical results.
 */
package com.garterel.sap.hana

import com.garterel.exuno.DataProvider
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.definition.SslParameterDefinition
import com.garterel.exuno.logging.ILogger
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoResource
import com.garterel.exuno.result.ITestConnectionResult
import com.garterel.stubs.hana.HanaStub
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.File
import java.net.ServerSocket
import java.nio.file.Path
import java.nio.file.Paths

const val USER = "SYSTEM"
const val PASSWORD = "Stub-Pass1"

/**
 * Port 0 is passed, and callers always read the real port back from stub.port.
 */
fun startStub(seed: Path = Paths.get("../stubs/hana-stub/seed.sql")): HanaStub = HanaStub.start(0, USER, PASSWORD, seed, false)

/** Runs the block with the port of a stand-in seeded with the schema SYS and the SQL. */
fun <T> seeded(sql: String, block: (Int) -> T): T {
    // CREATE SCHEMA SYS comes first so the given SQL can create tables and views in SYS; the file
    // is removed when the JVM exits.
    val seed = File.createTempFile("seed", ".sql").apply { deleteOnExit(); writeText("CREATE SCHEMA SYS;\n$sql") }
    val stub = startStub(seed.toPath())
    // The stub is stopped in finally, also when the block throws, and the block's result is
    // returned.
    try {
        return block(stub.port)
    } finally {
        stub.stop()
    }
}

/** A port nothing listens on. */
val closedPort = ServerSocket(0).use { it.localPort }

/**
 * The extra pairs come after the base map in the plus, so they replace its entries: "port" to
 * "3o015" overrides the real port.
 */
fun info(port: Int, vararg extra: Pair<String, String>) = ConnectionInfo(mapOf("host" to "localhost", "port" to "$port",
    "username" to USER, "password" to PASSWORD, "ssl_config" to SslParameterDefinition.NO_SSL) + extra)

fun hana(port: Int, vararg extra: Pair<String, String>, logger: ILogger? = null) =
    DataProvider("hana", SapHanaDataCollector(), info(port, *extra), logger)

/**
 * Only critical results count here; optional ones, such as the per-host reachability checks, are
 * read directly by the tests. An empty list means every critical check passed.
 */
fun failures(result: ITestConnectionResult) = result.criticalTestResults.filter { !it.passed() }.map { "${it.label}: ${it.message}" }

class SapHanaDataCollectorTest {
    companion object {
        /**
         * Started once for the class from the shared seed file, and the default target for collect
         * and the tests' hana calls.
         */
        private val stub = startStub()

        @JvmStatic
        @AfterAll
        fun stop() = stub.stop()
    }

    private fun collect(vararg extra: Pair<String, String>, port: Int = stub.port) = hana(port, *extra).collect() as ExUnoCollectionResult

    /**
     * Children become a set of type-and-name strings, so the assertions ignore order.
     */
    private fun ExUnoCollectionResult.children(resource: ExUnoResource) = getChildrenOf(resource.uniqueId).map { "${it.type} ${it.name}" }.toSet()

    /**
     * single fails unless exactly one resource of the type has the name, so names must be unique
     * within a type.
     */
    private fun ExUnoCollectionResult.one(type: String, name: String) = getResourcesOfType(type).single { it.name == name } as ExUnoResource

    @Test
    fun `describe gives the queries file's resources, the relationships and the test results`() {
        val collection = hana(stub.port).describeCollectionResult()
        // Key definitions are compared per kind in KINDS order; service keys on HOST and PORT, and
        // its two child kinds add CATEGORY or VOLUME_ID to those.
        assertEquals(mapOf("system" to listOf("SYSTEM_ID"), "host" to listOf("HOST"), "service" to listOf("HOST", "PORT"),
            "service_shared_memory" to listOf("HOST", "PORT", "CATEGORY"), "volume" to listOf("HOST", "PORT", "VOLUME_ID"),
            "disk" to listOf("DISK_ID")), KINDS.associateWith { kind ->
                collection.getResourceDefinition(kind).keyDefinitions.map { it.type } })
        collection.getResourceDefinition("host").getMetricDefinition("FREE_PHYSICAL_MEMORY")
        assertEquals("Critical", collection.getResourceDefinition("system").toEvent("alert_error", "").severity)
        // Each pair in RELATIONSHIPS is parent to child, and the reverse direction, host to
        // system, must be refused.
        assertTrue(RELATIONSHIPS.all { (parent, child) -> collection.allowsRelationship(parent, child) })
        assertFalse(collection.allowsRelationship("host", "system"))
        val tests = hana(stub.port).describeTestConnectionResult()
        assertEquals(listOf("Version", "Host Reachable", "System Reachable", "Dependencies Present", "Query for SAP HANA System",
            "Query for SAP HANA Host", "Query for SAP HANA Services", "Query for SAP HANA Volumes", "Query for SAP HANA Disks"),
            listOf("version", "host_reachable_#", "system_reachable", "dependencies_present", "system_overview", "hosts",
                "services", "volumes", "disks").map { tests.toTestResult(it, true, null).label })
    }

    @Test
    fun `validate passes the connection info and fails a port that is none`() {
        assertTrue(hana(stub.port).validateConnectionInfo().passed())
        // 3o015 holds the letter o, so it fails the whole-number check while the rest of the info
        // passes.
        assertEquals(listOf("Port: Port must be a whole number from 1 to 65535, not '3o015'."),
            failures(hana(stub.port, "port" to "3o015").validateConnectionInfo()))
    }

    @Test
    fun `test passes, also beside a failover host that is down, fails an unknown host, and maps a wrong password and a closed port`() {
        val passed = hana(stub.port).testConnection()
        assertEquals(listOf<String>(), failures(passed))
        assertTrue(passed.criticalTestResults.any { it.message == "Connected to version 048" })
        // The optional results that pass are the main host's reachability check, numbered 0, and
        // then the five query checks, in this order.
        assertEquals(listOf("host_reachable_0", "system_overview", "hosts", "services", "volumes", "disks"),
            passed.optionalTestResults.filter { it.passed() }.map { it.name })
        // The reserved .invalid domain never resolves, so the failover host numbered 1 fails its
        // optional check while every critical check still passes.
        val failover = hana(stub.port, "failover_hosts" to "nohost.invalid").testConnection()
        assertEquals(listOf<String>(), failures(failover))
        assertFalse(failover.optionalTestResults.single { it.name == "host_reachable_1" }.passed())
        assertEquals(listOf("System Reachable: System is unavailable (host is unknown or unreachable)."),
            failures(hana(stub.port, "host" to "nohost.invalid").testConnection()))
        assertEquals(listOf("Authentication Failed: Authentication failure, check username and password."),
            failures(hana(stub.port, "password" to "wrong").testConnection()))
        // closedPort has no listener, and that is reported as invalid settings, not as an
        // unreachable host.
        assertEquals(listOf("Invalid Connection Settings: Unable to connect to server. Verify your connection settings."),
            failures(hana(closedPort).testConnection()))
    }

    @Test
    fun `collect gives all six kinds with metrics, their relationships and the alerts as events on the system`() {
        val result = collect()
        assertEquals(mapOf("system" to 1, "host" to 2, "service" to 7, "service_shared_memory" to 6, "volume" to 3, "disk" to 6),
            KINDS.associateWith { result.getResourcesOfType(it).size })
        val system = result.one("system", "HDB")
        assertEquals("048", system.getMetricStringValue("REVISION"))
        val host = result.one("host", "hana01")
        assertEquals(190215708160.0, host.getMetricNumberValue("FREE_PHYSICAL_MEMORY").toDouble())
        assertEquals("SUSE Linux Enterprise Server 15 SP1", host.getMetricStringValue("OS_NAME"))
        // Service names are the service name plus host:port, volume names give the service, number
        // and host, and disk names are host:path.
        val indexserver = result.one("service", "indexserver (hana01:30003)")
        assertEquals(57000000000.0, indexserver.getMetricNumberValue("TOTAL_MEMORY_USED_SIZE").toDouble())
        assertEquals(412316860416.0, result.one("volume", "indexserver volume 2 (hana01)").getMetricNumberValue("DATA_USED_SIZE").toDouble())
        assertEquals(1099511627776.0, result.one("disk", "hana02:/hana/data/HDB/").getMetricNumberValue("TOTAL_SIZE").toDouble())
        // The system's children are both hosts and every disk, so disks hang from the system and
        // not from a host.
        assertEquals(setOf("host hana01", "host hana02") + result.getResourcesOfType("disk").map { "disk ${it.name}" },
            result.children(system))
        assertEquals(setOf("service daemon (hana01:30000)", "service nameserver (hana01:30001)", "service indexserver (hana01:30003)",
            "service compileserver (hana01:30010)"), result.children(host))
        assertEquals(setOf("volume indexserver volume 2 (hana01)", "service_shared_memory RowStore (hana01:30003)",
            "service_shared_memory STATISTICS (hana01:30003)"), result.children(indexserver))
        // Alerts become events on the system resource, and the alert type decides severity: error
        // and high give Critical, medium and low give Warning, and information gives Info.
        assertEquals(setOf("Critical event alert_error: Disk usage for TRACE on hana01 is at 86%",
            "Critical event alert_high: Memory usage of indexserver on hana01:30003 is at 71% of its effective allocation limit",
            "Warning event alert_medium: Savepoint duration on hana02:30003 was 912 seconds",
            "Warning event alert_low: 14 trace files on hana02:30001 are larger than 1 GB",
            "Info event alert_information: CPU utilization on hana02 is 12%"), system.events.map { it.toString() }.toSet())
    }

    @Test
    fun `collect leaves out events and excluded queries, fails over, maps a wrong password, and throws after its diagnosis when nothing listens`() {
        // excluded_queries is split at commas and trimmed. Excluding disks drops every disk, while
        // excluding host_operating_system only drops OS_NAME from the hosts that remain.
        val quiet = collect("collect_events" to "false", "excluded_queries" to "disks, host_operating_system")
        assertTrue(quiet.one("system", "HDB").events.isEmpty())
        assertTrue(quiet.getResourcesOfType("disk").isEmpty())
        assertFalse(quiet.one("host", "hana01").hasMetric("OS_NAME"))
        // The main port has no listener, so the two hosts can only come from the failover entry
        // that points at the shared stub.
        assertEquals(2, collect("failover_hosts" to "127.0.0.1:${stub.port}", port = closedPort).getResourcesOfType("host").size)
        // collect reports a wrong password by throwing, with the reason after a fixed prefix.
        assertEquals("Caught an exception while collecting: Authentication failed.",
            assertThrows<ExUnoException> { collect("password" to "wrong") }.message)
        val log = StringBuilder()
        // The logger lambda appends each level and message, so the diagnosis run before the throw
        // can be checked.
        val e = assertThrows<ExUnoException> { hana(closedPort, logger = { level, message -> log.append("$level $message\n") }).collect() }
        assertTrue(e.message!!.startsWith("Caught an exception while collecting: Connection failed"), e.message)
        assertTrue(log.contains("Diagnosing connection problem") && log.contains("Diagnostic Result:") &&
            log.contains("[FAILED] Invalid Connection Settings"), "$log")
    }
}

/**
 * The six resource kinds, in the order the describe and collect tests compare them.
 */
private val KINDS = listOf("system", "host", "service", "service_shared_memory", "volume", "disk")
private val RELATIONSHIPS = listOf("system" to "host", "system" to "disk", "host" to "service", "service" to "volume",
    "service" to "service_shared_memory")
