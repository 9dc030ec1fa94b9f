package com.garterel.exuno.common;

/**
 * The group a metric is shown under. SUMMARY holds values rolled up from child resources.
 */
public enum ExUnoCategory {
    CPU, DETAILS, DISK, MEMORY, NETWORK, STATUS, SUMMARY
}
