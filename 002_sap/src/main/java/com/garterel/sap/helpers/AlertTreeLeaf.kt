package com.garterel.sap.helpers

import com.garterel.excavator.JsonException
import com.garterel.excavator.dig
import com.garterel.excavator.digElement
import com.garterel.exuno.common.ExUnoDataType
import com.garterel.exuno.common.InvalidValueException
import com.garterel.exuno.definition.IMetricDefinition
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.sap.SapConstants
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Represents a single item in the alert tree.
 * @property tidMap The key/value pairs of the Tid property.
 * @property name The name of this leaf.
 * @property description The description of this leaf.
 * @property alertColor The color of this alert leaf.
 * @property alertDescription The event description of this leaf.
 * @property value The value of this leaf.
 * @property isNumeric True if this leaf has a numeric value.
 * @property alertTime The alert time of this leaf.
 * @property pathToLeaf The names from the root of the tree down to this leaf, separated by "|".
 */
class AlertTreeLeaf(index: Int, alertTreeResult: List<JsonObject>) {
    val tidMap: Map<String, String>
    val name: String
    val description: String
    val alertColor: SapConstants.AlertColor
    val alertDescription: String
    val isNumeric: Boolean
    val value: String
    val numericValue: Number?
    val alertTime: Date?
    val pathToLeaf: String
    val pathToLeafMinusBase: String
    val metricStack: SapConstants.AlertTreeMetricStack

    init {
        val entry = alertTreeResult[index]
        tidMap = parseTidMap(entry)
        name = try {
            entry.dig<String>(listOf("name"))
        } catch (e: JsonException) {
            ""
        }
        description = GetAlertTreeHelper.parseDescription(entry)?.trim() ?: ""
        alertColor = getAlertSeverity(entry)
        // alertColor and name must be set before this call, because getAlertDescription reads
        // both. Likewise isNumeric must precede value, value must precede numericValue, and
        // pathToLeaf must precede the two fields derived from it.
        alertDescription = getAlertDescription(entry)
        // A missing MTCLASS counts as "0", so the leaf is not numeric.
        isNumeric = (tidMap["MTCLASS"] ?: "0") == "100"
        value = determineValue()
        numericValue = determineNumericValue()
        alertTime = getAlertTime(entry)
        pathToLeaf = findPathToLeaf(index, alertTreeResult)
        // Drops the first (root) segment: "A|B|C" becomes "B|C". A path with no "|", or an empty
        // path, gives "".
        pathToLeafMinusBase = pathToLeaf
            .split("|")
            .subList(1, pathToLeaf.split("|").size)
            .joinToString("|")
        metricStack = determineMetricStack()
    }

    /**
     * Returns a pair containing the event type and event description if the alert is of severity yellow or red.
     */
    fun getExUnoEventParameters() : Pair<String, String>{
        // When there is no yellow or red event, both strings of the pair are empty.
        if(alertDescription.isNotEmpty() && listOf(SapConstants.AlertColor.red, SapConstants.AlertColor.yellow).contains(alertColor)) {
            val eventType = if(alertColor == SapConstants.AlertColor.yellow) SapConstants.CommonMetricTypes.event_yellow.name else SapConstants.CommonMetricTypes.event_red.name
            return Pair(eventType, alertDescription)
        }
        return Pair("", "")
    }

    /**
     * Creates a Map<String, String> from the entry's TID property.
     * @param entry The snapshot entry to parse.
     * @return The values in a map.
     */
    private fun parseTidMap(entry: JsonObject): Map<String, String> {
        val tid: String = try {
            entry.dig<String>(listOf("Tid"))
        } catch (e: JsonException) {
            return mapOf()
        }
        return LinkedHashMap<String, String>().apply {
            tid.split(";")
                    .filter { (!it.isBlank()) && (it.indexOf("=") != -1) }
                    .forEach {
                        val entrySplit = it.split("=")
                        // Only the text between the first and second "=" is kept, so "K=a=b"
                        // stores "a". A repeated key keeps its last value.
                        put(entrySplit[0], entrySplit[1])
                    }
        }
    }

    /**
     * Gets the alert color for this alert tree leaf.
     * @param entry The snapshot entry to parse.
     * @return The alert color for this alert tree leaf.
     */
    @Suppress("DefaultLocale")
    private fun getAlertSeverity(entry: JsonObject): SapConstants.AlertColor {
        val hav: String? = try {
            entry.dig<String>(listOf("HighAlertValue"))
        } catch (e: JsonException) {
            null
        }

        // A missing or unrecognised HighAlertValue maps to gray.
        return when (hav) {
            "SAPControl-YELLOW" -> SapConstants.AlertColor.yellow
            "SAPControl-GREEN" -> SapConstants.AlertColor.green
            "SAPControl-RED" -> SapConstants.AlertColor.red
            else -> SapConstants.AlertColor.gray
        }
    }

