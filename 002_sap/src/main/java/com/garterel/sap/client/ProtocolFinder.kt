package com.garterel.sap.client

import com.garterel.exuno.logging.ExUnoLogger
import javax.net.ssl.SSLSocket

object ProtocolFinder {

    /**
     * Get available preferred protocols in a specific order
     *
     * TLS protocols come first, then other protocols, then SSL protocols,
     * each group sorted in descending order. TLSv1.2 is added when it is
     * supported but not enabled.
     *
     * @param sslSocket Socket to try to connect
     * @return List of protocols to try in order
     */

    fun getOrderedProtocols(sslSocket: SSLSocket): ArrayList<String>  {

        val sslProtos = arrayListOf<String>()
        val tlsProtos = arrayListOf<String>()
        val otherProtos = arrayListOf<String>()

        val orderedProtos = arrayListOf<String>()

        // Split the enabled protocols into SSL, TLS and other groups
        sslSocket.enabledProtocols.forEach { protocol ->
            when {
                // Grouping is by name prefix only, so a name like "SSLv2Hello" lands in the SSL
                // group.
                protocol.startsWith("SSL") -> sslProtos.add(protocol)
                protocol.startsWith("TLS") -> tlsProtos.add(protocol)
                else -> otherProtos.add(protocol)
            }
        }

        val possibleProtocols = listOf<String>("TLSv1.2")

        // Add supported TLS protocols that are not enabled
        possibleProtocols.forEach {

            // TLSv1.2 is added only if the socket supports it and it is not already enabled, so it
            // is never listed twice.
            if (!tlsProtos.contains(it) && sslSocket.supportedProtocols.contains(it)) {
                ExUnoLogger.warn("$it is not enabled on this system.  We are still going to attempt to connect with it.")
                tlsProtos.add(it)
            }
        }

        // Sort SSL Protocols and TLS Protocols by greatest, descending
        sslProtos.sortDescending()
        // This is a descending string sort, which gives "TLSv1.2", "TLSv1.1", "TLSv1", so newer
        // versions are tried first.
        tlsProtos.sortDescending()
        otherProtos.sortDescending()

        // Add protos into the end array
        orderedProtos.addAll(tlsProtos)
        // SSL goes last so it is tried only after every TLS and other protocol.
        orderedProtos.addAll(otherProtos)
        orderedProtos.addAll(sslProtos)

        // The list is empty when nothing is enabled and TLSv1.2 is unsupported.
        return orderedProtos
    }
}
