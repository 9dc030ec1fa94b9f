package com.garterel.sap.helpers

import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.exuno.result.ExUnoResource
import com.garterel.sap.SapConstants

/**
 * A helper used to create [ExUnoResource]s whose "resource name" is associated with some **metric** other than
 * the representative metric of the resource's type.
 */
internal object HostDescendantHelper {

    /**
     * Creates an [ExUnoResource] from the provided [definition], taking the "name" of the resource to be the
     * value of the metric whose type is given by [resourceNameMetricType].
     *
     * @param definition The [ResourceDefinition] of the resource to be created.
     * @param metrics Metrics to be added to the new [ExUnoResource].
     * @param parentHost The hostname of the collection target to which this [ExUnoResource] is considered a descendant.
     * @param resourceNameMetricType The type of the metric whose value will be used as the "resource name."
     * @param otherKeyMetricType The type of a further metric from [metrics] that is used as a key of the resource,
     * together with the parent host.
     *
     * @return If the requisite metrics exist on [metrics], creates and returns an [ExUnoResource] with the applicable
     * name and metrics. If any of the required metrics do not exist, returns null.
     */
    fun createHostDescendantResource(
        definition: ResourceDefinition,
        metrics: List<ExUnoMetric>,
        parentHost: String,
        resourceNameMetricType: String,
        otherKeyMetricType: String
    ): ExUnoResource? {
        // A missing name metric returns null before any metric or resource is built.
        val name = (metrics.firstOrNull { it.type == resourceNameMetricType } ?: return null).stringValue
        // The parent host key is built from the definition, not taken from metrics.
        val hostKeyMetric = definition.toMetric(SapConstants.CommonMetricTypes.parent_host.name, parentHost)
        // Returns null if the second key metric is absent. It is passed as a key together with the
        // parent host metric.
        val otherKeyMetric = metrics.firstOrNull { it.type == otherKeyMetricType } ?: return null
        val output = definition.toResource(
            name,
            listOf(hostKeyMetric, otherKeyMetric)
        )
        // Metrics flagged as keys are skipped, so the only key metrics on the result are the two
        // passed to toResource.
        output.addMetrics(metrics.filter { !it.isKey })
        return output
    }
}
