package com.garterel.sap.hana

/**
 * Connection keys, resource types, query names and test result types of the SAP HANA collector.
 */
object SapHanaConstants {
    // Connection keys; host and port equal the keys of SapHanaConnectionInfoDefinition
    const val HOST = "host"
    const val PORT = "port"
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val PROTOCOL = "protocol"
    const val FAILOVER_HOSTS = "failover_hosts"
    const val EXCLUDED_QUERIES = "excluded_queries"
    const val AUX_YAML_LOCATION = "aux_yaml_location"

    // Resource types of sap_hana_db.yaml
    const val SYSTEM_TYPE = "system"
    const val HOST_TYPE = "host"
    const val SERVICE_TYPE = "service"
    const val VOLUME_TYPE = "volume"
    const val DISK_TYPE = "disk"
    const val SERVICE_SHARED_MEMORY = "service_shared_memory"

    // Test queries of sap_hana_db.yaml
    const val SYSTEM_QUERY = "system_overview"
    const val HOST_QUERY = "hosts"
    const val SERVICE_QUERY = "services"
    const val VOLUME_QUERY = "volumes"
    const val DISK_QUERY = "disks"

    // Test result types and labels
    const val DEPENDENCIES_PRESENT_TEST_TYPE = "dependencies_present"
    const val DEPENDENCIES_PRESENT_TEST_LABEL = "Dependencies Present"
    const val SYSTEM_REACHABLE_TEST_TYPE = "system_reachable"
    const val SYSTEM_REACHABLE_TEST_LABEL = "System Reachable"
    const val HOST_REACHABLE_TEST_TYPE = "host_reachable"
    const val HOST_REACHABLE_TEST_LABEL = "Host Reachable"
    const val VERSION_TEST_TYPE = "version"
    const val VERSION_TEST_LABEL = "Version"
}
