/*
 * Wraps a driver's CallableStatement so that each JDBC call passes through this object, which
 * forwards it to the inner statement and reports any SQLException to the owning client connection
 * before rethrowing it. Nearly every method follows one path: get the driver statement from
 * getDelegateHandle, call the same method with the same arguments, and on SQLException call
 * exceptionOccurred, which notifies the connection twice. Blobs, Clobs, result sets and both kinds
 * of metadata coming back from the driver are wrapped in this package's classes, with this
 * statement as their creator. Blobs and Clobs going in pass through their class's getInner first.
 * A cached result-set wrapper is reset by every execute variant and by getMoreResults, and close
 * sends a statement-close event to the connection after the driver statement closes.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Logical container for interception (acting as wrapper over underlying
 * driver interface and waiting for the closing of its client by user level code).
 */
public class CallableStatement implements java.sql.CallableStatement {
    /**
     * The driver statement that receives every forwarded call. It is assigned once in the
     * constructor and never replaced, so getInner, the static getInner and getDelegateHandle all
     * hand out this same reference.
     */
    private java.sql.CallableStatement _inner;
    /**
     * Returned by getConnection through a cast to java.sql.Connection. A value that is neither
     * null nor a Connection makes getConnection throw ClassCastException instead of returning.
     */
    private Object _creater = null; 
    /**
     * Wrapper of the driver's result-set metadata, built on the first getMetaData call that gets a
     * non-null answer and then returned unchanged. Nothing in this class sets it back to null, not
     * even a new execution.
     */
    private java.sql.ResultSetMetaData _wrapped_ResultSetMetaData = null;
    /**
     * Same lazy cache for parameter metadata, filled by getParameterMetaData and kept for the life
     * of this wrapper.
     */
    private java.sql.ParameterMetaData _wrapped_ParameterMetaData = null;
    /**
     * Wrapper of the current result set. Every execute variant, executeBatch and getMoreResults
     * reset it to null, the executeQuery forms store their new wrapper in it, and getResultSet
     * fills it on demand, so one result is wrapped at most once between resets.
     */
    private java.sql.ResultSet _wrapped_ResultSet = null;
    /**
     * Target of error reports and of the close event. exceptionOccurred and close call it without
     * a null check, so it has to be non-null; otherwise a NullPointerException escapes in place of
     * the driver's SQLException.
     */
    private Connection clientConnection = null;

    /**
     * Returns the same reference as getDelegateHandle, giving outside code direct access to the
     * driver statement, where calls skip this class's error reporting.
     */
    public java.sql.CallableStatement getInner() {
        return _inner;
    }

    /**
     * Unwrapping helper visible within the package. For one of these wrappers it returns the
     * wrapped driver statement. For null or any other CallableStatement implementation it returns
     * null rather than the argument, so a caller holding a raw driver statement gets nothing back.
     */
    static java.sql.CallableStatement getInner(java.sql.CallableStatement statement) {
        if (statement != null && statement instanceof CallableStatement) {
            final CallableStatement iobj = (CallableStatement) statement;
            // Reads the private field of the other instance, which Java allows because both belong
            // to this class.
            return iobj._inner;
        }
        return null;
    }

    /**
     * Notifies the client connection of the error, once in general and once for this statement.
     *
     * @param sqlEx the exception that occurred
     */
    public void exceptionOccurred(SQLException sqlEx) {
    	// The general report is made first and the statement-specific one second. If either call
    	// throws, the rest of this method and the caller's rethrow are skipped, and that new
    	// exception propagates instead.
    	clientConnection.exceptionOccurred(sqlEx);
        clientConnection.exceptionOccurred(sqlEx,this);
	}
	    
    
    /**
     * Every delegating method fetches the driver statement through this call rather than reading
     * the field, so it is the one point that all forwarded calls pass through.
     */
    public java.sql.CallableStatement getDelegateHandle() {
    	return _inner;	
	}

	/**
	 * Static factory equivalent to the constructor; it checks none of its arguments. Each call
	 * builds a new wrapper, so wrapping the same driver statement twice gives two wrappers with
	 * separate caches.
	 */
	public static java.sql.CallableStatement createNew(java.sql.CallableStatement inner, Object creater, Connection clientConnection) {
		CallableStatement iobj = new CallableStatement(inner,creater,clientConnection);
		return iobj;
	}
 	    
    /**
     * Stores the three references as given; the metadata and result-set caches start empty.
     */
    public CallableStatement(java.sql.CallableStatement _innerP, Object _createrP, Connection clientConnP) {
        _inner = _innerP;
        _creater = _createrP;
        clientConnection = clientConnP;
    }

