/*
 * Presents a JDBC callable statement that forwards every call to an inner statement and can switch
 * a logging layer on and off at run time. The object registers a weak reference to itself with a
 * TraceControl when built and removes it on close or finalization; traceOn and traceOff swap the
 * inner statement between the driver statement and a trace.log wrapper created with the control's
 * tracer. Blob, Clob, ResultSet and metadata values it hands out are wrapped in sibling trace
 * types that get this statement and the same TraceControl. Blob and Clob arguments are unwrapped
 * through those types' getInner before they reach the inner statement. The current ResultSet
 * wrapper is cached, and every execute call and getMoreResults clears it so getResultSet fetches
 * afresh.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import com.garterel.sap.hana.com.sap.db.jdbc.CallableStatementSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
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

/**
 * Acts as both the statement callers see and a listener the TraceControl can notify, so tracing
 * can be toggled on statements that are already open.
 */
public class CallableStatement implements java.sql.CallableStatement, TraceEventListener {

	/**
	 * Target of every forwarded call: the statement passed at construction or, between traceOn and
	 * traceOff, a trace.log wrapper around it.
	 */
	private java.sql.CallableStatement _inner;

	/**
	 * Creator given at construction; getConnection casts it to java.sql.Connection, so a creator
	 * of any other type makes that call throw ClassCastException.
	 */
	private Object _creater;

	/**
	 * Lazily filled by getMetaData and never cleared, so after the first non-null answer every
	 * later call returns that same wrapper.
	 */
	private java.sql.ResultSetMetaData _wrapped_ResultSetMetaData;
	/**
	 * Lazily filled by getParameterMetaData and, like the ResultSetMetaData cache, kept for the
	 * life of this object.
	 */
	private java.sql.ParameterMetaData _wrapped_ParameterMetaData;
	/**
	 * Wrapper for the current result; reset to null by each execute method, getMoreResults and
	 * close, and filled by executeQuery or getResultSet.
	 */
	private java.sql.ResultSet _wrapped_ResultSet;

	/**
	 * Control this object registers with; its tracer field feeds the log wrapper built in traceOn.
	 */
	private TraceControl m_trcCtl;
	/**
	 * The registration key handed to the TraceControl is a weak reference, so being listed there
	 * does not keep this statement reachable and finalize can still run; the same object is used
	 * to add and remove.
	 */
	private WeakReference weakRef = new WeakReference(this);

	/**
	 * Returns the field as it is, which is the log wrapper rather than the driver statement while
	 * tracing is on.
	 */
	public java.sql.CallableStatement getInner() {
		return _inner;
	}

