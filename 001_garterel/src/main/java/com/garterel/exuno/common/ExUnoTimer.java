package com.garterel.exuno.common;

import com.garterel.exuno.logging.ExUnoLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A stopwatch per thread. captureTime starts a named capture (again, if the name repeats), logSecondsSince logs
 * the seconds since that capture and keeps them for logDurations. On a thread without init, for instance after
 * unset, every call does nothing.
 */
public class ExUnoTimer {
    private static final ThreadLocal<ExUnoTimer> TIMER = new ThreadLocal<>();

    private final Map<String, Long> starts = new HashMap<>();
    private final List<String> durations = new ArrayList<>();

    public static boolean isSet(){
        return TIMER.get() != null;
    }

    public static void init(){
        TIMER.set(new ExUnoTimer());
    }

    public static void unset(){
        TIMER.remove();
    }

    public static void captureTime(String label){
        ExUnoTimer timer = TIMER.get();
        if(timer != null){
            timer.starts.put(label, System.nanoTime());
        }
    }

    /**
     * The label must equal the one given to captureTime.
     */
    public static void logSecondsSince(String label){
        ExUnoTimer timer = TIMER.get();
        if(timer == null){
            return;
        }

        Long start = timer.starts.get(label);
        if(start == null){
            ExUnoLogger.warn("No time was captured for '", label, "'");
            return;
        }

        String duration = String.format(Locale.ROOT, "%s: %.3f seconds", label, (System.nanoTime() - start) / 1e9);
        timer.durations.add(duration);
        ExUnoLogger.debug(duration);
    }

    /**
     * Logs every duration measured on this thread since init, in order.
     */
    public static void logDurations(){
        ExUnoTimer timer = TIMER.get();
        if(timer == null){
            ExUnoLogger.debug("No timer is set on this thread, so there are no durations to log.");
            return;
        }

        StringBuilder durations = new StringBuilder("Durations (" + timer.durations.size() + "):");
        for(String duration : timer.durations){
            durations.append("\n  ").append(duration);
        }
        ExUnoLogger.info(durations);
    }
}