    /**
     * Reads a named OUT parameter using the caller's type map. Whatever object the driver builds
     * is returned as is, so a Blob, Clob or ResultSet obtained this way is not wrapped, and errors
     * raised through it are not reported to the connection.
     */
    public Object getObject(String parameterName, Map typeMap) throws SQLException {
        try {
			Object result = getDelegateHandle().getObject(parameterName, typeMap);
			
			return result;
		} catch (SQLException sqlEx) {
        	// Reporting before rethrowing means the connection learns of the failure even when the
        	// caller catches and ignores it. The same exception object is rethrown, so the caller
        	// sees exactly what the driver raised; the delegating methods below all follow this
        	// pattern.
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Index form of the type-mapped read. JDBC parameter indexes start at 1, and the driver, not
     * this wrapper, rejects an index out of range.
     */
    public Object getObject(int parameterIndex, Map typeMap) throws SQLException {
        try {
			Object result = getDelegateHandle().getObject(parameterIndex, typeMap);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Uses the driver's default type mapping; as with the other getObject forms, the result is
     * never wrapped.
     */
    public Object getObject(String parameterName) throws SQLException {
        try {
			Object result = getDelegateHandle().getObject(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Index form of the untyped read, returning the driver's object without wrapping.
     */
    public Object getObject(int parameterIndex) throws SQLException {
        try {
			Object result = getDelegateHandle().getObject(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * JDBC maps SQL NULL to false here, so a caller that must tell NULL from false has to call
     * wasNull right after this read.
     */
    public boolean getBoolean(String parameterName) throws SQLException {
        try {
			boolean result = getDelegateHandle().getBoolean(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Index form; the NULL-as-false rule of the named form applies here too.
     */
    public boolean getBoolean(int parameterIndex) throws SQLException {
        try {
			boolean result = getDelegateHandle().getBoolean(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * SQL NULL comes back as 0, which cannot be told apart from a real zero without wasNull.
     */
    public byte getByte(int parameterIndex) throws SQLException {
        try {
			byte result = getDelegateHandle().getByte(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Named form of the byte read. A value the driver cannot convert to a byte surfaces as an
     * SQLException and is reported.
     */
    public byte getByte(String parameterName) throws SQLException {
        try {
			byte result = getDelegateHandle().getByte(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Primitive read: SQL NULL yields 0, so check wasNull when NULL matters.
     */
    public short getShort(int parameterIndex) throws SQLException {
        try {
			short result = getDelegateHandle().getShort(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public short getShort(String parameterName) throws SQLException {
        try {
			short result = getDelegateHandle().getShort(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Primitive reads such as this one go straight to the driver; the wrapper adds no conversion,
     * range check or null handling of its own.
     */
    public int getInt(int parameterIndex) throws SQLException {
        try {
			int result = getDelegateHandle().getInt(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getInt(String parameterName) throws SQLException {
        try {
			int result = getDelegateHandle().getInt(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Named long read; under JDBC, NULL becomes 0.
     */
    public long getLong(String parameterName) throws SQLException {
        try {
			long result = getDelegateHandle().getLong(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public long getLong(int parameterIndex) throws SQLException {
        try {
			long result = getDelegateHandle().getLong(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Float reads return 0 for SQL NULL under JDBC, and the value is passed through unchanged.
     */
    public float getFloat(String parameterName) throws SQLException {
        try {
			float result = getDelegateHandle().getFloat(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public float getFloat(int parameterIndex) throws SQLException {
        try {
			float result = getDelegateHandle().getFloat(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Double read by index. As with all primitive getters, wasNull distinguishes NULL from 0.
     */
    public double getDouble(int parameterIndex) throws SQLException {
        try {
			double result = getDelegateHandle().getDouble(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public double getDouble(String parameterName) throws SQLException {
        try {
			double result = getDelegateHandle().getDouble(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Returns whatever array the driver gives, with no copying here. SQL NULL yields null rather
     * than an empty array.
     */
    public byte[] getBytes(int parameterIndex) throws SQLException {
        try {
			byte[] result = getDelegateHandle().getBytes(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public byte[] getBytes(String parameterName) throws SQLException {
        try {
			byte[] result = getDelegateHandle().getBytes(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The java.sql.Array comes back unwrapped, so calls on it bypass this class's error reporting.
     */
    public Array getArray(String parameterName) throws SQLException {
        try {
			Array result = getDelegateHandle().getArray(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Array getArray(int parameterIndex) throws SQLException {
        try {
			Array result = getDelegateHandle().getArray(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Returns the driver's URL unchanged. A value that is not a valid URL fails in the driver and
     * is reported like any other error.
     */
    public URL getURL(int parameterIndex) throws SQLException {
        try {
			URL result = getDelegateHandle().getURL(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public URL getURL(String parameterName) throws SQLException {
        try {
			URL result = getDelegateHandle().getURL(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Named-parameter setters forward name and value unchanged. The wrapper keeps no copy of bound
     * values, so clearing and rebinding are handled entirely by the driver.
     */
    public void setBoolean(String parameterName, boolean value) throws SQLException {
        try {
			getDelegateHandle().setBoolean(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setByte(String parameterName, byte value) throws SQLException {
        try {
			getDelegateHandle().setByte(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setDouble(String parameterName, double value) throws SQLException {
        try {
			getDelegateHandle().setDouble(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setFloat(String parameterName, float value) throws SQLException {
        try {
			getDelegateHandle().setFloat(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setInt(String parameterName, int value) throws SQLException {
        try {
			getDelegateHandle().setInt(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setLong(String parameterName, long value) throws SQLException {
        try {
			getDelegateHandle().setLong(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setShort(String parameterName, short value) throws SQLException {
        try {
			getDelegateHandle().setShort(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The Calendar lets the driver build the TIMESTAMP in that calendar's time zone; the
     * two-argument form below leaves the driver to use its default.
     */
    public void setTimestamp(String parameterName, Timestamp value, Calendar cal) throws SQLException {
        try {
			getDelegateHandle().setTimestamp(parameterName,value,cal);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTimestamp(String parameterName, Timestamp value) throws SQLException {
        try {
			getDelegateHandle().setTimestamp(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * String reads by name. SQL NULL gives null, so wasNull is not needed here to detect NULL.
     */
    public String getString(String parameterName) throws SQLException {
        try {
			String result = getDelegateHandle().getString(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public String getString(int parameterIndex) throws SQLException {
        try {
			String result = getDelegateHandle().getString(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The Ref is returned as the driver built it, without a wrapper.
     */
    public Ref getRef(int parameterIndex) throws SQLException {
        try {
			Ref result = getDelegateHandle().getRef(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Ref getRef(String parameterName) throws SQLException {
        try {
			Ref result = getDelegateHandle().getRef(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setURL(String parameterName, URL value) throws SQLException {
        try {
			getDelegateHandle().setURL(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Date read without a Calendar, so the driver applies its default time zone.
     */
    public Date getDate(int parameterIndex) throws SQLException {
        try {
			Date result = getDelegateHandle().getDate(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Passing a Calendar tells the driver which time zone to use when building the Date; the
     * wrapper forwards it untouched.
     */
    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        try {
			Date result = getDelegateHandle().getDate(parameterName,cal);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Date getDate(String parameterName) throws SQLException {
        try {
			Date result = getDelegateHandle().getDate(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        try {
			Date result = getDelegateHandle().getDate(parameterIndex,cal);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * BigDecimal reads return null for SQL NULL, so no wasNull check is needed.
     */
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        try {
			BigDecimal result = getDelegateHandle().getBigDecimal(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Scale-taking form that JDBC marks deprecated. It is still forwarded, with the scale handed
     * to the driver unchanged.
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        try {
			BigDecimal result = getDelegateHandle().getBigDecimal(parameterIndex,scale);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        try {
			BigDecimal result = getDelegateHandle().getBigDecimal(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Unlike most getters, this one wraps its result so that the Blob reports errors to the same
     * connection. Each call creates a new wrapper, with no caching.
     */
    public java.sql.Blob getBlob(int parameterIndex) throws SQLException {
        try {
			java.sql.Blob result = getDelegateHandle().getBlob(parameterIndex);
			// Only a non-null Blob is wrapped, so an SQL NULL parameter still reads back as null;
			// the new wrapper gets this statement as its creator.
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Blob.createNew(result,this,clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public java.sql.Blob getBlob(String parameterName) throws SQLException {
        try {
			java.sql.Blob result = getDelegateHandle().getBlob(parameterName);
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Blob.createNew(result,this,clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The Reader is returned as the driver made it. Reads through it bypass this wrapper, so their
     * failures, which arrive as IOException, never reach exceptionOccurred.
     */
    public Reader getCharacterStream(String parameterName) throws SQLException {
        try {
			Reader result = getDelegateHandle().getCharacterStream(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        try {
			Reader result = getDelegateHandle().getCharacterStream(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Clob results are wrapped like Blobs: a new wrapper per call with this statement as creator,
     * and null left as null.
     */
    public java.sql.Clob getClob(String parameterName) throws SQLException {
        try {
			java.sql.Clob result = getDelegateHandle().getClob(parameterName);
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Clob.createNew(result,this,clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public java.sql.Clob getClob(int parameterIndex) throws SQLException {
        try {
			java.sql.Clob result = getDelegateHandle().getClob(parameterIndex);
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Clob.createNew(result,this,clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The national-character Reader is not wrapped either.
     */
    public Reader getNCharacterStream(String parameterName) throws SQLException {
        try {
			Reader result = getDelegateHandle().getNCharacterStream(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        try {
			Reader result = getDelegateHandle().getNCharacterStream(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * NClob results, unlike Clob results, are returned without a wrapper, so errors raised through
     * them are not reported to the connection.
     */
    public NClob getNClob(String parameterName) throws SQLException {
        try {
			NClob result = getDelegateHandle().getNClob(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public NClob getNClob(int parameterIndex) throws SQLException {
        try {
			NClob result = getDelegateHandle().getNClob(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * National-character string read; SQL NULL yields null.
     */
    public String getNString(String parameterName) throws SQLException {
        try {
			String result = getDelegateHandle().getNString(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public String getNString(int parameterIndex) throws SQLException {
        try {
			String result = getDelegateHandle().getNString(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The RowId is passed through without wrapping.
     */
    public RowId getRowId(String parameterName) throws SQLException {
        try {
			RowId result = getDelegateHandle().getRowId(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public RowId getRowId(int parameterIndex) throws SQLException {
        try {
			RowId result = getDelegateHandle().getRowId(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * SQLXML objects are returned unwrapped, so reading their content goes directly to the driver.
     */
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        try {
			SQLXML result = getDelegateHandle().getSQLXML(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        try {
			SQLXML result = getDelegateHandle().getSQLXML(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Time reads without a Calendar use the driver's default time zone.
     */
    public Time getTime(String parameterName) throws SQLException {
        try {
			Time result = getDelegateHandle().getTime(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Calendar form of the Time read, letting the driver interpret the value in that calendar's
     * zone.
     */
    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        try {
			Time result = getDelegateHandle().getTime(parameterName,cal);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Time getTime(int parameterIndex) throws SQLException {
        try {
			Time result = getDelegateHandle().getTime(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        try {
			Time result = getDelegateHandle().getTime(parameterIndex,cal);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Timestamp read with a Calendar supplied for time-zone interpretation.
     */
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        try {
			Timestamp result = getDelegateHandle().getTimestamp(parameterIndex,cal);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        try {
			Timestamp result = getDelegateHandle().getTimestamp(parameterName,cal);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Timestamp getTimestamp(String parameterName) throws SQLException {
        try {
			Timestamp result = getDelegateHandle().getTimestamp(parameterName);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        try {
			Timestamp result = getDelegateHandle().getTimestamp(parameterIndex);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Answers for the most recent getter call on the driver statement. Every getter here delegates
     * directly, so the answer matches the last read made through this wrapper, provided nothing
     * read the driver statement directly in between.
     */
    public boolean wasNull() throws SQLException {
        try {
			boolean result = getDelegateHandle().wasNull();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Stream setters hand the InputStream to the driver as is. The wrapper neither reads nor
     * closes it.
     */
    public void setAsciiStream(String parameterName, InputStream inputStream) throws SQLException {
        try {
			getDelegateHandle().setAsciiStream(parameterName,inputStream);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Two length overloads exist, long and int; each goes to the matching driver overload with the
     * length unchanged.
     */
    public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException {
        try {
			getDelegateHandle().setAsciiStream(parameterName,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setAsciiStream(String parameterName, InputStream inputStream, int length) throws SQLException {
        try {
			getDelegateHandle().setAsciiStream(parameterName,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBigDecimal(String parameterName, BigDecimal value) throws SQLException {
        try {
			getDelegateHandle().setBigDecimal(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBinaryStream(String parameterName, InputStream inputStream, int length) throws SQLException {
        try {
			getDelegateHandle().setBinaryStream(parameterName,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBinaryStream(String parameterName, InputStream inputStream) throws SQLException {
        try {
			getDelegateHandle().setBinaryStream(parameterName,inputStream);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBinaryStream(String parameterName, InputStream inputStream, long length) throws SQLException {
        try {
			getDelegateHandle().setBinaryStream(parameterName,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Only the result of Blob.getInner for the argument is bound, not the argument itself. This is
     * the counterpart of getBlob, which wraps what the driver returns.
     */
    public void setBlob(String parameterName, java.sql.Blob value) throws SQLException {
        try {
			getDelegateHandle().setBlob(parameterName,com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Blob.getInner(value));
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The stream form binds raw bytes, so no getInner step is involved.
     */
    public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
        try {
			getDelegateHandle().setBlob(parameterName,inputStream);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
        try {
			getDelegateHandle().setBlob(parameterName,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBytes(String parameterName, byte[] value) throws SQLException {
        try {
			getDelegateHandle().setBytes(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Character stream with an int length; the Reader is passed to the driver without being read
     * here.
     */
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        try {
			getDelegateHandle().setCharacterStream(parameterName,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setCharacterStream(parameterName,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setCharacterStream(parameterName,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setClob(String parameterName, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setClob(parameterName,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Clob values go through Clob.getInner before binding, mirroring the wrapping done by getClob.
     */
    public void setClob(String parameterName, java.sql.Clob value) throws SQLException {
        try {
			getDelegateHandle().setClob(parameterName,com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Clob.getInner(value));
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setClob(String parameterName, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setClob(parameterName,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setDate(String parameterName, Date value, Calendar cal) throws SQLException {
        try {
			getDelegateHandle().setDate(parameterName,value,cal);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setDate(String parameterName, Date value) throws SQLException {
        try {
			getDelegateHandle().setDate(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setNCharacterStream(parameterName,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setNCharacterStream(parameterName,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * NClob values are bound exactly as given, with no getInner step, in contrast to setClob.
     */
    public void setNClob(String parameterName, NClob value) throws SQLException {
        try {
			getDelegateHandle().setNClob(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setNClob(parameterName,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNClob(String parameterName, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setNClob(parameterName,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNString(String parameterName, String value) throws SQLException {
        try {
			getDelegateHandle().setNString(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * JDBC uses the typeName form for user-defined and REF types; sqlType is a java.sql.Types
     * code.
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        try {
			getDelegateHandle().setNull(parameterName,sqlType,typeName);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Binds SQL NULL with a java.sql.Types code; the driver decides whether that type suits the
     * parameter.
     */
    public void setNull(String parameterName, int sqlType) throws SQLException {
        try {
			getDelegateHandle().setNull(parameterName,sqlType);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Untyped setObject lets the driver infer the SQL type from the value's Java class. No
     * getInner step is applied, so a Blob or Clob wrapper from this package passed here reaches
     * the driver as the wrapper object.
     */
    public void setObject(String parameterName, Object value) throws SQLException {
        try {
			getDelegateHandle().setObject(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Under JDBC, scaleOrLength means decimal digits for numeric types and length for stream or
     * reader values; both ints go through unchanged.
     */
    public void setObject(String parameterName, Object value, int targetSqlType, int scaleOrLength) throws SQLException {
        try {
			getDelegateHandle().setObject(parameterName,value,targetSqlType,scaleOrLength);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setObject(String parameterName, Object value, int targetSqlType) throws SQLException {
        try {
			getDelegateHandle().setObject(parameterName,value,targetSqlType);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setRowId(String parameterName, RowId value) throws SQLException {
        try {
			getDelegateHandle().setRowId(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setSQLXML(String parameterName, SQLXML value) throws SQLException {
        try {
			getDelegateHandle().setSQLXML(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setString(String parameterName, String value) throws SQLException {
        try {
			getDelegateHandle().setString(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTime(String parameterName, Time value, Calendar cal) throws SQLException {
        try {
			getDelegateHandle().setTime(parameterName,value,cal);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTime(String parameterName, Time value) throws SQLException {
        try {
			getDelegateHandle().setTime(parameterName,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * JDBC requires OUT parameters to be registered before the statement is executed. This wrapper
     * does not track registrations, so any missing or repeated registration is left to the driver.
     */
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        try {
			getDelegateHandle().registerOutParameter(parameterName,sqlType,scale);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        try {
			getDelegateHandle().registerOutParameter(parameterName,sqlType);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * typeName form for user-defined or REF output types, by index.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
        try {
			getDelegateHandle().registerOutParameter(parameterIndex,sqlType,typeName);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        try {
			getDelegateHandle().registerOutParameter(parameterIndex,sqlType,scale);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        try {
			getDelegateHandle().registerOutParameter(parameterIndex,sqlType);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        try {
			getDelegateHandle().registerOutParameter(parameterName,sqlType,typeName);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Index-based setters mirror the named ones above and also forward the value unchanged.
     */
    public void setBoolean(int parameterIndex, boolean value) throws SQLException {
        try {
			getDelegateHandle().setBoolean(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setByte(int parameterIndex, byte value) throws SQLException {
        try {
			getDelegateHandle().setByte(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setDouble(int parameterIndex, double value) throws SQLException {
        try {
			getDelegateHandle().setDouble(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setFloat(int parameterIndex, float value) throws SQLException {
        try {
			getDelegateHandle().setFloat(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setInt(int parameterIndex, int value) throws SQLException {
        try {
			getDelegateHandle().setInt(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setLong(int parameterIndex, long value) throws SQLException {
        try {
			getDelegateHandle().setLong(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setShort(int parameterIndex, short value) throws SQLException {
        try {
			getDelegateHandle().setShort(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTimestamp(int parameterIndex, Timestamp value) throws SQLException {
        try {
			getDelegateHandle().setTimestamp(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTimestamp(int parameterIndex, Timestamp value, Calendar cal) throws SQLException {
        try {
			getDelegateHandle().setTimestamp(parameterIndex,value,cal);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setURL(int parameterIndex, URL value) throws SQLException {
        try {
			getDelegateHandle().setURL(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Returns true when the first result is a result set. No wrapper is created here; getResultSet
     * creates one later, on demand.
     */
    public boolean execute() throws SQLException {
        try {
        	// Clearing before the call makes a later getResultSet ask the driver about this
        	// execution rather than return the wrapper of an earlier one, even if this execution
        	// fails.
        	_wrapped_ResultSet = null;
			boolean result = getDelegateHandle().execute();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Wraps the returned result set and also stores it as the current one. For example,
     * executeQuery returns wrapper R and getResultSet then returns R itself; only the next execute
     * or getMoreResults drops R from the cache.
     */
    public java.sql.ResultSet executeQuery() throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			java.sql.ResultSet result = getDelegateHandle().executeQuery();
			// A null from the driver is left as null and also recorded, so getResultSet would then
			// ask the driver again.
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(result,this,clientConnection);
			}
			_wrapped_ResultSet = result;
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Update executions also clear the cached result set, so a later getResultSet cannot return
     * the wrapper from a previous query.
     */
    public int executeUpdate() throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			int result = getDelegateHandle().executeUpdate();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Lazily wraps and caches. The first call whose driver answer is non-null wraps it once, and
     * later calls return that same wrapper without calling the driver; while the driver answers
     * null, each call asks again and returns null.
     */
    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
        try {
		    if (_wrapped_ResultSetMetaData == null) {
		      _wrapped_ResultSetMetaData = getDelegateHandle().getMetaData();
		      if (_wrapped_ResultSetMetaData != null) {
		        _wrapped_ResultSetMetaData = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSetMetaData.createNew(_wrapped_ResultSetMetaData,this,clientConnection);
		      }
		    }
		    java.sql.ResultSetMetaData result = _wrapped_ResultSetMetaData;
		    return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Same caching as getMetaData, for the parameter metadata. An SQLException from the driver
     * leaves the cache empty, because the field is assigned only after the driver call returns.
     */
    public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
        try {
		    if (_wrapped_ParameterMetaData == null) {
		      _wrapped_ParameterMetaData = getDelegateHandle().getParameterMetaData();
		      if (_wrapped_ParameterMetaData != null) {
		        _wrapped_ParameterMetaData = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ParameterMetaData.createNew(_wrapped_ParameterMetaData,this,clientConnection);
		      }
		    }
		    java.sql.ParameterMetaData result = _wrapped_ParameterMetaData;
		    return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Adds the current parameter set to the driver's batch; the wrapper keeps no batch state of
     * its own.
     */
    public void addBatch() throws SQLException {
        try {
			getDelegateHandle().addBatch();
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Clears bound values in the driver only; the cached metadata and result-set wrappers are not
     * affected.
     */
    public void clearParameters() throws SQLException {
        try {
			getDelegateHandle().clearParameters();
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The Array value is forwarded without unwrapping.
     */
    public void setArray(int parameterIndex, Array value) throws SQLException {
        try {
			getDelegateHandle().setArray(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setAsciiStream(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        try {
			getDelegateHandle().setAsciiStream(parameterIndex,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setAsciiStream(int parameterIndex, InputStream inputStream, int length) throws SQLException {
        try {
			getDelegateHandle().setAsciiStream(parameterIndex,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setAsciiStream(int parameterIndex, InputStream inputStream) throws SQLException {
        try {
			getDelegateHandle().setAsciiStream(parameterIndex,inputStream);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBigDecimal(int parameterIndex, BigDecimal value) throws SQLException {
        try {
			getDelegateHandle().setBigDecimal(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBinaryStream(int parameterIndex, InputStream inputStream) throws SQLException {
        try {
			getDelegateHandle().setBinaryStream(parameterIndex,inputStream);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBinaryStream(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        try {
			getDelegateHandle().setBinaryStream(parameterIndex,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBinaryStream(int parameterIndex, InputStream inputStream, int length) throws SQLException {
        try {
			getDelegateHandle().setBinaryStream(parameterIndex,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Index form of the Blob binding, which also passes only what Blob.getInner returns to the
     * driver.
     */
    public void setBlob(int parameterIndex, java.sql.Blob value) throws SQLException {
        try {
			getDelegateHandle().setBlob(parameterIndex,com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Blob.getInner(value));
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
        try {
			getDelegateHandle().setBlob(parameterIndex,inputStream);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        try {
			getDelegateHandle().setBlob(parameterIndex,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setBytes(int parameterIndex, byte[] value) throws SQLException {
        try {
			getDelegateHandle().setBytes(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setCharacterStream(parameterIndex,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setCharacterStream(parameterIndex,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        try {
			getDelegateHandle().setCharacterStream(parameterIndex,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Index form of the Clob binding, with the same getInner step.
     */
    public void setClob(int parameterIndex, java.sql.Clob value) throws SQLException {
        try {
			getDelegateHandle().setClob(parameterIndex,com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Clob.getInner(value));
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setClob(parameterIndex,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setClob(parameterIndex,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setDate(int parameterIndex, Date value, Calendar cal) throws SQLException {
        try {
			getDelegateHandle().setDate(parameterIndex,value,cal);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setDate(int parameterIndex, Date value) throws SQLException {
        try {
			getDelegateHandle().setDate(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setNCharacterStream(parameterIndex,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setNCharacterStream(parameterIndex,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * As in the named form, the NClob is bound without unwrapping.
     */
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        try {
			getDelegateHandle().setNClob(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        try {
			getDelegateHandle().setNClob(parameterIndex,reader,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        try {
			getDelegateHandle().setNClob(parameterIndex,reader);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNString(int parameterIndex, String value) throws SQLException {
        try {
			getDelegateHandle().setNString(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        try {
			getDelegateHandle().setNull(parameterIndex,sqlType);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        try {
			getDelegateHandle().setNull(parameterIndex,sqlType,typeName);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setObject(int parameterIndex, Object value) throws SQLException {
        try {
			getDelegateHandle().setObject(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setObject(int parameterIndex, Object value, int targetSqlType) throws SQLException {
        try {
			getDelegateHandle().setObject(parameterIndex,value,targetSqlType);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setObject(int parameterIndex, Object value, int targetSqlType, int scaleOrLength) throws SQLException {
        try {
			getDelegateHandle().setObject(parameterIndex,value,targetSqlType,scaleOrLength);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The Ref is forwarded as given.
     */
    public void setRef(int parameterIndex, Ref value) throws SQLException {
        try {
			getDelegateHandle().setRef(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setRowId(int parameterIndex, RowId value) throws SQLException {
        try {
			getDelegateHandle().setRowId(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setSQLXML(int parameterIndex, SQLXML value) throws SQLException {
        try {
			getDelegateHandle().setSQLXML(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setString(int parameterIndex, String value) throws SQLException {
        try {
			getDelegateHandle().setString(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTime(int parameterIndex, Time value, Calendar cal) throws SQLException {
        try {
			getDelegateHandle().setTime(parameterIndex,value,cal);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setTime(int parameterIndex, Time value) throws SQLException {
        try {
			getDelegateHandle().setTime(parameterIndex,value);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Forwards JDBC's deprecated Unicode stream setter with its int length.
     */
    public void setUnicodeStream(int parameterIndex, InputStream inputStream, int length) throws SQLException {
        try {
			getDelegateHandle().setUnicodeStream(parameterIndex,inputStream,length);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Closes the driver statement first and sends the close event afterwards, so the event follows
     * only a close that succeeded. If the driver throws, the connection receives the error reports
     * but no close event; the caches are left as they are.
     */
    public void close() throws SQLException {
        try {
			getDelegateHandle().close();
			clientConnection.sendStatementCloseEvent(this);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * JDBC specifies that the SQL-text forms of execute fail on a prepared or callable statement.
     * Whatever the driver does, the cache is cleared first and any SQLException is reported.
     */
    public boolean execute(String sql) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			boolean result = getDelegateHandle().execute(sql);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * columnIndexes picks which generated-key columns the driver should make available to
     * getGeneratedKeys.
     */
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			boolean result = getDelegateHandle().execute(sql,columnIndexes);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Column-name variant of the generated-key request.
     */
    public boolean execute(String sql, String[] columnNames) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			boolean result = getDelegateHandle().execute(sql,columnNames);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			boolean result = getDelegateHandle().execute(sql,autoGeneratedKeys);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Returns the cached wrapper if one is set; otherwise it asks the driver, wraps a non-null
     * answer once and caches it, so two calls in a row yield the same object. A null answer leaves
     * the field null, so the next call asks the driver again.
     */
    public java.sql.ResultSet getResultSet() throws SQLException {
        try {
		    if (_wrapped_ResultSet == null) {
		      _wrapped_ResultSet = getDelegateHandle().getResultSet();
		      if (_wrapped_ResultSet != null) {
		        _wrapped_ResultSet = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(_wrapped_ResultSet,this,clientConnection);
		      }
		    }
		    java.sql.ResultSet result = _wrapped_ResultSet;
		    return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * SQL-text form of executeQuery, which also stores its wrapper as the current result set.
     */
    public java.sql.ResultSet executeQuery(String sql) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			java.sql.ResultSet result = getDelegateHandle().executeQuery(sql);
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(result,this,clientConnection);
			}
			_wrapped_ResultSet = result;
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Clears the cached result set like the execute forms; the array of update counts comes
     * straight from the driver.
     */
    public int[] executeBatch() throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			int[] result = getDelegateHandle().executeBatch();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			int result = getDelegateHandle().executeUpdate(sql,autoGeneratedKeys);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int executeUpdate(String sql) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			int result = getDelegateHandle().executeUpdate(sql);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			int result = getDelegateHandle().executeUpdate(sql,columnIndexes);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        try {
        	_wrapped_ResultSet = null;
			int result = getDelegateHandle().executeUpdate(sql,columnNames);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Each call wraps the driver's key result set afresh and does not store it in the
     * current-result cache. getResultSet is therefore unaffected, and two calls give two distinct
     * wrappers.
     */
    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
        try {
			java.sql.ResultSet result = getDelegateHandle().getGeneratedKeys();
			if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(result,this,clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Returns the creator given at construction rather than asking the driver. It is the only
     * method here without the try/catch, so a ClassCastException from the cast reaches the caller
     * unreported.
     */
    public java.sql.Connection getConnection() throws SQLException {
        java.sql.Connection result = (java.sql.Connection)_creater;
        return result;
    }

    public void addBatch(String sql) throws SQLException {
        try {
			getDelegateHandle().addBatch(sql);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * cancel is forwarded directly. JDBC allows it to be called from another thread while an
     * execution runs, and the wrapper adds no locking around its fields.
     */
    public void cancel() throws SQLException {
        try {
			getDelegateHandle().cancel();
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void clearBatch() throws SQLException {
        try {
			getDelegateHandle().clearBatch();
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

    public int getFetchDirection() throws SQLException {
        try {
			int result = getDelegateHandle().getFetchDirection();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getFetchSize() throws SQLException {
        try {
			int result = getDelegateHandle().getFetchSize();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getMaxFieldSize() throws SQLException {
        try {
			int result = getDelegateHandle().getMaxFieldSize();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getMaxRows() throws SQLException {
        try {
			int result = getDelegateHandle().getMaxRows();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * current is one of Statement.CLOSE_CURRENT_RESULT, KEEP_CURRENT_RESULT or CLOSE_ALL_RESULTS;
     * the cache is reset whichever is chosen.
     */
    public boolean getMoreResults(int current) throws SQLException {
    	// The reset sits before the try block, so it happens even when the driver then throws. A
    	// later getResultSet wraps whatever the driver reports as current.
    	_wrapped_ResultSet = null;
        try {
			boolean result = getDelegateHandle().getMoreResults(current);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Plain form of moving to the next result, with the same early reset of the cache.
     */
    public boolean getMoreResults() throws SQLException {
    	_wrapped_ResultSet = null;
        try {
			boolean result = getDelegateHandle().getMoreResults();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getQueryTimeout() throws SQLException {
        try {
			int result = getDelegateHandle().getQueryTimeout();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getResultSetConcurrency() throws SQLException {
        try {
			int result = getDelegateHandle().getResultSetConcurrency();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getResultSetHoldability() throws SQLException {
        try {
			int result = getDelegateHandle().getResultSetHoldability();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public int getResultSetType() throws SQLException {
        try {
			int result = getDelegateHandle().getResultSetType();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Under JDBC this returns -1 when the current result is a result set or there are no more
     * results.
     */
    public int getUpdateCount() throws SQLException {
        try {
			int result = getDelegateHandle().getUpdateCount();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Returns the driver's warning chain as is; clearWarnings resets it in the driver.
     */
    public SQLWarning getWarnings() throws SQLException {
        try {
			SQLWarning result = getDelegateHandle().getWarnings();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The closed state lives only in the driver. This wrapper has no flag of its own and keeps
     * forwarding calls after close.
     */
    public boolean isClosed() throws SQLException {
        try {
			boolean result = getDelegateHandle().isClosed();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public boolean isPoolable() throws SQLException {
        try {
			boolean result = getDelegateHandle().isPoolable();
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setCursorName(String name) throws SQLException {
        try {
			getDelegateHandle().setCursorName(name);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setEscapeProcessing(boolean enable) throws SQLException {
        try {
			getDelegateHandle().setEscapeProcessing(enable);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setFetchDirection(int direction) throws SQLException {
        try {
			getDelegateHandle().setFetchDirection(direction);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Fetch size is a hint the driver may ignore; it is passed through unchanged.
     */
    public void setFetchSize(int rows) throws SQLException {
        try {
			getDelegateHandle().setFetchSize(rows);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setMaxFieldSize(int max) throws SQLException {
        try {
			getDelegateHandle().setMaxFieldSize(max);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Under JDBC, zero means no limit.
     */
    public void setMaxRows(int max) throws SQLException {
        try {
			getDelegateHandle().setMaxRows(max);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    public void setPoolable(boolean poolable) throws SQLException {
        try {
			getDelegateHandle().setPoolable(poolable);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Timeout in seconds, with zero meaning no limit; the driver enforces it.
     */
    public void setQueryTimeout(int seconds) throws SQLException {
        try {
			getDelegateHandle().setQueryTimeout(seconds);
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * Both wrapper-interface methods answer about the driver statement, not about this object.
     */
    public boolean isWrapperFor(Class iface) throws SQLException {
        try {
			boolean result = getDelegateHandle().isWrapperFor(iface);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * The returned object is whatever the driver's unwrap gives, with no wrapper from this package
     * around it, so calls on it bypass error reporting.
     */
    public Object unwrap(Class iface) throws SQLException {
        try {
			Object result = getDelegateHandle().unwrap(iface);
			
			return result;
		} catch (SQLException sqlEx) {
        	exceptionOccurred(sqlEx);
			throw sqlEx;
		}
    }

    /**
     * JDBC 4.1 method. When enabled, the driver closes its statement once its dependent result
     * sets close; that close happens inside the driver without passing through close() here, so no
     * close event is sent for it.
     */
    public void closeOnCompletion() throws SQLException {
        try {
            getDelegateHandle().closeOnCompletion();
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    public boolean isCloseOnCompletion() throws SQLException {
        try {
            return getDelegateHandle().isCloseOnCompletion();
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    /**
     * JDBC 4.1 typed read. The converted object is returned as the driver made it, and is not
     * wrapped even when type is Blob, Clob or ResultSet.
     */
    public <T> T getObject(int index, Class<T> type) throws SQLException {
        try {
            return getDelegateHandle().getObject(index, type);
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    /**
     * Named form of the typed read; the argument called label here is the parameter name.
     */
    public <T> T getObject(String label, Class<T> type) throws SQLException {
        try {
            return getDelegateHandle().getObject(label, type);
        } catch (SQLException sqlEx) {
            exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }
}
