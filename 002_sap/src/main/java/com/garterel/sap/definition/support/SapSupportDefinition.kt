/*
 * Builds one static support definition that says which SOAP actions are retrieved and which
 * resource metrics and events each action supplies. The milestones form a tree rooted at
 * ListInstances. ListDatabases, GetComputerSystem and GetSystemInstanceList depend on that root,
 * and GetSystemInstanceList has its own dependents: instance properties, four process lists and
 * the alert tree. Private helpers each build one milestone, usually folding over
 * INSTANCE_DEFINITIONS to attach one metric group to every instance type. The alert-tree milestone
 * uses a file-level builder extension that drops metric types listed in the common instance
 * groups.
 */
package com.garterel.sap.definition.support

import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.support.definition.SupportDefinition
import com.garterel.exuno.support.definition.milestones.RetrievalMilestone
import com.garterel.sap.SapConstants
import com.garterel.sap.SapConstants.INSTANCE_DEFINITIONS
import com.garterel.sap.SapConstants.SoapActions
import com.garterel.sap.definition.resource.AbapCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.AbapInstanceDefinition
import com.garterel.sap.definition.resource.DatabaseComponentDefinition
import com.garterel.sap.definition.resource.DatabaseDefinition
import com.garterel.sap.definition.resource.DualStackInstanceDefinition
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.definition.resource.HostFileSystemDefinition
import com.garterel.sap.definition.resource.HostNetworkPortDefinition
import com.garterel.sap.definition.resource.HostOSProcessDefinition
import com.garterel.sap.definition.resource.JavaCentralServicesInstanceDefinition
import com.garterel.sap.definition.resource.JavaInstanceDefinition
import com.garterel.sap.definition.resource.SystemDefinition
import com.garterel.sap.definition.resource.common.InstanceDefinitions

object SapSupportDefinition {

    /**
     * Dependency is expressed by nesting, so a milestone declared inside another's
     * withDependentRetrievalMilestones runs under that parent. GetComputerSystem maps every host
     * OS process metric except is_sap_process. Each process-list milestone maps that one metric
     * type instead, so the two sources never both claim it.
     */
    val DEFINITION: SupportDefinition = SupportDefinition.Builder()
        .withRetrievalMilestones(
            RetrievalMilestone.Builder(SoapActions.ListInstances.name)
                .withPurpose("to ensure the endpoint is connectable during the test connection phase and to determine (if necessary) a compatible SSL protocol to use")
                .withDependentRetrievalMilestones(
                    RetrievalMilestone.Builder(SoapActions.ListDatabases.name)
                        .toRetrieveAllMetricsForResources(
                            DatabaseDefinition.DEFINITION,
                            DatabaseComponentDefinition.DEFINITION
                        )
                        .build(),
                    RetrievalMilestone.Builder(SoapActions.GetComputerSystem.name)
                        .toRetrieveAllMetricsForResources(
                            HostDefinition.DEFINITION,
                            HostFileSystemDefinition.DEFINITION,
                            HostNetworkPortDefinition.DEFINITION
                        )
                        .toRetrieveMetricsForResource(
                            HostOSProcessDefinition.DEFINITION,
                            HostOSProcessDefinition.DEFINITION.metricDefinitions.filterNot { it.type == SapConstants.CommonMetricTypes.is_sap_process.name }
                        )
                        .build(),
                    systemInstanceListBuilderWithResourcesAndMetricsMapped()
                        .withDependentRetrievalMilestones(
                            getInstancePropertiesMilestone(),
                            processListMilestone(SoapActions.GetProcessList),
                            processListMilestone(SoapActions.J2EEGetProcessList),
                            processListMilestone(SoapActions.J2EEGetProcessList2),
                            processListMilestone(SoapActions.ABAPGetWPTable),
                            getAlertTreeMilestone()
                        )
                        .build()
                )
                .build()
        )
        .build()

