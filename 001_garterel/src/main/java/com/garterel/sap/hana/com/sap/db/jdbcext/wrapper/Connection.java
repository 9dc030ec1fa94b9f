/*
 * Acts as an abstract JDBC connection that hands each java.sql.Connection call to the driver
 * connection returned by getDelegateHandle, which by default is getPhysicalConnection. Statements,
 * prepared and callable statements, savepoints, blobs, clobs and database metadata that come back
 * from the driver are wrapped with the matching same-package type's createNew(result, this, this),
 * while strings, arrays, NClob, SQLXML, Struct, warnings and maps are returned as the driver gave
 * them. A subclass supplies the physical connection and decides what happens in exceptionOccurred.
 * The only state held here is the cached metadata wrapper.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.sql.Array;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Struct;

public abstract class Connection implements java.sql.Connection {
	/**
	 * Holds the wrapped metadata after the first successful getMetaData call; it stays null until
	 * then, and also stays null if the driver returned null.
	 */
	private java.sql.DatabaseMetaData _wrapped_DatabaseMetaData;
	
	/**
	 * Subclass contract: return the driver connection to forward to; it is asked again on every
	 * forwarding call rather than stored here.
	 */
	public abstract java.sql.Connection getPhysicalConnection() throws SQLException;
	/**
	 * Hook that each forwarding method below calls with the caught exception before rethrowing it,
	 * so the subclass sees the failure first and the caller still gets the same exception object.
	 */
	public abstract void exceptionOccurred(SQLException sqlEx);
	public abstract void exceptionOccurred(SQLException sqlEx, java.sql.PreparedStatement stmt);

	/**
	 * Every method in this class reaches the driver through this call, so overriding it redirects
	 * all of them at once.
	 */
	public java.sql.Connection getDelegateHandle() throws SQLException { return getPhysicalConnection(); }

	 public abstract void sendStatementCloseEvent(java.sql.PreparedStatement ps);

    /**
     * A null statement from the driver is passed through unwrapped; a non-null one is wrapped with
     * this connection given both as creator and as client connection, following the factories'
     * (inner, creater, clientConn) argument order.
     */
    public java.sql.Statement createStatement() throws SQLException {
		try {
			java.sql.Statement result = getDelegateHandle().createStatement();
			if (result != null) { result = Statement.createNew(result, this, this); }
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * Same wrapping rule as createStatement: the caller gets a PreparedStatement wrapper around
     * the driver's object, or null if the driver returned null.
     */
    public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
		try {
			java.sql.PreparedStatement result = getDelegateHandle().prepareStatement(sql);
			if (result != null) { 
				result = PreparedStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * Callable statements get their own wrapper type, CallableStatement, rather than the
     * PreparedStatement wrapper.
     */
    public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
		try {
			java.sql.CallableStatement result = getDelegateHandle().prepareCall(sql);
			if (result != null) { 
				result = CallableStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		try {
			java.sql.CallableStatement result = getDelegateHandle().prepareCall(sql, resultSetType, resultSetConcurrency);
			if (result != null) { 
				result = CallableStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		try {
			java.sql.CallableStatement result = getDelegateHandle().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
			if (result != null) { 
				result = CallableStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * The driver's translated SQL string is returned as is; there is nothing to wrap.
     */
    public String nativeSQL(String sql) throws SQLException {
		try {
			return getDelegateHandle().nativeSQL(sql);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void setAutoCommit(boolean autoCommit) throws SQLException {
		try {
			getDelegateHandle().setAutoCommit(autoCommit);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

    public boolean getAutoCommit() throws SQLException {
		try {
			return getDelegateHandle().getAutoCommit();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void commit() throws SQLException {
		try {
			getDelegateHandle().commit();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void rollback() throws SQLException {
		try {
			getDelegateHandle().rollback();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * Closing goes straight to the physical connection; the cached metadata wrapper in this object
     * is left as it was.
     */
    public void close() throws SQLException {
		try {
			getDelegateHandle().close();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public boolean isClosed() throws SQLException  {
		try {
			return getDelegateHandle().isClosed();
				} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
	// the wrapped metadata is created once and reused afterwards
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		try {
			// If the driver returns null, the field stays null, so the next call queries the
			// driver again instead of reusing a result.
			if (_wrapped_DatabaseMetaData==null) {
				_wrapped_DatabaseMetaData = getDelegateHandle().getMetaData();
				if (_wrapped_DatabaseMetaData != null) {
					_wrapped_DatabaseMetaData = DatabaseMetaData.createNew(_wrapped_DatabaseMetaData, this, this);
				}
			}
			return _wrapped_DatabaseMetaData;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void setReadOnly(boolean readOnly) throws SQLException {
		try {
			getDelegateHandle().setReadOnly(readOnly);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public boolean isReadOnly() throws SQLException {
		try {
			return getDelegateHandle().isReadOnly();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void setCatalog(String catalog) throws SQLException {
		try {
			getDelegateHandle().setCatalog(catalog);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

    public String getCatalog() throws SQLException {
		try {
			return getDelegateHandle().getCatalog();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void setTransactionIsolation(int level) throws SQLException {
		try {
			getDelegateHandle().setTransactionIsolation(level);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

    public int getTransactionIsolation() throws SQLException {
		try {
			return getDelegateHandle().getTransactionIsolation();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * The driver's warning chain is returned without any wrapper around it.
     */
    public SQLWarning getWarnings() throws SQLException {
		try {
			return getDelegateHandle().getWarnings();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void clearWarnings() throws SQLException {
		try {
			getDelegateHandle().clearWarnings();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		try {
			java.sql.Statement result = getDelegateHandle().createStatement(resultSetType, resultSetConcurrency);
			if (result != null) { 
				result = Statement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		try {
			java.sql.PreparedStatement result = getDelegateHandle().prepareStatement(sql, resultSetType, resultSetConcurrency);
			if (result != null) { 
				result = PreparedStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * The raw Map from the driver is returned; setTypeMap below passes the caller's map through in
     * the same way.
     */
    public java.util.Map getTypeMap() throws SQLException {
		try {
			return getDelegateHandle().getTypeMap();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void setTypeMap(java.util.Map map) throws SQLException {
		try {
			getDelegateHandle().setTypeMap(map);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void setHoldability(int holdability) throws SQLException {
		try {
			getDelegateHandle().setHoldability(holdability);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public int getHoldability() throws SQLException {
		try {
			return getDelegateHandle().getHoldability();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * The driver's savepoint is wrapped so that a later rollback or releaseSavepoint can unwrap it
     * again with Savepoint.getInner.
     */
    public java.sql.Savepoint setSavepoint() throws SQLException {
		try {
			java.sql.Savepoint result = getDelegateHandle().setSavepoint();
			if (result != null) { 
				result = Savepoint.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.Savepoint setSavepoint(String name) throws SQLException {
		try {
			java.sql.Savepoint result = getDelegateHandle().setSavepoint(name);
			if (result != null) { 
				result = Savepoint.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void rollback(java.sql.Savepoint savepoint) throws SQLException {
		try {
			// Savepoint.getInner turns the wrapper from setSavepoint back into the driver's own
			// savepoint before it is handed to the driver.
			getDelegateHandle().rollback(Savepoint.getInner(savepoint));
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException {
		try {
			// Unwrapped the same way as rollback, so the driver only ever sees its own savepoint
			// object.
			getDelegateHandle().releaseSavepoint(Savepoint.getInner(savepoint));
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		try {
			java.sql.Statement result = getDelegateHandle().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
			if (result != null) { 
				result = Statement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		try {
			java.sql.PreparedStatement result = getDelegateHandle().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
			if (result != null) { 
				result = PreparedStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		try {
			java.sql.PreparedStatement result = getDelegateHandle().prepareStatement(sql, autoGeneratedKeys);
			if (result != null) { 
				result = PreparedStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.PreparedStatement prepareStatement(String sql, int columnIndexes[]) throws SQLException {
		try {
			java.sql.PreparedStatement result = getDelegateHandle().prepareStatement(sql, columnIndexes);
			if (result != null) { 
				result = PreparedStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.PreparedStatement prepareStatement(String sql, String columnNames[]) throws SQLException {
		try {
			java.sql.PreparedStatement result = getDelegateHandle().prepareStatement(sql, columnNames);
			if (result != null) { 
				result = PreparedStatement.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * Unlike createBlob and createClob, the Array result is not wrapped; createNClob, createSQLXML
     * and createStruct below follow the same no-wrap rule.
     */
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		try {
			return getDelegateHandle().createArrayOf(typeName, elements);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * The Blob is wrapped with this connection, like statements; a null from the driver is
     * returned unwrapped.
     */
    public java.sql.Blob createBlob() throws SQLException {
		try {
			java.sql.Blob result = getDelegateHandle().createBlob();
			if (result != null) { 
				result = Blob.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.sql.Clob createClob() throws SQLException {
		try {
			java.sql.Clob result = getDelegateHandle().createClob();
			if (result != null) { 
				result = Clob.createNew(result, this, this);
			}
			return result;
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public NClob createNClob() throws SQLException {
		try {
			return getDelegateHandle().createNClob();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public SQLXML createSQLXML() throws SQLException {
		try {
			return getDelegateHandle().createSQLXML();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		try {
			return getDelegateHandle().createStruct(typeName, attributes);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public boolean isValid(int timeout) throws SQLException {
		try {
			return getDelegateHandle().isValid(timeout);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
	// failures are reported to the connection but not rethrown
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
		try {
			getDelegateHandle().setClientInfo(name, value);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
		}
	}
	
	// failures are reported to the connection but not rethrown
    public void setClientInfo(java.util.Properties properties) throws SQLClientInfoException {
		try {
			getDelegateHandle().setClientInfo(properties);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
		}
	}
	
    /**
     * Unlike the two setClientInfo overloads, the getters rethrow after reporting.
     */
    public String getClientInfo(String name) throws SQLException {
		try {
			return getDelegateHandle().getClientInfo(name);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public java.util.Properties getClientInfo() throws SQLException {
		try {
			return getDelegateHandle().getClientInfo();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * unwrap is answered by the driver connection, not by this wrapper, so asking for an interface
     * that only this class implements depends on what the driver says.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
		try {
			return getDelegateHandle().unwrap(iface);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
		try {
			return getDelegateHandle().isWrapperFor(iface);
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

    public void setSchema(String schema) throws SQLException {
        try {
            getDelegateHandle().setSchema(schema);
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    public String getSchema() throws SQLException {
        try {
            return getDelegateHandle().getSchema();
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    /**
     * The executor is passed through unchanged to the driver; the same holds for setNetworkTimeout
     * below.
     */
    public void abort(java.util.concurrent.Executor executor) throws SQLException {
        try {
            getDelegateHandle().abort(executor);
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        try {
            getDelegateHandle().setNetworkTimeout(executor, milliseconds);
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    public int getNetworkTimeout() throws SQLException {
        try {
            return getDelegateHandle().getNetworkTimeout();
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }
}
