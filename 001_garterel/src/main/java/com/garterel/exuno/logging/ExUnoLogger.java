package com.garterel.exuno.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs through the ILogger set for the current thread, or to standard error when none is set. The parts of a call
 * are joined into one message; a Throwable part is written with its stack trace.
 */
public class ExUnoLogger {
    private static final ILogger STANDARD_ERROR = (level, message) -> System.err.println(level + " " + message);
    private static final ThreadLocal<ILogger> LOGGER = new ThreadLocal<>();

    public static void set(ILogger logger){
        LOGGER.set(logger);
    }

    public static void unset(){
        LOGGER.remove();
    }

    public static void trace(Object... parts){
        log("TRACE", parts);
    }

    public static void debug(Object... parts){
        log("DEBUG", parts);
    }

    public static void info(Object... parts){
        log("INFO", parts);
    }

    public static void warn(Object... parts){
        log("WARN", parts);
    }

    public static void error(Object... parts){
        log("ERROR", parts);
    }

    private static void log(String level, Object[] parts){
        StringBuilder message = new StringBuilder();
        for(Object part : parts){
            if(part instanceof Throwable){
                StringWriter stackTrace = new StringWriter();
                ((Throwable) part).printStackTrace(new PrintWriter(stackTrace));
                message.append(message.length() > 0 ? "\n" : "").append(stackTrace);
            }
            else {
                message.append(part);
            }
        }

        ILogger logger = LOGGER.get();
        (logger != null ? logger : STANDARD_ERROR).log(level, message.toString());
    }
}
