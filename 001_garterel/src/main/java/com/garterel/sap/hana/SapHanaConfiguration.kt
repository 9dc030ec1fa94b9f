/*
 * Supplies the SAP HANA specifics that the shared JDBC collector asks for. These are a connection
 * manager, the name of the YAML queries file, a time handler, the list of test queries, and a flag
 * that turns off the ExUno definitions.
 */
package com.garterel.sap.hana

import com.garterel.JdbcCore.ITimeHandler
import com.garterel.JdbcCore.JdbcConfiguration
import com.garterel.JdbcCore.JdbcConnectionManager
import com.garterel.exuno.request.ConnectionInfo

/**
 * This class holds the configuration specific to the SAP HANA DB agent
 */
class SapHanaConfiguration : JdbcConfiguration {
    /**
     * Each call creates a new SapHanaConnectionManager, and nothing is cached between calls.
     */
    override fun getConnectionManager(databaseConnection: ConnectionInfo): JdbcConnectionManager {
        return SapHanaConnectionManager(databaseConnection)
    }

    /**
     * Each of the five test queries is marked OPTIONAL. A new list is built on every call, so a
     * caller can change it without affecting later calls.
     */
    override fun getTestQueries(): MutableList<JdbcConfiguration.QueryInfo> {
        val queries = ArrayList<JdbcConfiguration.QueryInfo>()
        queries.add(JdbcConfiguration.QueryInfo(SapHanaConstants.SYSTEM_QUERY, "Query for SAP HANA System", JdbcConfiguration.RequirementEnum.OPTIONAL))
        queries.add(JdbcConfiguration.QueryInfo(SapHanaConstants.HOST_QUERY, "Query for SAP HANA Host", JdbcConfiguration.RequirementEnum.OPTIONAL))
        queries.add(JdbcConfiguration.QueryInfo(SapHanaConstants.SERVICE_QUERY, "Query for SAP HANA Services", JdbcConfiguration.RequirementEnum.OPTIONAL))
        queries.add(JdbcConfiguration.QueryInfo(SapHanaConstants.VOLUME_QUERY, "Query for SAP HANA Volumes", JdbcConfiguration.RequirementEnum.OPTIONAL))
        queries.add(JdbcConfiguration.QueryInfo(SapHanaConstants.DISK_QUERY, "Query for SAP HANA Disks", JdbcConfiguration.RequirementEnum.OPTIONAL))
        return queries
    }

    override fun getQueriesFilePath(): String {
        // This is a bare file name with no directory.
        return "sap_hana_db.yaml"
    }

    override fun getTimeHandler(): ITimeHandler? {
        // A new TimeHandler is returned on every call, so null is never returned even though the
        // type allows it.
        return TimeHandler()
    }

    override fun useExUnoDefinitions(): Boolean {
        return false
    }
}
