package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import com.garterel.sap.hana.com.sap.db.vsp001.FunctionCode;

import java.sql.SQLException;

/**
 * Client side state of the current transaction: autocommit, whether it has read or written, which
 * sessions take part, and the id of a distributed transaction spanning several sessions.
 */
public class Transaction {

	static final int NO_TRANSACTION = 0;
	static final int READ_TRANSACTION = 1;
	static final int WRITE_TRANSACTION = 2;

	/** JDBC connections start in autocommit mode. */
	boolean m_autocommit = true;

	private int m_state = NO_TRANSACTION;
	private byte[] m_distributedTransactionID;
	private final SessionPool m_sessionPool;
	private final Tracer m_tracer;

	Transaction(SessionPool sessionPool, Tracer tracer) {
		m_sessionPool = sessionPool;
		m_tracer = tracer;
	}

	/**
	 * The transaction ended by commit, rollback or reconnect; no session takes part any more.
	 */
	void clear() {
		m_state = NO_TRANSACTION;
		m_distributedTransactionID = null;
		for (JdbcCommunication session : m_sessionPool.getSessions()) {
			session.leaveTransaction();
		}
	}

	int getTransactionState() {
		return m_state;
	}

	boolean isWriteTransaction() {
		return m_state == WRITE_TRANSACTION;
	}

	void setAutocommit(boolean autocommit) {
		m_autocommit = autocommit;
	}

	/**
	 * A read never lowers the state of a transaction that has written.
	 */
	void setTransactionState(int state, JdbcCommunication session) {
		m_state = Math.max(m_state, state);
		session.joinTransaction();
	}

	/**
	 * Derives the state from the function code of a reply without transaction flags.
	 * 
	 * @return true if the command ended the transaction, so cursors closing at commit must close
	 */
	boolean setTransactionState(int functionCode, JdbcCommunication session, boolean isDDLCommitted) {
		switch (functionCode) {
		case FunctionCode.FunctionCode_Commit:
		case FunctionCode.FunctionCode_Rollback:
			clear();
			return true;
		case FunctionCode.FunctionCode_DDL:
			if (isDDLCommitted) {
				clear();
				return true;
			}
			break;
		}
		setTransactionState(isWriteOperation(functionCode) ? WRITE_TRANSACTION : READ_TRANSACTION, session);
		return false;
	}

	/**
	 * Before a statement runs on session: if another session already takes part in the transaction
	 * and the transaction writes, the sessions are bound into one distributed transaction. It is
	 * started on the session holding the transaction, and session joins it by its id.
	 */
	void handleXATransaction(ConnectionSapDB connection, JdbcCommunication session, boolean isWriteOperation)
			throws SQLException {
		if (m_autocommit || session == null || session.isPartOfDistributedTransaction()) {
			return;
		}
		JdbcCommunication owner = m_sessionPool.getSessionForTransactionHandling();
		if (owner == session || !owner.isPartOfTransaction() || (!isWriteOperation && !isWriteTransaction())) {
			return;
		}
		if (m_distributedTransactionID == null) {
			m_tracer.println("start distributed transaction on " + owner);
			RequestPacket request = connection.getRequestPacket(owner);
			request.initStartDistributedTransaction(connection.getStatementContext());
			ReplyPacket reply = connection.execute(request, connection, ConnectionSapDB.GC_NONE, owner, true);
			byte[] transactionID = reply.getTransactionID();
			if (transactionID == null) {
				throw SQLExceptionSapDB.generateSQLException("error.packet.wrongpacketformat");
			}
			m_distributedTransactionID = transactionID;
			owner.joinDistributedTransaction();
		}
		m_tracer.println("join distributed transaction on " + session);
		RequestPacket request = connection.getRequestPacket(session);
		request.initJoinDistributedTransaction(m_distributedTransactionID, connection.getStatementContext());
		connection.execute(request, connection, ConnectionSapDB.GC_NONE, session, true);
		session.joinDistributedTransaction();
	}

	/**
	 * @return true for the function codes of statements that may change data
	 */
	static boolean isWriteOperation(int functionCode) {
		switch (functionCode) {
		case FunctionCode.FunctionCode_DDL:
		case FunctionCode.FunctionCode_Insert:
		case FunctionCode.FunctionCode_Update:
		case FunctionCode.FunctionCode_Delete:
		case FunctionCode.FunctionCode_SelectForUpdate:
		case FunctionCode.FunctionCode_DBProcedureCall:
		case FunctionCode.FunctionCode_DBProcedureCallWithResultSet:
		case FunctionCode.FunctionCode_WriteLOB:
			return true;
		default:
			return false;
		}
	}
}
