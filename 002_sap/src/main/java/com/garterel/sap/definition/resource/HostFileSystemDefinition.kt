/*
 * Builds the ResourceDefinition for a file system on a host, flagged with INSTANCED_KIND metadata
 * and carrying two metrics marked asKey, Name and parent_host, followed by eight size, flag and
 * mount-detail metrics.
 */
package com.garterel.sap.definition.resource

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.sap.SapConstants

/**
 * Like the other definition objects, this is initialized on first access, so DEFINITION is built
 * once and the same instance is returned to every caller.
 */
object HostFileSystemDefinition {

    /**
     * The metadata map's key is the enum's toString() and its value is the String "true", not a
     * Boolean. The first withMetricDefinitions group holds only the two keys, both string
     * properties. The second holds FileSystemSize and AvailableSpace as floats in MBS, not the KBS
     * used by the host memory metrics, plus a Remote flag and five string properties. Remote is
     * the only metric here declared asBoolean, and it is not marked asProperty.
     */
    val DEFINITION: ResourceDefinition = ResourceDefinition(
            SapConstants.ResourceTypes.host_file_system.name,
            SapConstants.ResourceLabels.HostFileSystem.toString()).withMetadata(
                    mapOf(SapConstants.DefinitionMetadata.INSTANCED_KIND.toString() to "true"))
            .withMetricDefinitions(
                    MetricDefinition(SapConstants.CommonMetricTypes.Name.name, "Name")
                            .asKey()
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition(SapConstants.CommonMetricTypes.parent_host.name, "Parent Host")
                            .asKey()
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS))
            .withMetricDefinitions(
                    MetricDefinition("FileSystemSize", "File System Size")
                            .asFloat()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.DISK),

                    MetricDefinition("AvailableSpace", "Available Space")
                            .asFloat()
                            .withUnits(ExUnoUnit.MBS)
                            .withCategory(ExUnoCategory.DISK),

                    MetricDefinition("Remote", "Remote")
                            .asBoolean()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("Root", "Root")
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("MountOptions", "Mount Options")
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("FileSystemType", "File System Type")
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("Device", "Device")
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS),

                    MetricDefinition("Export", "Export")
                            .asString()
                            .asProperty()
                            .withUnits(ExUnoUnit.UNITLESS)
                            .withCategory(ExUnoCategory.DETAILS)
            )
}
