/*
 * Builds a resource for each OS process found in a host's GetComputerSystem answer and flags which
 * of them belong to SAP. For each host it fetches the SAP process ids for that host's instance
 * numbers through ProcessListHelper. It then makes a descendant resource per process metric set,
 * named by Name and keyed by PID, and adds an is_sap_process metric by matching its PID against
 * those ids.
 */
package com.garterel.sap.collectors

import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.HostOSProcessDefinition
import com.garterel.sap.helpers.GetComputerSystemResultHelper
import com.garterel.sap.helpers.HostDescendantHelper
import com.garterel.sap.helpers.ProcessListHelper

object HostOSProcessCollector {
    fun collect(client: IClient, hostnameToInstanceNumbers: Map<String, Set<String>>): List<ExUnoResource> {
        val output = arrayListOf<ExUnoResource>()

        for ((hostname, instanceNumbers) in hostnameToInstanceNumbers) {
            val metricsResponse = client.callSapHostControl(hostname, SapConstants.SoapActions.GetComputerSystem)

            val result = Jason.digForObject(metricsResponse, "result")

            // Fetched once per host, before the loop, so every process on the host is checked
            // against the same id set.
            val sapProcessIds = ProcessListHelper.getSapProcessIds(client, hostname, instanceNumbers)

            val listOfMetricSets = GetComputerSystemResultHelper.getMetricsForClass(result, HostOSProcessDefinition.DEFINITION, SapConstants.CreationClassName.ITSAMOSProcess)

            for (metricSet in listOfMetricSets) {
                val processResource = HostDescendantHelper.createHostDescendantResource(HostOSProcessDefinition.DEFINITION, metricSet, hostname,
                        SapConstants.CommonMetricTypes.Name.name, SapConstants.CommonMetricTypes.PID.name) ?: continue

                markSapProcesses(processResource, sapProcessIds)

                output.add(processResource)
            }
        }

        return output
    }

    private fun markSapProcesses(processResource: ExUnoResource, sapProcessIds: Set<Int>) {
        // The !! throws if the resource has no PID metric. The flag is true only when the PID is
        // in the SAP id set.
        val pid = processResource.getMetric(SapConstants.CommonMetricTypes.PID.name)!!.intValue

        processResource.addMetric(HostOSProcessDefinition.DEFINITION.toMetric(SapConstants.CommonMetricTypes.is_sap_process.name, sapProcessIds.contains(pid)))
    }
}
