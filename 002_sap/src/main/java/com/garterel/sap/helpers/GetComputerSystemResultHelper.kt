package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.digArray
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.sap.SapConstants
import com.garterel.sap.sap.com.google.gson.JsonObject

internal object GetComputerSystemResultHelper {

    /**
     * Returns a list of [ExUnoMetric] lists for all instances of the desired [SapConstants.CreationClassName]
     * found in [result], including nested entries under `mMembers.item`.
     *
     * @param result the computer system result converted into a [JsonObject]
     * @param definition the [ResourceDefinition] associated with the metrics
     * @param creationClassName the [SapConstants.CreationClassName] that is desired to be obtained
     *
     * @return a [List<List<[ExUnoMetric]>] for all instances of the desired [creationClassName]
     */
    fun getMetricsForClass(
        result: JsonObject,
        definition: ResourceDefinition,
        creationClassName: SapConstants.CreationClassName
    ): List<List<ExUnoMetric>> {
        val output = mutableListOf<List<ExUnoMetric>>()

        // process the object as if it's an entry
        try {
            output.add(
                processComputerSystemEntry(
                    result,
                    definition,
                    creationClassName
                )
            )
        } catch (ignored: JsonException) {
            // ignore, the metric will not be processed
            ExUnoLogger.warn(ignored.message)
            ExUnoLogger.debug(ignored.message, ignored)
        }
        // process the object as if it's a list of entries
        try {
            val members: List<JsonObject> = result.digArray<JsonObject>(listOf("mMembers", "item"))

            members.forEach { entryObject: JsonObject ->
                output.addAll(
                    getMetricsForClass(
                        entryObject,
                        definition,
                        creationClassName
                    )
                )
            }
        } catch (ignored: JsonException) {
            // ignore, the metric will not be processed
            ExUnoLogger.debug(ignored.message, ignored)
        }

        // clean out any empty lists
        output.removeAll { list ->
            list.isEmpty()
        }

        return output
    }

}