	/**
	 * Unwraps one level for callers holding a java.sql.CallableStatement; null input and any
	 * object that is not this wrapper type both give null, not the object itself.
	 */
	static java.sql.CallableStatement getInner(java.sql.CallableStatement obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof CallableStatement) {
			CallableStatement iobj = (CallableStatement) obj;
			return iobj._inner;
		} else {
			return null;
		}
	}

	/**
	 * True exactly while _inner holds a trace.log wrapper; traceOff relies on this to cast _inner
	 * without checking its type.
	 */
	boolean wrapped = false;

	/**
	 * The flag guards against stacking: with _inner = S, a first call makes _inner a log wrapper
	 * around S and sets the flag, and a second call changes nothing.
	 */
	public void traceOn() {
		if (!wrapped) {
			_inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.CallableStatement
					.createNew(_inner, m_trcCtl.tracer);
		}
		wrapped = true;
	}

	/**
	 * Undoes one traceOn by taking the log wrapper's inner statement back; with the flag false it
	 * leaves _inner alone, so repeated calls are harmless.
	 */
	public void traceOff() {
		if (wrapped) {
			_inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.CallableStatement) _inner)
					.getInner();
		}
		wrapped = false;
	}

	/**
	 * Gives the driver statement in either trace state: a log wrapper is stripped once, anything
	 * else is returned unchanged.
	 */
	public java.sql.CallableStatement getInnermost() {
		java.sql.CallableStatement res = getInner();
		if (res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.CallableStatement) {
			res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.CallableStatement) res)
					.getInner();
		}
		return res;
	}

	/**
	 * Drops the weak registration when the collector finalizes this object, covering statements
	 * that were never closed.
	 */
	protected void finalize() throws Throwable {
		m_trcCtl.removeTraceEventListener(weakRef);
		super.finalize();
	}

	/**
	 * Factory used by the owning connection; it only calls the constructor, so registration with
	 * the control happens there.
	 */
	public static java.sql.CallableStatement createNew(
			java.sql.CallableStatement obj, Object _creater,
			TraceControl m_trcCtlP) {
		CallableStatement iobj = new CallableStatement(obj, _creater, m_trcCtlP);
		return iobj;
	}

	/**
	 * Registers with the control as the last step, so the fields are set before the control can
	 * call traceOn or traceOff; a null control makes this throw NullPointerException.
	 */
	public CallableStatement(java.sql.CallableStatement _innerP,
			Object _createrP, TraceControl m_trcCtlP) {
		_inner = _innerP;
		_creater = _createrP;
		m_trcCtl = m_trcCtlP;
		m_trcCtl.addTraceEventListener(weakRef);
	}

	/**
	 * Getters of this kind return the inner statement's value and let its SQLException pass
	 * unchanged; only Blob, Clob, ResultSet and metadata results get their own wrappers.
	 */
	public Object getObject(String argPara1, java.util.Map argPara2)
			throws SQLException {
		Object result;
		result = _inner.getObject(argPara1, argPara2);
		return result;
	}

	public Object getObject(String argPara1) throws SQLException {
		Object result;
		result = _inner.getObject(argPara1);
		return result;
	}

	public Object getObject(int argPara1, java.util.Map argPara2)
			throws SQLException {
		Object result;
		result = _inner.getObject(argPara1, argPara2);
		return result;
	}

	public Object getObject(int argPara1) throws SQLException {
		Object result;
		result = _inner.getObject(argPara1);
		return result;
	}

	/**
	 * Primitive getters report SQL NULL as the inner driver does; callers check wasNull
	 * afterwards, which is forwarded too.
	 */
	public boolean getBoolean(int argPara1) throws SQLException {
		boolean result;
		result = _inner.getBoolean(argPara1);
		return result;
	}

	public boolean getBoolean(String argPara1) throws SQLException {
		boolean result;
		result = _inner.getBoolean(argPara1);
		return result;
	}

	public byte getByte(String argPara1) throws SQLException {
		byte result;
		result = _inner.getByte(argPara1);
		return result;
	}

	public byte getByte(int argPara1) throws SQLException {
		byte result;
		result = _inner.getByte(argPara1);
		return result;
	}

	public short getShort(String argPara1) throws SQLException {
		short result;
		result = _inner.getShort(argPara1);
		return result;
	}

	public short getShort(int argPara1) throws SQLException {
		short result;
		result = _inner.getShort(argPara1);
		return result;
	}

	public int getInt(String argPara1) throws SQLException {
		int result;
		result = _inner.getInt(argPara1);
		return result;
	}

	public int getInt(int argPara1) throws SQLException {
		int result;
		result = _inner.getInt(argPara1);
		return result;
	}

	public long getLong(String argPara1) throws SQLException {
		long result;
		result = _inner.getLong(argPara1);
		return result;
	}

	public long getLong(int argPara1) throws SQLException {
		long result;
		result = _inner.getLong(argPara1);
		return result;
	}

	public float getFloat(String argPara1) throws SQLException {
		float result;
		result = _inner.getFloat(argPara1);
		return result;
	}

	public float getFloat(int argPara1) throws SQLException {
		float result;
		result = _inner.getFloat(argPara1);
		return result;
	}

	public double getDouble(int argPara1) throws SQLException {
		double result;
		result = _inner.getDouble(argPara1);
		return result;
	}

	public double getDouble(String argPara1) throws SQLException {
		double result;
		result = _inner.getDouble(argPara1);
		return result;
	}

	public byte[] getBytes(String argPara1) throws SQLException {
		byte[] result;
		result = _inner.getBytes(argPara1);
		return result;
	}

	public byte[] getBytes(int argPara1) throws SQLException {
		byte[] result;
		result = _inner.getBytes(argPara1);
		return result;
	}

	public java.sql.Array getArray(String argPara1) throws SQLException {
		java.sql.Array result;
		result = _inner.getArray(argPara1);
		return result;
	}

	public java.sql.Array getArray(int argPara1) throws SQLException {
		java.sql.Array result;
		result = _inner.getArray(argPara1);
		return result;
	}

	public java.net.URL getURL(int argPara1) throws SQLException {
		java.net.URL result;
		result = _inner.getURL(argPara1);
		return result;
	}

	public java.net.URL getURL(String argPara1) throws SQLException {
		java.net.URL result;
		result = _inner.getURL(argPara1);
		return result;
	}

	/**
	 * Named-parameter setters pass the name and value through untouched; name checks and type
	 * conversion are done by the inner statement.
	 */
	public void setBoolean(String argPara1, boolean argPara2)
			throws SQLException {
		_inner.setBoolean(argPara1, argPara2);
	}

	public void setByte(String argPara1, byte argPara2) throws SQLException {
		_inner.setByte(argPara1, argPara2);
	}

	public void setDouble(String argPara1, double argPara2) throws SQLException {
		_inner.setDouble(argPara1, argPara2);
	}

	public void setFloat(String argPara1, float argPara2) throws SQLException {
		_inner.setFloat(argPara1, argPara2);
	}

	public void setInt(String argPara1, int argPara2) throws SQLException {
		_inner.setInt(argPara1, argPara2);
	}

	public void setLong(String argPara1, long argPara2) throws SQLException {
		_inner.setLong(argPara1, argPara2);
	}

	public void setShort(String argPara1, short argPara2) throws SQLException {
		_inner.setShort(argPara1, argPara2);
	}

	/**
	 * The Calendar overload hands the calendar on with the value, so any time zone adjustment
	 * happens in the inner statement.
	 */
	public void setTimestamp(String argPara1, java.sql.Timestamp argPara2)
			throws SQLException {
		_inner.setTimestamp(argPara1, argPara2);
	}

	public void setTimestamp(String argPara1, java.sql.Timestamp argPara2,
			java.util.Calendar argPara3) throws SQLException {
		_inner.setTimestamp(argPara1, argPara2, argPara3);
	}

	public String getString(int argPara1) throws SQLException {
		String result;
		result = _inner.getString(argPara1);
		return result;
	}

	public String getString(String argPara1) throws SQLException {
		String result;
		result = _inner.getString(argPara1);
		return result;
	}

	public java.sql.Ref getRef(String argPara1) throws SQLException {
		java.sql.Ref result;
		result = _inner.getRef(argPara1);
		return result;
	}

	public java.sql.Ref getRef(int argPara1) throws SQLException {
		java.sql.Ref result;
		result = _inner.getRef(argPara1);
		return result;
	}

	public void setURL(String argPara1, java.net.URL argPara2)
			throws SQLException {
		_inner.setURL(argPara1, argPara2);
	}

	public java.sql.Date getDate(int argPara1, java.util.Calendar argPara2)
			throws SQLException {
		java.sql.Date result;
		result = _inner.getDate(argPara1, argPara2);
		return result;
	}

	public java.sql.Date getDate(int argPara1) throws SQLException {
		java.sql.Date result;
		result = _inner.getDate(argPara1);
		return result;
	}

	public java.sql.Date getDate(String argPara1, java.util.Calendar argPara2)
			throws SQLException {
		java.sql.Date result;
		result = _inner.getDate(argPara1, argPara2);
		return result;
	}

	public java.sql.Date getDate(String argPara1) throws SQLException {
		java.sql.Date result;
		result = _inner.getDate(argPara1);
		return result;
	}

	public java.math.BigDecimal getBigDecimal(int argPara1) throws SQLException {
		java.math.BigDecimal result;
		result = _inner.getBigDecimal(argPara1);
		return result;
	}

	public java.math.BigDecimal getBigDecimal(int argPara1, int argPara2)
			throws SQLException {
		java.math.BigDecimal result;
		result = _inner.getBigDecimal(argPara1, argPara2);
		return result;
	}

	public java.math.BigDecimal getBigDecimal(String argPara1)
			throws SQLException {
		java.math.BigDecimal result;
		result = _inner.getBigDecimal(argPara1);
		return result;
	}

	/**
	 * A non-null Blob is wrapped in the trace Blob with this statement as creator, so later calls
	 * on it follow the same trace switch; a null result is returned as null.
	 */
	public java.sql.Blob getBlob(String argPara1) throws SQLException {
		java.sql.Blob result;
		result = _inner.getBlob(argPara1);
		if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Blob.createNew(result,
					this, m_trcCtl);
		}
		return result;
	}

	/**
	 * Same wrapping as the named overload; each call builds a new wrapper, so two calls for one
	 * index give two distinct objects.
	 */
	public java.sql.Blob getBlob(int argPara1) throws SQLException {
		java.sql.Blob result;
		result = _inner.getBlob(argPara1);
		if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Blob.createNew(result,
					this, m_trcCtl);
		}
		return result;
	}

	public java.io.Reader getCharacterStream(String argPara1)
			throws SQLException {
		java.io.Reader result;
		result = _inner.getCharacterStream(argPara1);
		return result;
	}

	public java.io.Reader getCharacterStream(int argPara1) throws SQLException {
		java.io.Reader result;
		result = _inner.getCharacterStream(argPara1);
		return result;
	}

	/**
	 * Non-null Clob results get a trace Clob wrapper built with this statement and the shared
	 * control; null stays null.
	 */
	public java.sql.Clob getClob(int argPara1) throws SQLException {
		java.sql.Clob result;
		result = _inner.getClob(argPara1);
		if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Clob.createNew(result,
					this, m_trcCtl);
		}
		return result;
	}

	public java.sql.Clob getClob(String argPara1) throws SQLException {
		java.sql.Clob result;
		result = _inner.getClob(argPara1);
		if (result != null) {
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Clob.createNew(result,
					this, m_trcCtl);
		}
		return result;
	}

	public java.io.Reader getNCharacterStream(String parameterName)
			throws SQLException {
		Reader result;
		result = _inner.getNCharacterStream(parameterName);
		return result;
	}

	public java.io.Reader getNCharacterStream(int parameterIndex)
			throws SQLException {
		Reader result;
		result = _inner.getNCharacterStream(parameterIndex);
		return result;
	}

	/**
	 * Unlike getClob, the NClob from the inner statement is returned as it is, with no trace
	 * wrapper.
	 */
	public NClob getNClob(String parameterName) throws SQLException {
		NClob result;
		result = _inner.getNClob(parameterName);
		return result;
	}

	public NClob getNClob(int parameterIndex) throws SQLException {
		NClob result;
		result = _inner.getNClob(parameterIndex);
		return result;
	}

	public String getNString(String parameterName) throws SQLException {
		String result;
		result = _inner.getNString(parameterName);
		return result;
	}

	public String getNString(int parameterIndex) throws SQLException {
		String result;
		result = _inner.getNString(parameterIndex);
		return result;
	}

	public java.sql.RowId getRowId(int parameterIndex) throws SQLException {
		RowId result;
		result = _inner.getRowId(parameterIndex);
		return result;
	}

	public java.sql.RowId getRowId(String parameterName) throws SQLException {
		RowId result;
		result = _inner.getRowId(parameterName);
		return result;
	}

	public java.sql.SQLXML getSQLXML(int parameterIndex) throws SQLException {
		SQLXML result;
		result = _inner.getSQLXML(parameterIndex);
		return result;
	}

	public java.sql.SQLXML getSQLXML(String parameterName) throws SQLException {
		SQLXML result;
		result = _inner.getSQLXML(parameterName);
		return result;
	}

	public java.sql.Time getTime(int parameterIndex, java.util.Calendar cal)
			throws SQLException {
		Time result;
		result = _inner.getTime(parameterIndex, cal);
		return result;
	}

	public java.sql.Time getTime(String parameterName) throws SQLException {
		Time result;
		result = _inner.getTime(parameterName);
		return result;
	}

	public java.sql.Time getTime(String parameterName, java.util.Calendar cal)
			throws SQLException {
		Time result;
		result = _inner.getTime(parameterName, cal);
		return result;
	}

	public java.sql.Time getTime(int parameterIndex) throws SQLException {
		Time result;
		result = _inner.getTime(parameterIndex);
		return result;
	}

	public java.sql.Timestamp getTimestamp(String parameterName,
			java.util.Calendar cal) throws SQLException {
		Timestamp result;
		result = _inner.getTimestamp(parameterName, cal);
		return result;
	}

	public java.sql.Timestamp getTimestamp(String parameterName)
			throws SQLException {
		Timestamp result;
		result = _inner.getTimestamp(parameterName);
		return result;
	}

	public java.sql.Timestamp getTimestamp(int parameterIndex,
			java.util.Calendar cal) throws SQLException {
		Timestamp result;
		result = _inner.getTimestamp(parameterIndex, cal);
		return result;
	}

	public java.sql.Timestamp getTimestamp(int parameterIndex)
			throws SQLException {
		Timestamp result;
		result = _inner.getTimestamp(parameterIndex);
		return result;
	}

	/**
	 * Out-parameter registration is forwarded as is; the registered types decide what the getters
	 * above can return after execution.
	 */
	public void registerOutParameter(int argPara1, int argPara2, int argPara3)
			throws SQLException {
		_inner.registerOutParameter(argPara1, argPara2, argPara3);
	}

	public void registerOutParameter(int argPara1, int argPara2, String argPara3)
			throws SQLException {
		_inner.registerOutParameter(argPara1, argPara2, argPara3);
	}

	public void registerOutParameter(String parameterName, int sqlType)
			throws SQLException {
		_inner.registerOutParameter(parameterName, sqlType);
	}

	public void registerOutParameter(String parameterName, int sqlType,
			int scale) throws SQLException {
		_inner.registerOutParameter(parameterName, sqlType, scale);
	}

	public void registerOutParameter(String parameterName, int sqlType,
			String typeName) throws SQLException {
		_inner.registerOutParameter(parameterName, sqlType, typeName);
	}

	public void registerOutParameter(int parameterIndex, int sqlType)
			throws SQLException {
		_inner.registerOutParameter(parameterIndex, sqlType);
	}

	public void setAsciiStream(String parameterName, InputStream x, long length)
			throws SQLException {
		_inner.setAsciiStream(parameterName, x, length);
	}

	public void setAsciiStream(String parameterName, InputStream x, int length)
			throws SQLException {
		_inner.setAsciiStream(parameterName, x, length);
	}

	@Override
	public void setAsciiStream(String parameterName, InputStream x)
			throws SQLException {
		_inner.setAsciiStream(parameterName, x);
	}

	public void setBigDecimal(String parameterName, BigDecimal x)
			throws SQLException {
		_inner.setBigDecimal(parameterName, x);
	}

	public void setBinaryStream(String parameterName, InputStream x)
			throws SQLException {
		_inner.setBinaryStream(parameterName, x);
	}

	public void setBinaryStream(String parameterName, InputStream x, int length)
			throws SQLException {
		_inner.setBinaryStream(parameterName, x, length);
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x, long length)
			throws SQLException {
		_inner.setBinaryStream(parameterName, x, length);
	}

	/**
	 * The Blob is passed through Blob.getInner before forwarding, so a trace Blob from getBlob
	 * reaches the driver as the object it wraps.
	 */
	public void setBlob(String parameterName, java.sql.Blob x) throws SQLException {
		_inner.setBlob(parameterName, Blob.getInner(x));
	}

	@Override
	public void setBlob(String parameterName, InputStream x, long length)
			throws SQLException {
		_inner.setBlob(parameterName, x, length);
	}

	public void setBlob(String parameterName, InputStream x) throws SQLException {
		_inner.setBlob(parameterName, x);
	}

	public void setBytes(String parameterName, byte[] x) throws SQLException {
		_inner.setBytes(parameterName, x);
	}

	public void setCharacterStream(String parameterName, Reader reader)
			throws SQLException {
		_inner.setCharacterStream(parameterName, reader);
	}

	public void setCharacterStream(String parameterName, Reader reader,
			int length) throws SQLException {
		_inner.setCharacterStream(parameterName, reader, length);
	}

	@Override
	public void setCharacterStream(String parameterName, Reader reader,
			long length) throws SQLException {
		_inner.setCharacterStream(parameterName, reader, length);
	}

	/**
	 * Clob arguments go through Clob.getInner first, mirroring getClob, which hands out trace Clob
	 * wrappers.
	 */
	public void setClob(String parameterName, java.sql.Clob x) throws SQLException {
		_inner.setClob(parameterName, Clob.getInner(x));
	}

	@Override
	public void setClob(String parameterName, Reader reader) throws SQLException {
		_inner.setClob(parameterName, reader);

	}

	@Override
	public void setClob(String parameterName, Reader reader, long length)
			throws SQLException {
		_inner.setClob(parameterName, reader, length);

	}

	public void setDate(String parameterName, Date x, Calendar cal)
			throws SQLException {
		_inner.setDate(parameterName, x, cal);
	}

	public void setDate(String parameterName, Date x) throws SQLException {
		_inner.setDate(parameterName, x);
	}

	@Override
	public void setNCharacterStream(String parameterName, Reader value)
			throws SQLException {
		_inner.setNCharacterStream(parameterName, value);

	}

	@Override
	public void setNCharacterStream(String parameterName, Reader value,
			long length) throws SQLException {
		_inner.setNCharacterStream(parameterName, value, length);

	}

	/**
	 * NClob values are forwarded as given, with no unwrapping step, matching getNClob, which
	 * returns them unwrapped.
	 */
	@Override
	public void setNClob(String parameterName, NClob value) throws SQLException {
		_inner.setNClob(parameterName, value);

	}

	@Override
	public void setNClob(String parameterName, Reader reader, long length)
			throws SQLException {
		_inner.setNClob(parameterName, reader, length);

	}

	@Override
	public void setNClob(String parameterName, Reader reader)
			throws SQLException {
		_inner.setNClob(parameterName, reader);

	}

	@Override
	public void setNString(String parameterName, String value)
			throws SQLException {
		_inner.setNString(parameterName, value);

	}

	public void setNull(String parameterName, int sqlType) throws SQLException {
		_inner.setNull(parameterName, sqlType);
	}

	public void setNull(String parameterName, int sqlType, String typeName)
			throws SQLException {
		_inner.setNull(parameterName, sqlType, typeName);
	}

	public void setObject(String parameterName, Object x, int targetSqlType,
			int scaleOrLength) throws SQLException {
		_inner.setObject(parameterName, x, targetSqlType, scaleOrLength);
	}

	public void setObject(String parameterName, Object x) throws SQLException {
		_inner.setObject(parameterName, x);
	}

	public void setObject(String parameterName, Object x, int targetSqlType)
			throws SQLException {
		_inner.setObject(parameterName, x, targetSqlType);
	}

	@Override
	public void setRowId(String parameterName, RowId x) throws SQLException {
		_inner.setRowId(parameterName, x);

	}

	@Override
	public void setSQLXML(String parameterName, SQLXML xmlObject)
			throws SQLException {
		_inner.setSQLXML(parameterName, xmlObject);

	}

	public void setString(String parameterName, String x) throws SQLException {
		_inner.setString(parameterName, x);
	}

	public void setTime(String parameterName, Time x) throws SQLException {
		_inner.setTime(parameterName, x);
	}

	public void setTime(String parameterName, Time x, Calendar cal)
			throws SQLException {
		_inner.setTime(parameterName, x, cal);
	}

	/**
	 * Refers to the last getter the inner statement served, which is the same call this class just
	 * forwarded.
	 */
	public boolean wasNull() throws SQLException {
		boolean result;
		result = _inner.wasNull();
		return result;
	}

	public void setBoolean(int argPara1, boolean argPara2) throws SQLException {
		_inner.setBoolean(argPara1, argPara2);
	}

	public void setByte(int argPara1, byte argPara2) throws SQLException {
		_inner.setByte(argPara1, argPara2);
	}

	public void setDouble(int argPara1, double argPara2) throws SQLException {
		_inner.setDouble(argPara1, argPara2);
	}

	public void setFloat(int argPara1, float argPara2) throws SQLException {
		_inner.setFloat(argPara1, argPara2);
	}

	public void setInt(int argPara1, int argPara2) throws SQLException {
		_inner.setInt(argPara1, argPara2);
	}

	public void setLong(int argPara1, long argPara2) throws SQLException {
		_inner.setLong(argPara1, argPara2);
	}

	public void setShort(int argPara1, short argPara2) throws SQLException {
		_inner.setShort(argPara1, argPara2);
	}

	public void setTimestamp(int argPara1, java.sql.Timestamp argPara2, Calendar argPara3)
			throws SQLException {
		_inner.setTimestamp(argPara1, argPara2, argPara3);
	}

	public void setTimestamp(int argPara1, java.sql.Timestamp argPara2)
			throws SQLException {
		_inner.setTimestamp(argPara1, argPara2);
	}

	public void setURL(int argPara1, java.net.URL argPara2)
			throws SQLException {
		_inner.setURL(argPara1, argPara2);
	}

	/**
	 * Clears the cached ResultSet before running, so a later getResultSet asks the inner statement
	 * for the new result instead of returning one from an earlier run.
	 */
	public boolean execute() throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.execute();
		return result;
	}

	/**
	 * The cache is cleared first, so if the inner call throws, no stale wrapper remains; on
	 * success the new wrapper is both returned and cached, so getResultSet returns this same
	 * object.
	 */
	public java.sql.ResultSet executeQuery() throws SQLException {
		_wrapped_ResultSet = null;
		java.sql.ResultSet result;
		result = _inner.executeQuery();
		if (result != null)
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.ResultSet.createNew(
					result, this, m_trcCtl);
		_wrapped_ResultSet = result;
		return result;
	}

	/**
	 * An update produces no result set, but clearing the cache still stops getResultSet from
	 * returning the wrapper of an earlier query.
	 */
	public int executeUpdate() throws SQLException {
		_wrapped_ResultSet = null;
		int result;
		result = _inner.executeUpdate();
		return result;
	}

	/**
	 * Filled on the first call that gets a non-null answer; if the inner statement returns null,
	 * the field stays null and the next call asks again. Execute calls do not reset this cache.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		if (_wrapped_ResultSetMetaData == null) {
			_wrapped_ResultSetMetaData = _inner.getMetaData();
			if (_wrapped_ResultSetMetaData != null)
				_wrapped_ResultSetMetaData = com.garterel.sap.hana.com.sap.db.jdbc.trace.ResultSetMetaData
						.createNew(_wrapped_ResultSetMetaData, this, m_trcCtl);
		}
		java.sql.ResultSetMetaData result = _wrapped_ResultSetMetaData;
		return result;
	}

	/**
	 * Same lazy scheme as getMetaData: wrapped once, then the cached wrapper is returned on every
	 * later call.
	 */
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
		if (_wrapped_ParameterMetaData == null) {
			_wrapped_ParameterMetaData = _inner.getParameterMetaData();
			if (_wrapped_ParameterMetaData != null)
				_wrapped_ParameterMetaData = com.garterel.sap.hana.com.sap.db.jdbc.trace.ParameterMetaData
						.createNew(_wrapped_ParameterMetaData, this, m_trcCtl);
		}
		java.sql.ParameterMetaData result = _wrapped_ParameterMetaData;
		return result;
	}

	/**
	 * Stream setters forward the stream and length unchanged; the int, long and no-length
	 * overloads each map to the matching inner overload.
	 */
	public void setAsciiStream(int parameterIndex, InputStream x, int length)
			throws SQLException {
		_inner.setAsciiStream(parameterIndex, x, length);
	}

	public void setAsciiStream(int parameterIndex, InputStream x)
			throws SQLException {
		_inner.setAsciiStream(parameterIndex, x);
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, long length)
			throws SQLException {
		_inner.setAsciiStream(parameterIndex, x, length);
	}

	public void setBigDecimal(int parameterIndex, BigDecimal x)
			throws SQLException {
		_inner.setBigDecimal(parameterIndex, x);
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, long length)
			throws SQLException {
		_inner.setBinaryStream(parameterIndex, x, length);
	}

	public void setBinaryStream(int parameterIndex, InputStream x)
			throws SQLException {
		_inner.setBinaryStream(parameterIndex, x);
	}

	public void setBinaryStream(int argPara1, InputStream argPara2, int argPara3)
			throws SQLException {
		_inner.setBinaryStream(argPara1, argPara2, argPara3);
	}

	public void setBlob(int parameterIndex, InputStream inputStream)
			throws SQLException {
		_inner.setBlob(parameterIndex, inputStream);
	}

	@Override
	public void setBlob(int parameterIndex, InputStream inputStream,
			long length) throws SQLException {
		_inner.setBlob(parameterIndex, inputStream, length);
	}

	/**
	 * Index form of the named setBlob: the argument is unwrapped with Blob.getInner before it
	 * reaches the inner statement.
	 */
	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
		_inner.setBlob(parameterIndex, Blob.getInner(x));
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		_inner.setBytes(parameterIndex, x);
	}

	public void setCharacterStream(int parameterIndex, Reader reader)
			throws SQLException {
		_inner.setCharacterStream(parameterIndex, reader);
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader reader,
			long length) throws SQLException {
		_inner.setCharacterStream(parameterIndex, reader, length);
	}

	public void setCharacterStream(int argPara1, Reader argPara2, int argPara3)
			throws SQLException {
		_inner.setCharacterStream(argPara1, argPara2, argPara3);
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		_inner.setClob(parameterIndex, reader);

	}

	/**
	 * Index form of the named setClob, with the same Clob.getInner unwrapping before forwarding.
	 */
	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
		_inner.setClob(parameterIndex, Clob.getInner(x));

	}

	@Override
	public void setClob(int parameterIndex, Reader reader, long length)
			throws SQLException {
		_inner.setClob(parameterIndex, reader, length);

	}

	public void setDate(int argPara1, java.sql.Date argPara2, java.util.Calendar argPara3)
			throws SQLException {
		_inner.setDate(argPara1, argPara2, argPara3);
	}

	public void setDate(int argPara1, java.sql.Date argPara2) throws SQLException {
		_inner.setDate(argPara1, argPara2);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader value)
			throws SQLException {
		_inner.setNCharacterStream(parameterIndex, value);

	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader value,
			long length) throws SQLException {
		_inner.setNCharacterStream(parameterIndex, value, length);

	}

	@Override
	public void setNClob(int parameterIndex, NClob value) throws SQLException {
		_inner.setNClob(parameterIndex, value);

	}

	@Override
	public void setNClob(int parameterIndex, Reader reader, long length)
			throws SQLException {
		_inner.setNClob(parameterIndex, reader, length);

	}

	@Override
	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		_inner.setNClob(parameterIndex, reader);

	}

	@Override
	public void setNString(int parameterIndex, String value)
			throws SQLException {
		_inner.setNString(parameterIndex, value);

	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		_inner.setNull(parameterIndex, sqlType);
	}

	public void setNull(int parameterIndex, int sqlType, String typeName)
			throws SQLException {
		_inner.setNull(parameterIndex, sqlType, typeName);
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType)
			throws SQLException {
		_inner.setObject(parameterIndex, x, targetSqlType);
	}

	public void setObject(int argPara1, Object argPara2, int argPara3,
			int argPara4) throws SQLException {
		_inner.setObject(argPara1, argPara2, argPara3, argPara4);
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		_inner.setObject(parameterIndex, x);
	}

	@Override
	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		_inner.setRowId(parameterIndex, x);

	}

	@Override
	public void setSQLXML(int parameterIndex, SQLXML xmlObject)
			throws SQLException {
		_inner.setSQLXML(parameterIndex, xmlObject);

	}

	public void setString(int parameterIndex, String x) throws SQLException {
		_inner.setString(parameterIndex, x);
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		_inner.setTime(parameterIndex, x);
	}

	public void setTime(int parameterIndex, Time x, Calendar cal)
			throws SQLException {
		_inner.setTime(parameterIndex, x, cal);
	}

	/**
	 * Batch and parameter calls go straight through; no local state tracks the batch.
	 */
	public void addBatch() throws SQLException {
		_inner.addBatch();
	}

	public void clearParameters() throws SQLException {
		_inner.clearParameters();
	}

	public void setArray(int parameterIndex, Array x) throws SQLException {
		_inner.setArray(parameterIndex, x);
	}

	public void setRef(int parameterIndex, Ref x) throws SQLException {
		_inner.setRef(parameterIndex, x);
	}

	/**
	 * The deprecated stream setter is still required by the interface and is forwarded unchanged.
	 */
	@SuppressWarnings("deprecation")
	public void setUnicodeStream(int argPara1, InputStream argPara2, int argPara3)
			throws SQLException {
		_inner.setUnicodeStream(argPara1, argPara2, argPara3);
	}

	/**
	 * Deregisters from the control before closing the inner statement, so the control stops
	 * toggling tracing on it even if the inner close throws; the cached ResultSet wrapper is
	 * dropped as well.
	 */
	public void close() throws SQLException {
		m_trcCtl.removeTraceEventListener(weakRef);
		_wrapped_ResultSet = null;
		_inner.close();
	}

	/**
	 * The String forms of execute clear the ResultSet cache the same way as the prepared forms, so
	 * getResultSet always reflects the latest execution.
	 */
	public boolean execute(String argPara1) throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.execute(argPara1);
		return result;
	}

	public boolean execute(String argPara1, int[] argPara2) throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.execute(argPara1, argPara2);
		return result;
	}

	public boolean execute(String argPara1, String[] argPara2) throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.execute(argPara1, argPara2);
		return result;
	}

	public boolean execute(String argPara1, int argPara2) throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.execute(argPara1, argPara2);
		return result;
	}

	/**
	 * Example: after execute() the cache is null, the first call fetches R from the inner
	 * statement and caches its wrapper W, and a second call returns the same W; once
	 * getMoreResults clears the cache, the next call fetches the next result. A null from the
	 * inner statement is not cached, so it is asked again each time.
	 */
	public java.sql.ResultSet getResultSet() throws SQLException {
		if (_wrapped_ResultSet == null) {
			_wrapped_ResultSet = _inner.getResultSet();
			if (_wrapped_ResultSet != null)
				_wrapped_ResultSet = com.garterel.sap.hana.com.sap.db.jdbc.trace.ResultSet
						.createNew(_wrapped_ResultSet, this, m_trcCtl);
		}
		java.sql.ResultSet result = _wrapped_ResultSet;
		return result;
	}

	/**
	 * Same steps as executeQuery(): clear, run, wrap a non-null result, cache it and return it.
	 */
	public java.sql.ResultSet executeQuery(String argPara1) throws SQLException {
		_wrapped_ResultSet = null;
		java.sql.ResultSet result;
		result = _inner.executeQuery(argPara1);
		if (result != null)
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.ResultSet.createNew(
					result, this, m_trcCtl);
		_wrapped_ResultSet = result;
		return result;
	}

	/**
	 * The update counts from the inner statement are returned unchanged; the cache is cleared
	 * because a batch replaces any earlier result.
	 */
	public int[] executeBatch() throws SQLException {
		_wrapped_ResultSet = null;
		int[] result;
		result = _inner.executeBatch();
		return result;
	}

	public int executeUpdate(String argPara1, int argPara2) throws SQLException {
		_wrapped_ResultSet = null;
		int result;
		result = _inner.executeUpdate(argPara1, argPara2);
		return result;
	}

	public int executeUpdate(String argPara1) throws SQLException {
		_wrapped_ResultSet = null;
		int result;
		result = _inner.executeUpdate(argPara1);
		return result;
	}

	public int executeUpdate(String argPara1, int[] argPara2) throws SQLException {
		_wrapped_ResultSet = null;
		int result;
		result = _inner.executeUpdate(argPara1, argPara2);
		return result;
	}

	public int executeUpdate(String argPara1, String[] argPara2) throws SQLException {
		_wrapped_ResultSet = null;
		int result;
		result = _inner.executeUpdate(argPara1, argPara2);
		return result;
	}

	/**
	 * Returns the creator kept at construction, not the inner statement's connection, so callers
	 * get the traced connection object that created this statement.
	 */
	public java.sql.Connection getConnection() throws SQLException {
		java.sql.Connection result;
		result = (java.sql.Connection) _creater;
		return result;
	}

	public void addBatch(String argPara1) throws SQLException {
		_inner.addBatch(argPara1);
	}

	public void cancel() throws SQLException {
		_inner.cancel();
	}

	public void clearBatch() throws SQLException {
		_inner.clearBatch();
	}

	public void clearWarnings() throws SQLException {
		_inner.clearWarnings();
	}

	public int getFetchDirection() throws SQLException {
		int result;
		result = _inner.getFetchDirection();
		return result;
	}

	public int getFetchSize() throws SQLException {
		int result;
		result = _inner.getFetchSize();
		return result;
	}

	/**
	 * Not stored in _wrapped_ResultSet; each call fetches the keys again and builds a new wrapper,
	 * and it leaves the current result cache untouched.
	 */
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		java.sql.ResultSet result;
		result = _inner.getGeneratedKeys();
		if (result != null)
			result = com.garterel.sap.hana.com.sap.db.jdbc.trace.ResultSet.createNew(
					result, this, m_trcCtl);
		return result;
	}

	public int getMaxFieldSize() throws SQLException {
		int result;
		result = _inner.getMaxFieldSize();
		return result;
	}

	public int getMaxRows() throws SQLException {
		int result;
		result = _inner.getMaxRows();
		return result;
	}

	/**
	 * Moving to the next result clears the cached wrapper so getResultSet fetches the new current
	 * result; the boolean is the inner statement's answer.
	 */
	public boolean getMoreResults() throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.getMoreResults();
		return result;
	}

	/**
	 * Same cache reset as getMoreResults(); the current argument is passed through and decides how
	 * the inner statement treats the results it leaves behind.
	 */
	public boolean getMoreResults(int current) throws SQLException {
		_wrapped_ResultSet = null;
		boolean result;
		result = _inner.getMoreResults(current);
		return result;
	}

	public int getQueryTimeout() throws SQLException {
		int result;
		result = _inner.getQueryTimeout();
		return result;
	}

	public int getResultSetConcurrency() throws SQLException {
		int result;
		result = _inner.getResultSetConcurrency();
		return result;
	}

	public int getResultSetHoldability() throws SQLException {
		int result;
		result = _inner.getResultSetHoldability();
		return result;
	}

	public int getResultSetType() throws SQLException {
		int result;
		result = _inner.getResultSetType();
		return result;
	}

	public int getUpdateCount() throws SQLException {
		int result;
		result = _inner.getUpdateCount();
		return result;
	}

	/**
	 * Warnings come straight from the inner statement and are not wrapped.
	 */
	public SQLWarning getWarnings() throws SQLException {
		SQLWarning result;
		result = _inner.getWarnings();
		return result;
	}

	/**
	 * Closed state is read from the inner statement each time; this class keeps no closed flag of
	 * its own.
	 */
	@Override
	public boolean isClosed() throws SQLException {
		boolean result;
		result = _inner.isClosed();
		return result;
	}

	@Override
	public boolean isPoolable() throws SQLException {
		boolean result;
		result = _inner.isPoolable();
		return result;
	}

	public void setCursorName(String name) throws SQLException {
		_inner.setCursorName(name);
	}

	public void setEscapeProcessing(boolean enable) throws SQLException {
		_inner.setEscapeProcessing(enable);
	}

	public void setFetchDirection(int direction) throws SQLException {
		_inner.setFetchDirection(direction);
	}

	public void setFetchSize(int rows) throws SQLException {
		_inner.setFetchSize(rows);
	}

	public void setMaxFieldSize(int max) throws SQLException {
		_inner.setMaxFieldSize(max);
	}

	public void setMaxRows(int max) throws SQLException {
		_inner.setMaxRows(max);
	}

	@Override
	public void setPoolable(boolean poolable) throws SQLException {
		_inner.setPoolable(poolable);

	}

	public void setQueryTimeout(int seconds) throws SQLException {
		_inner.setQueryTimeout(seconds);
	}

	/**
	 * Checks only this wrapper's own type, not the inner statement's: asking for
	 * java.sql.CallableStatement or this class gives true, while the driver class gives false.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean isWrapperFor(java.lang.Class argPara1) throws SQLException {
        boolean result;
        result = argPara1.isInstance (this);
        return result;

	}

	/**
	 * Casts this object only; a class it does not implement gives a ClassCastException, which is
	 * turned into an SQLException built from the error.wrapperfor key.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object unwrap(java.lang.Class argPara1) throws SQLException {
    Object result;
    try {
      result = argPara1.cast (this);
    }
      catch (ClassCastException ex) {
          throw SQLExceptionSapDB.generateSQLException("error.wrapperfor", this);
      }
    return result;
	}
	
	 /**
	  * Casts the innermost statement to the driver's CallableStatementSapDB, so it works in either
	  * trace state but throws ClassCastException if the inner statement is of another type.
	  */
	 public long getServerProcessingTime() throws SQLException {
		 CallableStatementSapDB statement = (CallableStatementSapDB) this.getInnermost();
		    return statement.getServerProcessingTime();
	 }

	/**
	 * Close-on-completion is tracked by the inner statement, so this wrapper's close is not called
	 * when the inner statement closes itself.
	 */
	public void closeOnCompletion() throws SQLException {
		_inner.closeOnCompletion();
	}

	public boolean isCloseOnCompletion() throws SQLException {
		return _inner.isCloseOnCompletion();
	}

	/**
	 * The typed getters forward directly and return the inner result without any trace wrapper,
	 * even for Blob or Clob types.
	 */
	public <T> T getObject(int index, Class<T> type) throws SQLException {
		return _inner.getObject(index, type);
	}

	public <T> T getObject(String label, Class<T> type) throws SQLException {
		return _inner.getObject(label, type);
	}
}
