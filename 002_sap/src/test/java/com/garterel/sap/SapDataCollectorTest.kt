/*
 * Integration tests that drive SapDataCollector through DataProvider against a SapHostAgentStub
 * running the sample landscape, checking describe, validate, testConnection, collect and the
 * support counters. start runs the server once for the class and stop ends it after all tests. The
 * connection test stops it partway through and starts a new one, so later tests and stop still
 * find a running server. provider builds each connection from one fixed parameter map plus
 * per-test changes, and all flattens a collection result into the resources of the listed types.
 */
package com.garterel.sap

import com.garterel.exuno.DataProvider
import com.garterel.exuno.common.DefinitionNotFoundException
import com.garterel.exuno.definition.SslParameterDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoResource
import com.garterel.sap.SapConstants.ResourceTypes
import com.garterel.stubs.sap.SapHostAgentStub
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.nio.file.Paths

/**
 * Starts the stand-in on the sample landscape (the module's pom sets the name look-up and keep-alive it needs).
 */
internal fun startStandIn(): SapHostAgentStub = SapHostAgentStub.start(Paths.get("../stubs/sap-stub/landscape.json"), false)

/**
 * The sample's connection over plain http, with the given parameters changed (null removes one).
 */
internal fun provider(vararg changes: Pair<String, String?>): DataProvider {
    // The changes are added after the defaults, so a pair replaces the default of the same key; a
    // pair with a null value keeps its key in the map until the next line.
    val parameters = mapOf("host" to "localhost", "username" to "sapadm", "password" to "Stub-Pass1",
            "ssl_config" to SslParameterDefinition.NO_SSL) + changes
    // filterValues drops the keys set to null, so provider("host" to null) sends only username,
    // password and ssl_config; only after that step can the !! be sure to hold.
    return DataProvider("sap", SapDataCollector(), ConnectionInfo(parameters.filterValues { it != null }.mapValues { it.value!! }))
}

/**
 * The types are read in the order given, and the cast throws ClassCastException for any element
 * that is not an ExUnoResource.
 */
internal fun ExUnoCollectionResult.all(types: List<String>) = types.flatMap { getResourcesOfType(it) }.map { it as ExUnoResource }

class SapDataCollectorTest {
    companion object {
        /**
         * The connection test assigns a new server here after it stops the old one, so the
         * AfterAll stop reaches the server that is running.
         */
        private lateinit var standIn: SapHostAgentStub

        @BeforeAll
        @JvmStatic
        fun start() {
            standIn = startStandIn()
        }

        @AfterAll
        @JvmStatic
        fun stop() = standIn.stop()

        /**
         * The two test names, in the order the assertions expect their results.
         */
        private val TESTS = listOf("connection_test", "data_retrieval_test")
    }

    @Test
    fun `describe gives the connection parameters, the two tests and every resource type but host_processor`() {
        val provider = provider()
        // The parameter keys must match in this exact order, not just as a set.
        assertEquals(listOf("host", "ssl_config", "username", "password", "timeout_in_seconds", "search_domain"),
                provider.describeConnectionInfo().parameterDefinitions.map { it.key })
        val tests = provider.describeTestConnectionResult()
        assertEquals(listOf("Connection Test", "Data Retrieval Test"), TESTS.map { tests.toTestResult(it, true, "").label })
        val collection = provider.describeCollectionResult()
        // getResourceDefinition throws for a type without a definition, so each call is itself an
        // assertion.
        ResourceTypes.values().filter { it != ResourceTypes.none && it != ResourceTypes.host_processor }
                .forEach { collection.getResourceDefinition(it.name) }
        assertThrows<DefinitionNotFoundException> { collection.getResourceDefinition(ResourceTypes.host_processor.name) }
        // host_processor has no definition of its own, yet a host may still be related to one.
        assertTrue(collection.allowsRelationship(ResourceTypes.host.name, ResourceTypes.host_processor.name))
    }

    @Test
    fun `validate passes a good connection and fails one without host`() {
        assertTrue(provider().validateConnectionInfo().passed())
        val missingHost = provider("host" to null).validateConnectionInfo()
        // Only the critical results that failed are kept, so any failing check other than host
        // would also break the assertion.
        assertEquals(listOf("host"), missingHost.criticalTestResults.filterNot { it.passed() }.map { it.name })
    }

