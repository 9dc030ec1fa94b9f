/*
 * Turns a computer system result, already converted to JSON, into one list of ExUnoMetric per
 * entry whose CreationClassName property matches the requested class. getMetricsForClass reads the
 * given object as an entry through its mProperties.item array, then recurses into each
 * mMembers.item object, and finally drops empty lists. Each property is parsed into name, type and
 * raw value, and a CreationClassName mismatch rejects the whole entry. Other properties are
 * cleaned by adjustObjectIfNecessary and converted according to their mType string through the
 * ResourceDefinition. Failures are logged and skip a single property, an entry or a member branch,
 * depending on where they are raised.
 */
package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.UnexpectedTypeException
import com.garterel.excavator.asType
import com.garterel.excavator.dig
import com.garterel.excavator.digArray
import com.garterel.excavator.digElement
import com.garterel.exuno.common.DefinitionNotFoundException
import com.garterel.exuno.common.InvalidValueException
import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.exuno.result.ExUnoMetric
import com.garterel.sap.SapConstants
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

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
        // Lists are collected in order: the object's own entry first, then its members
        // depth-first.
        val output = mutableListOf<List<ExUnoMetric>>()

        // process the object as if it's an entry
        try {
            // A JsonException raised while reading the object as an entry skips only that entry,
            // so the member pass below still runs.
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
            // Each member is handled by the same method, so mMembers nested to any depth are
            // flattened into the one output list.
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

        // Empty lists come from entries whose class did not match or whose properties were all
        // skipped.
        return output
    }

    private const val IP_ADDRESSES_NAME = "IPAddresses"
    /**
     * Used both to read the property value and to extend paths reported in errors.
     */
    private const val VALUE_KEY = "mValue"

    /**
     * Returns an empty list on a class mismatch, but an entry with no CreationClassName property
     * at all is not filtered and keeps its metrics.
     */
    private fun processComputerSystemEntry(
        result: JsonObject,
        definition: ResourceDefinition,
        creationClassName: SapConstants.CreationClassName
    ): List<ExUnoMetric> {
        val arrayPath = listOf("mProperties", "item")
        return result.digArray<JsonObject>(arrayPath)
            .mapIndexedNotNull { index, jsonObject ->
                val pathToObject = arrayPath.plus(index.toString())
                ExUnoLogger.debug("Parsing item as JSON object")
                val data = try {
                    parseMetricData(jsonObject, pathToObject)
                } catch (exc: JsonException) {
                    ExUnoLogger.debug(exc.message)
                    ExUnoLogger.debug(exc.message, exc)
                    // Labelled return drops only this property; the rest of the array is still
                    // mapped.
                    return@mapIndexedNotNull null
                }
                ExUnoLogger.debug("Parsed item with name [${data.name}] type [${data.type}]" +
                                " value[${data.value}]")
                when (data.name) {
                    "CreationClassName" -> {
                        val value = try {
                            data.value.asType<String>(pathToObject + VALUE_KEY)
                        } catch (exc: UnexpectedTypeException) {
                            val message = "${exc.message}; skipping entry"
                            ExUnoLogger.warn(message)
                            ExUnoLogger.debug(message, exc)
                            // Plain return inside the inline lambda exits
                            // processComputerSystemEntry itself, discarding metrics already built
                            // from earlier properties of this entry.
                            return emptyList()
                        }
                        if (value != creationClassName.name) {
                            ExUnoLogger.debug("Entry's CreationClassName [$value] does not match the " +
                                "one we are interested in, [${creationClassName.name}]")
                            return emptyList()
                        }
                        // A matching class name is a filter only and produces no metric itself.
                        null
                    }
                    "OSType" -> {
                        // OSType is never emitted as a metric.
                        null
                    }
                    else -> {
                        try {
                            // Cleaning runs before conversion, so CPU Time arrives here already
                            // retyped as int32.
                            getExUnoMetric(definition, adjustObjectIfNecessary(data), pathToObject)
                        } catch (exc: DefinitionNotFoundException) {
                            ExUnoLogger.debug("Encountered a DefinitionNotFoundException when attempting to process a " +
                                "${definition.typeLabel} metric for entry: $jsonObject")
                            null
                        } catch (exc: InvalidValueException) {
                            ExUnoLogger.warn("JSON type [${data.type}] is different " +
                                    "than definition for name [${data.name}] for resource ${definition.typeLabel}: ${exc.message}")
                            ExUnoLogger.debug(exc.message, exc)
                            null
                        } catch (exc: JsonException) {
                            ExUnoLogger.warn(exc.message)
                            ExUnoLogger.debug(exc.message, exc)
                            null
                        }
                    }
                }
            }
    }

    /**
     * If necessary, perform minimal cleaning of data to ensure expected metrics from SAP
     */
    private fun adjustObjectIfNecessary(data: MetricData): MetricData {
        return when (data.name) {
            in setOf("Hostnames", IP_ADDRESSES_NAME) -> {
                // Example: "a;b;;a" becomes "a;b". Entries are only checked for blankness, not
                // trimmed, so " a" and "a" both survive.
                var newValue = pruneSemicolonSeparatedList(data.value.asType<String>())
                if (data.name == "IPAddresses") {
                    //remove loopback
                    newValue = newValue.split(";").filterNot { it == "127.0.0.1" }.joinToString(";")
                }
                // Only the value changes; the original mType is kept for conversion.
                data.copy(value = JsonPrimitive(newValue))
            }
            "CPU Time" -> {
                try {
                    // Forcing type int32 makes getExUnoMetric read the minute count through the
                    // int32 branch.
                    data.copy(type = "int32", value = JsonPrimitive(parseCpuTime(data.value)))
                } catch (exc: CpuTimeException) {
                    val message = "Failed to parse CPU time: ${exc.message}"
                    ExUnoLogger.warn(message)
                    ExUnoLogger.debug(message, exc)
                    // On failure the raw value goes on unchanged with its original mType.
                    data
                }
            }
            else -> data
        }
    }

    /**
     * Change to minutes. A number overflow is not guarded against.
     */
    @Throws(CpuTimeException::class)
    private fun parseCpuTime(value: JsonElement): Int {
        // Example: "12:34" gives 12 * 60 + 34 = 754, "5" gives 300, and fields after the second
        // are ignored, so "1:02:03" gives 62.
        val str = value.asType<String>()
        val split = str.split(":")
        if (split.isEmpty()) {
            throw CpuTimeException("No delimiters found in string", str)
        }
        return try {
            val hours = split.first().toInt()
            if (split.size > 1) {
                val minutes = split[1].toInt()
                hours * 60 + minutes
            } else {
                hours * 60
            }
        } catch (exc: NumberFormatException) {
            // An empty string or a non-numeric field ends up here, because toInt rejects it.
            throw CpuTimeException("Improper format", str, exc)
        }
    }
    /**
     * Prune duplicates and blank entries from a semi-colon separated list
     */
    private fun pruneSemicolonSeparatedList(input: String): String =
        input.split(";")
            .toSet()
            .filter { it.trim().isNotEmpty() }
            .joinToString(";")

    /**
     * Picks the conversion from the mType string; pathToValue is handed to asType for the reported
     * location.
     */
    @Throws(JsonException::class)
    private fun getExUnoMetric(definition: ResourceDefinition, data: MetricData, pathToThis: List<String>): ExUnoMetric {
        val pathToValue = pathToThis + VALUE_KEY
        val name = data.name
        val type = data.type
        val value = data.value
        ExUnoLogger.debug("Creating metric from JSON object with name [$name], type [$type], and value [$value]")
        return when (type) {
            "uint32" -> {
                // Falls back to a string value, dropping any 'l' suffix
                val number = try {
                    // For example, the string "42l" fails the Number read, and the fallback strips
                    // every lowercase l to give 42.
                    value.asType<Number>(pathToValue).toLong()
                } catch (exc: UnexpectedTypeException) {
                    value.asType<String>(pathToValue).replace("l", "").toLong()
                }
                toMetricFromAny(definition, name, number)
            }
            "boolean" -> toMetricFromAny(definition, name, value.asType<Boolean>(pathToValue))
            "int32", "short" -> toMetricFromAny(definition, name, value.asType<Number>(pathToValue).toInt())
            "double", "uint64", "float32", "float64", "int64" -> toMetricFromAny(definition, name, value.asType<Number>(pathToValue).toDouble())
            else -> toMetricFromAny(definition, name, value.safeAsString)
        }
    }

    @Throws(JsonException::class)
    private fun parseMetricData(obj: JsonObject, pathToThis: List<String>): MetricData {
        // mName and mType must both be present; otherwise the JsonException makes
        // processComputerSystemEntry skip this property.
        val name = obj.dig<String>(listOf("mName"), pathToThis)
        val type = obj.dig<String>(listOf("mType"), pathToThis)
        // The value is kept as a raw JsonElement so that its conversion can wait until mType and
        // any cleaning are known.
        val element = obj.digElement(listOf(VALUE_KEY), pathToThis)
        return MetricData(name, type, element)
    }

    /**
     * Chooses the toMetric overload by runtime type, and a null value reaches the String?
     * overload.
     */
    private fun toMetricFromAny(definition: ResourceDefinition, name: String, any: Any?): ExUnoMetric {
        return when (any) {
            is Number -> definition.toMetric(name, any)
            is Boolean -> definition.toMetric(name, any)
            else -> definition.toMetric(name, any as String?)
        }
    }
}
