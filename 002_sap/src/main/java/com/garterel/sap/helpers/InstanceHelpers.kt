/*
 * Classifies SAP instances into resource types by querying SAPControl through the client.
 * getInstanceType makes two calls per instance: GetInstanceProperties supplies the instance name
 * and GetSystemInstanceList supplies the feature set. determineInstanceType then maps the name's
 * prefix to a type. findAllInstancesOfType repeats that classification for every host and instance
 * pair and groups the matches by host.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.digFor
import com.garterel.excavator.safely
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.google.gson.JsonObject

object InstanceHelpers {
    fun getInstanceType(client: IClient, host: String, instance: String): SapConstants.ResourceTypes {
        val instancePropertiesResult = client.callSapControl(host, SapConstants.SoapActions.GetInstanceProperties, instance)
        val instanceName = InstanceHelpers.getInstanceName(instancePropertiesResult)
        val systemInstanceListResult = client.callSapControl(host, SapConstants.SoapActions.GetSystemInstanceList, instance)
        // instance.toInt() throws NumberFormatException unless the instance string is a plain
        // integer, such as "00".
        val instanceFeatures = GetSystemInstanceListHelper.getFeatures(systemInstanceListResult, host, instance.toInt()) //TODO: maybe handle this better...

        return InstanceHelpers.determineInstanceType(instanceName, instanceFeatures)
    }

    fun getInstanceName(instancePropertiesResult: JsonObject): String {
        return InstanceHelpers.getPropertyFromInstancePropertiesResult(
                instancePropertiesResult,
                propertyName = "INSTANCE_NAME"
        )
    }

    fun getSystemName(instancePropertiesResult: JsonObject): String {
        return InstanceHelpers.getPropertyFromInstancePropertiesResult(
                instancePropertiesResult,
                propertyName = "SAPSYSTEMNAME"
        )
    }

    /**
     * Scans the properties|item array for the first item whose property field equals propertyName
     * and returns that item's value. A null from safely, no matching item, or a missing value each
     * yields an empty string.
     */
    private fun getPropertyFromInstancePropertiesResult(instancePropertiesResult: JsonObject, propertyName: String): String {
        return safely {
            Jason.digForArray(instancePropertiesResult, "properties|item")
                    .find {
                        // A null from the inner safely counts as no match, so the search moves on
                        // to the next item.
                        safely {
                            it.digFor<String>("property") == propertyName
                        } ?: false
                    }
                    ?.let { it.digFor<String>("value") ?: "" }
                    ?: ""
        } ?: ""
    }

    private fun determineInstanceType(instanceName: String, instanceFeatures: Set<String>): SapConstants.ResourceTypes {
        // An empty name means INSTANCE_NAME was not found; returning early also keeps the
        // substring below from running on an empty string.
        if (instanceName.isEmpty()) {
            return SapConstants.ResourceTypes.none
        }
        // Expects two trailing instance digits. For example, "DVEBMGS00" becomes "DVEBMGS" and
        // "ASCS01" becomes "ASCS".
        val instancePrefix = instanceName.substring(startIndex = 0, endIndex = instanceName.length - 2) //remove last two digits
        // Matching is by exact equality, so "ASCS" and "SCS" resolve to different types. For
        // "DVEBMGS", the J2EE feature decides between dual_stack_instance and abap_instance.
        return when (instancePrefix) {
            "DVEBMGS" -> if (instanceFeatures.contains("J2EE")) SapConstants.ResourceTypes.dual_stack_instance else SapConstants.ResourceTypes.abap_instance //Dual-Stacks have J2EE and ABAP Features
            "D" -> SapConstants.ResourceTypes.abap_instance
            "ERS" -> SapConstants.ResourceTypes.enqueue_replication_server_instance
            "G" -> SapConstants.ResourceTypes.gateway_instance
            "HDB" -> SapConstants.ResourceTypes.hdb_instance
            "J" -> SapConstants.ResourceTypes.java_instance
            "MDS" -> SapConstants.ResourceTypes.master_data_server_instance
            "SCS" -> SapConstants.ResourceTypes.java_central_services_instance
            "TRX" -> SapConstants.ResourceTypes.trex_instance
            "W" -> SapConstants.ResourceTypes.web_dispatcher_instance
            "ASCS" -> SapConstants.ResourceTypes.abap_central_services_instance
            "MDIS" -> SapConstants.ResourceTypes.master_data_import_server_instance
            "MDLS" -> SapConstants.ResourceTypes.master_data_layout_server_instance
            "MDSS" -> SapConstants.ResourceTypes.master_data_syndication_server_instance
            else -> {
                // Unknown prefixes are logged at debug level and fall back to other_instance.
                ExUnoLogger.debug("Instance with name [$instanceName] and prefix [$instancePrefix] is classified as [${SapConstants.ResourceTypes.other_instance}].")
                SapConstants.ResourceTypes.other_instance
            }
        }
    }

    /**
     * The result contains only hosts with at least one matching instance. A host with no match is
     * left out rather than mapped to an empty set.
     */
    fun findAllInstancesOfType(client: IClient, hostToInstances: Map<String, Set<String>>, instanceType: SapConstants.ResourceTypes): Map<String, Set<String>> {
        val output = mutableMapOf<String, MutableSet<String>>()
        hostToInstances.forEach { (host, instances) ->
            instances.filter {
                this.getInstanceType(client, host, it) == instanceType
            }.forEach { instanceNumber ->
                if (!output.containsKey(host)) {
                    // Creates the host's set on its first match.
                    output[host] = mutableSetOf<String>()
                }
                // The key exists at this point because of the check just above.
                output[host]!!.add(instanceNumber)
            }
        }
        return output
    }
}
