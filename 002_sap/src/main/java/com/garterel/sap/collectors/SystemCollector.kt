package com.garterel.sap.collectors

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.SystemDefinition

object SystemCollector {

    /**
     * Reads every instance on each host and turns the distinct mSid values into one system
     * resource each. An empty host set gives an empty list.
     */
    fun collect(client: IClient, hosts: Set<String>): List<ExUnoResource> {

        //  Loop through Hosts and list instances. Get all "mSid" values
        //  We are doing this to get 'Systems' for the resources.
        val sidsPerHost = hosts.map { host ->
            Jason.digForArray(client.callSapHostControl(host, SapConstants.SoapActions.ListInstances), "aInstances|item")
                .map {instance ->
                    try {
                        instance.dig<String>("mSid")
                    } catch (e: JsonException) {
                        null //  Note: this can be null when the instance has no readable mSid
                    }
                }
        }

        // A system with instances on several hosts appears once, because the set drops repeated
        // mSid values. Entries without a readable mSid are removed here.
        val systems = sidsPerHost.flatten().filterNotNull().toSet()

        return collectSystems(systems);
    }

    private fun collectSystems(systems: Set<String>): List<ExUnoResource> {
        // Systems for which toResource returns null are dropped, so the result can hold fewer
        // entries than the set.
        return systems.map { system ->
            SystemDefinition.DEFINITION.toResource(
                system,
                SystemDefinition.DEFINITION.toMetric(SapConstants.CommonMetricTypes.system_name.name, system)
            )
        }.filterNotNull()
    }

}
