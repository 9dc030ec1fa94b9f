package com.garterel.exuno.common;

/**
 * The unit of a metric's value.
 */
public enum ExUnoUnit {
    BYTES, KBS, MBS, GBS, KBS_PER_SECOND, PAGES, PACKETS, CONNECTIONS, SESSIONS, ERRORS,
    PERCENT, MEGAHERTZ, MILLISECONDS, SECONDS, DAYS, PER_SECOND, PER_MINUTE, UNITLESS
}
