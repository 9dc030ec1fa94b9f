/*
 * Presents the collector to the framework through fixed type, label, description and version
 * strings. Describing and validating connection info, testing connections and collecting data are
 * each passed on to the definition, tester and collector objects. collect is the one method that
 * adds logic: it turns known driver error messages into short ExUnoException messages and rethrows
 * anything else unchanged.
 */
package com.garterel.sap.hana

import com.garterel.exuno.ISelfDescribingDataCollector
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.definition.ICollectionResultDefinition
import com.garterel.exuno.definition.IConnectionInfoDefinition
import com.garterel.exuno.definition.ITestConnectionResultDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ICollectionResult
import com.garterel.exuno.result.ITestConnectionResult

class SapHanaDataCollector : ISelfDescribingDataCollector {
    override fun getCollectorType(): String {
        return "bm.exuno.saphana"
    }

    override fun getCollectorDescription(): String {
        return "VMware Data Collector for SAP HANA"
    }

    override fun getCollectorLabel(): String {
        return "SAP HANA Data Provider"
    }

    override fun getCollectorVersion(): String {
        return "2.0.4"
    }

    override fun describeTestConnectionResult(): ITestConnectionResultDefinition {
        return SapHanaTester.getTestConnectionResultDefinition()
    }

    override fun describeCollectionResult(): ICollectionResultDefinition {
        return SapHanaCollector.getCollectionResultsDefinition()
    }

    override fun describeConnectionInfo(): IConnectionInfoDefinition {
        return SapHanaConnectionInfoDefinition.getConnectionInfoDefinition()
    }

    override fun validateConnectionInfo(connectionInfo: ConnectionInfo): ITestConnectionResult {
        // Validation runs against the same definition that describeConnectionInfo hands out, so
        // the described fields and the checked fields cannot drift apart.
        return describeConnectionInfo().validate(connectionInfo)
    }

    override fun testConnection(connectionInfo: ConnectionInfo): ITestConnectionResult {
        return SapHanaTester.testConnection(connectionInfo)
    }

    override fun collect(connectionInfo: ConnectionInfo): ICollectionResult {
        try {
            return SapHanaCollector.collect(connectionInfo)
        } catch (e: Exception) {
            // The full exception and its stack trace are logged before translation, since the
            // replacement messages below carry only a short phrase.
            ExUnoLogger.debug(e.message, e)

            // Branches are tried in order against substrings of the message and the first match
            // wins; a null message matches none, so the original exception is rethrown as in any
            // unmatched case.
            when {
                e.message?.contains("Connection timed out") == true -> throw ExUnoException("Connection timed out.", e)
                e.message?.contains("Unknown host") == true -> throw ExUnoException("Unknown host.", e)
                e.message?.contains("authentication failed") == true -> throw ExUnoException("Authentication failed.", e)
                e.message?.contains("only secure connections are allowed") == true -> throw ExUnoException("SSL validation failed")
                e.message?.contains("unable to find valid certification") == true -> throw ExUnoException("SSL certification validation failed")
                else -> {
                    throw e
                }
            }
        }
    }
}
