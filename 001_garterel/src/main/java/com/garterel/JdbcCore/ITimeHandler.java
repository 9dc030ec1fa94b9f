package com.garterel.JdbcCore;

import java.util.Date;
import java.util.Map;

/**
 * Gives the time that the metrics of a result row are stamped with.
 */
public interface ITimeHandler {
    Date getDate(Map<String, Object> row);
}
