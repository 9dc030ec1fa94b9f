/*
 * Adds aggregate metrics to each host resource in a collection result, first from the host itself,
 * then using the whole result.
 */
package com.garterel.sap.helpers

import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoResource
import com.garterel.sap.SapConstants

object AggregateMetricHelper {

    fun calculateAndAddHostAggregates(collectionResult: ExUnoCollectionResult) {
        val hostResources = collectionResult.getResourcesOfType(SapConstants.ResourceTypes.host.name)
        hostResources.forEach { hostResource ->
            HostAggregateMetricHelper.calculateAndAddSelfMetrics(hostResource as ExUnoResource)
            // The cast above smart-casts hostResource to ExUnoResource here; a non-ExUnoResource
            // host throws before getting metrics.
            HostAggregateMetricHelper.calculateAndAddInstanceMetrics(hostResource, collectionResult)
        }
    }
}