    /**
     * Returns the builder rather than a built milestone so the caller can still attach dependents
     * before calling build. It maps all System metrics, then the fold threads the same builder
     * through each instance definition and adds AVAILABILITY_METRIC for it. For example, three
     * instance definitions would mean three chained toRetrieveMetricsForResource calls after the
     * System mapping.
     */
    private fun systemInstanceListBuilderWithResourcesAndMetricsMapped(): RetrievalMilestone.Builder =
        RetrievalMilestone.Builder(SoapActions.GetSystemInstanceList.name)
            .withPurpose("to determine if we need to connect to any other hosts, to create System resources, to determine the feature set of an instance, to determine the availability of an instance")
            .toRetrieveAllMetricsForResource(SystemDefinition.DEFINITION)
            .let { builder ->
                INSTANCE_DEFINITIONS.fold(initial = builder) { b, instance ->
                    b.toRetrieveMetricsForResource(
                        instance,
                        InstanceDefinitions.AVAILABILITY_METRIC
                    )
                }
            }

    /**
     * Maps KEY_METRICS for every instance type to GetInstanceProperties. If INSTANCE_DEFINITIONS
     * is empty, fold returns the initial builder unchanged and the milestone carries no metric
     * mappings.
     */
    private fun getInstancePropertiesMilestone(): RetrievalMilestone =
        RetrievalMilestone.Builder(SoapActions.GetInstanceProperties.name)
            .let { builder ->
                INSTANCE_DEFINITIONS.fold(initial = builder) { b, instance ->
                    b.toRetrieveMetricsForResource(
                        instance,
                        InstanceDefinitions.KEY_METRICS
                    )
                }
            }
            .build()

    /**
     * Called once for each of the four process-list actions, so they all receive identical
     * mappings. The is_sap_process lookup searches only nonKeyDefinitions and passes the first
     * match, or null when none has that type. Each instance type then gets RESOURCE_USAGE_METRICS
     * through the same fold pattern as the other helpers.
     */
    private fun processListMilestone(soapAction: SoapActions): RetrievalMilestone =
        RetrievalMilestone.Builder(soapAction.name)
            .toRetrieveMetricsForResource(
                HostOSProcessDefinition.DEFINITION,
                HostOSProcessDefinition.DEFINITION.nonKeyDefinitions.firstOrNull { it.type == SapConstants.CommonMetricTypes.is_sap_process.name }
            )
            .let { builder ->
                INSTANCE_DEFINITIONS.fold(initial = builder) { b, instance ->
                    b.toRetrieveMetricsForResource(
                        instance,
                        InstanceDefinitions.RESOURCE_USAGE_METRICS
                    )
                }
            }
            .build()

    /**
     * Lists the five instance definitions explicitly instead of folding INSTANCE_DEFINITIONS. Each
     * one gets only its non-key metrics whose type is outside the common list, plus all its
     * events. For example, if a type's non-key metrics had types A, B and C and B were common,
     * only A and C would be mapped here.
     */
    private fun getAlertTreeMilestone(): RetrievalMilestone {
        // Metric types shared by every instance type; only the remaining ones are mapped per type
        val commonInstanceMetricTypes = arrayOf(
            InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES,
            InstanceDefinitions.KEY_METRICS
        ).flatMap { metricDefs -> metricDefs.map { it.type } }

        // Every call receives the same precomputed type list, so the common types are flattened
        // once rather than once per instance definition.
        return RetrievalMilestone.Builder(SoapActions.GetAlertTree.name)
            .addUncommonInstanceTypeMetricsAndEvents(
                AbapCentralServicesInstanceDefinition.DEFINITION,
                commonInstanceMetricTypes
            )
            .addUncommonInstanceTypeMetricsAndEvents(
                AbapInstanceDefinition.DEFINITION,
                commonInstanceMetricTypes
            )
            .addUncommonInstanceTypeMetricsAndEvents(
                DualStackInstanceDefinition.DEFINITION,
                commonInstanceMetricTypes
            )
            .addUncommonInstanceTypeMetricsAndEvents(
                JavaCentralServicesInstanceDefinition.DEFINITION,
                commonInstanceMetricTypes
            )
            .addUncommonInstanceTypeMetricsAndEvents(
                JavaInstanceDefinition.DEFINITION,
                commonInstanceMetricTypes
            )
            .build()
    }
}

// Adds the non-key metrics not in the common list, plus all events, for the given resource
private fun RetrievalMilestone.Builder.addUncommonInstanceTypeMetricsAndEvents(
    definition: IResourceDefinition,
    commonMetricDefinitionTypes: List<String>
): RetrievalMilestone.Builder =
    toRetrieveMetricsForResource(
        definition,
        definition.nonKeyDefinitions.filterNot { commonMetricDefinitionTypes.contains(it.type) }
    )
        .toRetrieveAllEventsForResource(definition)