    @Test
    fun `test passes both checks, fails both with a wrong password or with the stand-in stopped, fails the connection test on a host that does not resolve and runs neither without host`() {
        // Compares name-to-success pairs in TESTS order, so a missing test result fails as surely
        // as a wrong outcome does.
        fun assertTests(pass: Boolean, provider: DataProvider) = assertEquals(TESTS.map { it to pass },
                provider.testConnection().criticalTestResults.filter { it.name in TESTS }.map { it.name to it.isSuccess })
        assertTests(true, provider())
        // With no host, only the host check appears: neither test runs, and no other check fails.
        assertEquals(listOf("host"), provider("host" to null).testConnection().criticalTestResults
                .filter { !it.passed() || it.name in TESTS }.map { it.name })
        assertTests(false, provider("password" to "wrong"))
        // The plain and the No Verify configuration must both fail on the name lookup with the
        // same message; ssl is passed as the assertion message.
        for (ssl in listOf(SslParameterDefinition.NO_SSL, "No Verify")) {
            assertEquals(listOf("connection_test" to "Unable to resolve hostname provided: nosuchhost.invalid."),
                    provider("host" to "nosuchhost.invalid", "ssl_config" to ssl).testConnection().criticalTestResults
                            .filter { !it.passed() || it.name in TESTS }.map { it.name to it.message }, ssl)
        }
        // Stops the shared server; the finally block starts a new one even if the assertion fails.
        standIn.stop()
        try {
            assertTests(false, provider())
        } finally {
            standIn = startStandIn()
        }
    }

    @Test
    fun `collect gives the system, hosts, database and one instance of each type, marks the SAP processes and relates the system`() {
        val result = provider().collect() as ExUnoCollectionResult
        // Every instance type counts once, so the expected map holds the fixed counts plus one
        // entry per element of INSTANCE_TYPES.
        val counts = mapOf("system" to 1, "host" to 2, "host_file_system" to 3, "host_network_port" to 2,
                "host_os_process" to 21, "database" to 1, "database_component" to 2) + SapConstants.INSTANCE_TYPES.associateWith { 1 }
        // filterValues drops the types with no resources, so a type that turns up but is missing
        // from counts also fails the comparison.
        assertEquals(counts, ResourceTypes.values().associate { it.name to result.getResourcesOfType(it.name).size }.filterValues { it > 0 })

        val processes = result.all(listOf("host_os_process"))
        // Comparing the two filtered lists checks both directions: every process but the one with
        // PID 1 is marked, and that process is not.
        assertEquals(processes.filter { it.getMetricStringValue("PID") != "1" }, processes.filter { it.getMetric("is_sap_process").stringValue == "true" })

        val system = result.getResourcesOfType("system").single()
        // Sorting makes the order of the children irrelevant; host appears twice because both
        // hosts are children of the one system.
        assertEquals((SapConstants.INSTANCE_TYPES + listOf("database", "host", "host")).sorted(),
                result.getChildrenOf(system.uniqueId).map { it.type }.sorted())
        assertTrue(result.getResourcesOfType("host").all { it.hasMetric("host_cpu_used_by_instances") })
    }

    @Test
    fun `support counts a success for every milestone of a collect and no failure`() {
        // Parses the support definition's text, so a line such as "X: 3 succeeded, 0 failed" maps
        // X to (3, 0). Each call reads a new SapDataCollector, so the test relies on the counts
        // being shared across instances.
        fun counts() = Regex("(\\w+): (\\d+) succeeded, (\\d+) failed").findAll(SapDataCollector().getSupportDefinition().toString())
                .associate { it.groupValues[1] to (it.groupValues[2].toInt() to it.groupValues[3].toInt()) }
        val before = counts()
        provider().collect()
        val after = counts()
        // The milestones must be exactly the SoapActions names, no more and no fewer.
        assertEquals(SapConstants.SoapActions.values().map { it.name }.toSet(), after.keys)
        // before[milestone]!! throws if a milestone appears only after the collect; successes must
        // rise, while failures must stay the same.
        after.forEach { (milestone, count) ->
            assertTrue(count.first > before[milestone]!!.first, milestone)
            assertEquals(before[milestone]!!.second, count.second, milestone)
        }
    }
}
