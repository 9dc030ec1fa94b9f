/*
 * Wraps a driver ParameterMetaData so that each per-parameter query is forwarded to the inner
 * object, and any SQLException is first reported to the owning Connection's exceptionOccurred and
 * then rethrown. An instance is built from the inner object, a creator and the client connection,
 * through createNew or the constructor. The static getInner recovers the driver object from a
 * wrapper.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.sql.SQLException;

public class ParameterMetaData implements java.sql.ParameterMetaData
{
    private java.sql.ParameterMetaData _inner;
    private Object _creater;
    /**
     * Receives every SQLException caught below, so it must be non-null; otherwise the catch blocks
     * would throw NullPointerException instead of rethrowing.
     */
    private Connection clientConnection;

    public java.sql.ParameterMetaData getInner() {
        return _inner;
    }

    /**
     * Returns the inner object only when given an instance of this wrapper; any other
     * ParameterMetaData, such as a raw driver object, and null both give null.
     */
    static java.sql.ParameterMetaData getInner(java.sql.ParameterMetaData obj){
        if (obj != null && obj instanceof ParameterMetaData){
            ParameterMetaData iobj  = (ParameterMetaData)obj;
            return iobj._inner ;
        }
        else
            return null;
    }

	/**
	 * Forwards to the client connection; the query methods below call clientConnection directly
	 * and do not go through this method.
	 */
	public void exceptionOccurred(SQLException sqlEx) { clientConnection.exceptionOccurred(sqlEx); }
	
	 public java.sql.ParameterMetaData getDelegateHandle() { return _inner; } 

    //factories
    static public java.sql.ParameterMetaData createNew(java.sql.ParameterMetaData inner, Object creater, Connection clientConn){
        ParameterMetaData iobj = new ParameterMetaData (inner, creater, clientConn);
        return iobj ; 
    }

    //constructors
    public ParameterMetaData (java.sql.ParameterMetaData _innerP, Object _createrP, Connection clientConnP){
        _inner = _innerP;
        _creater = _createrP;
        clientConnection = clientConnP;
    }

    /**
     * The parameter index is passed to the driver unchanged, so the JDBC 1-based numbering and any
     * out-of-range failure come from the inner object.
     */
    public int getPrecision(int param) throws SQLException {
		try {
			return getDelegateHandle().getPrecision(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public int getScale(int param) throws SQLException {
		try {
			return getDelegateHandle().getScale(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public int isNullable(int param) throws SQLException {
		try {
			return getDelegateHandle().isNullable(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public boolean isSigned(int param) throws SQLException {
		try {
			return getDelegateHandle().isSigned(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
	public int getParameterCount() throws SQLException {
		try {
			return getDelegateHandle().getParameterCount();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public int getParameterMode(int param) throws SQLException {
		try {
			return getDelegateHandle().getParameterMode(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}		
	}
	
    public int getParameterType(int param) throws SQLException {
		try {
			return getDelegateHandle().getParameterType(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public String getParameterTypeName(int param) throws SQLException {
		try {
			return getDelegateHandle().getParameterTypeName(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public String getParameterClassName(int param) throws SQLException {
		try {
			return getDelegateHandle().getParameterClassName(param);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    /**
     * Answered by the inner driver object, so this wrapper class itself is never reported as the
     * match.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
		try {
			return getDelegateHandle().unwrap(iface);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
		try {
			return getDelegateHandle().isWrapperFor(iface);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
}