    /**
     * Gets the alert description for this alert tree leaf.
     * @param entry The snapshot entry to parse.
     * @return The alert description for this alert tree leaf.
     */
    @Suppress("DefaultLocale")
    private fun getAlertDescription(entry: JsonObject): String {
        val description = try {
            entry.dig<String>(listOf("AlDescription"))
        } catch (e: JsonException) {
            return ""
        }
        return when (alertColor) {
            SapConstants.AlertColor.yellow, SapConstants.AlertColor.red -> //Don't alert for gray/green.
                "${alertColor.name.capitalize()}: $name: $description"
            else -> ""
        }
    }

    /**
     * Determines the value that will be used as a metric value, for example numbers and/or start time / dates are parsed
     * from the text description.
     * @return The value that will be used as a metric value.
     */
    private fun determineValue() : String{
        if(isNumeric) {
            // The value is the first space-separated word of the description. A lone "-" means
            // there is no reading and becomes "".
            return description.split(" ").first().let { if(it == "-") ""  else it }
        }
        return when (name.toLowerCase()) {
            "start time and date" -> if(Regex("\\d{6}\\s\\d{8}").matches(description)) SimpleDateFormat("HHmmss yyyyMMdd").parse(description).toString() else description
            else -> description
        }
    }

    /**
     * Determines the numeric value of this alert leaf.
     * @return The numeric value of this alert leaf. Or null if not numeric.
     */
    private fun determineNumericValue(): Number? {
        return if (isNumeric && value.isNotEmpty()) {
            try {
                // "3.5" becomes a Float and "42" an Int. Text such as "1,000" fails, is logged,
                // and leaves numericValue null.
                if (value.contains(".")) value.toFloat() else value.toInt()
            } catch (e: NumberFormatException) {
                ExUnoLogger.warn("Encountered improperly formatted number $value for $name.  Discarding.")
                null
            }
        } else {
            null
        }
    }

    fun getNumericValue(metricDef: IMetricDefinition) : Number {
        if(!isNumeric || value.isBlank()) {
            // A "-" reading was already turned into "", so it fails here too.
            throw InvalidValueException("AlertTreeLeaf is not numeric.")
        }
        return when(metricDef.dataType) {
            (ExUnoDataType.FLOAT) -> value.toFloat()
            else -> {
                // "12.0" is accepted as 12. Any other fraction throws, including "12.00", whose
                // part after the dot is "00".
                if(value.contains(".")) {
                    if (value.split(".")[1] != "0")
                        throw InvalidValueException("${metricDef.type} expecting INT but value has decimal $value")
                }
                // A value that is not a number still throws NumberFormatException here.
                value.substringBefore(".").toInt()
            }
        }
    }

    /**
     * Gets the alert time from the entry's AlTime property.
     * @return The Date, or null
     */
    private fun getAlertTime(entry: JsonObject): Date? {
        val alertTimeString = try {
            entry.dig<String>(listOf("AlTime"))
        } catch (e: JsonException) {
            return null
        }

        return try {
            AlertTime.DATE_FORMAT.parse(alertTimeString)
        } catch (e: ParseException) {
            ExUnoLogger.debug("Failed to parse date string [$alertTimeString] using date format [HHmmss yyyyMMdd]")
            null
        }
    }

    /**
     * Builds the path to a leaf by walking up its parents and joining their non-empty names with "|".
     * @param leafIndex The index of the leaf to start from.
     * @param leaves The list of potential leaves.
     * @return The path to this leaf.
     */
    @Suppress("DefaultLocale")
    private fun findPathToLeaf(leafIndex: Int, leaves: List<JsonObject>): String {
        var path = ""
        var index = leafIndex
        while (index >= 0 && index < leaves.size) {
            val leaf = leaves[index]
            val name = try {
                leaf.digElement(listOf("name")).safeAsString
            } catch (e: JsonException) {
                ""
            }
            if (name.isNotEmpty()) {
                // Each parent is prepended, so the root comes first: root "A", child "B", leaf "C"
                // gives "A|B|C". Entries without a name add no segment.
                path = name + (if (path.isEmpty()) "" else "|") + path
            }
            // A missing "parent" ends the walk at this entry, and so does a parent index outside
            // the list. Either way the path built so far is returned.
            index = leaf.get("parent")?.asInt ?: return path
        }
        return path
    }

    private fun determineMetricStack(): SapConstants.AlertTreeMetricStack {
        val topOfStack = pathToLeaf.split("|").first()
        return when {
            // Checked in order, so a root name containing both " Disp " and " Serv " counts as
            // disp. Anything unmatched falls to abap.
            topOfStack.contains(" Disp ") -> SapConstants.AlertTreeMetricStack.disp
            topOfStack.contains(" Serv ") -> SapConstants.AlertTreeMetricStack.serv
            topOfStack.startsWith("Java Instance") -> SapConstants.AlertTreeMetricStack.java
            else -> SapConstants.AlertTreeMetricStack.abap
        }
    }

    override fun toString(): String {
        return listOf("Name:              $name",
                "Description:       $description",
                "Alert Color:       $alertColor",
                "Alert Description: $alertDescription",
                "Value:             $value",
                "Numeric:           $isNumeric",
                "Alert Time:        $alertTime",
                "Metric Key:        $pathToLeaf",
                "Tid Map:           $tidMap").joinToString(SapConstants.LINE_SEPARATOR)
    }
}
