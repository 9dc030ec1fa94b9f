/*
 * Tests the framework's resource identity, metric typing and relationship look-ups, through
 * SapDataCollector's collection result definition. resource builds a resource of a defined type
 * from a name and key metric pairs, each converted by that type's toMetric. instance and process
 * fill in the keys for instance and process types. The tests check that uniqueId depends only on
 * the type and the key metrics, that toMetric rejects values not fitting the declared data type,
 * and what ExUnoCollectionResult gives for children, parents and resources by type.
 */
package com.garterel.exuno

import com.garterel.exuno.common.InvalidValueException
import com.garterel.exuno.common.KeyNotSpecifiedException
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoRelationship
import com.garterel.exuno.result.ExUnoResource
import com.garterel.sap.SapDataCollector
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Resources, metrics and relationships of the framework, through the SAP collector's definitions.
 */
class ResultDefinitionTest {
    private fun definition(type: String) = SapDataCollector.COLLECTION_RESULT_DEFINITION.getResourceDefinition(type)

    /**
     * Each pair goes through the type's own toMetric, so a value of the wrong type fails while the
     * resource is being built.
     */
    private fun resource(type: String, name: String, vararg keys: Pair<String, Any>): ExUnoResource =
        definition(type).let { it.toResource(name, keys.map { (key, value) -> it.toMetric(key, value) }) }

    /**
     * Every instance type gets the same name and keys, so only the type differs between them.
     */
    private fun instance(type: String) = resource(type, "ABC_00", "instance_name" to "D00", "host_name" to "sap01",
        "system_name" to "ABC", "system_number" to "00")

    private fun process(pid: Int, host: String) = resource("host_os_process", "sapstart", "PID" to pid, "parent_host" to host)

    @Test
    fun `uniqueId comes from the type and the key metrics only`() {
        val process = process(7, "sap01")
        // A different name and another key order give the same uniqueId.
        val reordered = resource("host_os_process", "other", "parent_host" to "sap01", "PID" to 7)
        assertEquals(process.uniqueId, reordered.uniqueId)
        // A non-key metric added afterwards leaves the uniqueId unchanged.
        process.addMetric(definition("host_os_process").toMetric("Username", "sapadm"))
        assertEquals(reordered.uniqueId, process.uniqueId)
        assertNotEquals(process.uniqueId, process(8, "sap01").uniqueId)
        assertNotEquals(process.uniqueId, process(7, "sap02").uniqueId)
        // The same keys under two different types must give different ids.
        assertNotEquals(instance("abap_instance").uniqueId, instance("gateway_instance").uniqueId)
        // Leaving out parent_host fails at build time with KeyNotSpecifiedException.
        assertThrows<KeyNotSpecifiedException> { resource("host_os_process", "sapstart", "PID" to 7) }
    }

    @Test
    fun `toMetric rejects a value that does not fit the data type`() {
        val host = definition("host")
        // CPU User rejects both text and the fraction 12.5, while FreePhysicalMemory rejects text.
        listOf("CPU User" to "high", "CPU User" to 12.5, "FreePhysicalMemory" to "lots").forEach { (type, value) ->
            assertThrows<InvalidValueException>("$type $value") { host.toMetric(type, value) }
        }
        assertThrows<InvalidValueException> { definition("host_file_system").toMetric("Remote", "maybe") }
        assertEquals(12, host.toMetric("CPU User", 12).intValue)
        // A Long is accepted and read back as the double 4096.0.
        assertEquals(4096.0, host.toMetric("FreePhysicalMemory", 4096L).doubleValue)
        // A boolean is stored as the text "true", while the text "maybe" was refused above.
        assertEquals("true", definition("host_file_system").toMetric("Remote", true).stringValue)
    }

    @Test
    fun `relationships give the children and parents of a uniqueId`() {
        val system = resource("system", "ABC", "system_name" to "ABC")
        val host = resource("host", "sap01", "host_name" to "sap01")
        val abap = instance("abap_instance")
        val gateway = instance("gateway_instance")
        val result = ExUnoCollectionResult().apply {
            addResources(listOf(system, host, abap, gateway))
            // Each pair is parent to child; abap has two parents.
            addRelationships(listOf(system to abap, system to gateway, host to abap).map { ExUnoRelationship(it.first, it.second) })
        }
        // Children come back in the order their relationships were added.
        assertEquals(listOf(abap, gateway), result.getChildrenOf(system.uniqueId))
        assertEquals(listOf(abap), result.getChildrenOf(host.uniqueId))
        // Compared as a set, because the order of the two parents is not asserted.
        assertEquals(setOf(system, host), result.getParentsOf(abap.uniqueId).toSet())
        assertEquals(listOf(system), result.getParentsOf(gateway.uniqueId))
        // A root gives an empty list, not null, and so does a type with no resources below.
        assertEquals(emptyList<Any>(), result.getParentsOf(system.uniqueId))
        assertEquals(listOf(gateway), result.getResourcesOfType("gateway_instance"))
        assertEquals(emptyList<Any>(), result.getResourcesOfType("database"))
    }
}
