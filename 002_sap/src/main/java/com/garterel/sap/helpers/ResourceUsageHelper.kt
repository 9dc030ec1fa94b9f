package com.garterel.sap.helpers

import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoResource
import com.garterel.exuno.result.IResource
import com.garterel.sap.SapConstants
import com.garterel.sap.client.IClient
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.definition.resource.HostOSProcessDefinition
import com.garterel.sap.definition.resource.common.InstanceDefinitions

// for the os processes, the data is separated between instances.
// the host os processes are grouped by their parent_host metric, then for each instance the
// processes whose pids belong to that instance are summed into the instance usage metrics.
object ResourceUsageHelper {

    /**
     * Each of these four lookups throws when the object is first used if its metric type is
     * missing from METRICS_FOR_ALL_INSTANCE_TYPES, so the whole helper then fails.
     */
    private val RESIDENT = InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES.firstOrNull { it.type == SapConstants.CommonMetricTypes.total_resident_memory_usage_on_host.name }!!
    private val PRIVATE_PAGE = InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES.firstOrNull { it.type == SapConstants.CommonMetricTypes.total_private_page_memory_usage_on_host.name }!!
    private val CPU = InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES.firstOrNull { it.type == SapConstants.CommonMetricTypes.cpu_usage_of_host.name }!!
    private val HOST_RESIDENT_USAGE = InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES.firstOrNull { it.type == SapConstants.CommonMetricTypes.resident_memory_usage_of_host.name }!!

    fun addInstanceResourceUsageMetrics(client : IClient, exUnoCollectionResult: ExUnoCollectionResult) {
        val hostToOSProcessResources = getHostToOSProcesses(exUnoCollectionResult)
        // Instances without a host_name key are skipped. A name shorter than two characters makes
        // the substring throw.
        SapConstants.INSTANCE_TYPES.forEach { type ->
            exUnoCollectionResult.getResourcesOfType(type).forEach { resource ->
                resource.keys.firstOrNull { it.type == SapConstants.CommonMetricTypes.host_name.name }?.stringValue?.let { host ->
                    // the instance number is the last two characters of the instance name
                    val instanceNumber = resource.name.substring(resource.name.length - 2)
                    // get the list of os processes for the host
                    val hostOSProcessesOnTheHost = hostToOSProcessResources[host] ?: listOf()
                    // get the list of os processes for the instance
                    val relatedHostOSProcessResources = getRelatedHostOSResources(client, host, instanceNumber, hostOSProcessesOnTheHost)
                    // get the host's total memory so we can get the host instance resident usage
                    val parentHosts = getHostParents(host, exUnoCollectionResult)
                    addMetrics(resource as ExUnoResource, relatedHostOSProcessResources, parentHosts)
                }
            }
        }
    }

    private fun getRelatedHostOSResources(client: IClient, host: String, instanceNumber : String, hostOSProcessesOnTheHost : List<ExUnoResource>) : List<ExUnoResource> {
        // The process id lookup runs once per instance, even when several instances share a host.
        val sapProcessIds = ProcessListHelper.getSapProcessIds(client, host, setOf(instanceNumber))
        // Every host process must carry a PID key, or the filter throws.
        return hostOSProcessesOnTheHost.filter { resource ->
            resource.keys.firstOrNull { it.type == SapConstants.CommonMetricTypes.PID.name }!!.intValue in sapProcessIds
        }
    }

    private fun getHostParents(parentHost: String, exUnoCollectionResult: ExUnoCollectionResult): List<IResource> {
        return exUnoCollectionResult.getResourcesOfType(HostDefinition.DEFINITION.type).filter {
            it.name == parentHost && it.hasMetric(SapConstants.CommonMetricTypes.TotalVisibleMemorySize.name)
        }
    }

    private fun getHostToOSProcesses(exUnoCollectionResult: ExUnoCollectionResult): Map<String, List<ExUnoResource>> {
        // get all of the host os processes and group by the host name
        val outputMap: MutableMap<String, MutableList<ExUnoResource>> = mutableMapOf()
        exUnoCollectionResult.getResourcesOfType(HostOSProcessDefinition.DEFINITION.type).forEach { resource : IResource ->
            resource.keys.firstOrNull {
                // Processes without a parent_host key belong to no host and are never counted.
                it.type == SapConstants.CommonMetricTypes.parent_host.name
            }?.stringValue?.let { host ->
                if(outputMap[host] == null) {
                    outputMap[host] = mutableListOf(resource as ExUnoResource)
                } else {
                    outputMap[host]!!.add(resource as ExUnoResource)
                }
            }
        }
        return outputMap
    }

    private fun addMetrics(instanceTypeResource : ExUnoResource, relatedHostOSProcessResources: List<ExUnoResource>, parentHosts : List<IResource>) {
        // With no matching processes the instance gets no usage metrics at all, not zeros.
        if(relatedHostOSProcessResources.isEmpty()) {
            return
        }
        // now we will map to the instance metrics!
        val residentSize = getSumOfMetricOnResources(SapConstants.CommonMetricTypes.ResidentSize.toString(), relatedHostOSProcessResources)
        instanceTypeResource.addMetrics(listOf(RESIDENT.toMetric(residentSize),
                PRIVATE_PAGE.toMetric(getSumOfMetricOnResources(SapConstants.CommonMetricTypes.PrivatePages.toString(), relatedHostOSProcessResources)),
                CPU.toMetric(getSumOfMetricOnResources(SapConstants.CommonMetricTypes.CpuUtilizationPercentage.toString(), relatedHostOSProcessResources))
        ))

        // now we can calculate resident usage for the host
        val totalHostMemory = parentHosts.map {
            // Every host with this name is summed, so duplicate host resources enlarge the
            // denominator. getHostParents keeps only hosts that have this metric.
            it.getMetric(SapConstants.CommonMetricTypes.TotalVisibleMemorySize.name).floatValue
        }.sum()
        if(totalHostMemory > 0F) {
            // Residents as a percent of the summed host memory, e.g. 2,000,000 / 8,000,000 * 100 =
            // 25.0. The check above keeps a host with no memory figure from dividing by zero.
            instanceTypeResource.addMetric(HOST_RESIDENT_USAGE.toMetric(residentSize / totalHostMemory * 100.0))
        }
    }

    /**
     * A process missing the metric counts as 0, so one absent value does not drop the sum.
     */
    private fun getSumOfMetricOnResources(type : String, hostOSProcessResources: List<ExUnoResource>) : Float {
        return hostOSProcessResources.map {
            it.metrics.firstOrNull { m -> m.type == type }?.floatValue ?: 0.0F
        }.sum()
    }
}
