/*
 * Keeps two listener sets, one for connection events and one for statement events, and broadcasts
 * close and error events to them for a pooled connection. Connection events are built here and
 * sent to a copy of the set, while statement events hand the set to StatementEventListenerHelper.
 * The connection-event methods lock this object and then the set, and the statement add and remove
 * methods lock only the set.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class ConnectionListenerBag
{
	/**
	 * Holds ConnectionEventListener objects; being a HashSet, registering the same listener twice
	 * keeps one entry and one removal drops it.
	 */
	protected Set connectionlisteners = new HashSet();
	protected Set stmtlisteners = new HashSet();

	ConnectionListenerBag()
	{
	}

	public synchronized void sendCloseEvent(PooledConnection pc)
	{
		ConnectionEvent connectionEvent = new ConnectionEvent(pc);
		synchronized (connectionlisteners)
		{
			// Iterating a copy lets a listener add or remove listeners from inside its callback
			// without a ConcurrentModificationException on the live set.
			Iterator iterator = new HashSet(connectionlisteners).iterator();
			while (iterator.hasNext())
			{
				ConnectionEventListener cl = (ConnectionEventListener) iterator
						.next();
				cl.connectionClosed(connectionEvent);
			}
		}
	}

	public synchronized void sendCloseEvent(PooledConnection pc,
			PreparedStatement ps)
	{
		// Statement close events go to every StatementEventListener in stmtlisteners through the
		// helper rather than being built here.
		StatementEventListenerHelper.sendCloseEvent(stmtlisteners, pc, ps);
	}

	public synchronized void sendErrorEvent(PooledConnection pc,
			SQLException sqlEx)
	{
		ConnectionEvent event = new ConnectionEvent(pc, sqlEx);
		synchronized (connectionlisteners)
		{
			int count = connectionlisteners.size();
			Iterator iterator = new HashSet(connectionlisteners).iterator();
			while (iterator.hasNext())
			{
				ConnectionEventListener cl = (ConnectionEventListener) iterator
						.next();
				cl.connectionErrorOccurred(event);
			}
		}
	}

	public synchronized void sendErrorEvent(PooledConnection pc,
			PreparedStatement ps, SQLException sqlEx)
	{
		StatementEventListenerHelper.sendErrorEvent(stmtlisteners, pc, ps,
				sqlEx);
	}

	public synchronized void addConnectionEventListener(
			ConnectionEventListener listener)
	{
		// A null listener is ignored rather than stored, so dispatch never meets a null entry.
		if (listener == null)
			return;
		synchronized (connectionlisteners)
		{
			connectionlisteners.add(listener);
		}
	}

	public synchronized void removeConnectionEventListener(
			ConnectionEventListener listener)
	{
		if (listener == null)
			return;
		synchronized (connectionlisteners)
		{
			connectionlisteners.remove(listener);
		}
	}

	/**
	 * Locks only the set, not this object, so it can run while a connection event is being
	 * dispatched.
	 */
	public void addStatementEventListener(StatementEventListener listener)
	{
		if (listener == null)
			return;
		synchronized (stmtlisteners)
		{
			stmtlisteners.add(listener);
		}
	}

	public void removeStatementEventListener(StatementEventListener listener)
	{
		if (listener == null)
			return;
		synchronized (stmtlisteners)
		{
			stmtlisteners.remove(listener);
		}
	}
}
