/*
 * Issues increasing IDs from 1 under a lock, optionally prefixed; after Long.MAX_VALUE the counter
 * restarts at 0.
 */
package com.garterel.sap.hana.com.sap.db.util;

public class UniqueID {

	private long counter;

    public	final String	getNextID(String prefix) {
    	return prefix+getNextID();
    }
    
    public	final synchronized long	getNextID() {
        if (++counter<=0)
            counter = 0;
        return counter;
    }
}
