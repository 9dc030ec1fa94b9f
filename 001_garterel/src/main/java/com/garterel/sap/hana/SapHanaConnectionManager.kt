/*
 * Builds database connections through a JDBC driver data source on top of JdbcConnectionManager.
 * getQueryRunner turns the connection settings into driver properties and a JDBC URL. That URL
 * uses parseFailoverHosts and ipv6Fix to append failover host:port pairs after the primary host.
 * getVersion reads one numeric part of the reported version, and the companion can check whether
 * the driver class loads at all.
 */
package com.garterel.sap.hana

import com.garterel.JdbcCore.Configuration.ErrorConfig
import com.garterel.JdbcCore.JdbcConnectionManager
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.sap.hana.com.sap.db.jdbcext.DataSourceSAP
import org.apache.commons.dbutils.QueryRunner
import org.apache.commons.validator.routines.InetAddressValidator
import java.sql.SQLException
import java.util.Properties
import java.util.TimeZone
import java.util.regex.Pattern

class SapHanaConnectionManager(val connectionInfo: ConnectionInfo) : JdbcConnectionManager(connectionInfo) {
    companion object {
        /**
         * Constructing the driver data source forces its class to load, so a NoClassDefFoundError
         * here means the driver jar is absent, and false is returned instead of the error
         * escaping.
         */
        fun isJDBCLibPresent(): Boolean {
            var libFound = true
            try {
                ExUnoLogger.debug("Checking for ngdbc.jar.")
                DataSourceSAP()
            } catch (e: NoClassDefFoundError) {
                ExUnoLogger.error("ngdbc.jar not found")
                libFound = false
            }
            return libFound
        }

        /**
         * Splits on commas, trims and drops empty entries, then pairs each host with a port;
         * "db2:30016, ,fe80::1" with PORT 30015 gives (db2, 30016) and ([fe80::1], 30015).
         */
        fun parseFailoverHosts(connectionInfo: ConnectionInfo): List<Pair<String, String>> {
            val failoverHosts = connectionInfo.get(SapHanaConstants.FAILOVER_HOSTS)?.split(',')?.map { it.trim() } ?: listOf()
            val defaultPort = connectionInfo.get(SapHanaConstants.PORT)
            return failoverHosts
                    .filter { it.isNotEmpty() }
                    .map {
                        // An entry ending in a five-digit port carries its own port
                        if(""".*:\d\d\d\d\d""".toRegex().matches(it)) {
                            Pair(ipv6Fix(it.substringBeforeLast(":")), it.substringAfterLast(":"))
                        } else {
                            Pair(ipv6Fix(it), defaultPort)
                        }
                    }
        }

        /**
         * Brackets a bare IPv6 literal so its colons are not read as the port separator, turning
         * "::1" into "[::1]"; hostnames, IPv4 addresses and bracketed values come back unchanged.
         */
        fun ipv6Fix(host: String): String {
            val inetAddressValidator = InetAddressValidator.getInstance()
            if(inetAddressValidator.isValidInet6Address(host) && !host.startsWith("[") && !host.endsWith("]") && host.isNotEmpty()) {
                return "[$host]"
            } else {
                return host
            }
        }
    }

    override fun getVersion() : String {
        val errorConfig = ErrorConfig()
        errorConfig.setShouldThrow(true)
        val result = runQuery("SELECT VALUE FROM SYS.M_SYSTEM_OVERVIEW WHERE UPPER(SECTION)='SYSTEM' AND UPPER(NAME)='VERSION'", errorConfig)
        val dbVersion  = result?.firstOrNull()?.get("VALUE")?.toString() ?: ""
        val pattern = Pattern.compile("^\\d+\\.\\d+\\.(\\d+)\\.")
        val match = pattern.matcher(dbVersion)
        if (match.find()) {
            return match.group(1)
        }else{
            throw ExUnoException("Invalid Version Number Or Non-found")
        }
    }
    override fun getDatabaseTimeZone() : TimeZone? {
        return null
    }

    override fun getQueryRunner(connectionInfo: ConnectionInfo): QueryRunner {

        try {
            val prop = Properties()
            // Default timeout
            prop.setProperty("communicationtimeout", "15000")

            // SSL Configs
            val sslConfig = connectionInfo.get("ssl_config")
            // Any other ssl_config value, including none, leaves transport and certificate
            // validation at the driver defaults.
            if (sslConfig == "No Verify") {
                prop.setProperty("transport", "secure")
                prop.setProperty("validateCertificate", "false")
            } else if (sslConfig == "Verify") {
                prop.setProperty("transport", "secure")
                prop.setProperty("validateCertificate", "true")
            }

            val dataSource = DataSourceSAP()
            dataSource.setProperties(prop)
            dataSource.setUser(connectionInfo.get(SapHanaConstants.USERNAME))
            dataSource.setPassword(connectionInfo.get(SapHanaConstants.PASSWORD))
            val protocol = connectionInfo.get(SapHanaConstants.PROTOCOL, "sap")
            val host = connectionInfo.get(SapHanaConstants.HOST)
            val failoverHosts = parseFailoverHosts(connectionInfo)
            // A non-numeric port throws NumberFormatException, which the SQLException handler
            // below does not catch.
            val port = connectionInfo.get(SapHanaConstants.PORT).toInt()

            var connectionString = "jdbc:$protocol://${ipv6Fix(host)}:$port"
            for(failoverHost in failoverHosts) {
                connectionString += ";${failoverHost.first}:${failoverHost.second}"
            }

            connectionString += "/?autocommit=false"

            ExUnoLogger.info("Connecting using JDBC URL: $connectionString")
            dataSource.setUrl(connectionString)
            return QueryRunner(dataSource)
        } catch (sqlException: SQLException) {
            ExUnoLogger.error("Failed to set up SAP HANA data source: ${sqlException.message}")
            throw ExUnoException("Failed to set up SAP HANA data source: ${sqlException.message}")
        }
    }
}
