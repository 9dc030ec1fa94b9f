/*
 * Declares the database component resource type. Two key metrics, component name and parent
 * database name, identify a component. Three string properties carry its description, status and
 * status description. Every metric except parent_database_name carries a JSON_KEY metadata entry
 * with a path under Database/.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.definition.IMetricDefinition
import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Status and status description are filed under the STATUS category, while name, parent name and
 * description are under DETAILS.
 */
object DatabaseComponentDefinition {

    /**
     * Key metrics (marked asKey) and properties (marked asProperty) are passed in two separate
     * withMetricDefinitions calls. parent_database_name is the only metric here with no JSON_KEY
     * path, so it has no Database/ source path like the others. All five metrics are strings.
     */
    val DEFINITION: IResourceDefinition = ResourceDefinition(
        SapConstants.ResourceTypes.database_component.name, SapConstants.ResourceLabels.DataBaseComponent.toString()
    )
        .withMetricDefinitions(
            arrayOf<IMetricDefinition>(
                MetricDefinition("component_name", "Component Name")
                    .asKey()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the database component")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/ComponentName")),
                MetricDefinition("parent_database_name", "Parent Database Name")
                    .asKey()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the component's parent database.")
            )
        )
        .withMetricDefinitions(
            arrayOf<IMetricDefinition>(
                MetricDefinition("component_description", "Component Description")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Description of the database component.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/ComponentDescription")),
                MetricDefinition("component_status", "Component Status")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.STATUS)
                    .withDescription("Status of the database component.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/ComponentStatus")),
                MetricDefinition("component_status_description", "Component Status Description")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.STATUS)
                    .withDescription("Status description for the database component.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/ComponentStatusDescription"))
            )
        )
}
