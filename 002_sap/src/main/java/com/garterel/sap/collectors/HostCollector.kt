/*
 * Builds one host resource per hostname from that host's GetComputerSystem answer. Each resource
 * starts with its host_name metric. It then takes the first metric set found for the operating
 * system class and the first for the computer system class. A host where neither class yields
 * metrics is logged and left out.
 */
package com.garterel.sap.collectors

import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoResource
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.helpers.GetComputerSystemResultHelper

object HostCollector {
    fun collect(client: IClient, hostnames: Set<String>): List<ExUnoResource> {
        val output = arrayListOf<ExUnoResource>()

        for (hostname in hostnames) {
            val hostResource = HostDefinition.DEFINITION.toResource(
                    hostname,
                    HostDefinition.DEFINITION.toMetric(SapConstants.CommonMetricTypes.host_name.name, hostname)
            )

            // The SOAP call is made once per host. The resource is built before it, but kept only
            // if this answer yields metrics.
            val metricsResponse = client.callSapHostControl(hostname, SapConstants.SoapActions.GetComputerSystem)

            val result = Jason.digForObject(metricsResponse, "result")

            val operatingSystemMetrics = GetComputerSystemResultHelper.getMetricsForClass(result, HostDefinition.DEFINITION, SapConstants.CreationClassName.ITSAMOperatingSystem)
            val computerSystemMetrics = GetComputerSystemResultHelper.getMetricsForClass(result, HostDefinition.DEFINITION, SapConstants.CreationClassName.ITSAMComputerSystem)

            if (operatingSystemMetrics.isNotEmpty()) {
                // Only the first metric set of each class is used, and any further sets are
                // ignored.
                hostResource.addMetrics(operatingSystemMetrics.first())
            }

            if (computerSystemMetrics.isNotEmpty()) {
                hostResource.addMetrics(computerSystemMetrics.first())
            }

            if (operatingSystemMetrics.isNotEmpty() || computerSystemMetrics.isNotEmpty()) {
                output.add(hostResource)
            } else {
                ExUnoLogger.warn("Not adding metrics from host $hostname to resources due to missing metrics")
            }
        }

        return output
    }
}
