package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.topology.System;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;

import java.util.ArrayList;

/**
 * The physical sessions of one connection. The first session added is the primary one, opened by
 * the connect; further sessions are opened per volume for statement routing.
 */
public class SessionPool {

	private final ArrayList<JdbcCommunication> sessions = new ArrayList<JdbcCommunication>(1);

	public synchronized void addSession(JdbcCommunication session) {
		if (!sessions.contains(session)) {
			sessions.add(session);
		}
	}

	public synchronized JdbcCommunication getPrimarySession() {
		return sessions.isEmpty() ? null : sessions.get(0);
	}

	/**
	 * @return the session on the master location, or null if none is open
	 */
	public synchronized JdbcCommunication getMasterSession() {
		for (JdbcCommunication session : sessions) {
			if (session.getLocation() != null && session.getLocation().isMaster()) {
				return session;
			}
		}
		return null;
	}

	/**
	 * @return the open session on the given volume, or null
	 */
	public synchronized JdbcCommunication getSession(int volumeID) {
		for (JdbcCommunication session : sessions) {
			if (session.getLocation() != null && session.getVolumeID() == volumeID) {
				return session;
			}
		}
		return null;
	}

	/**
	 * Commit and rollback go to the first session taking part in the transaction; a distributed
	 * transaction includes the session that started it.
	 */
	public synchronized JdbcCommunication getSessionForTransactionHandling() {
		for (JdbcCommunication session : sessions) {
			if (session.isPartOfTransaction()) {
				return session;
			}
		}
		return getPrimarySession();
	}

	synchronized JdbcCommunication[] getSessions() {
		return sessions.toArray(new JdbcCommunication[sessions.size()]);
	}

	/**
	 * Closes every session. A second call finds none.
	 */
	public synchronized void releaseAll(ConnectionSapDB connection) {
		for (JdbcCommunication session : sessions) {
			connection.tracer.println("release session " + session);
			session.release();
		}
		sessions.clear();
	}

	/**
	 * @return the topology system of the primary session, or null before the connect
	 */
	public synchronized System getSystem() {
		JdbcCommunication primary = getPrimarySession();
		return primary == null ? null : primary.getSystem();
	}
}
