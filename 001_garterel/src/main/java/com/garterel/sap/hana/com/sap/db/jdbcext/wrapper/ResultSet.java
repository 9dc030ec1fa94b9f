/*
 * Wraps a driver result set so that each operation is forwarded to the inner object, and SQL
 * failures are first reported to the owning Connection wrapper. Nearly every interface method
 * takes the same path: get the delegate through getDelegateHandle, call the matching method, and
 * on SQLException pass the exception to clientConnection.exceptionOccurred before rethrowing that
 * same object. Some results are wrapped on the way out: metadata, Blob and Clob. Blob and Clob
 * arguments are first run through Blob.getInner or Clob.getInner before they go down. The wrapper
 * keeps the object that created it, which getStatement returns, and caches the metadata wrapper
 * after its first non-null fetch.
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
 * Holds no row state of its own. Cursor position, current row and pending updates all live in the
 * delegate, so calls made directly on the inner object and calls made through this wrapper move
 * and change the same cursor.
 */
public class ResultSet implements java.sql.ResultSet  {
    /**
     * The driver object that every forwarding method calls. It is set once in the constructor and
     * never reassigned here. If it is null, each forwarding method fails with
     * NullPointerException, which the catch blocks do not report because they only catch
     * SQLException.
     */
    private java.sql.ResultSet _inner;
    /**
     * Whatever object produced this result set. It is stored untyped and only read back by
     * getStatement, which casts it, so it must be a java.sql.Statement or null for that call to
     * succeed.
     */
    private Object _creater;
    /**
     * Returns the same reference as getDelegateHandle. Calls made on the returned object go
     * straight to the driver and skip the exception reporting done by this class.
     */
    public java.sql.ResultSet getInner() {
        return _inner;
    }
    /**
     * Unwraps only instances of this class. For null, or for any result set that is not this
     * wrapper, it returns null rather than the argument. Example: getInner(wrapper around X)
     * yields X, while getInner(X) yields null.
     */
    static java.sql.ResultSet getInner(java.sql.ResultSet rs)
    {
        if ((rs == null) || !(rs instanceof ResultSet)) {
            return null;
        }
        // The instanceof test above guarantees this cast succeeds.
        ResultSet wrapper = (ResultSet)rs;
        return wrapper._inner;
    }

    /**
     * The Connection wrapper that receives each SQLException caught here. It is also handed to the
     * metadata, Blob and Clob wrappers this class creates. It must be non-null, since every catch
     * block calls it before rethrowing.
     */
    private Connection clientConnection;

    /**
     * Lets other wrappers route an exception through the same connection. This method only
     * forwards and adds no rethrow, so a caller must throw the exception itself if the failure
     * should reach the application.
     */
    public void exceptionOccurred(SQLException sqlEx) {
        clientConnection.exceptionOccurred(sqlEx);
    }

    /**
     * Single access point used by all forwarding methods below, so changing what it returns
     * redirects every call at once.
     */
    public java.sql.ResultSet getDelegateHandle() {
    	return _inner;
    }

    /**
     * Same as calling the constructor, but declared to return the plain interface type, so callers
     * need not depend on the wrapper class.
     */
    public static java.sql.ResultSet createNew(java.sql.ResultSet inner, Object creater, Connection connection) {
        ResultSet wrapper =  new ResultSet(inner, creater, connection);
        return wrapper;
    }

    /**
     * Stores the three references without checks. The metadata cache starts empty and is filled by
     * the first getMetaData call that gets a non-null result.
     */
    public ResultSet(java.sql.ResultSet inner, Object creater, Connection connection) {
        _inner = inner;
        _creater = creater;
        clientConnection = connection;
    }


