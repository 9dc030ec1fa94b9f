/*
 * Checks the rules a full collect applies, using one collect of a sample landscape run once for
 * the class, with the server from startStandIn stopped afterwards. Helpers pick a resource from
 * the shared result by type and name, or an instance across all INSTANCE_TYPES, and assertMetrics
 * compares numeric metrics with a relative tolerance. For cases the sample lacks, Replies feeds
 * canned bodies, parsed as the client parses them, to InstanceHelpers and GetAlertTreeHelper. The
 * tests cover instance typing, availability, alert-tree metrics and events, host and database
 * parenthood, instance usage, host memory and the system rollup.
 */
package com.garterel.sap

import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.IResource
import com.garterel.sap.SapConstants.INSTANCE_TYPES
import com.garterel.sap.SapConstants.ResourceTypes
import com.garterel.sap.SapConstants.SoapActions
import com.garterel.sap.client.IClient
import com.garterel.sap.helpers.GetAlertTreeHelper
import com.garterel.sap.helpers.InstanceHelpers
import com.garterel.sap.helpers.XmlParser
import com.google.gson.JsonObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/**
 * The rules collect rests on, read from one collect of the sample landscape, or from small replies where the
 * sample has no case.
 */
class SapCollectRulesTest {
    companion object {
        /**
         * Set once in collect; if collect throws, it stays uninitialized and every test fails on
         * first access.
         */
        private lateinit var result: ExUnoCollectionResult

        @BeforeAll
        @JvmStatic
        fun collect() {
            val standIn = startStandIn()
            try {
                result = provider().collect() as ExUnoCollectionResult
            } finally {
                standIn.stop()
            }
        }

        /**
         * single fails when there is no match and when there are several, so a duplicate resource
         * is also caught.
         */
        private fun resource(type: String, name: String) = result.getResourcesOfType(type).single { it.name == name }

        private fun instance(name: String) = result.all(INSTANCE_TYPES).single { it.name == name }

        private fun assertMetrics(expected: Map<String, Double>, resource: IResource) = expected.forEach { (type, value) ->
            assertEquals(value, resource.getMetricNumberValue(type)?.toDouble() ?: Double.NaN, 1e-4 * maxOf(1.0, value), "${resource.name} $type")
        }
    }

    /**
     * Answers each action with its reply body, parsed as the client parses a reply.
     */
    private class Replies(vararg bodies: Pair<SoapActions, String>) : IClient {
        /**
         * Keyed by action; an action without a body is interpolated as the text null.
         */
        private val bodies = bodies.toMap()

        /**
         * The instance number is ignored, so both calls answer from the same bodies.
         */
        override fun callSapControl(host: String, soapAction: SoapActions, instanceNumber: String) = callSapHostControl(host, soapAction)

        override fun callSapHostControl(host: String, soapAction: SoapActions): JsonObject =
                XmlParser.parse("<r>${bodies[soapAction]}</r>").getAsJsonObject("r")
    }

    @Test
    fun `the instance type comes from the name prefix, DVEBMGS with J2EE of its own host being dual stack`() {
        // There is one instance per type, listed in INSTANCE_TYPES order, which is why MDSS11
        // comes before MDLS10.
        assertEquals(listOf("ASCS00", "D01", "DVEBMGS02", "ERS03", "G04", "HDB05", "SCS06", "J07", "MDS08", "MDIS09",
                "MDSS11", "MDLS10", "SMDA14", "TRX12", "W13"), INSTANCE_TYPES.map { result.getResourcesOfType(it).single().name })

        // Both list entries have instance number 0. The J2EE entry is on sap02, and the given
        // features are on SAP01, while the query is for host sap01 and instance 00.
        fun type(name: String, features: String) = InstanceHelpers.getInstanceType(Replies(
                SoapActions.GetInstanceProperties to "<properties><item><property>INSTANCE_NAME</property><value>$name</value></item></properties>",
                SoapActions.GetSystemInstanceList to "<instance><item><hostname>sap02</hostname><instanceNr>0</instanceNr><features>J2EE</features></item>" +
                        "<item><hostname>SAP01</hostname><instanceNr>0</instanceNr><features>$features</features></item></instance>"), "sap01", "00")
        // Dual stack appears only when SAP01 itself lists J2EE; the J2EE entry on sap02 does not
        // count, as the next line shows.
        assertEquals(ResourceTypes.dual_stack_instance, type("DVEBMGS00", "ABAP|J2EE"))
        assertEquals(ResourceTypes.abap_instance, type("DVEBMGS00", "ABAP"))
        // An empty instance name gives no type.
        assertEquals(ResourceTypes.none, type("", "ABAP"))
    }

