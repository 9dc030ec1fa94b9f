package com.garterel.sap.helpers

import com.garterel.exuno.definition.ExUnoDefinition
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.exuno.result.ExUnoResource
import com.garterel.exuno.result.IResource
import com.garterel.sap.SapConstants

/**
 * Helper to calculate metrics for "host" resources, which are actually the aggregate metrics of a given host.
 */
internal object HostAggregateMetricHelper {
    /**
     * Adds any metrics that should be added as a direct result of 1 or more of the given [hostResource]'s "self" metrics.
     * The "self" metrics are metrics that were collected from the source host, and are not collected from
     * descendant instance resources.
     *
     * @param hostResource The host resource which holds all "self" metrics from the source host.
     */
    fun calculateAndAddSelfMetrics(hostResource: ExUnoResource) {
        // Memory Metrics
        hostResource.addMetrics(calculateMemoryUsed(hostResource))
        // Must run after the memory-used metrics are added above, because the percentages read
        // host_physical_memory_used and host_virtual_memory_used from the resource; run earlier,
        // both would be null and dropped.
        hostResource.addMetrics(calculatePercentages(hostResource))
        addSwapUsed(hostResource)
    }

    /**
     * Adds any metrics that should be added as a result of metrics collected from a host's instance descendants.
     *
     * @param hostResource The host resource for which descendant instance metrics should be calculated.
     * @param collectionResult The complete collection result of which [hostResource] is a member.
     */
    fun calculateAndAddInstanceMetrics(
        hostResource: ExUnoResource,
        collectionResult: ExUnoCollectionResult
    ) {
        // Only children whose type is in INSTANCE_TYPES count; other child types are ignored even
        // if they carry the same metric types.
        val children = collectionResult.getChildrenOf(hostResource.uniqueId)
                .filter { SapConstants.INSTANCE_TYPES.contains(it.type) }

        // HOST CPU
        val serverCpu = calculateInstanceUse(
                children,
                SapConstants.CommonMetricTypes.cpu_usage_of_host.name,
                "host_cpu_used_by_instances"
        )

        // HOST MEMORY
        val serverMemory = calculateInstanceUse(
                children,
                SapConstants.CommonMetricTypes.total_resident_memory_usage_on_host.name,
                "host_physical_memory_used_by_instances"
        )

        // These must be on the host before the percentage below, which reads
        // host_physical_memory_used_by_instances back from the resource. filterNotNull drops
        // whichever type no instance reported.
        hostResource.addMetrics(listOf(serverCpu, serverMemory).filterNotNull())

        // HOST MEMORY PERCENT
        hostResource.addMetrics(listOf(calculatePercentage(
                hostResource,
                getMetricDefinition("host_physical_memory_used_by_instances_percent"),
                totalMetricType = "TotalVisibleMemorySize",
                usageMetricType = "host_physical_memory_used_by_instances")).filterNotNull())
    }

    /**
     * Returns a metric of [aggregateType] holding the [childMetricType] value of the first of
     * [childInstances] that has that metric, or `null` if none of them has it.
     */
    private fun calculateInstanceUse(
        childInstances: List<IResource>,
        childMetricType: String,
        aggregateType: String
    ): ExUnoMetric? {
        // The value comes from the first matching instance only; values from several instances are
        // not summed. An empty list yields null.
        val source = childInstances.firstOrNull { resourceHasAllMetrics(it, listOf(childMetricType)) }

        if (source == null) {
            return null
        }
        else {
            return getMetricDefinition(aggregateType).toMetric(source.getMetricNumberValue(childMetricType).toFloat())
        }
    }

    /**
     * Calculates "host used memory" for both "physical" and "virtual" memory
     * metric types, given the provided [hostResource]'s "self" metrics of
     * those types.
     */
    private fun calculateMemoryUsed(hostResource: ExUnoResource) = listOf(
            calculateMemoryUsed(
                    hostResource,
                    getMetricDefinition("host_physical_memory_used"),
                    totalMetricType = "TotalVisibleMemorySize",
                    freeMetricType = "FreePhysicalMemory"),
            calculateMemoryUsed(
                    hostResource,
                    getMetricDefinition("host_virtual_memory_used"),
                    totalMetricType = "TotalVirtualMemorySize",
                    freeMetricType = "FreeVirtualMemory")).filterNotNull()

