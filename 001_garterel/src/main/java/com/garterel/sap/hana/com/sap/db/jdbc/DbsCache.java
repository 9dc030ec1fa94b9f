package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.util.cache.LruCache;

import java.util.Properties;

/**
 * A cache of SQL statements.
 * It is not used as an effective cache; it gathers statistics about
 * recurring SQL statements.
 */
public class DbsCache extends LruCache {
    private boolean keepStats;

    private int hits = 0;
    private int misses = 0;

    /**
     * Constructor.
     * @param info [in] The connection properties.
     */
    public DbsCache(Properties info) {
        // Capacity comes from the size property read by ParseinfoCache.getSizeProperty.
        super(ParseinfoCache.getSizeProperty(info));
        setOptions(info);
    }

    /**
     * Currently only ? means to keep statistics.
     */
    private void setOptions(Properties info) {
        // Requires a "cache" property. getProperty returns null when it is absent, and indexOf
        // then throws NullPointerException.
        String kindDecl = info.getProperty("cache");
        // collect statistics only if '?' is specified.
        if ((kindDecl.indexOf('?')) >= 0) {
            keepStats = true; // results are written to console.
        }
        else {
            keepStats = false; // results are not kept.
        }
    }

    /**
     * Use a given statement.
     * @param sqlCmd [in] The SQL statement.
     */
    public void use(String sqlCmd) {
        /* check the cache */
        Object cachedItem = get(sqlCmd);

        if (cachedItem != null) {
            /* item was found */
            hits++;
        }
        else {
            /* item was not found, add it */
            misses++;
            // The command is stored as its own value. A later get for the same text is therefore
            // non-null and counts as a hit, as long as the entry is still within the LRU capacity.
            put(sqlCmd, sqlCmd);
        }
    }

    /**
     * Print statistics if that was specified in the option string.
     */
    protected void dumpStats() {
        // Hits and misses are counted regardless of the option. Only the printing depends on '?'.
        if (!keepStats) {
            return;
        }
        System.out.println("Dbs cache statistics:");
        System.out.println(hits + " hits");
        System.out.println(misses + " misses");
        System.out.println("---------------------------------------------");
    }
}
