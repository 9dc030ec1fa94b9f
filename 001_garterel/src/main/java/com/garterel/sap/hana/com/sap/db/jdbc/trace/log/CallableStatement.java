/*
 * Forwards java.sql.CallableStatement calls to an inner statement and logs them through a shared
 * Tracer. A traced method first writes the inner statement's text, the method name and the
 * arguments, then calls the inner statement. A returned value is logged after "=> ". An Error,
 * RuntimeException or SQLException is marked with " <-!", handed to traceException and rethrown
 * unchanged. Returned Blob, Clob, ResultSet, metadata and Connection objects are wrapped by
 * sibling classes that share the same tracer, and Blob or Clob arguments are unwrapped first. Both
 * fields are set once, by the constructor.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;
import com.garterel.sap.hana.com.sap.db.jdbc.CallableStatementSapDB;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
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
 * Tracing wrapper around a callable statement: each call is forwarded to the
 * wrapped statement, and its arguments, results and exceptions are traced.
 */
public class CallableStatement
	implements java.sql.CallableStatement
{

	/**
	 * Returns the wrapped statement itself, the same reference held in the field. Calls made on it
	 * go straight to the driver object and leave no trace lines.
	 */
	public java.sql.CallableStatement getInner()
	{
		return _inner;
	}

	/**
	 * Package-level helper that unwraps only instances of this class. A null argument, a plain
	 * driver statement or any other implementation all yield null rather than the argument itself,
	 * because instanceof is false for each of them. Callers therefore have to handle null even
	 * when they passed a usable statement.
	 */
	static java.sql.CallableStatement getInner(java.sql.CallableStatement p_statement)
	{
		if (null != p_statement && p_statement instanceof CallableStatement)
		{
			CallableStatement l_Statement = (CallableStatement) p_statement;
			return l_Statement._inner;
		}
		return null;
	}

	/**
	 * Builds a new wrapper on every call, with no reuse and no null check. Wrapping the same inner
	 * statement twice gives two distinct objects. Wrapping an object that is already of this class
	 * nests the layers, so each call is logged once by each layer.
	 */
	public static java.sql.CallableStatement createNew(java.sql.CallableStatement p_inner, Tracer p_Tracer)
	{
		CallableStatement l_Statement = new CallableStatement(p_inner, p_Tracer);
		return l_Statement;
	}

	/**
	 * Stores both references as given. A null tracer shows up later as a NullPointerException on
	 * the first traced call, before anything is forwarded. A null inner statement is logged as
	 * "null" on the entry line, and the forwarded call then fails inside the try block, where it
	 * is traced and rethrown like any RuntimeException.
	 */
	public CallableStatement(java.sql.CallableStatement p_inner, Tracer p_Tracer)
	{
		_inner = p_inner;
		m_tracer = p_Tracer;
	}

	/**
	 * Target of every forwarded call. Its toString() starts each entry line, so the log shows
	 * which underlying statement a call went to.
	 */
	private java.sql.CallableStatement _inner;
	/**
	 * Sink for all output of this wrapper. It is also handed to each wrapper created for a
	 * returned object, so the statement, its result sets and its LOBs log into one trace.
	 */
	private Tracer m_tracer;
	/**
	 * Logs "<inner>.getObject (<index>)" and then "=> " followed by the value's toString, or "=>
	 * null" for SQL NULL. The object goes back to the caller as the inner statement returned it,
	 * even when it is a Blob or Clob, unlike getBlob and getClob, which wrap theirs.
	 */
	public Object getObject(int p1) throws java.sql.SQLException
	{
		// The entry line is written outside the try block. If building or writing it fails, for
		// example because the inner statement's toString throws, the exception reaches the caller
		// without the " <-!" marker, and the inner getObject is never called.
		m_tracer.println(this._inner + ".getObject (" + p1 + ")");
		Object ret = null;
		try
		{
			ret = _inner.getObject(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			// " <-!" marks a call that ended with an exception, which separates it in the log from
			// a call that returned normally. traceException then receives the exception object
			// itself.
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			// Rethrowing the caught object keeps its type and stack trace, so callers see exactly
			// what the inner statement threw. The three caught types do not overlap, so the order
			// of the catch blocks never changes which one runs.
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The whole type map is turned into text through its own toString for the entry line. The map
	 * is then passed to the inner statement unchanged, and the wrapper keeps no reference to it.
	 */
	public Object getObject(int p1, Map p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getObject (" + p1 + ", " + p2 + ")");
		Object ret = null;
		try
		{
			ret = _inner.getObject(p1, p2);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Name-addressed twin of the map overload. The parameter name is printed without quotes, so an
	 * empty HashMap passed for a parameter OUT_VAL logs as "getObject (OUT_VAL, {})".
	 */
	public Object getObject(String p1, Map p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getObject (" + p1 + ", " + p2 + ")");
		Object ret = null;
		try
		{
			ret = _inner.getObject(p1, p2);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Reads an output parameter by name. If the inner statement rejects the name with an
	 * SQLException, the log shows the entry line, then " <-!" and the exception, and no "=> "
	 * line.
	 */
	public Object getObject(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getObject (" + p1 + ")");
		Object ret = null;
		try
		{
			ret = _inner.getObject(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * JDBC getters return false for SQL NULL, so "=> false" here cannot be told apart from a
	 * stored false. Only a following wasNull call, which is traced too, separates the two cases.
	 */
	public boolean getBoolean(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getBoolean (" + p1 + ")");
		boolean ret = false;
		try
		{
			ret = _inner.getBoolean(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position-addressed form, with indexes starting at 1. getBoolean(1) logs ".getBoolean (1)"
	 * and then "=> true" or "=> false", exactly as the inner statement answered.
	 */
	public boolean getBoolean(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getBoolean (" + p1 + ")");
		boolean ret = false;
		try
		{
			ret = _inner.getBoolean(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Bytes are logged in signed decimal, so a stored bit pattern 0xFF comes back as -1 and
	 * appears as "=> -1".
	 */
	public byte getByte(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getByte (" + p1 + ")");
		byte ret = 0;
		try
		{
			ret = _inner.getByte(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position form of getByte. A NULL parameter comes back as 0 and logs as "=> 0", the same as a
	 * stored zero.
	 */
	public byte getByte(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getByte (" + p1 + ")");
		byte ret = 0;
		try
		{
			ret = _inner.getByte(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * A short is converted to decimal text for the log, so the whole range prints exactly, for
	 * example "=> -32768" at the lower bound.
	 */
	public short getShort(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getShort (" + p1 + ")");
		short ret = 0;
		try
		{
			ret = _inner.getShort(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position twin of getShort(String). The wrapper adds no conversion or range check; the value
	 * travels from the inner statement to the caller untouched.
	 */
	public short getShort(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getShort (" + p1 + ")");
		short ret = 0;
		try
		{
			ret = _inner.getShort(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Worked example: if the inner statement prints as S and the parameter named CNT holds 42, the
	 * log receives "S.getInt (CNT)" followed by "=> 42".
	 */
	public int getInt(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getInt (" + p1 + ")");
		int ret = 0;
		try
		{
			ret = _inner.getInt(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Worked example: getInt(2) on an inner statement that prints as S writes "S.getInt (2)". If
	 * the inner call throws, the next lines are " <-!" and the exception output instead of a "=> "
	 * line.
	 */
	public int getInt(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getInt (" + p1 + ")");
		int ret = 0;
		try
		{
			ret = _inner.getInt(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Long values are logged in full decimal with no suffix, so Long.MAX_VALUE shows as "=>
	 * 9223372036854775807".
	 */
	public long getLong(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getLong (" + p1 + ")");
		long ret = 0;
		try
		{
			ret = _inner.getLong(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position form of getLong. The value is logged exactly as returned, and the wrapper performs
	 * no conversion or range check.
	 */
	public long getLong(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getLong (" + p1 + ")");
		long ret = 0;
		try
		{
			ret = _inner.getLong(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Float.toString controls the text, so 0.1f appears as "=> 0.1", while values of 10^7 and
	 * above switch to exponent form, such as "=> 1.0E10".
	 */
	public float getFloat(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getFloat (" + p1 + ")");
		float ret = 0;
		try
		{
			ret = _inner.getFloat(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position form of getFloat. NaN and the infinities pass through unchanged and log as "=> NaN"
	 * or "=> Infinity".
	 */
	public float getFloat(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getFloat (" + p1 + ")");
		float ret = 0;
		try
		{
			ret = _inner.getFloat(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Double.toString formats the result. 1234567.0 prints as "=> 1234567.0", but 12345678.0
	 * prints as "=> 1.2345678E7". The value returned to the caller is the inner statement's
	 * result, untouched.
	 */
	public double getDouble(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getDouble (" + p1 + ")");
		double ret = 0;
		try
		{
			ret = _inner.getDouble(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Name form of getDouble. A NULL parameter comes back as 0.0 and logs as "=> 0.0", so wasNull
	 * is needed to tell it from a real zero.
	 */
	public double getDouble(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getDouble (" + p1 + ")");
		double ret = 0;
		try
		{
			ret = _inner.getDouble(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The result is not logged raw; it goes through Tracer.Hex2StringForTrace with the argument
	 * 20. The caller still receives the original array object returned by the inner statement.
	 */
	public byte[] getBytes(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getBytes (" + p1 + ")");
		byte[] ret = null;
		try
		{
			ret = _inner.getBytes(p1);
			// The formatting runs inside the try block. An exception thrown while formatting is
			// therefore caught, marked with " <-!" and rethrown, even though the inner getBytes
			// itself succeeded.
			m_tracer.println("=> " + com.garterel.sap.hana.com.sap.db.util.Tracer.Hex2StringForTrace(ret, 20));
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position form of getBytes. The same hex formatting feeds the log. The array handed back is
	 * the same object the inner statement returned, so later changes made by the caller affect
	 * that object.
	 */
	public byte[] getBytes(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getBytes (" + p1 + ")");
		byte[] ret = null;
		try
		{
			ret = _inner.getBytes(p1);
			m_tracer.println("=> " + com.garterel.sap.hana.com.sap.db.util.Tracer.Hex2StringForTrace(ret, 20));
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The java.sql.Array is logged through its toString and returned without any wrapper. Later
	 * calls on it, such as reading its elements, leave no trace lines.
	 */
	public Array getArray(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getArray (" + p1 + ")");
		Array ret = null;
		try
		{
			ret = _inner.getArray(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position form of getArray. Only the retrieval itself is logged; the returned Array is the
	 * inner statement's object.
	 */
	public Array getArray(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getArray (" + p1 + ")");
		Array ret = null;
		try
		{
			ret = _inner.getArray(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The URL is logged in its external form through URL.toString. A NULL parameter gives "=>
	 * null" and a null return.
	 */
	public URL getURL(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getURL (" + p1 + ")");
		URL ret = null;
		try
		{
			ret = _inner.getURL(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Position form of getURL. The URL object goes back to the caller exactly as the inner
	 * statement produced it.
	 */
	public URL getURL(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getURL (" + p1 + ")");
		URL ret = null;
		try
		{
			ret = _inner.getURL(p1);
			m_tracer.println("=> " + ret);
			return ret;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Setters log only the entry line: a successful set writes nothing more, so an entry line
	 * followed directly by the next call's entry line means the set succeeded. A failure adds "
	 * <-!" and the exception.
	 */
	public void setBoolean(String p1, boolean p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".setBoolean (" + p1 + ", " + p2 + ")");
		try
		{
			_inner.setBoolean(p1, p2);
			return;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The byte argument is printed in signed decimal. setByte with (byte) 200 logs "setByte (P,
	 * -56)", because 200 - 256 = -56 after the caller's cast.
	 */
	public void setByte(String p1, byte p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".setByte (" + p1 + ", " + p2 + ")");
		try
		{
			_inner.setByte(p1, p2);
			return;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * A value of 1e10 logs as "setDouble (P, 1.0E10)", because Double.toString uses exponent form
	 * from 10^7 upward. The inner statement receives exactly the argument.
	 */
	public void setDouble(String p1, double p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".setDouble (" + p1 + ", " + p2 + ")");
		try
		{
			_inner.setDouble(p1, p2);
			return;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The float is passed on as is. Its log text comes from Float.toString, so 1.5f prints as 1.5,
	 * while 3.0E-5f stays in exponent form.
	 */
	public void setFloat(String p1, float p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".setFloat (" + p1 + ", " + p2 + ")");
		try
		{
			_inner.setFloat(p1, p2);
			return;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Example: setInt("QTY", 7) on an inner statement that prints as S writes "S.setInt (QTY, 7)".
	 * No quotes surround the name, so leading or trailing spaces in it are hard to see in the log.
	 */
	public void setInt(String p1, int p2) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".setInt (" + p1 + ", " + p2 + ")");
		try
		{
			_inner.setInt(p1, p2);
			return;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Long arguments are printed in full decimal, for example -1L as -1. On success nothing
	 * follows the entry line.
	 */
	public void setLong(String parameterName, long x) throws SQLException {
        m_tracer.println(_inner + ".setLong (" + parameterName + ", " + x + ")");
        try {
            _inner.setLong(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Narrowing to short happens in the caller. An int 40000 cast to short arrives here as -25536,
     * because 40000 - 65536 = -25536, and it is logged that way.
     */
    public void setShort(String parameterName, short x) throws SQLException {
        m_tracer.println(_inner + ".setShort (" + parameterName + ", " + x + ")");
        try {
            _inner.setShort(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Timestamp.toString writes JDBC escape format with the fractional seconds, so the log shows
     * the precision the inner statement will receive. A null timestamp prints as "null" and is
     * passed on as null.
     */
    public void setTimestamp(String parameterName, java.sql.Timestamp x) throws SQLException {
        m_tracer.println(_inner + ".setTimestamp (" + parameterName + ", " + x + ")");
        try {
            _inner.setTimestamp(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The Calendar is logged through its full toString, which for a GregorianCalendar is a long
     * field dump. It is then passed to the inner statement, which uses it when converting the
     * timestamp.
     */
    public void setTimestamp(String parameterName, java.sql.Timestamp x, Calendar cal) throws SQLException {
        m_tracer.println(_inner + ".setTimestamp (" + parameterName + ", " + x + ", " + cal + ")");
        try {
            _inner.setTimestamp(parameterName, x, cal);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The full string is logged with no truncation, so long values make long log lines. A NULL
     * parameter logs as "=> null", which only wasNull separates from the four-letter text "null".
     */
    public String getString(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getString (" + parameterIndex + ")");
        try {
            String result = _inner.getString(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Name form of getString. An empty string value logs as "=> " with nothing after the arrow.
     */
    public String getString(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getString (" + parameterName + ")");
        try {
            String result = _inner.getString(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * A REF value is returned without a wrapper. Only its toString appears after "=> ", and later
     * calls on it go untraced.
     */
    public Ref getRef(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getRef (" + parameterName + ")");
        try {
            Ref result = _inner.getRef(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Position form of getRef. The Ref object passes from the inner statement to the caller
     * unchanged.
     */
    public Ref getRef(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getRef (" + parameterIndex + ")");
        try {
            Ref result = _inner.getRef(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The URL argument is printed through toString and forwarded as given. A null URL appears in
     * the log as "null".
     */
    public void setURL(String parameterName, URL x) throws SQLException {
        m_tracer.println(_inner + ".setURL (" + parameterName + ", " + x + ")");
        try {
            _inner.setURL(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The Calendar is logged in full on the entry line, and the resulting java.sql.Date is logged
     * after "=> " in yyyy-mm-dd form, since that is what Date.toString produces.
     */
    public java.sql.Date getDate(String parameterName, Calendar cal) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterName + ", " + cal + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterName, cal);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Position form of the Calendar-based getDate. The Calendar is passed to the inner statement
     * unchanged and is not read by the wrapper.
     */
    public java.sql.Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterIndex + ", " + cal + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterIndex, cal);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Name form without a Calendar. The result is logged in yyyy-mm-dd form, and a NULL parameter
     * gives "=> null".
     */
    public java.sql.Date getDate(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterName + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Position form without a Calendar. The Date object returned is the inner statement's own.
     */
    public java.sql.Date getDate(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterIndex + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Only the stream's toString and the int length are logged. The wrapper never reads from the
     * stream, so the inner statement finds it at the caller's position, and none of its content
     * reaches the log.
     */
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        m_tracer.println(_inner + ".setBinaryStream (" + parameterName + ", " + x + ", " + length + ")");
        try {
            _inner.setBinaryStream(parameterName, x, length);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Length-less variant. Its entry line has two arguments instead of three, which shows in the
     * log which overload the caller used.
     */
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        m_tracer.println(_inner + ".setBinaryStream (" + parameterName + ", " + x + ")");
        try {
            _inner.setBinaryStream(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Long-length overload. The int and long forms produce identical log text for the same number,
     * for example "1024" in both, so the log alone does not reveal which one was called.
     */
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        m_tracer.println(_inner + ".setBinaryStream (" + parameterName + ", " + x + ", " + length + ")");
        try {
            _inner.setBinaryStream(parameterName, x, length);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The entry line shows the byte array after formatting through Hex2StringForTrace with the
     * argument 20. The inner statement receives the full original array.
     */
    public void setBytes(String parameterName, byte[] x) throws SQLException {
        // This formatting happens before the try block. If it throws, the exception reaches the
        // caller without " <-!", and setBytes is never forwarded.
        m_tracer.println(_inner + ".setBytes (" + parameterName + ", "
                         + Tracer.Hex2StringForTrace(x, 20) + ")");
        try {
            _inner.setBytes(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * BigDecimal.toString may use exponent notation. A value with unscaled value 1 and scale -3
     * logs as "=> 1E+3" rather than 1000.
     */
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getBigDecimal (" + parameterIndex + ")");
        try {
            BigDecimal result = _inner.getBigDecimal(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Scale overload: the scale is logged after the index and passed on. Any rounding is done by
     * the inner statement, not by the wrapper.
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        m_tracer.println(_inner + ".getBigDecimal (" + parameterIndex + ", " + scale + ")");
        try {
            BigDecimal result = _inner.getBigDecimal(parameterIndex, scale);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Name form of getBigDecimal. The result's toString, including its scale, appears after "=> ",
     * so 2.50 and 2.5 log differently.
     */
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getBigDecimal (" + parameterName + ")");
        try {
            BigDecimal result = _inner.getBigDecimal(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The raw Blob is logged before it is wrapped, so the log names the driver's object. The
     * caller receives the object Blob.createNew returns, built with this tracer.
     */
    public java.sql.Blob getBlob(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getBlob (" + parameterName + ")");
        try {
            java.sql.Blob result = _inner.getBlob(parameterName);
            m_tracer.println("=> " + result);
            // The null check keeps Blob.createNew from ever receiving null. A NULL parameter
            // therefore comes back as a plain null.
            if (result != null) {
                result = Blob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Position form of getBlob, with the same rules: the log shows the inner Blob, the caller gets
     * the wrapper, and null stays null.
     */
    public java.sql.Blob getBlob(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getBlob (" + parameterIndex + ")");
        try {
            java.sql.Blob result = _inner.getBlob(parameterIndex);
            m_tracer.println("=> " + result);
            if (result != null) {
                result = Blob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The Reader is returned exactly as the inner statement produced it, without a wrapper, so
     * reads from it are not logged. Only the Reader object's toString appears after "=> ".
     */
    public java.io.Reader getCharacterStream(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getCharacterStream (" + parameterIndex + ")");
        try {
            java.io.Reader result = _inner.getCharacterStream(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Name form of getCharacterStream. The returned Reader is the inner statement's own object.
     */
    public java.io.Reader getCharacterStream(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getCharacterStream (" + parameterName + ")");
        try {
            java.io.Reader result = _inner.getCharacterStream(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Follows the same wrapping rule as getBlob. The logged value is the inner Clob, the returned
     * one comes from Clob.createNew with this tracer, and a null result stays null.
     */
    public java.sql.Clob getClob(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getClob (" + parameterName + ")");
        try {
            java.sql.Clob result = _inner.getClob(parameterName);
            m_tracer.println("=> " + result);
            if (result != null) {
                result = Clob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Position form of getClob. The createNew step runs only for a non-null result.
     */
    public java.sql.Clob getClob(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getClob (" + parameterIndex + ")");
        try {
            java.sql.Clob result = _inner.getClob(parameterIndex);
            m_tracer.println("=> " + result);
            if (result != null) {
                result = Clob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * National-character Reader, returned without a wrapper. Only its toString reaches the log.
     */
    public java.io.Reader getNCharacterStream(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getNCharacterStream (" + parameterIndex + ")");
        try {
            java.io.Reader result = _inner.getNCharacterStream(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Name form of getNCharacterStream. The reads that follow on the Reader go untraced.
     */
    public java.io.Reader getNCharacterStream(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getNCharacterStream (" + parameterName + ")");
        try {
            java.io.Reader result = _inner.getNCharacterStream(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Unlike getClob, the NClob is returned exactly as the inner statement gave it, with no
     * wrapper around it.
     */
    public NClob getNClob(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getNClob (" + parameterIndex + ")");
        try {
            NClob result = _inner.getNClob(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

  /**
   * Here columnLabel names an output parameter and is passed on unchanged. The NClob comes back
   * without a wrapper, which matches setNClob forwarding its argument as given.
   */
  public NClob getNClob(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getNClob (" + columnLabel + ")");
    try {
      NClob result = this._inner.getNClob(columnLabel);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The national-character string is logged in full after "=> ". A NULL parameter gives "=> null".
   */
  public String getNString(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getNString (" + columnLabel + ")");
    try {
      String result = this._inner.getNString(columnLabel);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Position form of getNString. The String is returned unchanged.
   */
  public String getNString(int columnIndex) throws SQLException {
    m_tracer.println("" + this._inner + ".getNString (" + columnIndex + ")");
    try {
      String result = this._inner.getNString(columnIndex);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The RowId is logged through its toString and returned without a wrapper.
   */
  public RowId getRowId(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getRowId (" + columnLabel + ")");
    try {
      RowId result = this._inner.getRowId(columnLabel);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Position form of getRowId. The value is the inner statement's own object.
   */
  public RowId getRowId(int columnIndex) throws SQLException {
    m_tracer.println("" + this._inner + ".getRowId (" + columnIndex + ")");
    try {
      RowId result = this._inner.getRowId(columnIndex);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The SQLXML object is returned without a wrapper, so its stream and string accessors are not
   * logged. Only the object's toString follows "=> ".
   */
  public SQLXML getSQLXML(int columnIndex) throws SQLException {
    m_tracer.println("" + this._inner + ".getSQLXML (" + columnIndex + ")");
    try {
      SQLXML result = this._inner.getSQLXML(columnIndex);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Name form of getSQLXML, passing the label on unchanged.
   */
  public SQLXML getSQLXML(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getSQLXML (" + columnLabel + ")");
    try {
      SQLXML result = this._inner.getSQLXML(columnLabel);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Time.toString gives hh:mm:ss, so the log line does not show fractional seconds even when the
   * returned value carries milliseconds.
   */
  public Time getTime(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getTime (" + columnLabel + ")");
    try {
      Time result = this._inner.getTime(columnLabel);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The Calendar is logged in full and passed on. The inner statement uses it to build the Time,
   * and the wrapper does not read it.
   */
  public Time getTime(String columnLabel, Calendar cal) throws SQLException {
    m_tracer.println("" + this._inner + ".getTime (" + columnLabel + ", " + cal + ")");
    try {
      Time result = this._inner.getTime(columnLabel, cal);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Position form of getTime without a Calendar. A NULL parameter gives "=> null".
   */
  public Time getTime(int columnIndex) throws SQLException {
    m_tracer.println("" + this._inner + ".getTime (" + columnIndex + ")");
    try {
      Time result = this._inner.getTime(columnIndex);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Position form with a Calendar. Both arguments appear on the entry line in call order.
   */
  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    m_tracer.println("" + this._inner + ".getTime (" + columnIndex + ", " + cal + ")");
    try {
      Time result = this._inner.getTime(columnIndex, cal);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The Timestamp is logged with its fractional seconds, because Timestamp.toString includes them.
   * The Calendar is logged through its full toString.
   */
  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    m_tracer.println("" + this._inner + ".getTimestamp (" + columnIndex + ", " + cal + ")");
    try {
      Timestamp result = this._inner.getTimestamp(columnIndex, cal);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Name form without a Calendar. The Timestamp object returned is the inner statement's own.
   */
  public Timestamp getTimestamp(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getTimestamp (" + columnLabel + ")");
    try {
      Timestamp result = this._inner.getTimestamp(columnLabel);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Position form without a Calendar. A NULL parameter gives "=> null".
   */
  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    m_tracer.println("" + this._inner + ".getTimestamp (" + columnIndex + ")");
    try {
      Timestamp result = this._inner.getTimestamp(columnIndex);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Name form with a Calendar. The Calendar is passed to the inner statement untouched.
   */
  public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
    m_tracer.println("" + this._inner + ".getTimestamp (" + columnLabel + ", " + cal + ")");
    try {
      Timestamp result = this._inner.getTimestamp(columnLabel, cal);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * JDBC requires this before execute for the output value to be readable. sqlType is logged as a
   * raw number, so Types.DECIMAL (3) with scale 2 on parameter 3 logs as "registerOutParameter (3,
   * 3, 2)".
   */
  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterIndex + ", " + sqlType + ", " + scale + ")");
    try {
      this._inner.registerOutParameter(parameterIndex, sqlType, scale);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Name form with a scale. The type code and scale are logged as plain ints in the order passed.
   */
  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterName + ", " + sqlType + ", " + scale + ")");
    try {
      this._inner.registerOutParameter(parameterName, sqlType, scale);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Example: registering parameter 1 as Types.INTEGER logs "registerOutParameter (1, 4)", since
   * that constant is 4.
   */
  public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterIndex + ", " + sqlType + ")");
    try {
      this._inner.registerOutParameter(parameterIndex, sqlType);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The user-defined type name is logged exactly as given, after the numeric type code, and
   * forwarded unchanged.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterIndex + ", " + sqlType + ", " + typeName + ")");
    try {
      this._inner.registerOutParameter(parameterIndex, sqlType, typeName);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Name form with a type name. All three arguments are forwarded unchanged.
   */
  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterName + ", " + sqlType + ", " + typeName + ")");
    try {
      this._inner.registerOutParameter(parameterName, sqlType, typeName);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Example: registering parameter OUT as Types.VARCHAR logs "registerOutParameter (OUT, 12)".
   */
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterName + ", " + sqlType + ")");
    try {
      this._inner.registerOutParameter(parameterName, sqlType);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Int-length ASCII stream. Only the stream's toString and the length are logged, and the wrapper
   * does not read the stream.
   */
  public void setAsciiStream(String parameterName, InputStream inputStream, int length) throws SQLException {
    m_tracer.println("" + this._inner + ".setAsciiStream (" + parameterName + ", " + inputStream + ", " + length + ")");
    try {
      this._inner.setAsciiStream(parameterName, inputStream, length);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Long-length form. It logs the same text as the int form for the same number.
   */
  public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException {
    m_tracer.println("" + this._inner + ".setAsciiStream (" + parameterName + ", " + inputStream + ", " + length + ")");
    try {
      this._inner.setAsciiStream(parameterName, inputStream, length);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Length-less form. The inner statement decides how much of the stream to read.
   */
  public void setAsciiStream(String parameterName, InputStream inputStream) throws SQLException {
    m_tracer.println("" + this._inner + ".setAsciiStream (" + parameterName + ", " + inputStream + ")");
    try {
      this._inner.setAsciiStream(parameterName, inputStream);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The BigDecimal is logged through toString, so a value such as 1E+3 keeps its exponent form in
   * the log while being passed on unchanged.
   */
  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
    m_tracer.println("" + this._inner + ".setBigDecimal (" + parameterName + ", " + x + ")");
    try {
      this._inner.setBigDecimal(parameterName, x);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Stream-backed Blob with a long length. The stream is forwarded without being read, and only
   * its toString and the length appear in the log.
   */
  public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
    m_tracer.println("" + this._inner + ".setBlob (" + parameterName + ", " + inputStream + ", " + length + ")");
    try {
      this._inner.setBlob(parameterName, inputStream, length);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The Blob argument goes through Blob.getInner both for the log line and for the forwarded call.
   * The inner statement therefore receives whatever that method returns for the argument, and the
   * log shows the same value.
   */
  public void setBlob(String parameterName, java.sql.Blob blob) throws SQLException {
    // This getInner call sits outside the try block. If it throws, the exception escapes untraced
    // and nothing is forwarded.
    m_tracer.println("" + this._inner + ".setBlob (" + parameterName + ", " + Blob.getInner(blob) + ")");
    try {
      this._inner.setBlob(parameterName, Blob.getInner(blob));
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Length-less stream Blob. The InputStream is forwarded exactly as given.
   */
  public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
    m_tracer.println("" + this._inner + ".setBlob (" + parameterName + ", " + inputStream + ")");
    try {
      this._inner.setBlob(parameterName, inputStream);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * Length-less character stream. The Reader is forwarded unread, and only its toString is logged.
   */
  public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
    m_tracer.println("" + this._inner + ".setCharacterStream (" + parameterName + ", " + reader + ")");
    try {
      this._inner.setCharacterStream(parameterName, reader);
    } catch (Error error) {
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      throw error;
    } catch (RuntimeException runtimeEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(runtimeEx);
      throw runtimeEx;
    } catch (SQLException sqlEx) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqlEx);
      throw sqlEx;
    }
  }

	/**
	 * Long-length character stream. The arguments are logged in call order and forwarded
	 * unchanged.
	 */
	public void setCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
	{
		// The empty-string prefixes only force string concatenation. The resulting text matches
		// the layout of the other entry lines.
		m_tracer.println((""+_inner)+".setCharacterStream ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setCharacterStream(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Int-length character stream. It logs the same text as the long form for the same length.
	 */
	public void setCharacterStream(java.lang.String arg0, java.io.Reader arg1, int arg2) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setCharacterStream ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setCharacterStream(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Reader-backed Clob with a long length. The Reader itself is not touched by the wrapper.
	 */
	public void setClob(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setClob ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setClob(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Length-less Reader-backed Clob. Both arguments are forwarded as given.
	 */
	public void setClob(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setClob ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setClob(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The Clob argument passes through Clob.getInner for both the log line and the call. The inner
	 * statement receives whatever that method returns for it, and the log shows the same value.
	 */
	public void setClob(java.lang.String arg0, java.sql.Clob arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setClob ("+""+arg0+", "+""+Clob.getInner(arg1)+")");
		try
		{
			_inner.setClob(arg0, Clob.getInner(arg1));
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Date.toString prints yyyy-mm-dd, so the log shows only the calendar date that is passed on.
	 */
	public void setDate(java.lang.String arg0, java.sql.Date arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setDate ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setDate(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The Calendar follows the date on the entry line and is forwarded for the inner statement's
	 * conversion.
	 */
	public void setDate(java.lang.String arg0, java.sql.Date arg1, java.util.Calendar arg2) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setDate ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setDate(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Long-length national-character stream. Only the Reader's toString and the length are logged.
	 */
	public void setNCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2)
		throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNCharacterStream ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setNCharacterStream(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Length-less national-character stream. The Reader is forwarded as given.
	 */
	public void setNCharacterStream(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNCharacterStream ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setNCharacterStream(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The NClob is forwarded exactly as given, with no getInner step. This matches getNClob, which
	 * returns NClobs without a wrapper.
	 */
	public void setNClob(java.lang.String arg0, java.sql.NClob arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNClob ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setNClob(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Reader-backed NClob with a long length. The wrapper does not read the Reader.
	 */
	public void setNClob(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNClob ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setNClob(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Length-less Reader-backed NClob. Both arguments are forwarded unchanged.
	 */
	public void setNClob(java.lang.String arg0, java.io.Reader arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNClob ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setNClob(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The national-character string is logged in full on the entry line before it is forwarded.
	 */
	public void setNString(java.lang.String arg0, java.lang.String arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNString ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setNString(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Example: setting parameter P to NULL as Types.VARCHAR logs "setNull (P, 12)". The type code
	 * is not checked by the wrapper.
	 */
	public void setNull(java.lang.String arg0, int arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNull ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setNull(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The type name is logged after the numeric code and forwarded unchanged.
	 */
	public void setNull(java.lang.String arg0, int arg1, java.lang.String arg2) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setNull ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setNull(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The object is logged through toString, then the target type and scale as raw ints.
	 * BigDecimal 2.50 as Types.NUMERIC (2) with scale 2 logs "setObject (P, 2.50, 2, 2)".
	 */
	public void setObject(java.lang.String arg0, java.lang.Object arg1, int arg2, int arg3)
		throws java.sql.SQLException
	{
		m_tracer
			.println((""+_inner)+".setObject ("+""+arg0+", "+""+arg1+", "+""+arg2+", "+""+arg3+")");
		try
		{
			_inner.setObject(arg0, arg1, arg2, arg3);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * A byte[] passed here is not hex-formatted as in setBytes; it appears through the array's
	 * default toString, which shows the type and identity hash.
	 */
	public void setObject(java.lang.String arg0, java.lang.Object arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setObject ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setObject(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The target type code is logged as a raw int after the object's text, and all three arguments
	 * are forwarded unchanged.
	 */
	public void setObject(java.lang.String arg0, java.lang.Object arg1, int arg2) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setObject ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setObject(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The RowId is logged through its toString and forwarded as given.
	 */
	public void setRowId(java.lang.String arg0, java.sql.RowId arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setRowId ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setRowId(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The SQLXML object is forwarded as given, and the wrapper does not read its content.
	 */
	public void setSQLXML(java.lang.String arg0, java.sql.SQLXML arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setSQLXML ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setSQLXML(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The whole string is written into the log, whereas byte arrays go through Hex2StringForTrace
	 * first.
	 */
	public void setString(java.lang.String arg0, java.lang.String arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setString ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setString(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Time.toString prints hh:mm:ss, so the log omits any milliseconds that the forwarded value
	 * carries.
	 */
	public void setTime(java.lang.String arg0, java.sql.Time arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setTime ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setTime(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The Calendar is logged in full and then forwarded for the inner statement's conversion.
	 */
	public void setTime(java.lang.String arg0, java.sql.Time arg1, java.util.Calendar arg2)
		throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setTime ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			_inner.setTime(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The wrapper keeps no state of its own, so the answer reflects the last output-parameter
	 * getter the inner statement served. Since this class forwards those getters, a logged get
	 * followed by wasNull matches what the caller saw.
	 */
	public boolean wasNull() throws java.sql.SQLException
	{
		// The empty parentheses keep the "name (args)" layout used for calls that take arguments.
		m_tracer.println((""+_inner)+".wasNull ("+")");
		try
		{
			boolean result = _inner.wasNull();
			m_tracer.println("=> "+result);
			return result;
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Index form of setBoolean. The value logs as true or false.
	 */
	public void setBoolean(int arg0, boolean arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setBoolean ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setBoolean(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Index form of setByte. A cast value such as (byte) 200 appears as -56.
	 */
	public void setByte(int arg0, byte arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setByte ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setByte(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Index form of setDouble. Double.toString switches to exponent form from 10^7 upward in the
	 * log text.
	 */
	public void setDouble(int arg0, double arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setDouble ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setDouble(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Index form of setFloat. The float is forwarded exactly as passed.
	 */
	public void setFloat(int arg0, float arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setFloat ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setFloat(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Example: setInt(1, 7) on an inner statement printing as S writes "S.setInt (1, 7)" and
	 * nothing more on success.
	 */
	public void setInt(int arg0, int arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setInt ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setInt(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Index form of setLong. The value is logged in full decimal.
	 */
	public void setLong(int arg0, long arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setLong ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setLong(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Index form of setShort. Values narrowed by the caller appear already wrapped, so 40000 cast
	 * to short shows as -25536.
	 */
	public void setShort(int arg0, short arg1) throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".setShort ("+""+arg0+", "+""+arg1+")");
		try
		{
			_inner.setShort(arg0, arg1);
		}
		catch(Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch(java.sql.SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	
	
	/**
	 * Index form of setTimestamp. The fractional seconds are visible in the log through
	 * Timestamp.toString.
	 */
	public void setTimestamp (int value0, Timestamp value1)
	throws SQLException {
		m_tracer.println (_inner + ".setTimestamp (" + value0 + ", " + value1 + ")");
		try { _inner.setTimestamp (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Index form with a Calendar. The Calendar's long toString is part of the entry line.
	 */
	public void setTimestamp (int value0, Timestamp value1, Calendar value2)
	throws SQLException {
		m_tracer.println (_inner + ".setTimestamp (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setTimestamp (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * The URL is logged in external form and forwarded as given.
	 */
	public void setURL (int parameterIndex, URL url)
	throws SQLException {
		m_tracer.println (_inner + ".setURL (" + parameterIndex + ", " + url + ")");
		try { _inner.setURL (parameterIndex, url); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Runs the prepared call. The log records true when the first result is a ResultSet and false
	 * for an update count or no result. getResultSet or getUpdateCount, both logged, then fetch
	 * that result.
	 */
	public boolean execute ()
	throws SQLException {
		m_tracer.println (_inner + ".execute (" + ")");
		try { 
			boolean result = _inner.execute ();
			m_tracer.println ("=> " + result);
			return result;
		}
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}


	/**
	 * Length-less binary stream by index. The stream is forwarded unread.
	 */
	public void setBinaryStream (int value0, InputStream value1)
	throws SQLException {
		m_tracer.println (_inner + ".setBinaryStream (" + value0 + ", " + value1 + ")");
		try { _inner.setBinaryStream (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Int-length binary stream. Its entry line matches the long form for the same length.
	 */
	public void setBinaryStream (int value0, InputStream value1, int value2)
	throws SQLException {
		m_tracer.println (_inner + ".setBinaryStream (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setBinaryStream (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Long-length binary stream. Only the stream's toString and the length reach the log.
	 */
	public void setBinaryStream (int value0, InputStream value1, long value2)
	throws SQLException {
		m_tracer.println (_inner + ".setBinaryStream (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setBinaryStream (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * Index form of setBytes. The array is formatted through Hex2StringForTrace with the argument
	 * 20 for the log, and the full array is forwarded.
	 */
	public void setBytes (int value0, byte[] value1)
	throws SQLException {
		// The formatting runs before the try block, so a failure in it skips both the " <-!"
		// marker and the forwarded call.
		m_tracer.println (_inner + ".setBytes (" + value0 + ", " + Tracer.Hex2StringForTrace (value1, 20) + ")");
		try { _inner.setBytes (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Int-length ASCII stream by index. The wrapper does not read the stream.
	 */
	public void setAsciiStream (int value0, InputStream value1, int value2)
	throws SQLException {
		m_tracer.println (_inner + ".setAsciiStream (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setAsciiStream (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Long-length ASCII stream by index. The arguments are logged in call order.
	 */
	public void setAsciiStream (int value0, InputStream value1, long value2)
	throws SQLException {
		m_tracer.println (_inner + ".setAsciiStream (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setAsciiStream (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Length-less ASCII stream by index. Reading is left to the inner statement.
	 */
	public void setAsciiStream (int value0, InputStream value1)
	throws SQLException {
		m_tracer.println (_inner + ".setAsciiStream (" + value0 + ", " + value1 + ")");
		try { _inner.setAsciiStream (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * The BigDecimal's toString, including any exponent form, is what appears in the log.
	 */
	public void setBigDecimal (int value0, BigDecimal value1)
	throws SQLException {
		m_tracer.println (_inner + ".setBigDecimal (" + value0 + ", " + value1 + ")");
		try { _inner.setBigDecimal (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * The Blob goes through Blob.getInner for both the log line and the call, so the inner
	 * statement receives that method's result. The getInner on the log line runs outside the try
	 * block.
	 */
	public void setBlob (int parameterIndex, java.sql.Blob blob)
	throws SQLException {
		m_tracer.println (_inner + ".setBlob (" + parameterIndex + ", " + Blob.getInner(blob) + ")");
		try { _inner.setBlob (parameterIndex, Blob.getInner(blob)); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Length-less stream-backed Blob by index. The InputStream is forwarded as given.
	 */
	public void setBlob (int value0, InputStream value1)
	throws SQLException {
		m_tracer.println (_inner + ".setBlob (" + value0 + ", " + value1 + ")");
		try { _inner.setBlob (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Long-length stream-backed Blob by index. The stream is not read by the wrapper.
	 */
	public void setBlob (int value0, InputStream value1, long value2)
	throws SQLException {
		m_tracer.println (_inner + ".setBlob (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setBlob (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * Length-less character stream by index. Only the Reader's toString is logged.
	 */
	public void setCharacterStream (int value0, Reader value1)
	throws SQLException {
		m_tracer.println (_inner + ".setCharacterStream (" + value0 + ", " + value1 + ")");
		try { _inner.setCharacterStream (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Long-length character stream by index. Its entry line is indistinguishable from the int form
	 * for the same length.
	 */
	public void setCharacterStream (int value0, Reader value1, long value2)
	throws SQLException {
		m_tracer.println (_inner + ".setCharacterStream (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setCharacterStream (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Int-length character stream by index. All three arguments are forwarded unchanged.
	 */
	public void setCharacterStream (int value0, Reader value1, int value2)
	throws SQLException {
		m_tracer.println (_inner + ".setCharacterStream (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setCharacterStream (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * Length-less Reader-backed Clob by index. The Reader is forwarded unread.
	 */
	public void setClob (int value0, Reader value1)
	throws SQLException {
		m_tracer.println (_inner + ".setClob (" + value0 + ", " + value1 + ")");
		try { _inner.setClob (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Long-length Reader-backed Clob by index. The length is logged after the Reader's toString.
	 */
	public void setClob (int value0, Reader value1, long value2)
	throws SQLException {
		m_tracer.println (_inner + ".setClob (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setClob (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * The Clob passes through Clob.getInner for both the log line and the call, so the inner
	 * statement receives that method's result for it.
	 */
	public void setClob (int parameterIndex, java.sql.Clob clob)
	throws SQLException {
		m_tracer.println (_inner + ".setClob (" + parameterIndex + ", " + Clob.getInner(clob) + ")");
		try { _inner.setClob (parameterIndex, Clob.getInner(clob)); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * Index form with a Calendar. The date appears in yyyy-mm-dd form, followed by the Calendar
	 * dump.
	 */
	public void setDate (int value0, Date value1, Calendar value2)
	throws SQLException {
		m_tracer.println (_inner + ".setDate (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setDate (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Index form without a Calendar. The Date object is forwarded as given.
	 */
	public void setDate (int value0, Date value1)
	throws SQLException {
		m_tracer.println (_inner + ".setDate (" + value0 + ", " + value1 + ")");
		try { _inner.setDate (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}




	/**
	 * Long-length national-character stream by index. The Reader is not read by the wrapper.
	 */
	public void setNCharacterStream (int parameterIndex, Reader value, long length)
	throws SQLException {
		m_tracer.println (_inner + ".setNCharacterStream (" + parameterIndex + ", " + value + ", " + length + ")");
		try { _inner.setNCharacterStream (parameterIndex, value, length); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Length-less national-character stream by index. The Reader is forwarded unchanged.
	 */
	public void setNCharacterStream (int parameterIndex, Reader value)
	throws SQLException {
		m_tracer.println (_inner + ".setNCharacterStream (" + parameterIndex + ", " + value + ")");
		try { _inner.setNCharacterStream (parameterIndex, value); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}





	/**
	 * Length-less Reader-backed NClob by index. Both arguments are forwarded as given.
	 */
	public void setNClob (int value0, Reader value1)
	throws SQLException {
		m_tracer.println (_inner + ".setNClob (" + value0 + ", " + value1 + ")");
		try { _inner.setNClob (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * Long-length Reader-backed NClob by index. The length is logged as a plain number.
	 */
	public void setNClob (int value0, Reader value1, long value2)
	throws SQLException {
		m_tracer.println (_inner + ".setNClob (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setNClob (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	/**
	 * The NClob is forwarded exactly as passed, with no getInner step, which matches getNClob
	 * returning NClobs without a wrapper.
	 */
	public void setNClob (int parameterIndex, NClob nClob)
	throws SQLException {
		m_tracer.println (_inner + ".setNClob (" + parameterIndex + ", " + nClob + ")");
		try { _inner.setNClob (parameterIndex, nClob); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * The national-character string appears in full on the entry line.
	 */
	public void setNString (int parameterIndex, java.lang.String value)
	throws SQLException {
		m_tracer.println (_inner + ".setNString (" + parameterIndex + ", " + value + ")");
		try { _inner.setNString (parameterIndex, value); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}



	/**
	 * The type name is logged after the numeric type code, and both are forwarded unchecked.
	 */
	public void setNull (int value0, int value1, String value2)
	throws SQLException {
		m_tracer.println (_inner + ".setNull (" + value0 + ", " + value1 + ", " + value2 + ")");
		try { _inner.setNull (value0, value1, value2); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (RuntimeException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
		catch (SQLException e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			throw e; 
		}
	}

	

	/**
     * Sets the designated parameter to SQL <code>NULL</code>.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param sqlType a value from <code>java.sql.Types</code>
     * @exception SQLException if the inner statement reports an error
     */
	public void setNull(int paramIndex, int sqlType) throws SQLException 
	{
		// Example: Types.INTEGER on parameter 1 logs "setNull (1, 4)". The wrapper forwards the
		// type code without checking it.
		m_tracer.println(_inner+".setNull ("+paramIndex+", "+sqlType+")");
		try 
		{
			_inner.setNull(paramIndex, sqlType);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the value of the designated parameter with the given object,
     * to be converted to the given target SQL type.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x the object containing the input parameter value
     * @param sqlType the SQL type (as defined in java.sql.Types) to be
     * sent to the database
     * @exception SQLException if the inner statement reports an error
     */
	public void setObject(int paramIndex, Object x, int sqlType) throws SQLException 
	{
		// The object's toString is built for the entry line before anything is forwarded, so an
		// object with a costly or very long toString makes this call correspondingly slower and
		// the log line longer.
		m_tracer.println(_inner+".setObject ("+paramIndex+", "+x+", "+sqlType+")");
		try 
		{
			_inner.setObject(paramIndex, x, sqlType);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the value of the designated parameter with the given object,
     * to be converted to the given target SQL type with the given scale.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x the object containing the input parameter value
     * @param sqlType the SQL type (as defined in java.sql.Types) to be
     * sent to the database
     * @param scale for DECIMAL or NUMERIC types, the number of digits after the decimal point
     * @exception SQLException if the inner statement reports an error
     */
	public void setObject(int paramIndex, Object x, int sqlType, int scale) throws SQLException 
	{
		// The scale is logged as a plain int after the type code. Rounding to it, if any, is left
		// to the inner statement.
		m_tracer.println(_inner+".setObject ("+paramIndex+", "+x+", "+sqlType+", "+scale+")");
		try 
		{
			_inner.setObject(paramIndex, x, sqlType, scale);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the value of the designated parameter with the given object.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x the object containing the input parameter value
     * @exception SQLException if the inner statement reports an error
     */
	public void setObject(int paramIndex, Object x) throws SQLException 
	{
		// No target type is given here, so the inner statement chooses the mapping from the
		// object's runtime class. The wrapper passes the object through unchanged.
		m_tracer.println(_inner+".setObject ("+paramIndex+", "+x+")");
		try 
		{
			_inner.setObject(paramIndex, x);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given <code>java.sql.RowId</code> object.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param rowId the parameter value
     * @exception SQLException if the inner statement reports an error
     */
	public void setRowId(int paramIndex, RowId rowId) throws SQLException 
	{
		// The RowId is logged through toString before being forwarded.
		m_tracer.println(_inner+".setRowId ("+paramIndex+", "+rowId+")");
		try 
		{
			_inner.setRowId(paramIndex, rowId);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given <code>java.sql.SQLXML</code> object.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param xmlObject a <code>SQLXML</code> object that maps an SQL XML value
     * @exception SQLException if the inner statement reports an error
     */
	public void setSQLXML(int paramIndex, SQLXML xmlObject) throws SQLException 
	{
		// The SQLXML object is forwarded without being read, and only its toString is logged.
		m_tracer.println(_inner+".setSQLXML ("+paramIndex+", "+xmlObject+")");
		try 
		{
			_inner.setSQLXML(paramIndex, xmlObject);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given Java <code>String</code> value.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x the  parameter value
     * @exception SQLException if the inner statement reports an error
     */
	public void setString(int paramIndex, String x) throws SQLException 
	{
		// The full string value is written to the log before the call, including any line breaks
		// it contains.
		m_tracer.println(_inner+".setString ("+paramIndex+", "+x+")");
		try 
		{
			_inner.setString(paramIndex, x);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given <code>java.sql.Time</code> value,
     * using the given <code>Calendar</code> object.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @param cal the <code>Calendar</code> object the driver will use
     *            to construct the time
     * @exception SQLException if the inner statement reports an error
     */
	public void setTime(int paramIndex, Time x, Calendar cal) throws SQLException 
	{
		// The Calendar's full toString follows the time on the entry line.
		m_tracer.println(_inner+".setTime ("+paramIndex+", "+x+", "+cal+")");
		try 
		{
			_inner.setTime(paramIndex, x, cal);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given <code>java.sql.Time</code> value.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @exception SQLException if the inner statement reports an error
     */
	public void setTime(int paramIndex, Time x) throws SQLException 
	{
		// Time.toString shows hh:mm:ss only, so milliseconds in the value do not appear in the
		// log.
		m_tracer.println(_inner+".setTime ("+paramIndex+", "+x+")");
		try 
		{
			_inner.setTime(paramIndex, x);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Adds a set of parameters to this statement's batch of commands.
     *
     * @exception SQLException if the inner statement reports an error
     */
	public void addBatch() throws SQLException 
	{
		// The captured parameter values live in the inner statement; the wrapper keeps none.
		// clearParameters and addBatch, whether called here or on the inner statement, act on the
		// same state.
		m_tracer.println(_inner+".addBatch ("+")");
		try 
		{
			_inner.addBatch();
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Clears the current parameter values immediately.
     *
     * @exception SQLException if the inner statement reports an error
     */
	public void clearParameters() throws SQLException 
	{
		// Because the values are held only by the inner statement, clearing them here also clears
		// them for anyone holding the unwrapped statement.
		m_tracer.println(_inner+".clearParameters ("+")");
		try 
		{
			_inner.clearParameters();
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the SQL query of this statement and returns the
     * <code>ResultSet</code> object generated by the query, wrapped for tracing.
     *
     * @return the traced <code>ResultSet</code>, or <code>null</code> if the inner statement returned none
     * @exception SQLException if the inner statement reports an error
     */
	public java.sql.ResultSet executeQuery() throws SQLException 
	{
		// The raw ResultSet is logged first. The caller receives the object built by
		// ResultSet.createNew with this tracer.
		m_tracer.println(_inner+".executeQuery ("+")");
		try 
		{
			java.sql.ResultSet rv = _inner.executeQuery();
			m_tracer.println("=> "+rv);
			// The null check keeps ResultSet.createNew from receiving null, so a null result is
			// returned as plain null.
			if ( rv != null ) 
			{
				rv = ResultSet.createNew(rv,m_tracer);
			}
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the SQL statement of this statement, which must be a DML
     * statement or an SQL statement that returns nothing.
     *
     * @return the row count returned by the inner statement
     * @exception SQLException if the inner statement reports an error
     */
	public int executeUpdate() throws SQLException 
	{
		// The row count is logged after "=> ". For example, an update touching 3 rows logs "=> 3".
		m_tracer.println(_inner+".executeUpdate ("+")");
		try 
		{
			int rv = _inner.executeUpdate();
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Retrieves a <code>ResultSetMetaData</code> object that describes the
     * columns of the <code>ResultSet</code> this statement will return,
     * wrapped for tracing.
     *
     * @return the traced metadata, or <code>null</code> if the inner statement returned none
     * @exception SQLException if the inner statement reports an error
     */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException 
	{
		// The driver's metadata object is logged, and the caller gets the
		// ResultSetMetaData.createNew result built with this tracer. A null result skips the
		// wrapping.
		m_tracer.println(_inner+".getMetaData ("+")");
		try 
		{
			java.sql.ResultSetMetaData rv = _inner.getMetaData();
			m_tracer.println("=> "+rv);
			if ( rv != null ) 
			{
				rv = ResultSetMetaData.createNew(rv,m_tracer);
			}
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Retrieves the number, types and properties of this statement's
     * parameters, wrapped for tracing.
     *
     * @return the traced parameter metadata, or <code>null</code> if the inner statement returned none
     * @exception SQLException if the inner statement reports an error
     * @see ParameterMetaData
     */
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException 
	{
		// Same wrapping rule as getMetaData, using ParameterMetaData.createNew. A null result is
		// returned without a wrapper.
		m_tracer.println(_inner+".getParameterMetaData ("+")");
		try 
		{
			java.sql.ParameterMetaData rv = _inner.getParameterMetaData();
			m_tracer.println("=> "+rv);
			if ( rv != null ) 
			{
				rv = ParameterMetaData.createNew(rv,m_tracer);
			}
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given <code>Array</code> object.
     *
     * @param i the first parameter is 1, the second is 2, ...
     * @param x an <code>Array</code> object that maps an SQL <code>ARRAY</code> value
     * @exception SQLException if the inner statement reports an error
     */
	public void setArray(int i, Array x) throws SQLException 
	{
		// The Array is forwarded as given, without any unwrapping step, and logged through its
		// toString.
		m_tracer.println(_inner+".setArray ("+i+", "+x+")");
		try 
		{
			_inner.setArray(i, x);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given REF&lt;<i>structured-type</i>&gt; value.
     *
     * @param i the first parameter is 1, the second is 2, ...
     * @param x an <code>REF</code> object that maps an SQL <code>REF</code> value
     * @exception SQLException if the inner statement reports an error
     * @see Ref
     */
	public void setRef(int i, Ref x) throws SQLException 
	{
		// The Ref is forwarded as given and logged through its toString.
		m_tracer.println(_inner+".setRef ("+i+", "+x+")");
		try 
		{
			_inner.setRef(i, x);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Sets the designated parameter to the given Unicode input stream.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param x a <code>java.io.InputStream</code> object that contains the
     *           UNICODE parameter value
     * @param length the number of bytes in the stream
     * @exception SQLException if the inner statement reports an error
     * @deprecated
     */
	public void setUnicodeStream(int paramIndex, InputStream x, int length) throws SQLException 
	{
		// Only the stream's toString and the int length are logged. The stream itself is forwarded
		// unread.
		m_tracer.println(_inner+".setUnicodeStream ("+paramIndex+", "+x+", "+length+")");
		try 
		{
			_inner.setUnicodeStream(paramIndex, x, length);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Releases this statement's database and JDBC resources immediately.
     *
     * @exception SQLException if the inner statement reports an error
     */
	public void close() throws SQLException 
	{
		// The wrapper has nothing of its own to release. Calls made after close are still logged
		// and forwarded, and any failure they cause comes from the inner statement.
		m_tracer.println(_inner+".close ("+")");
		try 
		{
			_inner.close();
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may return multiple results.
     *
     * @param arg0 the SQL statement
     * @param arg1 <code>Statement.RETURN_GENERATED_KEYS</code> or <code>Statement.NO_GENERATED_KEYS</code>
     * @return <code>true</code> if the first result is a <code>ResultSet</code> object
     * @exception SQLException if the inner statement reports an error
     */
	public boolean execute(String arg0, int arg1) throws SQLException 
	{
		// The second argument is logged as a raw int, so Statement.RETURN_GENERATED_KEYS appears
		// as 1 and NO_GENERATED_KEYS as 2.
		m_tracer.println(_inner+".execute ("+arg0+", "+arg1+")");
		try 
		{
			boolean rv = _inner.execute(arg0, arg1);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may return multiple results.
     *
     * @param arg0 the SQL statement
     * @return <code>true</code> if the first result is a <code>ResultSet</code> object
     * @exception SQLException if the inner statement reports an error
     */
	public boolean execute(String arg0) throws SQLException 
	{
		// The full SQL text is logged, with no truncation, before it is forwarded.
		m_tracer.println(_inner+".execute ("+arg0+")");
		try 
		{
			boolean rv = _inner.execute(arg0);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may return multiple results.
     *
     * @param arg0 the SQL statement
     * @param arg1 an array of  column indexes indicating the columns
     *        that should be returned from the inserted row or rows
     * @return <code>true</code> if the first result is a <code>ResultSet</code> object
     * @exception SQLException if the inner statement reports an error
     */
	public boolean execute(String arg0, int[] arg1) throws SQLException 
	{
		// The int[] is logged through the array's default toString, which shows its type and
		// identity hash rather than the column indexes.
		m_tracer.println(_inner+".execute ("+arg0+", "+arg1+")");
		try 
		{
			boolean rv = _inner.execute(arg0, arg1);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may return multiple results.
     *
     * @param arg0 the SQL statement
     * @param arg1 an array of  column names indicating the columns
     *        that should be returned from the inserted row or rows
     * @return <code>true</code> if the first result is a <code>ResultSet</code> object
     * @exception SQLException if the inner statement reports an error
     */
	public boolean execute(String arg0, String[] arg1) throws SQLException 
	{
		// As with the int[] form, the String[] appears by identity in the log, not by its column
		// names.
		m_tracer.println(_inner+".execute ("+arg0+", "+arg1+")");
		try 
		{
			boolean rv = _inner.execute(arg0, arg1);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Adds the given SQL command to the current list of commands for this
     * statement.
     *
     * @param sql typically this is a static SQL <code>INSERT</code> or
     * <code>UPDATE</code> statement
     * @exception SQLException if the inner statement reports an error
     */
	public void addBatch(String sql) throws SQLException 
	{
		// The SQL text is logged in full. The batch list itself is kept by the inner statement.
		m_tracer.println(_inner+".addBatch ("+sql+")");
		try 
		{
			_inner.addBatch(sql);
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");	
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");	
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which returns a single
     * <code>ResultSet</code> object, wrapped for tracing.
     *
     * @param sql an SQL statement to be sent to the database, typically a
     *        static SQL <code>SELECT</code> statement
     * @return the traced <code>ResultSet</code>, or <code>null</code> if the inner statement returned none
     * @exception SQLException if the inner statement reports an error
     */
	public java.sql.ResultSet executeQuery(String sql) throws SQLException 
	{
		// The SQL text is logged before the call. The returned ResultSet is wrapped by
		// ResultSet.createNew with this tracer.
		m_tracer.println(_inner+".executeQuery ("+sql+")");
		try 
		{
			java.sql.ResultSet rv = _inner.executeQuery(sql);
			m_tracer.println("=> "+rv);
			// A null result bypasses the wrapping and is returned as null.
			if ( rv != null ) 
			{
				rv = ResultSet.createNew(rv,m_tracer);
			}
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may be an <code>INSERT</code>,
     * <code>UPDATE</code>, or <code>DELETE</code> statement or an
     * SQL statement that returns nothing.
     *
     * @param sql the SQL statement
     * @param autoGeneratedKeys <code>Statement.RETURN_GENERATED_KEYS</code> or <code>Statement.NO_GENERATED_KEYS</code>
     * @return the row count returned by the inner statement
     * @exception SQLException if the inner statement reports an error
     */
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException 
	{
		// Worked example: an insert of 1 row with RETURN_GENERATED_KEYS logs the SQL, then ", 1)",
		// and then "=> 1".
		m_tracer.println(_inner+".executeUpdate ("+sql+", "+autoGeneratedKeys+")");
		try 
		{
			int rv = _inner.executeUpdate(sql, autoGeneratedKeys);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may be an <code>INSERT</code>,
     * <code>UPDATE</code>, or <code>DELETE</code> statement or an
     * SQL statement that returns nothing.
     *
     * @param sql the SQL statement
     * @return the row count returned by the inner statement
     * @exception SQLException if the inner statement reports an error
     */
	public int executeUpdate(String sql) throws SQLException 
	{
		// The row count returned by the inner statement is logged unchanged after "=> ".
		m_tracer.println(_inner+".executeUpdate ("+sql+")");
		try 
		{
			int rv = _inner.executeUpdate(sql);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may be an <code>INSERT</code>,
     * <code>UPDATE</code>, or <code>DELETE</code> statement or an
     * SQL statement that returns nothing.
     *
     * @param sql the SQL statement
     * @param columnNames an array of the names of the columns that should be
     * returned from the inserted row or rows
     * @return the row count returned by the inner statement
     * @exception SQLException if the inner statement reports an error
     */
	public int executeUpdate(String sql, String[] columnNames) throws SQLException 
	{
		// The column-name array is logged by identity only, so the requested names are not visible
		// in the log.
		m_tracer.println(_inner+".executeUpdate ("+sql+", "+columnNames+")");
		try 
		{
			int rv = _inner.executeUpdate(sql, columnNames);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Executes the given SQL statement, which may be an <code>INSERT</code>,
     * <code>UPDATE</code>, or <code>DELETE</code> statement or an
     * SQL statement that returns nothing.
     *
     * @param sql the SQL statement
     * @param columnIndexes an array of column indexes indicating the columns
     * that should be returned from the inserted row or rows
     * @return the row count returned by the inner statement
     * @exception SQLException if the inner statement reports an error
     */
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException 
	{
		// The column-index array is logged by identity only; the indexes reach the inner statement
		// intact.
		m_tracer.println(_inner+".executeUpdate ("+sql+", "+columnIndexes+")");
		try 
		{
			int rv = _inner.executeUpdate(sql, columnIndexes);
			m_tracer.println("=> "+rv);
			return rv;
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}
	
	/**
     * Cancels this statement if both the DBMS and driver support
     * aborting an SQL statement.
     *
     * @exception SQLException if the inner statement reports an error
     */
	public void cancel() throws SQLException 
	{
		// The wrapper adds no locking, so a cancel issued while another thread is executing
		// reaches the inner statement as soon as its entry line has been written.
		m_tracer.println(_inner+".cancel ("+")");
		try 
		{
			_inner.cancel();
		}
		catch(java.lang.Error aError) 
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			m_tracer.println(" <-!");			
			m_tracer.traceException(aSqlException);
			throw aSqlException;
		}
	}

  public void clearBatch()
    throws SQLException
  {
    // The batch list is held by the inner statement, and clearing it here empties it for every
    // holder of that statement.
    this.m_tracer.println(this._inner + ".clearBatch (" + ")");
    try {
      this._inner.clearBatch();
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  public void clearWarnings()
    throws SQLException
  {
    // Clears the inner statement's warning chain. A later getWarnings then logs "=> null" unless
    // new warnings arrive.
    this.m_tracer.println(this._inner + ".clearWarnings (" + ")");
    try {
      this._inner.clearWarnings();
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The int[] result is logged through its default toString, which shows the array type and
   * identity hash rather than the counts. Values such as -2 (SUCCESS_NO_INFO) or -3
   * (EXECUTE_FAILED) are visible only to the caller.
   */
  public int[] executeBatch()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".executeBatch (" + ")");
    try {
      int[] retval = this._inner.executeBatch();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  public java.sql.Connection getConnection()
    throws SQLException
  {
    // The raw Connection is logged, and the caller receives the object built by
    // Connection.createNew with this tracer. A null connection is returned as null.
    this.m_tracer.println(this._inner + ".getConnection (" + ")");
    try {
      java.sql.Connection retval = this._inner.getConnection();
      this.m_tracer.println("=> " + retval);
      if (null != retval) {
        retval = Connection.createNew(retval, this.m_tracer);
      }
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The direction is logged as a raw constant, for example 1000 for ResultSet.FETCH_FORWARD.
   */
  public int getFetchDirection()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getFetchDirection (" + ")");
    try {
      int retval = this._inner.getFetchDirection();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The fetch-size hint is logged as returned. 0 means no hint is set.
   */
  public int getFetchSize()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getFetchSize (" + ")");
    try {
      int retval = this._inner.getFetchSize();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The generated-keys ResultSet is wrapped by ResultSet.createNew with this tracer, and a null
   * result stays null.
   */
  public java.sql.ResultSet getGeneratedKeys()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getGeneratedKeys (" + ")");
    try {
      java.sql.ResultSet retval = this._inner.getGeneratedKeys();
      this.m_tracer.println("=> " + retval);
      if (null != retval) {
        retval = ResultSet.createNew(retval, this.m_tracer);
      }
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * 0 in the log means the inner statement applies no field size limit.
   */
  public int getMaxFieldSize()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getMaxFieldSize (" + ")");
    try {
      int retval = this._inner.getMaxFieldSize();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * 0 in the log means the inner statement applies no row limit.
   */
  public int getMaxRows()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getMaxRows (" + ")");
    try {
      int retval = this._inner.getMaxRows();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * "=> false" means the next result is an update count or there are no more results.
   * getUpdateCount, which returns -1 in the second case, tells them apart.
   */
  public boolean getMoreResults()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getMoreResults (" + ")");
    try {
      boolean retval = this._inner.getMoreResults();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The mode is logged as a raw int: 1 for CLOSE_CURRENT_RESULT, 2 for KEEP_CURRENT_RESULT, 3 for
   * CLOSE_ALL_RESULTS.
   */
  public boolean getMoreResults(int current)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getMoreResults (" + current + ")");
    try {
      boolean retval = this._inner.getMoreResults(current);
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The timeout is logged in seconds. 0 means no limit.
   */
  public int getQueryTimeout()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getQueryTimeout (" + ")");
    try {
      int retval = this._inner.getQueryTimeout();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Whatever the inner statement returns as the current ResultSet is wrapped by
   * ResultSet.createNew on this call. A null result is returned unwrapped.
   */
  public java.sql.ResultSet getResultSet()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getResultSet (" + ")");
    try {
      java.sql.ResultSet retval = this._inner.getResultSet();
      this.m_tracer.println("=> " + retval);
      if (null != retval) {
        retval = ResultSet.createNew(retval, this.m_tracer);
      }
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Logged as a raw constant, for example 1007 for CONCUR_READ_ONLY or 1008 for CONCUR_UPDATABLE.
   */
  public int getResultSetConcurrency()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getResultSetConcurrency (" + ")");
    try {
      int retval = this._inner.getResultSetConcurrency();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Logged as a raw constant: 1 for HOLD_CURSORS_OVER_COMMIT, 2 for CLOSE_CURSORS_AT_COMMIT.
   */
  public int getResultSetHoldability()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getResultSetHoldability (" + ")");
    try {
      int retval = this._inner.getResultSetHoldability();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Logged as a raw constant, for example 1003 for TYPE_FORWARD_ONLY.
   */
  public int getResultSetType()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getResultSetType (" + ")");
    try {
      int retval = this._inner.getResultSetType();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * "=> -1" means the current result is a ResultSet or there are no more results. Any other value
   * is a row count.
   */
  public int getUpdateCount()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getUpdateCount (" + ")");
    try {
      int retval = this._inner.getUpdateCount();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Only the first warning's toString is logged, because the chain is not walked. The SQLWarning
   * object returned is the inner statement's own.
   */
  public SQLWarning getWarnings()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getWarnings (" + ")");
    try {
      SQLWarning retval = this._inner.getWarnings();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The answer comes entirely from the inner statement; the wrapper has no closed flag of its own.
   */
  public boolean isClosed()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".isClosed (" + ")");
    try {
      boolean retval = this._inner.isClosed();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Reports the inner statement's poolable hint unchanged.
   */
  public boolean isPoolable()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".isPoolable (" + ")");
    try {
      boolean retval = this._inner.isPoolable();
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The cursor name is logged as given and forwarded unchanged.
   */
  public void setCursorName(String name)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setCursorName (" + name + ")");
    try {
      this._inner.setCursorName(name);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The flag is forwarded as passed. Escape handling, if any, happens in the inner statement.
   */
  public void setEscapeProcessing(boolean enable)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setEscapeProcessing (" + enable + ")");
    try {
      this._inner.setEscapeProcessing(enable);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The direction constant is logged as a raw int, for example 1000 for FETCH_FORWARD.
   */
  public void setFetchDirection(int direction)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setFetchDirection (" + direction + ")");
    try {
      this._inner.setFetchDirection(direction);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The size is forwarded unchecked, so rejecting a negative value is left to the inner statement,
   * which reports it as a logged SQLException.
   */
  public void setFetchSize(int size)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setFetchSize (" + size + ")");
    try {
      this._inner.setFetchSize(size);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The limit is forwarded as given. 0 asks for no limit.
   */
  public void setMaxFieldSize(int size)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setMaxFieldSize (" + size + ")");
    try {
      this._inner.setMaxFieldSize(size);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The row limit is forwarded as given. 0 asks for no limit.
   */
  public void setMaxRows(int max)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setMaxRows (" + max + ")");
    try {
      this._inner.setMaxRows(max);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The hint is forwarded unchanged to the inner statement.
   */
  public void setPoolable(boolean poolable)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setPoolable (" + poolable + ")");
    try {
      this._inner.setPoolable(poolable);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The timeout is given in seconds and forwarded unchanged. 0 means no limit.
   */
  public void setQueryTimeout(int seconds)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".setQueryTimeout (" + seconds + ")");
    try {
      this._inner.setQueryTimeout(seconds);
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The answer comes only from the inner statement. An interface argument logs as "interface
   * java.sql.CallableStatement", because Class.toString adds that prefix.
   */
  @SuppressWarnings("rawtypes")
	public boolean isWrapperFor(Class iface)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".isWrapperFor (" + iface + ")");
    try {
      boolean retval = this._inner.isWrapperFor(iface);
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * The inner statement's result is returned as is, without a wrapper, so calls on an unwrapped
   * object bypass the log.
   */
  @SuppressWarnings("rawtypes")
	public Object unwrap(Class iface)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".unwrap (" + iface + ")");
    try {
      Object retval = this._inner.unwrap(iface);
      this.m_tracer.println("=> " + retval);
      return retval;
    } catch (Error x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
    catch (RuntimeException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    } catch (SQLException x) {
      this.m_tracer.println(" <-!");
      this.m_tracer.traceException(x);
      throw x;
    }
  }

  /**
   * Logs nothing and catches nothing. It requires the inner statement to be a
   * CallableStatementSapDB; any other inner object makes the cast throw ClassCastException
   * straight to the caller.
   */
  public long getServerProcessingTime()
    throws SQLException
  {
    return ((CallableStatementSapDB)getInner()).getServerProcessingTime();
  }

	/**
	 * Forwards the request; closing after completion of the results is handled by the inner
	 * statement.
	 */
	public void closeOnCompletion() throws SQLException
	{
		m_tracer.println(_inner + ".closeOnCompletion (" + ")");
		try
		{
			_inner.closeOnCompletion();
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Reports the inner statement's close-on-completion flag unchanged.
	 */
	public boolean isCloseOnCompletion() throws SQLException
	{
		m_tracer.println(_inner + ".isCloseOnCompletion (" + ")");
		try
		{
			boolean result = _inner.isCloseOnCompletion();
			m_tracer.println("=> " + result);
			return result;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * The requested class is logged through Class.toString, for example "getObject (1, class
	 * java.lang.String)". The result is typed T by the inner call, and the wrapper adds no cast.
	 */
	public <T> T getObject(int index, Class<T> type) throws SQLException
	{
		m_tracer.println(_inner + ".getObject (" + index + ", " + type + ")");
		try
		{
			T result = _inner.getObject(index, type);
			m_tracer.println("=> " + result);
			return result;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}

	/**
	 * Name form of the typed getObject. A conversion failure raised by the inner statement is
	 * logged with " <-!" and rethrown.
	 */
	public <T> T getObject(String label, Class<T> type) throws SQLException
	{
		m_tracer.println(_inner + ".getObject (" + label + ", " + type + ")");
		try
		{
			T result = _inner.getObject(label, type);
			m_tracer.println("=> " + result);
			return result;
		}
		catch (Error e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (RuntimeException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
		catch (SQLException e)
		{
			m_tracer.println(" <-!");
			m_tracer.traceException(e);
			throw e;
		}
	}
}
