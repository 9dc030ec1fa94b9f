/*
 * Declares resource definitions for ten instance types that get only the key metrics and the
 * metrics shared by all instance types. Each nested object builds one definition from a type name
 * taken from ResourceTypes and a label taken from ResourceLabels. It then calls
 * withMetricDefinitions twice, with key metrics first and the all-instance-type set second. All
 * ten reuse the same metric collections from InstanceDefinitions and add no operating system
 * metrics or events, unlike the Java central services definition.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants.ResourceLabels
import com.garterel.sap.SapConstants.ResourceTypes
import com.garterel.sap.definition.resource.common.InstanceDefinitions

/**
 * The class has no members of its own and only groups the nested objects. Callers reach a
 * definition through its object, for example
 * InstanceTypesWithMinimalMetrics.TrexInstanceDefinition.DEFINITION, without creating an instance.
 */
class InstanceTypesWithMinimalMetrics {
    /**
     * Because this is a Kotlin object, its DEFINITION is built once, when the object is first
     * accessed, and every later read returns that same instance.
     */
    object HanaDatabaseInstanceDefinition {
        /**
         * The type argument uses the entry's name, while the label uses toString, so the two
         * strings come from different members of the constants.
         */
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(ResourceTypes.hdb_instance.name, ResourceLabels.HanaDatabaseInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)

    }

    object MasterDataImportServerInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(
                        ResourceTypes.master_data_import_server_instance.name,
                        ResourceLabels.MasterDataImportServerInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    object MasterDataServerInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(ResourceTypes.master_data_server_instance.name, ResourceLabels.MasterDataServerInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    object MasterDataLayoutServerInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(
                        ResourceTypes.master_data_layout_server_instance.name,
                        ResourceLabels.MasterDataLayoutServerInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    object MasterDataSyndicationServerInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(
                        ResourceTypes.master_data_syndication_server_instance.name,
                        ResourceLabels.MasterDataSyndicationServerInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    /**
     * This object is declared with the other_instance type and the same two metric sets as its
     * siblings, so its definition carries no more metrics than the named types.
     */
    object OtherInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(ResourceTypes.other_instance.name, ResourceLabels.OtherInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    object TrexInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(ResourceTypes.trex_instance.name, ResourceLabels.TrexInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    /**
     * The long type and label names are split across lines here, but the argument order stays the
     * same as in the single-line declarations: type name first, label second.
     */
    object EnqueueReplicationServerInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(
                        ResourceTypes.enqueue_replication_server_instance.name,
                        ResourceLabels.EnqueueReplicationServerInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    object GatewayInstanceDefinition {
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(ResourceTypes.gateway_instance.name, ResourceLabels.GatewayInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }

    object WebDispatcherInstanceDefinition {
        /**
         * Like every object in this class, this definition lists KEY_METRICS before
         * METRICS_FOR_ALL_INSTANCE_TYPES. New entries that keep that order stay consistent with
         * the rest.
         */
        val DEFINITION: IResourceDefinition =
                ResourceDefinition(ResourceTypes.web_dispatcher_instance.name, ResourceLabels.WebDispatcherInstance.toString())
                        .withMetricDefinitions(InstanceDefinitions.KEY_METRICS)
                        .withMetricDefinitions(InstanceDefinitions.METRICS_FOR_ALL_INSTANCE_TYPES)
    }
}
