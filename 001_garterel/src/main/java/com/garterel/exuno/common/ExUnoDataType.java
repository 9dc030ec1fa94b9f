package com.garterel.exuno.common;

/**
 * The type of a metric's value: STRING holds text, INTEGER a Long, FLOAT a Double and BOOLEAN a Boolean.
 */
public enum ExUnoDataType {
    STRING, INTEGER, FLOAT, BOOLEAN
}
