package com.garterel.sap.helpers

import com.garterel.exuno.common.DefinitionNotFoundException
import com.garterel.exuno.common.ExUnoTimer
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.exuno.result.ExUnoResource
import com.garterel.exuno.result.IResource
import com.garterel.sap.SapConstants
import com.garterel.sap.definition.resource.SystemDefinition

/**
 * Handles rolling up certain instance level metric values up to the system level
 *
 * Rollups are defined in SystemDefinition and will be calculated if they have the category specified in SystemDefinition.ROLLUP_CATEGORY. For each metric defined on a system, this class will attempt to find each metric on all child instances. If the metric is found, the following rollups are generated:
 *   avg_[metric type]: The average of that metric on all instances containing it
 *   total_[metric type]: The sum of that metric on all instances containing it
 */
object InstanceToSystemRollupHelper {
    // *********************************
    // * Public
    // *********************************
    fun processRollups(collectionResult: ExUnoCollectionResult) {
        // Timing is captured and logged under the same label, so both strings must stay identical.
        ExUnoTimer.captureTime("Processing instance->system rollup metrics")

        // Every system resource is cast to ExUnoResource, because rollups are added through its
        // addMetrics.
        collectionResult.getResourcesOfType(SapConstants.ResourceTypes.system.name)
            .forEach { systemResource -> processRollups(systemResource as ExUnoResource, collectionResult) }

        ExUnoTimer.logSecondsSince("Processing instance->system rollup metrics")
    }

    // *********************************
    // * Private
    // *********************************
    private val instanceLevelOSMetrics = listOf(
        "Free Memory",
        "Page In",
        "Page In of RAM",
        "Page Out",
        "Page Out of RAM",
        "Pages In",
        "Pages Out"
    )

    private fun processRollups(systemResource: ExUnoResource, collectionResult: ExUnoCollectionResult) {
        // A system with no child resource of an instance type gets no rollup metrics at all.
        val allChildInstances = getChildInstances(systemResource, collectionResult) ?: return

        // Rollup types follow avg_X / total_X. Stripping the prefixes gives the instance metric X,
        // so "avg_Free Memory" reads "Free Memory" from each instance.
        SystemDefinition.DEFINITION.metricDefinitions
            .asSequence()
            .filter { (it as MetricDefinition).category == SystemDefinition.ROLLUP_CATEGORY.toString() }
            .map { it.type.replaceFirst(Regex("^(avg|total)_"), "") }
            .distinct()
            .forEach { strippedMetricType ->
                addAverageAndSumRollups(
                    systemResource,
                    allChildInstances,
                    instanceMetricType = strippedMetricType,
                    collectionResult
                )
            }
    }

    private fun addAverageAndSumRollups(
        systemResource: ExUnoResource,
        childInstances: List<IResource>,
        instanceMetricType: String,
        collectionResult: ExUnoCollectionResult
    ) {
        // Only instances that report the metric count toward the rollup, so the average divides by
        // the number of reporters, not by the number of instances.
        val childrenWithMetric = childInstances.filter { it.hasMetric(instanceMetricType) }

        if (childrenWithMetric.isEmpty()) {
            return
        }

        processInstanceMetric(systemResource, childrenWithMetric, instanceMetricType, collectionResult)
    }

    private fun processInstanceMetric(
        systemResource: ExUnoResource,
        childrenWithMetric: List<IResource>,
        instanceMetricType: String,
        collectionResult: ExUnoCollectionResult
    ) {
        // For these OS metrics, only one instance per parent host is kept. Three instances on one
        // host reporting Free Memory 100 give a total of 100, not 300.
        val instancesToInclude = if (instanceLevelOSMetrics.contains(instanceMetricType)) {
            //some of the instance level metrics come the same from instance to instance so they must not be included twice in the sum
            findUniqueInstances(childrenWithMetric, collectionResult)
        } else {
            childrenWithMetric
        }

        val metrics = listOf(
            createAvgMetric(instanceMetricType, instancesToInclude),
            createSumMetric(instanceMetricType, instancesToInclude)
        )

        // A rollup whose avg_ or total_ definition is missing is dropped, so a system can get only
        // one of the pair.
        systemResource.addMetrics(metrics.filterNotNull())
    }

    private fun createAvgMetric(instanceMetricType: String, instancesToInclude: List<IResource>): ExUnoMetric? {
        val metricDefinition = getMetricDefinition("avg_$instanceMetricType") ?: return null

        return metricDefinition.toMetric(avg(instancesToInclude, instanceMetricType))
    }

    private fun createSumMetric(instanceMetricType: String, instancesToInclude: List<IResource>): ExUnoMetric? {
        val metricDefinition = getMetricDefinition("total_$instanceMetricType") ?: return null

        return metricDefinition.toMetric(sum(instancesToInclude, instanceMetricType))
    }

    private fun findUniqueInstances(
        childInstances: List<IResource>,
        collectionResult: ExUnoCollectionResult
    ): List<IResource> {
        // Deduplication is keyed on the uniqueId of the first parent returned for each instance.
        val hostsRecorded = mutableSetOf<String>()
        val uniqueInstances = mutableSetOf<IResource>()

        // The first instance seen for a host wins, so input order decides which instance
        // represents it. An instance with no parent is left out entirely.
        childInstances.forEach { instance ->
            val parentHost = collectionResult.getParentsOf(instance.uniqueId)
                .firstOrNull()
                ?: return@forEach

            if (hostsRecorded.contains(parentHost.uniqueId)) {
                return@forEach
            }

            hostsRecorded.add(parentHost.uniqueId)
            uniqueInstances.add(instance)
        }

        return uniqueInstances.toList()
    }

    /**
     * A missing definition becomes null, so callers can skip that rollup instead of failing the
     * whole collection.
     */
    private fun getMetricDefinition(metricType: String): MetricDefinition? = try {
        SystemDefinition.DEFINITION.getMetricDefinition(metricType) as MetricDefinition
    } catch (e: DefinitionNotFoundException) {
        null
    }

    private fun getChildInstances(
        systemResource: ExUnoResource,
        collectionResult: ExUnoCollectionResult
    ): List<IResource>? {
        val childInstances = collectionResult.getChildrenOf(systemResource.uniqueId)
            .filter { SapConstants.INSTANCE_TYPES.contains(it.type) }
        if (childInstances.isEmpty()) {
            ExUnoLogger.debug("Unable to find any child instance resources for resource: [${systemResource.name}].")
            return null
        }
        return childInstances
    }

    /**
     * The deduplicated list can be empty when no instance has a parent. Double division then
     * yields NaN rather than throwing.
     */
    private fun avg(resources: List<IResource>, metricType: String): Double = sum(resources, metricType) / resources.size

    /**
     * Every resource here passed hasMetric for this type, so getMetric has a value to read.
     */
    private fun sum(resources: List<IResource>, metricType: String): Double =
        resources.map { (it as ExUnoResource).getMetric(metricType).doubleValue }.sum()
}
