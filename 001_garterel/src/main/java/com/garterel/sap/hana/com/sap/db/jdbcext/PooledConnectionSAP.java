/*
 * Wraps one physical connection and hands out client connection handles, with at most one handle
 * live at a time. getConnection invalidates the previous handle if it is still reachable: it
 * closes that handle's statements, reinitializes the physical connection and marks the handle
 * closed, then issues a new one. A handle tracks its statements weakly, and on close it closes
 * them, reinitializes, rolls back when auto-commit is off, then fires a close event to the
 * inherited listeners. SQL errors are reported as error events, for SAP exceptions only when they
 * release the connection. getConnection and handle close share this object's monitor.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.lang.ref.WeakReference;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.sql.PooledConnection;

public class PooledConnectionSAP extends ConnectionListenerBag implements
		PooledConnection
{
	/**
	 * Shared by every handle this object issues; only close() on the pooled connection closes it.
	 */
	Connection physicalConnection;
	/**
	 * A weak reference lets an abandoned handle be garbage collected, in which case getConnection
	 * skips the cleanup of the old handle.
	 */
	WeakReference lastClientConnection;

	protected PooledConnectionSAP(Connection physicalConnection)
	{
		this.physicalConnection = physicalConnection;
		lastClientConnection = null;
	}

	private void sendErrorEvent(SQLException sqlEx)
	{
		super.sendErrorEvent(this, sqlEx);
	}

	private void sendErrorEvent(SQLException sqlEx, PreparedStatement ps)
	{
		super.sendErrorEvent(this, ps, sqlEx);
	}

	private void sendCloseEvent()
	{
		super.sendCloseEvent(this);
	}

	private void sendCloseEvent(PreparedStatement ps)
	{
		super.sendCloseEvent(this, ps);
	}

	private PooledConnectionSAP self()
	{
		return this;
	}

	public synchronized Connection getConnection() throws SQLException
	{
		// A still-reachable previous handle is forcibly retired before a new one is issued.
		Object lastClient = null;
		if (lastClientConnection != null
				&& (lastClient = lastClientConnection.get()) != null)
		{
			PooledClientConnectionSapDB pcc = (PooledClientConnectionSapDB) lastClient;
			ConnectionSapDB c = null;
			try
			{
				// If the physical connection is not a ConnectionSapDB, c stays null and
				// reinitialization is skipped; unlike the handle's close, a trace wrapper is not
				// unwrapped here.
				c = (ConnectionSapDB) physicalConnection;
			}
			catch (ClassCastException ccx)
			{
			}
			// Statements already collected return null from their weak reference and are skipped.
			int sz = pcc.statementContainer.size();
			for (int i = 0; i < sz; i++)
			{
				Statement st = (Statement) ((WeakReference) pcc.statementContainer
						.get(i)).get();
				if (st != null)
					st.close();
			}
			if (c != null)
				c.reinitialize();
			// Setting the flag directly instead of calling close() means no close event is sent
			// for this forced retirement, and later close calls on the old handle return at once.
			pcc.closed = true;
		}
		PooledClientConnectionSapDB result = new PooledClientConnectionSapDB();
		// The new handle becomes the one that the next getConnection will retire.
		lastClientConnection = new WeakReference(result);
		return result;
	}

	public synchronized void close() throws SQLException
	{
		physicalConnection.close();
	}

	private class PooledClientConnectionSapDB extends
			com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Connection
	{
		/**
		 * Read without the lock on close's fast path and checked again under the lock.
		 */
		boolean closed = false;
		/**
		 * Weak references so that tracking a statement does not keep it from being collected.
		 */
		ArrayList statementContainer = new ArrayList();

		public Connection getPhysicalConnection()
		{
			return physicalConnection;
		}

		/**
		 * An SAP exception produces an error event only when it reports releasing the connection;
		 * any other SQLException always does.
		 */
		public void exceptionOccurred(SQLException sqlEx)
		{
			if (sqlEx instanceof SQLExceptionSapDBInterface)
			{
				SQLExceptionSapDBInterface sapEx = (SQLExceptionSapDBInterface) sqlEx;
				if (sapEx.isConnectionReleasing())
					PooledConnectionSAP.this.sendErrorEvent(sqlEx);
			}
			else
				PooledConnectionSAP.this.sendErrorEvent(sqlEx);
		}

		public void exceptionOccurred(SQLException sqlEx, PreparedStatement ps)
		{
			if (sqlEx instanceof SQLExceptionSapDBInterface)
			{
				SQLExceptionSapDBInterface sapEx = (SQLExceptionSapDBInterface) sqlEx;
				if (sapEx.isConnectionReleasing())
					PooledConnectionSAP.this.sendErrorEvent(sqlEx, ps);
			}
			else
				PooledConnectionSAP.this.sendErrorEvent(sqlEx, ps);
		}

		/**
		 * Tries the physical connection as a ConnectionSapDB, then as a trace log Connection whose
		 * inner object is used; gives null if neither cast works.
		 */
		private ConnectionSapDB getSapDBConnection(Connection c)
		{
			ConnectionSapDB result = null;
			try
			{
				result = (ConnectionSapDB) physicalConnection;
				return result;
			}
			catch (ClassCastException ccx)
			{
			}
			try
			{
				com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Connection tc = (com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Connection) physicalConnection;
				result = (ConnectionSapDB) tc.getInner();
				return result;
			}
			catch (ClassCastException ccx)
			{
			}
			return null;
		}

		public void close() throws SQLException
		{
			if (closed)
				return;
			// Locking the outer instance makes close exclusive with getConnection, so a handle
			// cannot be retired and closed at the same time.
			synchronized (PooledConnectionSAP.this.self())
			{
				if (closed)
					return;
				try
				{
					int sz = statementContainer.size();
					for (int i = 0; i < sz; i++)
					{
						Statement st = (Statement) ((WeakReference) statementContainer
								.get(i)).get();
						if (st != null)
							st.close();
					}
					ConnectionSapDB c = getSapDBConnection(physicalConnection);
					if (c != null)
						c.reinitialize();
					// Uncommitted work on a manual-commit connection is rolled back before the
					// physical connection goes back to the pool.
					if (!this.getAutoCommit())
						this.rollback();
				}
				finally
				{
					closed = true;
					PooledConnectionSAP.this.sendCloseEvent();
				}
			}
		}

		public boolean isClosed() throws SQLException
		{
			if (closed)
				return true;
			else
				return super.isClosed();
		}

		/**
		 * An abandoned handle is closed during collection so listeners still get the close event;
		 * any SQLException is dropped.
		 */
		public void finalize()
		{
			try
			{
				close();
			}
			catch (SQLException sqlEx)
			{
			}
		}

		/**
		 * Locked because statements may be created on this handle from several threads.
		 */
		private void add2StatementContainer(Object obj)
		{
			synchronized (statementContainer)
			{
				statementContainer.add(new WeakReference(obj));
			}
		}

		/**
		 * Each statement-creating override registers its result so that close and retirement can
		 * close it.
		 */
		public PreparedStatement prepareStatement(String sql,
				int autoGeneratedKeys) throws SQLException
		{
			PreparedStatement ps = super.prepareStatement(sql,
					autoGeneratedKeys);
			add2StatementContainer(ps);
			return ps;
		}

		public PreparedStatement prepareStatement(String parm1, int[] parm2)
				throws SQLException
		{
			PreparedStatement ps = super.prepareStatement(parm1, parm2);
			add2StatementContainer(ps);
			return ps;
		}

		public PreparedStatement prepareStatement(String sql)
				throws SQLException
		{
			PreparedStatement ps = super.prepareStatement(sql);
			add2StatementContainer(ps);
			return ps;
		}

		public PreparedStatement prepareStatement(String sql,
				int resultSetType, int resultSetConcurrency,
				int resultSetHoldability) throws SQLException
		{
			PreparedStatement ps = super.prepareStatement(sql, resultSetType,
					resultSetConcurrency, resultSetHoldability);
			add2StatementContainer(ps);
			return ps;
		}

		public PreparedStatement prepareStatement(String sql,
				int resultSetType, int resultSetConcurrency)
				throws SQLException
		{
			PreparedStatement ps = super.prepareStatement(sql, resultSetType,
					resultSetConcurrency);
			add2StatementContainer(ps);
			return ps;
		}

		public PreparedStatement prepareStatement(String parm1, String[] parm2)
				throws SQLException
		{
			PreparedStatement ps = super.prepareStatement(parm1, parm2);
			add2StatementContainer(ps);
			return ps;
		}

		public CallableStatement prepareCall(String sql, int resultSetType,
				int resultSetConcurrency, int resultSetHoldability)
				throws SQLException
		{
			CallableStatement ps = super.prepareCall(sql, resultSetType,
					resultSetConcurrency, resultSetHoldability);
			add2StatementContainer(ps);
			return ps;
		}

		public CallableStatement prepareCall(String sql) throws SQLException
		{
			CallableStatement ps = super.prepareCall(sql);
			add2StatementContainer(ps);
			return ps;
		}

		public CallableStatement prepareCall(String sql, int resultSetType,
				int resultSetConcurrency) throws SQLException
		{
			CallableStatement ps = super.prepareCall(sql, resultSetType,
					resultSetConcurrency);
			add2StatementContainer(ps);
			return ps;
		}

		public Statement createStatement() throws SQLException
		{
			Statement ps = super.createStatement();
			add2StatementContainer(ps);
			return ps;
		}

		public Statement createStatement(int resultSetType,
				int resultSetConcurrency) throws SQLException
		{
			Statement ps = super.createStatement(resultSetType,
					resultSetConcurrency);
			add2StatementContainer(ps);
			return ps;
		}

		public Statement createStatement(int resultSetType,
				int resultSetConcurrency, int resultSetHoldability)
				throws SQLException
		{
			Statement ps = super.createStatement(resultSetType,
					resultSetConcurrency, resultSetHoldability);
			add2StatementContainer(ps);
			return ps;
		}

		// JDBC 4.0 methods
		public void sendStatementCloseEvent(PreparedStatement prepStatement)
		{
			// JDBC 3.0 does not support this;
			if (Driver.isJDBC40)
				PooledConnectionSAP.this.sendCloseEvent(prepStatement);
		}

	}
}