    /**
     * Calculates the percentages of host "self" metrics that should be added, based on the given
     * [hostResource]'s current metrics. **Note:** this function is dependent on
     * [calculateMemoryUsed] having been run first, so that the value exists from which its
     * percentage is calculated.
     */
    private fun calculatePercentages(hostResource: ExUnoResource) = listOf(
            calculatePercentage(
                    hostResource,
                    getMetricDefinition("host_physical_memory_used_percent"),
                    totalMetricType = "TotalVisibleMemorySize",
                    usageMetricType = "host_physical_memory_used"),
            calculatePercentage(
                    hostResource,
                    getMetricDefinition("host_virtual_memory_used_percent"),
                    totalMetricType = "TotalVirtualMemorySize",
                    usageMetricType = "host_virtual_memory_used")).filterNotNull()


    private fun addSwapUsed(hostResource: ExUnoResource) {
        // Only the percentage is added, not the used amount itself. If either swap metric is
        // missing, nothing is added.
        val swapUsed = calculateDifference(
                hostResource,
                capacityType = "TotalSwapSpaceSize",
                freeType = "FreeSpaceInPagingFiles") ?: return

        // Used is divided by total before scaling, e.g. total 8000, free 2000 gives 6000 / 8000 *
        // 100 = 75. A zero total gives a non-finite Float rather than an exception.
        val swapUsedPercent =
                (swapUsed) /
                        hostResource.getMetricNumberValue("TotalSwapSpaceSize").toFloat() * 100

        hostResource.addMetric(getMetricDefinition("host_swap_space_used_percent").toMetric(swapUsedPercent))
    }

    /**
     * Returns capacity minus free as a Float, or null if either metric is absent.
     */
    private fun calculateDifference(
        resource: ExUnoResource,
        capacityType: String,
        freeType: String
    ): Float? {
        if (resourceHasAllMetrics(resource, listOf(capacityType, freeType))) {
            return (resource.getMetricNumberValue(capacityType).toFloat()
                    - resource.getMetricNumberValue(freeType).toFloat())
        } else {
            return null
        }
    }

    /**
     * Returns a new metric containing the difference of [freeMetricType] from the total
     * given by [totalMetricType], **if** [hostResource] has all requisite metrics. If
     * not, return `null`.
     */
    private fun calculateMemoryUsed(
        hostResource: ExUnoResource,
        metricDefinition: MetricDefinition,
        totalMetricType: String,
        freeMetricType: String
    ): ExUnoMetric? {
        return if (resourceHasAllMetrics(hostResource, listOf(totalMetricType, freeMetricType))) {
            // Example: total 16000, free 4000 gives 12000. Both values are converted to Float
            // first.
            val usedMemory = hostResource.getMetricNumberValue(totalMetricType).toFloat() -
                                hostResource.getMetricNumberValue(freeMetricType).toFloat()
            metricDefinition.toMetric(usedMemory)
        }
        else {
            null
        }
    }

    /**
     * Calculates a percentage between 0-100 of how much of the [Float] given by
     * [totalMetricType] is consumed by the [Float] given by [usageMetricType].
     */
    private fun calculatePercentage(
        hostResource: ExUnoResource,
        metricDefinition: MetricDefinition,
        totalMetricType: String,
        usageMetricType: String
    ): ExUnoMetric? {
        return if (resourceHasAllMetrics(hostResource, listOf(totalMetricType, usageMetricType))) {
            // Example: usage 12000 of total 16000 gives 12000 / 16000 * 100 = 75. A zero total
            // gives a non-finite Float rather than an exception.
            val percentageUsed =
                    (hostResource.getMetricNumberValue(usageMetricType).toFloat()) /
                            hostResource.getMetricNumberValue(totalMetricType).toFloat() * 100

            metricDefinition.toMetric(percentageUsed)
        }
        else {
            null
        }
    }

    /**
     * Returns `true` if and only if [resource] has every metric type listed in
     * [requiredMetricTypes].
     */
    private fun resourceHasAllMetrics(resource: IResource, requiredMetricTypes: List<String>): Boolean {
        for (type in requiredMetricTypes) {
            if (!resource.hasMetric(type)) {
                // Stops at the first missing type, so only that one is logged.
                ExUnoLogger.debug("Host resource [${resource.name}] is missing required metric [$type].")
                return false
            }
        }
        return true
    }

    /**
     * Definitions are always looked up under the host resource type. The cast throws if the lookup
     * returns null or a non-metric definition.
     */
    private fun getMetricDefinition(metricType: String) =
            ExUnoDefinition
                .getMetricDefinition(SapConstants.ResourceTypes.host.name, metricType) as MetricDefinition
}