	/**
	 * Returns whatever Java object the driver maps the column to, or null for SQL NULL. The result
	 * is never wrapped, even when it is a Blob or Clob, unlike the results of getBlob and getClob.
	 */
	public Object getObject(String columnLabel) throws SQLException {
		try {
			Object result = getDelegateHandle().getObject(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			// Report first, then rethrow the same object, so the caller still sees the driver's
			// SQLState, error code and cause chain. Only SQLException is caught, so runtime
			// exceptions bypass the report.
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The raw Map is passed through unchecked. Per JDBC it maps SQL user-defined type names to the
	 * Java classes used for custom mapping of this column.
	 */
	public Object getObject(String columnLabel, Map typeMap) throws SQLException {
		try {
			Object result = getDelegateHandle().getObject(columnLabel, typeMap);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Index form of the type-map lookup. Columns are numbered from 1, so index 0 makes the driver
	 * throw SQLException, which is reported like any other.
	 */
	public Object getObject(int columnIndex, Map typeMap) throws SQLException {
		try {
			Object result = getDelegateHandle().getObject(columnIndex, typeMap);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Index-based counterpart of getObject(String); it reads from the current row only.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		try {
			Object result = getDelegateHandle().getObject(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Per JDBC, SQL NULL reads as false, so wasNull is needed to tell NULL apart from a stored
	 * false.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		try {
			boolean result = getDelegateHandle().getBoolean(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Label lookup. If several columns share a label, JDBC uses the first match.
	 */
	public boolean getBoolean(String columnLabel) throws SQLException {
		try {
			boolean result = getDelegateHandle().getBoolean(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns 0 for SQL NULL. Converting a wider numeric column value to byte is left to the
	 * driver, and any SQLException it raises is reported here.
	 */
	public byte getByte(int columnIndex) throws SQLException {
		try {
			byte result = getDelegateHandle().getByte(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public byte getByte(String columnLabel) throws SQLException {
		try {
			byte result = getDelegateHandle().getByte(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Example: a NULL in a SMALLINT column gives 0 here, and wasNull then returns true.
	 */
	public short getShort(String columnLabel) throws SQLException {
		try {
			short result = getDelegateHandle().getShort(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public short getShort(int columnIndex) throws SQLException {
		try {
			short result = getDelegateHandle().getShort(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The label is passed down unchanged. JDBC defines label matching as case-insensitive, and
	 * this wrapper adds no matching of its own.
	 */
	public int getInt(String columnLabel) throws SQLException {
		try {
			int result = getDelegateHandle().getInt(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Reads from the current row only. next, absolute or another positioning call must first place
	 * the cursor on a row, otherwise the driver throws.
	 */
	public int getInt(int columnIndex) throws SQLException {
		try {
			int result = getDelegateHandle().getInt(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns a primitive, so NULL becomes 0L. Check wasNull right after this call when 0 is a
	 * valid value.
	 */
	public long getLong(String columnLabel) throws SQLException {
		try {
			long result = getDelegateHandle().getLong(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public long getLong(int columnIndex) throws SQLException {
		try {
			long result = getDelegateHandle().getLong(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Conversion to float is done by the driver, and any precision lost when narrowing a DECIMAL
	 * is not detected here.
	 */
	public float getFloat(String columnLabel) throws SQLException {
		try {
			float result = getDelegateHandle().getFloat(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public float getFloat(int columnIndex) throws SQLException {
		try {
			float result = getDelegateHandle().getFloat(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * SQL NULL yields 0.0.
	 */
	public double getDouble(int columnIndex) throws SQLException {
		try {
			double result = getDelegateHandle().getDouble(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public double getDouble(String columnLabel) throws SQLException {
		try {
			double result = getDelegateHandle().getDouble(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns the array produced by the driver, or null for SQL NULL.
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
		try {
			byte[] result = getDelegateHandle().getBytes(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public byte[] getBytes(String columnLabel) throws SQLException {
		try {
			byte[] result = getDelegateHandle().getBytes(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The java.sql.Array comes back unwrapped. Calls on it go straight to the driver, and their
	 * failures are not reported to the connection.
	 */
	public Array getArray(String columnLabel) throws SQLException {
		try {
			Array result = getDelegateHandle().getArray(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Array getArray(int columnIndex) throws SQLException {
		try {
			Array result = getDelegateHandle().getArray(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Advances the delegate's cursor. false means the cursor moved past the last row, after which
	 * column getters fail. Example: with two rows, three calls return true, true, false.
	 */
	public boolean next() throws SQLException {
		try {
			boolean result = getDelegateHandle().next();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The driver builds the URL. A value that is not a valid URL surfaces as SQLException and is
	 * reported.
	 */
	public URL getURL(String columnLabel) throws SQLException {
		try {
			URL result = getDelegateHandle().getURL(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public URL getURL(int columnIndex) throws SQLException {
		try {
			URL result = getDelegateHandle().getURL(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Closes only the delegate. The cached metadata wrapper and the creater reference stay held by
	 * this object, and a later getMetaData returns the cached wrapper without touching the closed
	 * delegate.
	 */
	public void close() throws SQLException {
		try {
			getDelegateHandle().close();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns one of the TYPE_ constants of java.sql.ResultSet. Only the scrollable types allow
	 * previous, first, last, absolute, relative, beforeFirst and afterLast.
	 */
	public int getType() throws SQLException {
		try {
			int result = getDelegateHandle().getType();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Needs a scrollable delegate; on TYPE_FORWARD_ONLY the driver throws, and that exception is
	 * reported before the rethrow. Returns false once the cursor moves before the first row.
	 */
	public boolean previous() throws SQLException {
		try {
			boolean result = getDelegateHandle().previous();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns null for SQL NULL, so unlike the numeric getters it needs no wasNull call to detect
	 * NULL.
	 */
	public String getString(int columnIndex) throws SQLException {
		try {
			String result = getDelegateHandle().getString(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public String getString(String columnLabel) throws SQLException {
		try {
			String result = getDelegateHandle().getString(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * True only while the cursor is on the first row. It is false for an empty result and before
	 * the first call to next.
	 */
	public boolean isFirst() throws SQLException {
		try {
			boolean result = getDelegateHandle().isFirst();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The Ref is returned without a wrapper, as are Array and NClob.
	 */
	public Ref getRef(int columnIndex) throws SQLException {
		try {
			Ref result = getDelegateHandle().getRef(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Ref getRef(String columnLabel) throws SQLException {
		try {
			Ref result = getDelegateHandle().getRef(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Per JDBC, the Calendar supplies the time zone the driver uses to build the Date when the
	 * stored value carries none. The Calendar object itself is passed down unchanged.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		try {
			Date result = getDelegateHandle().getDate(columnIndex, cal);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Date getDate(String columnLabel) throws SQLException {
		try {
			Date result = getDelegateHandle().getDate(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Date getDate(int columnIndex) throws SQLException {
		try {
			Date result = getDelegateHandle().getDate(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		try {
			Date result = getDelegateHandle().getDate(columnLabel, cal);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Cache for the wrapped metadata. It stays null until a getMetaData call gets a non-null
	 * result from the delegate.
	 */
	private java.sql.ResultSetMetaData _wrapped_ResultSetMetaData;
	/**
	 * The first call fetches metadata from the delegate and replaces it with a wrapper, so the
	 * field holds the wrapper and never the raw object. Later calls return that same instance. If
	 * the delegate returns null, the field stays null and the next call asks again.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		try {
			if (_wrapped_ResultSetMetaData == null) {
				_wrapped_ResultSetMetaData = getDelegateHandle().getMetaData();
				if (_wrapped_ResultSetMetaData != null) {
					// The metadata wrapper receives this result set as its creator and the same
					// connection as this wrapper.
					_wrapped_ResultSetMetaData = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSetMetaData.createNew(_wrapped_ResultSetMetaData, this, clientConnection);
				}
			}
			java.sql.ResultSetMetaData result = _wrapped_ResultSetMetaData;
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Answers from the stored creater without asking the delegate, so it neither throws for a
	 * closed result set nor reports anything. It returns null if the creater was null and throws
	 * ClassCastException if the creater is not a Statement.
	 */
	public java.sql.Statement getStatement() throws SQLException {
	    java.sql.Statement result = (java.sql.Statement)_creater;
		return result;
	}
	/**
	 * After this call, getWarnings returns null until the driver records a new warning.
	 */
	public void clearWarnings() throws SQLException {
		try {
			getDelegateHandle().clearWarnings();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN as reported by the driver.
	 */
	public int getFetchDirection() throws SQLException {
		try {
			int result = getDelegateHandle().getFetchDirection();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns the driver's current fetch-size hint, which may be 0 when no hint was set.
	 */
	public int getFetchSize() throws SQLException {
		try {
			int result = getDelegateHandle().getFetchSize();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns the head of the driver's warning chain unchanged. Further warnings are reached
	 * through SQLWarning.getNextWarning.
	 */
	public SQLWarning getWarnings() throws SQLException {
		try {
			SQLWarning result = getDelegateHandle().getWarnings();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Asks the delegate, so closing the inner result set directly is also reflected here.
	 */
	public boolean isClosed() throws SQLException {
		try {
			boolean result = getDelegateHandle().isClosed();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Only a hint to the driver. An invalid constant, or FETCH_REVERSE on a forward-only result,
	 * makes it throw.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		try {
			getDelegateHandle().setFetchDirection(direction);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Hint for how many rows the driver fetches per round trip. 0 lets the driver choose, and a
	 * negative value is refused with SQLException.
	 */
	public void setFetchSize(int rows) throws SQLException {
		try {
			getDelegateHandle().setFetchSize(rows);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Positive values count from the start and negative values from the end. Example with five
	 * rows: absolute(2) lands on row 2, absolute(-1) on row 5, absolute(0) before the first row
	 * and returns false, and absolute(7) after the last row and returns false.
	 */
	public boolean absolute(int row) throws SQLException {
		try {
			boolean result = getDelegateHandle().absolute(row);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Has no effect when the result set is empty. Afterwards, previous moves to the last row.
	 */
	public void afterLast() throws SQLException {
		try {
			getDelegateHandle().afterLast();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns the cursor to the position a fresh result set has, so the next call to next reads
	 * row 1 again. Requires a scrollable type.
	 */
	public void beforeFirst() throws SQLException {
		try {
			getDelegateHandle().beforeFirst();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Drops the update calls made on the current row since the last updateRow. It has no effect
	 * once updateRow has run, and the driver throws if the cursor is on the insert row.
	 */
	public void cancelRowUpdates() throws SQLException {
		try {
			getDelegateHandle().cancelRowUpdates();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Removes the current row from the result set and from the database. Not allowed while the
	 * cursor is on the insert row.
	 */
	public void deleteRow() throws SQLException {
		try {
			getDelegateHandle().deleteRow();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Maps a label to its 1-based index. Example: for SELECT ID, NAME, findColumn("NAME") returns
	 * 2. An unknown label raises SQLException, which is reported.
	 */
	public int findColumn(String columnLabel) throws SQLException {
		try {
			int result = getDelegateHandle().findColumn(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns false when there are no rows; needs a scrollable type.
	 */
	public boolean first() throws SQLException {
		try {
			boolean result = getDelegateHandle().first();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Per JDBC, the stream must be read fully before the next getter call on this result set,
	 * since the driver may close it then. The stream is not wrapped, so read errors surface as
	 * IOException and are not reported here.
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		try {
			InputStream result = getDelegateHandle().getAsciiStream(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		try {
			InputStream result = getDelegateHandle().getAsciiStream(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Keeps the full scale of the stored value and returns null for SQL NULL.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		try {
			BigDecimal result = getDelegateHandle().getBigDecimal(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * scale is the number of digits after the decimal point. JDBC marks this form as deprecated in
	 * favour of the one-argument version, and it is forwarded unchanged.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		try {
			BigDecimal result = getDelegateHandle().getBigDecimal(columnIndex, scale);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		try {
			BigDecimal result = getDelegateHandle().getBigDecimal(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		try {
			BigDecimal result = getDelegateHandle().getBigDecimal(columnLabel, scale);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Raw bytes, with the same rule as getAsciiStream: read the stream before calling the next
	 * getter. Returns null for SQL NULL.
	 */
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		try {
			InputStream result = getDelegateHandle().getBinaryStream(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		try {
			InputStream result = getDelegateHandle().getBinaryStream(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * A non-null Blob from the driver is wrapped together with this result set and the same
	 * connection. A null for SQL NULL is returned as null without creating a wrapper.
	 */
	public java.sql.Blob getBlob(int columnIndex) throws SQLException {
		try {
			java.sql.Blob result = getDelegateHandle().getBlob(columnIndex);
			if (result != null) {
				result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Blob.createNew(result, this, clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public java.sql.Blob getBlob(String columnLabel) throws SQLException {
		try {
			java.sql.Blob result = getDelegateHandle().getBlob(columnLabel);
			if (result != null) {
				result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Blob.createNew(result, this, clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The Reader comes straight from the driver. Like the byte streams, it should be consumed
	 * before another column is read.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		try {
			Reader result = getDelegateHandle().getCharacterStream(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		try {
			Reader result = getDelegateHandle().getCharacterStream(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Wrapped the same way as getBlob, while getNClob below returns the driver's object as is. The
	 * null check avoids wrapping a SQL NULL.
	 */
	public java.sql.Clob getClob(int columnIndex) throws SQLException {
		try {
			java.sql.Clob result = getDelegateHandle().getClob(columnIndex);
			if (result != null) {
				result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Clob.createNew(result, this, clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public java.sql.Clob getClob(String columnLabel) throws SQLException {
		try {
			java.sql.Clob result = getDelegateHandle().getClob(columnLabel);
			if (result != null) {
				result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.Clob.createNew(result, this, clientConnection);
			}
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * CONCUR_READ_ONLY means the update methods below will fail in the driver; CONCUR_UPDATABLE
	 * allows them.
	 */
	public int getConcurrency() throws SQLException {
		try {
			int result = getDelegateHandle().getConcurrency();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns a name usable in positioned UPDATE or DELETE statements. Drivers that do not support
	 * this throw SQLFeatureNotSupportedException, which is a SQLException and so is reported too.
	 */
	public String getCursorName() throws SQLException {
		try {
			String result = getDelegateHandle().getCursorName();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT, which decides whether this
	 * cursor survives a commit.
	 */
	public int getHoldability() throws SQLException {
		try {
			int result = getDelegateHandle().getHoldability();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * National-character counterpart of getCharacterStream, returned unwrapped.
	 */
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		try {
			Reader result = getDelegateHandle().getNCharacterStream(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		try {
			Reader result = getDelegateHandle().getNCharacterStream(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Not wrapped, unlike getClob, even though NClob extends Clob. Calls on the returned object go
	 * to the driver without passing through the connection's exception reporting.
	 */
	public NClob getNClob(String columnLabel) throws SQLException {
		try {
			NClob result = getDelegateHandle().getNClob(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public NClob getNClob(int columnIndex) throws SQLException {
		try {
			NClob result = getDelegateHandle().getNClob(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns null for SQL NULL, as getString does.
	 */
	public String getNString(String columnLabel) throws SQLException {
		try {
			String result = getDelegateHandle().getNString(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public String getNString(int columnIndex) throws SQLException {
		try {
			String result = getDelegateHandle().getNString(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns the 1-based number of the current row, or 0 when there is none, for example before
	 * the first call to next or after the last row.
	 */
	public int getRow() throws SQLException {
		try {
			int result = getDelegateHandle().getRow();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The RowId is returned as the driver produced it. How long it stays valid is reported by
	 * DatabaseMetaData.getRowIdLifetime.
	 */
	public RowId getRowId(int columnIndex) throws SQLException {
		try {
			RowId result = getDelegateHandle().getRowId(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public RowId getRowId(String columnLabel) throws SQLException {
		try {
			RowId result = getDelegateHandle().getRowId(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Per JDBC, the SQLXML object is valid for the duration of the transaction that created it. It
	 * is returned without a wrapper.
	 */
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		try {
			SQLXML result = getDelegateHandle().getSQLXML(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		try {
			SQLXML result = getDelegateHandle().getSQLXML(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The Calendar rule of getDate with a Calendar applies here too.
	 */
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		try {
			Time result = getDelegateHandle().getTime(columnIndex, cal);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		try {
			Time result = getDelegateHandle().getTime(columnLabel, cal);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Without a Calendar, the driver builds the Time in the application's default time zone.
	 */
	public Time getTime(int columnIndex) throws SQLException {
		try {
			Time result = getDelegateHandle().getTime(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Time getTime(String columnLabel) throws SQLException {
		try {
			Time result = getDelegateHandle().getTime(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Keeps fractional seconds as far as the driver supplies them, and returns null for SQL NULL.
	 */
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		try {
			Timestamp result = getDelegateHandle().getTimestamp(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		try {
			Timestamp result = getDelegateHandle().getTimestamp(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The driver applies the Calendar's time zone when the stored value has none.
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		try {
			Timestamp result = getDelegateHandle().getTimestamp(columnIndex, cal);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		try {
			Timestamp result = getDelegateHandle().getTimestamp(columnLabel, cal);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Deprecated in JDBC in favour of getCharacterStream. It is forwarded unchanged, and a driver
	 * that refuses it raises SQLException, which is reported.
	 */
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		try {
			InputStream result = getDelegateHandle().getUnicodeStream(columnLabel);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		try {
			InputStream result = getDelegateHandle().getUnicodeStream(columnIndex);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Writes the row built on the insert row to the database. Only valid after moveToInsertRow.
	 */
	public void insertRow() throws SQLException {
		try {
			getDelegateHandle().insertRow();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns false for an empty result set, so it cannot detect the end of an empty result on its
	 * own.
	 */
	public boolean isAfterLast() throws SQLException {
		try {
			boolean result = getDelegateHandle().isAfterLast();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Also false for an empty result set. true means there is at least one row and the cursor has
	 * not reached it yet.
	 */
	public boolean isBeforeFirst() throws SQLException {
		try {
			boolean result = getDelegateHandle().isBeforeFirst();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * May require the driver to fetch ahead to know whether another row follows.
	 */
	public boolean isLast() throws SQLException {
		try {
			boolean result = getDelegateHandle().isLast();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns false only when there are no rows.
	 */
	public boolean last() throws SQLException {
		try {
			boolean result = getDelegateHandle().last();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns from the insert row to the row that was current before moveToInsertRow. It has no
	 * effect when the cursor is not on the insert row.
	 */
	public void moveToCurrentRow() throws SQLException {
		try {
			getDelegateHandle().moveToCurrentRow();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Moves the cursor to the staging row used by the update methods and insertRow. The driver
	 * remembers the previous position for moveToCurrentRow.
	 */
	public void moveToInsertRow() throws SQLException {
		try {
			getDelegateHandle().moveToInsertRow();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Reloads the current row from the database and discards updates not yet sent with updateRow.
	 * Not allowed on the insert row.
	 */
	public void refreshRow() throws SQLException {
		try {
			getDelegateHandle().refreshRow();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Moves by an offset from the current row. Example: from row 3, relative(-2) lands on row 1
	 * and relative(0) stays on row 3. Moving past either end leaves the cursor outside the rows
	 * and returns false.
	 */
	public boolean relative(int rows) throws SQLException {
		try {
			boolean result = getDelegateHandle().relative(rows);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Whether a deletion is visible here depends on DatabaseMetaData.deletesAreDetected for this
	 * result set type.
	 */
	public boolean rowDeleted() throws SQLException {
		try {
			boolean result = getDelegateHandle().rowDeleted();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Whether an insertion is visible here depends on DatabaseMetaData.insertsAreDetected for this
	 * result set type.
	 */
	public boolean rowInserted() throws SQLException {
		try {
			boolean result = getDelegateHandle().rowInserted();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns false when the driver cannot detect updates, as reported by
	 * DatabaseMetaData.updatesAreDetected.
	 */
	public boolean rowUpdated() throws SQLException {
		try {
			boolean result = getDelegateHandle().rowUpdated();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Like every update method, this changes only the current or insert row in the delegate; the
	 * database sees the change after updateRow or insertRow. The Array is passed unchanged, unlike
	 * Blob and Clob arguments, which first go through their getInner.
	 */
	public void updateArray(String columnLabel, Array array) throws SQLException {
		try {
			getDelegateHandle().updateArray(columnLabel, array);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateArray(int columnIndex, Array array) throws SQLException {
		try {
			getDelegateHandle().updateArray(columnIndex, array);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Each length-taking overload forwards to the delegate overload with the same int or long
	 * length. No conversion between the two happens here, so a long length reaches the driver
	 * exactly as given.
	 */
	public void updateAsciiStream(int columnIndex, InputStream inputStream, long length) throws SQLException {
		try {
			getDelegateHandle().updateAsciiStream(columnIndex, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Without a length, the driver reads the stream until its end.
	 */
	public void updateAsciiStream(String columnLabel, InputStream inputStream) throws SQLException {
		try {
			getDelegateHandle().updateAsciiStream(columnLabel, inputStream);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateAsciiStream(int columnIndex, InputStream inputStream) throws SQLException {
		try {
			getDelegateHandle().updateAsciiStream(columnIndex, inputStream);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateAsciiStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
		try {
			getDelegateHandle().updateAsciiStream(columnLabel, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateAsciiStream(String columnLabel, InputStream inputStream, long length) throws SQLException {
		try {
			getDelegateHandle().updateAsciiStream(columnLabel, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * length is the number of bytes to read from the stream.
	 */
	public void updateAsciiStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
		try {
			getDelegateHandle().updateAsciiStream(columnIndex, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException {
		try {
			getDelegateHandle().updateBigDecimal(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException {
		try {
			getDelegateHandle().updateBigDecimal(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * length counts bytes, and the driver reads the stream, not this wrapper.
	 */
	public void updateBinaryStream(int columnIndex, InputStream inputStream, long length) throws SQLException {
		try {
			getDelegateHandle().updateBinaryStream(columnIndex, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBinaryStream(int columnIndex, InputStream inputStream, int length) throws SQLException {
		try {
			getDelegateHandle().updateBinaryStream(columnIndex, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBinaryStream(String columnLabel, InputStream inputStream, int length) throws SQLException {
		try {
			getDelegateHandle().updateBinaryStream(columnLabel, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBinaryStream(String columnLabel, InputStream inputStream, long length) throws SQLException {
		try {
			getDelegateHandle().updateBinaryStream(columnLabel, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The no-length form reads to the end of the stream.
	 */
	public void updateBinaryStream(String columnLabel, InputStream inputStream) throws SQLException {
		try {
			getDelegateHandle().updateBinaryStream(columnLabel, inputStream);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBinaryStream(int columnIndex, InputStream inputStream) throws SQLException {
		try {
			getDelegateHandle().updateBinaryStream(columnIndex, inputStream);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The argument goes through Blob.getInner before reaching the delegate, so the driver receives
	 * what getInner returns for it, not the argument itself.
	 */
	public void updateBlob(int columnIndex, java.sql.Blob blob) throws SQLException {
		try {
			getDelegateHandle().updateBlob(columnIndex, Blob.getInner(blob));
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBlob(String columnLabel, java.sql.Blob blob) throws SQLException {
		try {
			getDelegateHandle().updateBlob(columnLabel, Blob.getInner(blob));
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Stream forms skip the getInner step; the driver reads the bytes from inputStream.
	 */
	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		try {
			getDelegateHandle().updateBlob(columnLabel, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		try {
			getDelegateHandle().updateBlob(columnLabel, inputStream);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		try {
			getDelegateHandle().updateBlob(columnIndex, inputStream);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		try {
			getDelegateHandle().updateBlob(columnIndex, inputStream, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBoolean(String columnLabel, boolean value) throws SQLException {
		try {
			getDelegateHandle().updateBoolean(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBoolean(int columnIndex, boolean value) throws SQLException {
		try {
			getDelegateHandle().updateBoolean(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateByte(int columnIndex, byte value) throws SQLException {
		try {
			getDelegateHandle().updateByte(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateByte(String columnLabel, byte value) throws SQLException {
		try {
			getDelegateHandle().updateByte(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBytes(String columnLabel, byte[] value) throws SQLException {
		try {
			getDelegateHandle().updateBytes(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateBytes(int columnIndex, byte[] value) throws SQLException {
		try {
			getDelegateHandle().updateBytes(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * length counts characters, not bytes.
	 */
	public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
		try {
			getDelegateHandle().updateCharacterStream(columnIndex, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateCharacterStream(columnIndex, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		try {
			getDelegateHandle().updateCharacterStream(columnLabel, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateCharacterStream(columnLabel, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateCharacterStream(columnLabel, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateCharacterStream(columnIndex, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Reader forms build the CLOB value from the characters read and do not involve Clob.getInner.
	 */
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateClob(columnIndex, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateClob(columnIndex, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateClob(columnLabel, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateClob(columnLabel, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Same as updateBlob: the Clob argument is passed through Clob.getInner first.
	 */
	public void updateClob(int columnIndex, java.sql.Clob clob) throws SQLException {
		try {
			getDelegateHandle().updateClob(columnIndex, Clob.getInner(clob));
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateClob(String columnLabel, java.sql.Clob clob) throws SQLException {
		try {
			getDelegateHandle().updateClob(columnLabel, Clob.getInner(clob));
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateDate(String columnLabel, Date value) throws SQLException {
		try {
			getDelegateHandle().updateDate(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateDate(int columnIndex, Date value) throws SQLException {
		try {
			getDelegateHandle().updateDate(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateDouble(int columnIndex, double value) throws SQLException {
		try {
			getDelegateHandle().updateDouble(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateDouble(String columnLabel, double value) throws SQLException {
		try {
			getDelegateHandle().updateDouble(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateFloat(int columnIndex, float value) throws SQLException {
		try {
			getDelegateHandle().updateFloat(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateFloat(String columnLabel, float value) throws SQLException {
		try {
			getDelegateHandle().updateFloat(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateInt(String columnLabel, int value) throws SQLException {
		try {
			getDelegateHandle().updateInt(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateInt(int columnIndex, int value) throws SQLException {
		try {
			getDelegateHandle().updateInt(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateLong(String columnLabel, long value) throws SQLException {
		try {
			getDelegateHandle().updateLong(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateLong(int columnIndex, long value) throws SQLException {
		try {
			getDelegateHandle().updateLong(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateNCharacterStream(columnIndex, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateNCharacterStream(columnLabel, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateNCharacterStream(columnLabel, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateNCharacterStream(columnIndex, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateNClob(columnLabel, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * The NClob is forwarded as given with no getInner step, just as getNClob returns unwrapped
	 * objects.
	 */
	public void updateNClob(String columnLabel, NClob nclob) throws SQLException {
		try {
			getDelegateHandle().updateNClob(columnLabel, nclob);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateNClob(columnIndex, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		try {
			getDelegateHandle().updateNClob(columnIndex, reader, length);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNClob(int columnIndex, NClob nclob) throws SQLException {
		try {
			getDelegateHandle().updateNClob(columnIndex, nclob);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		try {
			getDelegateHandle().updateNClob(columnLabel, reader);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNString(int columnIndex, String value) throws SQLException {
		try {
			getDelegateHandle().updateNString(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNString(String columnLabel, String value) throws SQLException {
		try {
			getDelegateHandle().updateNString(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Sets the column to SQL NULL on the current or insert row. The primitive update methods
	 * cannot express NULL, so this method is needed for it.
	 */
	public void updateNull(String columnLabel) throws SQLException {
		try {
			getDelegateHandle().updateNull(columnLabel);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateNull(int columnIndex) throws SQLException {
		try {
			getDelegateHandle().updateNull(columnIndex);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * targetSqlType is a java.sql.Types constant passed through unchanged, and the driver converts
	 * value to that type. Example: updateObject(1, "42", Types.INTEGER) asks the driver to store
	 * the integer 42.
	 */
	public void updateObject(int columnIndex, Object value, int targetSqlType) throws SQLException {
		try {
			getDelegateHandle().updateObject(columnIndex, value, targetSqlType);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Without a target type, the driver picks the SQL type from the Java class of value.
	 */
	public void updateObject(String columnLabel, Object value) throws SQLException {
		try {
			getDelegateHandle().updateObject(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateObject(String columnLabel, Object value, int targetSqlType) throws SQLException {
		try {
			getDelegateHandle().updateObject(columnLabel, value, targetSqlType);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateObject(int columnIndex, Object value) throws SQLException {
		try {
			getDelegateHandle().updateObject(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateRef(String columnLabel, Ref ref) throws SQLException {
		try {
			getDelegateHandle().updateRef(columnLabel, ref);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateRef(int columnIndex, Ref ref) throws SQLException {
		try {
			getDelegateHandle().updateRef(columnIndex, ref);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Sends all pending column updates of the current row to the database. It must not be called
	 * on the insert row, which uses insertRow instead.
	 */
	public void updateRow() throws SQLException {
		try {
			getDelegateHandle().updateRow();
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateRowId(String columnLabel, RowId rowId) throws SQLException {
		try {
			getDelegateHandle().updateRowId(columnLabel, rowId);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateRowId(int columnIndex, RowId rowId) throws SQLException {
		try {
			getDelegateHandle().updateRowId(columnIndex, rowId);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		try {
			getDelegateHandle().updateSQLXML(columnIndex, xmlObject);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		try {
			getDelegateHandle().updateSQLXML(columnLabel, xmlObject);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateShort(String columnLabel, short value) throws SQLException {
		try {
			getDelegateHandle().updateShort(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateShort(int columnIndex, short value) throws SQLException {
		try {
			getDelegateHandle().updateShort(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateString(int columnIndex, String value) throws SQLException {
		try {
			getDelegateHandle().updateString(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateString(String columnLabel, String value) throws SQLException {
		try {
			getDelegateHandle().updateString(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateTime(int columnIndex, Time value) throws SQLException {
		try {
			getDelegateHandle().updateTime(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateTime(String columnLabel, Time value) throws SQLException {
		try {
			getDelegateHandle().updateTime(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateTimestamp(String columnLabel, Timestamp value) throws SQLException {
		try {
			getDelegateHandle().updateTimestamp(columnLabel, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException {
		try {
			getDelegateHandle().updateTimestamp(columnIndex, value);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Refers to the last column read through the delegate. Every getter here forwards to that
	 * delegate, so the answer matches the last getter called on this wrapper unless the inner
	 * object was read directly in between.
	 */
	public boolean wasNull() throws SQLException {
		try {
			boolean result = getDelegateHandle().wasNull();
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Asks only the delegate, so the answer concerns the driver's object and whatever it wraps.
	 * This wrapper class itself is not checked.
	 */
	public boolean isWrapperFor(Class iface) throws SQLException {
		try {
			boolean result = getDelegateHandle().isWrapperFor(iface);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
	/**
	 * Returns whatever the delegate unwraps to. An interface the delegate neither implements nor
	 * wraps leads to SQLException, which is reported as usual.
	 */
	public Object unwrap(Class iface) throws SQLException {
		try {
			Object result = getDelegateHandle().unwrap(iface);
			return result;
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

	/**
	 * The driver converts the column to the requested class. A type it cannot convert to raises
	 * SQLException, which is reported before the rethrow.
	 */
	public <T> T getObject(int index, Class<T> type) throws SQLException {
		try {
			return getDelegateHandle().getObject(index, type);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

	/**
	 * Label form of the typed getter. The result is not wrapped, even when type is Blob or Clob.
	 */
	public <T> T getObject(String label, Class<T> type) throws SQLException {
		try {
			return getDelegateHandle().getObject(label, type);
		} catch (SQLException sqlEx) {
			clientConnection.exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
}
