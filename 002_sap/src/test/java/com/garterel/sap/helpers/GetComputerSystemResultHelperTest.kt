/*
 * Builds a reply by hand, parses it with XmlParser and digs out its "result" object, then checks
 * what GetComputerSystemResultHelper.getMetricsForClass returns: one map from metric type to
 * string value for each object of the requested CreationClassName. The computer system's
 * properties sit at the top level, and a process and a file system sit under mMembers. The inputs
 * include entries the helper must drop, prune or convert.
 */
package com.garterel.sap.helpers

import com.garterel.exuno.definition.ResourceDefinition
import com.garterel.jason.Jason
import com.garterel.sap.SapConstants.CreationClassName
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.definition.resource.HostFileSystemDefinition
import com.garterel.sap.definition.resource.HostOSProcessDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetComputerSystemResultHelperTest {
    /**
     * Each Triple becomes one item with mName, mType and mValue, wrapped in an mProperties
     * element.
     */
    private fun properties(vararg items: Triple<String, String, String>) = items.joinToString("", "<mProperties>",
        "</mProperties>") { (name, type, value) -> "<item><mName>$name</mName><mType>$type</mType><mValue>$value</mValue></item>" }

    private val result = Jason.digForObject(XmlParser.parse("<result>" + properties(
        Triple("CreationClassName", "string", "ITSAMComputerSystem"),
        Triple("Hostnames", "string", "sap01;sap01;sap01.example.com;"),
        Triple("IPAddresses", "string", "10.0.0.5;10.0.0.6;10.0.0.5;127.0.0.1"),
        Triple("FreePhysicalMemory", "uint32", "4096l"),
        Triple("TotalSwapSpaceSize", "uint32", "8192"),
        Triple("CPU User", "int32", "12"),
        Triple("No Such Metric", "int32", "1")
    ) + "<mMembers>" + listOf(
        properties(Triple("CreationClassName", "string", "ITSAMOSProcess"), Triple("PID", "int32", "4711"),
            Triple("Priority", "int32", "n/a"), Triple("CPU Time", "string", "2:05"),
            Triple("CPU Utilization Percentage", "double", "1.5")),
        properties(Triple("Name", "string", "/usr"), Triple("Remote", "boolean", "true"),
            Triple("CreationClassName", "string", "ITSAMFileSystem"))
    ).joinToString("") { "<item>$it</item>" } + "</mMembers></result>"), "result")

    /**
     * Turns each object's metrics into a type-to-stringValue map, so the tests compare plain maps.
     */
    private fun metrics(definition: ResourceDefinition, creationClassName: CreationClassName) =
        GetComputerSystemResultHelper.getMetricsForClass(result, definition, creationClassName)
            .map { metrics -> metrics.associate { it.type to it.stringValue } }

    @Test
    fun `the computer system gives its values by mType, with the host lists pruned`() {
        // Worked values: "4096l" gives "4096.0" and "8192" gives "8192.0", while "CPU User" stays
        // "12"; "No Such Metric" is absent. In the host lists, the repeated entry and the empty
        // tail go, and so does the last address.
        assertEquals(listOf(mapOf("Hostnames" to "sap01;sap01.example.com", "IPAddresses" to "10.0.0.5;10.0.0.6",
            "FreePhysicalMemory" to "4096.0", "TotalSwapSpaceSize" to "8192.0", "CPU User" to "12")),
            metrics(HostDefinition.DEFINITION, CreationClassName.ITSAMComputerSystem))
    }

    @Test
    fun `members of another class are skipped whole and CPU Time becomes minutes`() {
        // "2:05" becomes 2 × 60 + 5 = 125, and Priority, whose value is "n/a", is left out.
        assertEquals(listOf(mapOf("PID" to "4711", "CPU Time" to "125", "CPU Utilization Percentage" to "1.5")),
            metrics(HostOSProcessDefinition.DEFINITION, CreationClassName.ITSAMOSProcess))
        assertEquals(listOf(mapOf("Name" to "/usr", "Remote" to "true")),
            metrics(HostFileSystemDefinition.DEFINITION, CreationClassName.ITSAMFileSystem))
        // No object has this class, so the result is an empty list rather than a list holding an
        // empty map.
        assertEquals(emptyList<Any>(), metrics(HostDefinition.DEFINITION, CreationClassName.ITSAMOperatingSystem))
    }
}
