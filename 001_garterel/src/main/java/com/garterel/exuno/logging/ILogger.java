package com.garterel.exuno.logging;

/**
 * Receives the messages of ExUnoLogger. The level is TRACE, DEBUG, INFO, WARN or ERROR.
 */
public interface ILogger {
    void log(String level, String message);
}
