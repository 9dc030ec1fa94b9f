/*
 * Declares the connection parameters the SAP collector accepts and keeps the current request's
 * connection info in a thread-local, so deeper code can read single values by key without the
 * object being passed along. Callers must call set before any getValue and unset when done. set
 * applies the definition's defaults to the info before storing it.
 */
package com.garterel.sap

import com.garterel.exuno.definition.BoundedIntegerParameterDefinition
import com.garterel.exuno.definition.ConnectionInfoDefinition
import com.garterel.exuno.definition.GroupDefinition
import com.garterel.exuno.definition.HostnameParameterDefinition
import com.garterel.exuno.definition.IConnectionInfoDefinition
import com.garterel.exuno.definition.ParameterDefinition
import com.garterel.exuno.definition.SslParameterDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.sap.SapConstants.SEARCH_DOMAIN
import com.garterel.sap.SapConstants.SEARCH_DOMAIN_LABEL
import com.garterel.sap.SapConstants.SSL_KEY_STORE_PATH
import com.garterel.sap.SapConstants.TIMEOUT_IN_SECONDS
import com.garterel.sap.SapConstants.TIMEOUT_IN_SECONDS_LABEL

class SapConnectionInfo {

    companion object {
        /**
         * Inheritable, so threads started while a value is set begin with the parent's value;
         * otherwise each thread sees only what it set itself.
         */
        private val CONNECTION_INFO = InheritableThreadLocal<ConnectionInfo>()

        /**
         * Builds a new definition on every call. The timeout accepts 15 to 300 and defaults to 15.
         * The search domain is optional and takes only fully qualified names, while the host also
         * takes short names and IPv4 or IPv6 addresses.
         */
        fun getConnectionInfoDefinition(): IConnectionInfoDefinition {

            return ConnectionInfoDefinition()
                .with(HostnameParameterDefinition("host", "Host")

                    .acceptFqdn()
                    .acceptShortName()
                    .acceptIpv4()
                    .acceptIpv6()
                )
                .with(GroupDefinition("credentials", "Credentials")

                    .asCredentialSet()
                    .with(ParameterDefinition("username", "Username"))
                    .with(ParameterDefinition("password", "Password")

                        .asSensitive()
                    )
                )
                .with(SslParameterDefinition("ssl_config", "SSL Configuration")

                    .asOptionalWithDefault("Verify")
                )
                .with(GroupDefinition("advanced", "Advanced")

                    .asAdvanced()
                    .with(BoundedIntegerParameterDefinition(TIMEOUT_IN_SECONDS, TIMEOUT_IN_SECONDS_LABEL)

                        .withMin(15)
                        .withMax(300)
                        .asOptionalWithDefault(15)
                        .withDescription("Timeout (in seconds) for requests to the API.")
                    )
                    .with(HostnameParameterDefinition(SEARCH_DOMAIN, SEARCH_DOMAIN_LABEL)

                        .acceptFqdn()
                        .asOptional()
                        .withDescription("Domain in which to search for short host names returned by SAP")
                    )
                )
        }

        /**
         * Reads the info stored for this thread; before set or after unset nothing is stored and
         * the lookup fails instead of returning null. Null can still come back for a key the
         * stored info lacks.
         */
        fun getValue(key: String): String? {
            return CONNECTION_INFO.get()[key]
        }

        fun set(connectionInfo: ConnectionInfo) {
            ExUnoLogger.debug("Setting ThreadLocal ConnectionInfo.")
            // Defaults are applied before storing, so no reader on this thread sees the info
            // without them.
            setDefaults(connectionInfo)
            CONNECTION_INFO.set(connectionInfo)
            ExUnoLogger.debug("ThreadLocal ConnectionInfo set.")
        }

        fun unset() {
            ExUnoLogger.debug("Unsetting ThreadLocal ConnectionInfo.")
            // remove clears this thread's entry, so a pooled thread does not carry one request's
            // username and password into the next.
            CONNECTION_INFO.remove()
            ExUnoLogger.debug("ThreadLocal ConnectionInfo Unset.")
        }

        private fun setDefaults(connectionInfo: ConnectionInfo) {
            connectionInfo.applyDefaults(SapConnectionInfo.getConnectionInfoDefinition())
            // A missing key and an empty value are treated alike; this branch only picks which
            // debug message is logged.
            val keyStorePath = connectionInfo[SSL_KEY_STORE_PATH] ?: ""
            if (keyStorePath.isEmpty()) {
                ExUnoLogger.debug("[${SSL_KEY_STORE_PATH}] empty - collection will trust all SSL Certificates.")
            } else {
                ExUnoLogger.debug("[${SSL_KEY_STORE_PATH}] not empty: will look for SSL Key Store at ${connectionInfo[SSL_KEY_STORE_PATH]}")
            }
        }
    }

}