    @Test
    fun `availability is 100 for green, 20 for yellow, 1 for red and -1 otherwise`() {
        val instances = result.all(INSTANCE_TYPES)
        // Every instance maps to 100 except the three that follow, because + on maps replaces the
        // values of the same keys.
        assertEquals(instances.associate { it.name to 100 } + mapOf("D01" to 20, "J07" to 1, "MDSS11" to -1),
                instances.associate { it.name to it.getMetric("availability").intValue })
    }

    @Test
    fun `alert tree leaves give metrics by path and events for yellow and red`() {
        assertEquals(1450, instance("D01").getMetric("Dialog Service Response Time").intValue)
        assertEquals(listOf(4, 97), listOf("ASCS00", "J07").map { instance(it).getMetric("CPU_Utilization").intValue })
        // An event's text gives its severity, event name, colour, leaf name and description;
        // ASCS00 has no event.
        assertEquals(listOf(listOf("Warning event event_yellow: Yellow: ResponseTime: Dialog response time above threshold"),
                listOf("Critical event event_red: Red: CPU_Utilization: CPU utilization above threshold"), listOf()),
                listOf("D01", "J07", "ASCS00").map { instance(it).events.map { event -> event.toString() } })

        // Items link by parent index: -1 marks the root, 0 points to the root item, and 1 points
        // to OperatingSystem. Only Load and Kernel come back, and Filesystems and Swap are the two
        // items without HighAlertValue.
        val tree = XmlParser.parse("<tree><item><name>ABC\\h_ABC_00</name><parent>-1</parent><description></description></item>" +
                "<item><name>OperatingSystem</name><parent>0</parent></item>" +
                "<item><name>Filesystems</name><parent>1</parent><description>80 %</description><Tid>MTCLASS=100</Tid></item>" +
                "<item><name>Swap</name><parent>1</parent><description>- %</description><Tid>MTCLASS=100</Tid></item>" +
                "<item><name>Load</name><parent>1</parent><description>1.5 avg</description><Tid>MTSYSID=ABC;MTCLASS=100</Tid>" +
                "<HighAlertValue>SAPControl-RED</HighAlertValue><AlDescription>High load</AlDescription></item>" +
                "<item><name>Kernel</name><parent>0</parent><description>7.53 patch 1</description>" +
                "<HighAlertValue>SAPControl-GREEN</HighAlertValue><AlDescription>Fine</AlDescription></item></tree>")
        val leaves = GetAlertTreeHelper.convertResponseToObjects(tree.getAsJsonObject("tree").getAsJsonArray("item").map { it.asJsonObject })
        // The root name is left out of the path. "1.5 avg" yields the number 1.5f, "7.53 patch 1"
        // stays text, and GREEN gives an empty event pair.
        assertEquals(listOf(listOf("OperatingSystem|Load", 1.5f, "event_red" to "Red: Load: High load"), listOf("Kernel", "7.53 patch 1", "" to "")),
                leaves.map { listOf(it.pathToLeafMinusBase, if (it.isNumeric) it.numericValue else it.value, it.getExUnoEventParameters()) })
    }

