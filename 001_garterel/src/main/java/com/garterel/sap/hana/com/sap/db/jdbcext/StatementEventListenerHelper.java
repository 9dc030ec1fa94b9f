/*
 * Delivers statement close and error events from a pooled connection to every listener in a
 * supplied collection. Both methods lock the class, then the collection, and call each listener on
 * a copied snapshot.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.sql.PooledConnection;
import javax.sql.StatementEvent;
import javax.sql.StatementEventListener;

public class StatementEventListenerHelper {

	public synchronized static void sendErrorEvent(Collection stmtlisteners,PooledConnection pc,PreparedStatement ps,SQLException sqlEx){
		StatementEvent event = new StatementEvent(pc, ps, sqlEx);
		synchronized (stmtlisteners) {
			// Looping over a copy lets a listener change the original collection during its
			// callback without upsetting this loop.
			Iterator iterator = new ArrayList(stmtlisteners).iterator();
			while(iterator.hasNext()){
				StatementEventListener sl = (StatementEventListener)iterator.next();
				// A listener that throws a runtime exception stops delivery to the listeners after
				// it.
				sl.statementErrorOccurred(event);
			}
		}
	}
	
	public synchronized static void sendCloseEvent(Collection stmtlisteners,
    		PooledConnection pc, PreparedStatement ps) {

    	StatementEvent stmtEvent = new StatementEvent(pc,ps);
    	synchronized(stmtlisteners) {
    		Iterator iterator = new ArrayList(stmtlisteners).iterator();

    		while (iterator.hasNext()) {
    			StatementEventListener sl = (StatementEventListener)iterator.next();
    			sl.statementClosed(stmtEvent);
    		}
    	}
    }

}
