/*
 * Declares the database resource type. Host name, database name and instance name are its key
 * metrics, and the instance name is also marked as an external reference to the parent. Name,
 * type, vendor, release, status and an integer availability are the non-key metrics. The JSON_KEY
 * paths point into a Database/ section, and Database/Name is shared by both the database_name key
 * and the name property.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.definition.IMetricDefinition
import com.garterel.exuno.definition.IResourceDefinition
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Unlike the component definition, status is filed here under DETAILS, and only availability sits
 * in the STATUS category.
 */
object DatabaseDefinition {

    /**
     * The ids of host name, instance name and availability come from the shared CommonMetricTypes
     * constants rather than string literals, and availability takes its label from the same
     * constant's toString. Availability is the only integer metric. It is also the only metric
     * with neither a JSON_KEY path nor an asKey or asProperty marker, and the only one without a
     * description-bearing source path.
     */
    val DEFINITION: IResourceDefinition = ResourceDefinition(
        SapConstants.ResourceTypes.database.name, SapConstants.ResourceLabels.Database.toString()
    )
        .withMetricDefinitions(
            arrayOf<IMetricDefinition>(
                MetricDefinition(SapConstants.CommonMetricTypes.host_name.name, "Host Name")
                    .asKey()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Host name of the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Host")),
                MetricDefinition("database_name", "Database Name")
                    .asKey()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Name")),
                MetricDefinition(SapConstants.CommonMetricTypes.instance_name.name, "Instance Name")
                    .asKey()
                    .asString()
                    .asExternalReferenceToParent()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Instance name of the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/InstanceName"))
            )
        )
        .withMetricDefinitions(
            arrayOf<IMetricDefinition>(
                MetricDefinition("name", "Name")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Name of the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Name")),
                MetricDefinition("type", "Type")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Type of the the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Type")),
                MetricDefinition("vendor", "Vendor")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Vendor of the the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Vendor")),
                MetricDefinition("release", "Release")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Release version of the the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Release")),
                MetricDefinition("status", "Status")
                    .asProperty()
                    .asString()
                    .withCategory(ExUnoCategory.DETAILS)
                    .withDescription("Status of the the database.")
                    .withMetadata(mapOf(SapConstants.JSON_KEY to "Database/Status")),
                MetricDefinition(SapConstants.CommonMetricTypes.availability.name,
                    SapConstants.CommonMetricTypes.availability.toString())
                    .asInteger()
                    .withCategory(ExUnoCategory.STATUS)
                    .withDescription("Availability of the the database.")
            )
        )
}
