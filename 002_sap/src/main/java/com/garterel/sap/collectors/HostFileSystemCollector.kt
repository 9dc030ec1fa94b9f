/*
 * Turns each file system found in a host's GetComputerSystem answer into a resource under that
 * host. Each metric set of the file system class goes through HostDescendantHelper, with Name
 * passed as both the resource name and the other key metric. Sets for which the helper returns
 * null are left out.
 */
package com.garterel.sap.collectors

import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.HostFileSystemDefinition
import com.garterel.sap.helpers.GetComputerSystemResultHelper
import com.garterel.sap.helpers.HostDescendantHelper

object HostFileSystemCollector {
    fun collect(client: IClient, hostnames: Set<String>): List<ExUnoResource> {
        val output = arrayListOf<ExUnoResource>()

        for (hostname in hostnames) {
            // This collector makes its own GetComputerSystem call per host, separate from the
            // calls made by the other host collectors.
            val metricsResponse = client.callSapHostControl(hostname, SapConstants.SoapActions.GetComputerSystem)

            val result = Jason.digForObject(metricsResponse, "result")

            val listOfMetricSets = GetComputerSystemResultHelper.getMetricsForClass(result, HostFileSystemDefinition.DEFINITION, SapConstants.CreationClassName.ITSAMFileSystem)

            for (metricSet in listOfMetricSets) {

                val fileSystemResource = HostDescendantHelper.createHostDescendantResource(HostFileSystemDefinition.DEFINITION, metricSet, hostname,
                        SapConstants.CommonMetricTypes.Name.name, SapConstants.CommonMetricTypes.Name.name)

                if (fileSystemResource != null) {
                    output.add(fileSystemResource)
                }
            }
        }

        return output
    }
}
