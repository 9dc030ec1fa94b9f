/*
 * Checks whether a SAP HANA system can be connected to and returns a set of pass/fail test
 * results. testConnection runs its stages in a fixed order: driver dependency, reachability of the
 * primary and failover hosts, a version query, then the required and optional JDBC test queries.
 * Each stage after the first runs only while connectionResult.passed() is true, and all stages add
 * to that one shared result object. When the final result has not passed, getCriticalErrorResult
 * looks for known driver error texts and rewrites the result. Each stage's timing is a
 * captureTime/logSecondsSince pair that uses the same label.
 */
package com.garterel.sap.hana

import com.garterel.JdbcCore.JdbcConnectionTester
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.common.ExUnoTimer
import com.garterel.exuno.definition.ITestConnectionResultDefinition
import com.garterel.exuno.definition.TestConnectionResultDefinition
import com.garterel.exuno.definition.TestResultDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ExUnoTestConnectionResult
import com.garterel.exuno.result.ExUnoTestResult
import com.garterel.exuno.result.ITestConnectionResult
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Only companion functions, with no per-instance state, so callers use
 * SapHanaTester.testConnection directly.
 */
class SapHanaTester {
    companion object {
        fun testConnection(connectionInfo: ConnectionInfo): ITestConnectionResult {
            // This label is logged only on the success path; a failed run returns at the
            // getCriticalErrorResult branch before the matching logSecondsSince.
            ExUnoTimer.captureTime("Test Connection")
            // A fresh definition is built on each call and used to build results through
            // toTestResult, so the test types registered in getTestConnectionResultDefinition
            // apply here.
            val testResultDefinition = getTestConnectionResultDefinition()
            val connectionResult = ExUnoTestConnectionResult()

            ExUnoTimer.captureTime("Dependency Test")
            // The outcome is recorded as a critical result, and every later stage is gated on
            // connectionResult.passed().
            if (SapHanaConnectionManager.isJDBCLibPresent()) {
                connectionResult.addCriticalResult(testResultDefinition.toTestResult(
                        SapHanaConstants.DEPENDENCIES_PRESENT_TEST_TYPE,
                        true,
                        "All dependencies are present."))
            } else {
                connectionResult.addCriticalResult(testResultDefinition.toTestResult(
                        SapHanaConstants.DEPENDENCIES_PRESENT_TEST_TYPE,
                        false,
                        "Missing ngdbc.jar dependency."))
            }
            ExUnoTimer.logSecondsSince("Dependency Test")

            if (connectionResult.passed()) {
                // The primary host is first, so it gets index 0 and the failover hosts get 1, 2
                // and so on. Only the primary goes through ipv6Fix; failover entries contribute
                // just the first element of each parsed pair.
                val hosts = mutableListOf(SapHanaConnectionManager.ipv6Fix(connectionInfo.get(ConnectionInfo.HOST)))
                hosts.addAll(SapHanaConnectionManager.parseFailoverHosts(connectionInfo).map { it.first })
                ExUnoTimer.captureTime("System Reachable Test")
                // Hosts are probed one after another, each with a 30000 ms reachability timeout. A
                // primary plus two failovers can therefore take about 90 s when none answers.
                val results = (0 until hosts.size).map { reachable(it, hosts[it]) }
                // Per-host outcomes are optional results; only the aggregate decision below is
                // critical.
                connectionResult.addOptionalResults(results)

                // One reachable host is enough for the system to count as reachable.
                if (results.any { it.passed() }) {
                    connectionResult.addCriticalResult(testResultDefinition.toTestResult(
                            SapHanaConstants.SYSTEM_REACHABLE_TEST_TYPE,
                            true,
                            "System is reachable."))
                } else {
                    // Example: with only the primary host the text reads "host is unknown or
                    // unreachable"; with failovers it reads "host and all failover hosts are
                    // unknown or unreachable".
                    val message = if (hosts.size == 1) "is" else "and all failover hosts are"
                    connectionResult.addCriticalResult(testResultDefinition.toTestResult(
                            SapHanaConstants.SYSTEM_REACHABLE_TEST_TYPE,
                            false,
                            "System is unavailable (host $message unknown or unreachable)."))
                }
                ExUnoTimer.logSecondsSince("System Reachable Test")
            }


            if (connectionResult.passed()) {
                // The connection manager is built only after the dependency and reachability
                // stages have passed.
                val connectionManager = SapHanaConnectionManager(connectionInfo)
                try {
                    ExUnoTimer.captureTime("Version Test")
                    val version = connectionManager.getVersion()
                    connectionResult.addCriticalResult(testResultDefinition.toTestResult(
                            SapHanaConstants.VERSION_TEST_TYPE,
                            true,
                            "Connected to version $version"))
                } catch (e: ExUnoException) {
                    connectionResult.addCriticalResult(testResultDefinition.toTestResult(
                            SapHanaConstants.VERSION_TEST_TYPE,
                            false,
                            e.message))
                } finally {
                    // Sits in finally so the version timing is logged whether getVersion succeeds
                    // or throws.
                    ExUnoTimer.logSecondsSince("Version Test")
                }
            }

            if (connectionResult.passed()) {

                val configuration = SapHanaConfiguration()
                ExUnoTimer.captureTime("Running Test Queries")
                // Both testers run before either result is merged. The optional tester's critical
                // results are still added as critical, so they can fail the overall result.
                val testConnectionResult = JdbcConnectionTester.testRequiredConnection(configuration, connectionInfo)
                val optionTestConnectionResult = JdbcConnectionTester.testOptionalConnection(configuration, connectionInfo)
                ExUnoTimer.logSecondsSince("Running Test Queries")
                connectionResult.addCriticalResults(testConnectionResult.criticalTestResults)
                connectionResult.addOptionalResults(testConnectionResult.optionalTestResults)

                connectionResult.addCriticalResults(optionTestConnectionResult.criticalTestResults)
                connectionResult.addOptionalResults(optionTestConnectionResult.optionalTestResults)

            }

            // On failure the accumulated result is replaced, and only critical results or one
            // classified error reach the caller.
            if (!connectionResult.passed()) {
                return getCriticalErrorResult(connectionResult)
            }
            ExUnoTimer.logSecondsSince("Test Connection")
            return connectionResult
        }

        /**
         * Starts from the generic JDBC definition for SapHanaConfiguration. When that is the
         * concrete TestConnectionResultDefinition, it registers the four SAP HANA test types; any
         * other implementation is returned without them.
         */
        fun getTestConnectionResultDefinition(): ITestConnectionResultDefinition {
            val testConnectionResultDefinition = JdbcConnectionTester.getTestConnectionResultDefinition(SapHanaConfiguration())
            if (testConnectionResultDefinition is TestConnectionResultDefinition) {
                testConnectionResultDefinition.with(TestResultDefinition(SapHanaConstants.VERSION_TEST_TYPE, SapHanaConstants.VERSION_TEST_LABEL))
                // The "_#" suffix pairs with the "_" + index types that reachable builds for each
                // host.
                testConnectionResultDefinition.with(TestResultDefinition(SapHanaConstants.HOST_REACHABLE_TEST_TYPE + "_#", SapHanaConstants.HOST_REACHABLE_TEST_LABEL))
                testConnectionResultDefinition.with(TestResultDefinition(SapHanaConstants.SYSTEM_REACHABLE_TEST_TYPE, SapHanaConstants.SYSTEM_REACHABLE_TEST_LABEL))
                testConnectionResultDefinition.with(TestResultDefinition(SapHanaConstants.DEPENDENCIES_PRESENT_TEST_TYPE, SapHanaConstants.DEPENDENCIES_PRESENT_TEST_LABEL))
            }
            return testConnectionResultDefinition
        }


        /**
         * Checks critical results in order and returns on the first message that matches a known
         * phrase, so an earlier result's match takes precedence. The matching is case-sensitive
         * substring matching. If nothing matches, a new result holding only the critical results
         * is returned, which drops every optional result.
         */
        private fun getCriticalErrorResult(connectionResult: ITestConnectionResult): ITestConnectionResult {
            for (it in connectionResult.criticalTestResults) {
                val message = it.message
                if (message.contains("[Connection refused]")) {
                    return createTestErrorResult("can_connect", "Invalid Connection Settings", "Unable " +
                            "to connect to server. Verify your connection settings.")
                } else if (message.contains("authentication failed") ||
                        message.contains("invalid username or password")) {
                    return createTestErrorResult("can_connect", "Authentication Failed", "Authentication " +
                            "failure, check username and password.")
                } else if (message.contains("Operation timed out")) {
                    return createTestErrorResult("can_connect", "Connection Timed Out", "Connection Timed " +
                            "out. Verify connection settings.")
                } else if (message.contains("[Received fatal alert: internal_error], -813")) {
                    return createTestErrorResult("can_connect", "Connection Error", "Error during " +
                            "connection, check SSL configuration and connection settings.")
                } else if (message.contains("only secure connections are allowed")) {
                    return createTestErrorResult("ssl_validation", "SSL Validation Failed", "SSL Validation " +
                            "failed, check SSL configuration.")
                } else if (message.contains("unable to find valid certification")) {
                    return createTestErrorResult("ssl_validation", "SSL Certificate Validation Failed", "SSL " +
                            "Certificate Validation failed, verify your certificate is correct.")
                } else if (message.contains("user is forced to change password")) {

                    val keyPhrase = "required for user "
                    // Takes the text between "required for user " and " Query: ". For example,
                    // "...required for user SYSTEM Query: ..." yields SYSTEM. It expects both
                    // phrases in the message.
                    val user = message.substring(it.message.indexOf(keyPhrase, 0, false) + keyPhrase.length, it.message.indexOf(" Query: ", 0, false))
                    return createTestErrorResult("change_password", "Password Requires Change",
                            "The password for user [$user] must be changed.")
                }
            }

            // Reached when no phrase matched; the critical failure texts are passed through
            // unchanged.
            return ExUnoTestConnectionResult(connectionResult.criticalTestResults)
        }

        /**
         * Wraps one failed ExUnoTestResult as the whole connection result, replacing every other
         * result.
         */
        private fun createTestErrorResult(type: String, description: String, errorMessage: String): ITestConnectionResult {
            val errorResult = mutableListOf(ExUnoTestResult(type,
                    description,
                    false,
                    errorMessage))
            return ExUnoTestConnectionResult(errorResult)
        }

        /**
         * UnknownHostException is a subclass of IOException and is caught below. Other
         * IOExceptions from isReachable propagate through testConnection to its caller.
         */
        @Throws(IOException::class)
        private fun reachable(index: Int, host: String): ExUnoTestResult {
            ExUnoTimer.captureTime("Host $index Reachable Test")
            try {
                val address = InetAddress.getByName(host)
                if (address.isReachable(30000)) {
                    ExUnoTimer.logSecondsSince("Host $index Reachable Test")
                    // The result type is HOST_REACHABLE_TEST_TYPE plus "_" and the index, for
                    // example "_0" for the primary host, so each host's result stays distinct.
                    return ExUnoTestResult(SapHanaConstants.HOST_REACHABLE_TEST_TYPE + "_" + index, SapHanaConstants.HOST_REACHABLE_TEST_LABEL, true, "Host $host is reachable.")
                } else {
                    ExUnoTimer.logSecondsSince("Host $index Reachable Test")
                    return ExUnoTestResult(SapHanaConstants.HOST_REACHABLE_TEST_TYPE + "_" + index, SapHanaConstants.HOST_REACHABLE_TEST_LABEL, false, "Host $host is unreachable.")
                }
            } catch (e: UnknownHostException) {
                ExUnoTimer.logSecondsSince("Host $index Reachable Test")
                return ExUnoTestResult(SapHanaConstants.HOST_REACHABLE_TEST_TYPE + "_" + index, SapHanaConstants.HOST_REACHABLE_TEST_LABEL, false, "Unknown host $host.")
            }
        }
    }
}
