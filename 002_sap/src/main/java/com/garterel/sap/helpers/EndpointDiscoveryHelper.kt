/*
 * Builds a map from resolved host names to SAP instance numbers by walking outward from one
 * starting host. For each host it asks the host control service for its instances, resolves and
 * groups them, then asks each new instance for its system instance list and recurses on every
 * hostname found there. One mutable map is shared by the whole recursion, serving both as the
 * result and as the record of hosts already expanded.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.excavator.digArray
import com.garterel.excavator.digElement
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.Client
import com.garterel.sap.client.IClient
import com.google.gson.JsonObject
import org.apache.commons.validator.routines.InetAddressValidator
import java.net.UnknownHostException

internal object EndpointDiscoveryHelper {

    /**
     * Returns the same map object it was given, now filled in; pass an empty map on the first
     * call.
     */
    fun getHostToInstancesMap(
        client: IClient,
        hostsToInstances: MutableMap<String, Set<String>>,
        host: String
    ): Map<String, Set<String>> {
        val listInstancesResponse = client.callSapHostControl(host.toLowerCase(), SapConstants.SoapActions.ListInstances)
        // Keys are resolved names, so dropping already-known ones here is what stops the recursion
        // from looping between hosts that list each other.
        val newHostnamesToInstanceNumbers = getHostnamesToInstanceNumbers(listInstancesResponse)
            .filterNot { hostsToInstances.containsKey(it.key) }

        // Added before recursing so that nested calls already see these hosts as known.
        hostsToInstances.putAll(newHostnamesToInstanceNumbers)

        newHostnamesToInstanceNumbers.forEach { (hostname, instanceNumbers) ->
            val systemInstanceLists = instanceNumbers.map {
                client.callSapControl(hostname, SapConstants.SoapActions.GetSystemInstanceList, it)
            }

            systemInstanceLists.forEach { systemInstanceList ->
                val systemInstances = try {
                    systemInstanceList.digArray<JsonObject>(listOf("instance", "item"))
                } catch (e: JsonException) {
                    // A response without an instance/item array contributes no hosts.
                    emptyList()
                }

                systemInstances
                    .mapNotNull {
                        try {
                            it.digElement(listOf("hostname")).safeAsString
                        } catch (e: JsonException) {
                            null
                        }
                    }
                    .toSet()
                    .forEach { getHostToInstancesMap(client, hostsToInstances, it) }
            }
        }

        return hostsToInstances
    }

    private fun getHostnamesToInstanceNumbers(
        listInstancesResponse: JsonObject
    ): Map<String, Set<String>> {
        // Entries without a hostname or number, or whose host fails to resolve, are skipped; the
        // rest are grouped, e.g. (a,"00"),(a,"01"),(b,"00") gives {a={00,01}, b={00}}.
        return Jason
            .digForArray(listInstancesResponse, "aInstances|item")
            .mapNotNull {
                val host = try {
                    it.dig<String>(listOf("mHostname"))
                } catch (e: JsonException) {
                    return@mapNotNull null
                }
                val instanceNumber = try {
                    it.digElement(listOf("mSystemNumber")).safeAsString
                } catch (e: JsonException) {
                    return@mapNotNull null
                }
                try {
                    val resolvedHost = resolveHostname(host.toLowerCase())
                    if (resolvedHost.isEmpty()) return@mapNotNull null
                    resolvedHost to instanceNumber
                } catch (e: Exception) {
                    ExUnoLogger.warn("Could not resolve host: $host")
                    ExUnoLogger.debug(e.message, e)
                    return@mapNotNull null
                }
            }
            .groupBy ({ it.first }, { it.second })
            .mapValues { it.value.toSet() }
    }

    private fun resolveHostname(hostname: String): String {
        return try {
            val resolvedHost = Client.getHostAddress(hostname)
            return when {
                resolvedHost.startsWith("[") -> ""

                stringIsIp(resolvedHost) -> resolvedHost
                else -> resolvedHost.split(".").first()
            }
        } catch (e: UnknownHostException) {
            ""
        }
    }

    private fun stringIsIp(address: String): Boolean {
        return (InetAddressValidator.getInstance().isValidInet4Address(address)
                || InetAddressValidator.getInstance().isValidInet6Address(address))
    }
}
