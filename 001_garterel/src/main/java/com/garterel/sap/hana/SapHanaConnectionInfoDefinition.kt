/*
 * Describes the parameters a SAP HANA connection accepts. The host may be a full domain name, a
 * short name, IPv4 or IPv6. The port defaults to RteC.defaultPort_C and SSL defaults to "Verify".
 * A credential group holds the username and the sensitive password, and an advanced group holds
 * the optional comma-separated failover hosts and the collect_events flag, which defaults to true.
 * A hidden, optional excluded-queries parameter is also defined. SapHanaCollector.collect reads
 * collect_events and the excluded-queries value, splitting the latter on commas itself.
 */
package com.garterel.sap.hana

import com.garterel.exuno.definition.BooleanParameterDefinition
import com.garterel.exuno.definition.ConnectionInfoDefinition
import com.garterel.exuno.definition.GroupDefinition
import com.garterel.exuno.definition.HostnameParameterDefinition
import com.garterel.exuno.definition.IConnectionInfoDefinition
import com.garterel.exuno.definition.ParameterDefinition
import com.garterel.exuno.definition.PortParameterDefinition
import com.garterel.exuno.definition.SslParameterDefinition
import com.garterel.sap.hana.com.sap.db.rte.comm.RteC

/**
 * Only the companion method is used, so callers never need an instance.
 */
class SapHanaConnectionInfoDefinition {
    /**
     * Connection info definition for SAP HANA DB
     */
    companion object {
        /**
         * A new definition tree is built on each call.
         */
        fun getConnectionInfoDefinition(): IConnectionInfoDefinition {
            return ConnectionInfoDefinition()
                    .with(HostnameParameterDefinition("host", "Host")
                            .acceptFqdn()
                            .acceptShortName()
                            .acceptIpv4()
                            .acceptIpv6())
                    .with(PortParameterDefinition("port", "Port").asOptionalWithDefault(RteC.defaultPort_C))
                    .with(SslParameterDefinition("ssl_config", "SSL Configuration").asOptionalWithDefault("Verify"))
                    .with(GroupDefinition("credentials", "Credentials")
                            .asCredentialSet()
                            .with(ParameterDefinition("username", "Username"))
                            .with(ParameterDefinition("password", "Password").asSensitive()))
                    .with(GroupDefinition("advanced", "Advanced").asAdvanced()
                            .with(ParameterDefinition(SapHanaConstants.FAILOVER_HOSTS

                                    // Label
                                    , "Failover Hosts")

                                    // The parameter is a list split by comma
                                    .asList(",")

                                    // The parameter is optional
                                    .asOptional()

                                    // Description
                                    .withDescription("Comma-separated list of additional failover hosts to attempt to connect to if the primary host is unavailable"))
                            .with(BooleanParameterDefinition("collect_events", "Collect Events?")
                                    .asOptionalWithDefault(true)
                                    .withDescription("Controls whether events are collected and returned")))
                    .with(ParameterDefinition(SapHanaConstants.EXCLUDED_QUERIES

                            // Label
                            , "Excluded Queries")

                            // Hide from the GUI
                            .asHidden()

                            // The parameter is optional
                            .asOptional()

                            // Description
                            .withDescription("Comma-separated list of queries to not run as part of collection."))
        }
    }
}
