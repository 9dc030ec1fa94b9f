package com.garterel.JdbcCore;

import com.garterel.JdbcCore.Configuration.ErrorConfig;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Runs a collector's SQL on its database. Subclasses say how to reach the database and read its version.
 */
public abstract class JdbcConnectionManager {
    protected final ConnectionInfo databaseConnection;

    public JdbcConnectionManager(ConnectionInfo databaseConnection){
        this.databaseConnection = databaseConnection;
    }

    public abstract String getVersion() throws ExUnoException;

    public abstract TimeZone getDatabaseTimeZone();

    public abstract QueryRunner getQueryRunner(ConnectionInfo databaseConnection);

    /**
     * Runs the query and returns its rows, one map per row keyed by column label. On failure the message is the
     * driver's, then " Query: " and the query: with errorConfig's shouldThrow it is thrown, otherwise logged and
     * null returned.
     */
    public List<Map<String, Object>> runQuery(String sql, ErrorConfig errorConfig) throws ExUnoException {
        try {
            return getQueryRunner(databaseConnection).query(sql, new MapListHandler());
        }
        catch (SQLException e){
            String message = e.getMessage() + " Query: " + sql;
            if(errorConfig != null && errorConfig.shouldThrow()){
                throw new ExUnoException(message, e);
            }
            ExUnoLogger.error("Query failed: ", message);
            ExUnoLogger.debug(message, e);
            return null;
        }
    }
}
