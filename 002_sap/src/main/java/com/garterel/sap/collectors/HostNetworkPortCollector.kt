/*
 * Turns each network port found in a host's GetComputerSystem answer into a resource under that
 * host. Every metric set of the network port class is passed to HostDescendantHelper. Sets for
 * which the helper returns null are dropped, so a host can yield anywhere from zero resources up
 * to one per port.
 */
package com.garterel.sap.collectors

import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.HostNetworkPortDefinition
import com.garterel.sap.helpers.GetComputerSystemResultHelper
import com.garterel.sap.helpers.HostDescendantHelper

object HostNetworkPortCollector {

    fun collect(client: IClient, hostnames: Set<String>): List<ExUnoResource> {
        val output = arrayListOf<ExUnoResource>()

        for (hostname in hostnames) {
            val metricsResponse = client.callSapHostControl(hostname, SapConstants.SoapActions.GetComputerSystem)

            val result = Jason.digForObject(metricsResponse, "result")

            val listOfMetricSets = GetComputerSystemResultHelper.getMetricsForClass(result, HostNetworkPortDefinition.DEFINITION, SapConstants.CreationClassName.ITSAMNetworkPort)

            for (metricSet in listOfMetricSets) {

                // The same metric type, DeviceID, is given for both the resource name and the
                // other key metric. The file system collector uses Name for both instead.
                val networkPortResource = HostDescendantHelper.createHostDescendantResource(
                        definition = HostNetworkPortDefinition.DEFINITION,
                        metrics = metricSet,
                        parentHost = hostname,
                        resourceNameMetricType = SapConstants.CommonMetricTypes.DeviceID.name,
                        otherKeyMetricType = SapConstants.CommonMetricTypes.DeviceID.name)

                if (networkPortResource != null) {
                    output.add(networkPortResource)
                }
            }
        }

        return output
    }
}