    @Test
    fun `hosts and the database are parents of the resources whose host or database name metric matches`() {
        // Counts the resource's children by type.
        fun childTypes(type: String, name: String) = result.getChildrenOf(resource(type, name).uniqueId).groupingBy { it.type }.eachCount()
        assertEquals(mapOf("database_component" to 2), childTypes("database", "ABC"))
        // The first eight instance types, the database, two file systems, one port and 13
        // processes belong to localhost; the remaining instance types belong to 127.0.0.2.
        assertEquals(INSTANCE_TYPES.take(8).associateWith { 1 } + mapOf("database" to 1, "host_file_system" to 2,
                "host_network_port" to 1, "host_os_process" to 13), childTypes("host", "localhost"))
        assertEquals(INSTANCE_TYPES.drop(8).associateWith { 1 } + mapOf("host_file_system" to 1, "host_network_port" to 1,
                "host_os_process" to 8), childTypes("host", "127.0.0.2"))
    }

    @Test
    fun `an instance's resource usage sums its SAP processes, as a share of its host's memory too`() {
        // resident_memory_usage_of_host is the instance's resident total over its host's memory,
        // times 100: 790000 / 16384000 × 100 ≈ 4.82.
        assertMetrics(mapOf("total_resident_memory_usage_on_host" to 790000.0, "total_private_page_memory_usage_on_host" to 420000.0,
                "cpu_usage_of_host" to 8.5, "resident_memory_usage_of_host" to 790000 / 16384000.0 * 100), instance("D01"))
        assertMetrics(mapOf("total_resident_memory_usage_on_host" to 2010000.0, "cpu_usage_of_host" to 12.8), instance("DVEBMGS02"))
        // SMDA14 sits on the 8192000 host: 410000 / 8192000 × 100 ≈ 5.00.
        assertMetrics(mapOf("resident_memory_usage_of_host" to 410000 / 8192000.0 * 100), instance("SMDA14"))
    }

    @Test
    fun `hosts get used memory and swap from their totals, and the system rolls its instances up`() {
        // On localhost, 12288000 used at 75% implies a total of 16384000, and 16384000 virtual
        // used at 66.67% implies a virtual total of 24576000.
        assertMetrics(mapOf("host_physical_memory_used" to 12288000.0, "host_physical_memory_used_percent" to 75.0,
                "host_virtual_memory_used" to 16384000.0, "host_virtual_memory_used_percent" to 200 / 3.0,
                "host_swap_space_used_percent" to 25.0), resource("host", "localhost"))
        assertMetrics(mapOf("host_physical_memory_used_percent" to 62.5, "host_swap_space_used_percent" to 12.5), resource("host", "127.0.0.2"))
        // For every host, the used-by-instances percent must equal
        // host_physical_memory_used_by_instances over TotalVisibleMemorySize, times 100.
        result.getResourcesOfType("host").forEach { host ->
            assertMetrics(mapOf("host_physical_memory_used_by_instances_percent" to host.getMetricNumberValue("host_physical_memory_used_by_instances")
                    .toDouble() / host.getMetricNumberValue("TotalVisibleMemorySize").toDouble() * 100), host)
        }
        // The resident memory sum is taken over all 15 instances.
        val resident = result.all(INSTANCE_TYPES).sumOf { it.getMetricNumberValue("total_resident_memory_usage_on_host").toDouble() }
        // The availability total is 12 × 100 + 20 + 1 − 1 = 1220, averaged over 15 instances.
        // CPU_Utilization is averaged over the three instances that report it, giving 104 / 3.
        assertMetrics(mapOf("total_availability" to 1220.0, "avg_availability" to 1220 / 15.0, "total_cpu_usage_of_host" to 51.6,
                "total_CPU_Utilization" to 104.0, "avg_CPU_Utilization" to 104 / 3.0,
                "total_total_resident_memory_usage_on_host" to resident, "avg_total_resident_memory_usage_on_host" to resident / 15),
                resource("system", "ABC"))
    }
}
