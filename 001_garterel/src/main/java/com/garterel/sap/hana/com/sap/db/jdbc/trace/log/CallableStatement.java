package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import java.net.URL;
import java.sql.Array;
import java.util.Map;

/**
 * Tracing wrapper around a callable statement: each call is forwarded to the
 * wrapped statement, and its arguments, results and exceptions are traced.
 */
public class CallableStatement
	implements java.sql.CallableStatement
{

	/**
	 * Returns the wrapped statement exactly as passed to the constructor, which may be null.
	 */
	public java.sql.CallableStatement getInner()
	{
		return _inner;
	}

	/**
	 * Removes only one layer of wrapping, returning whatever this wrapper was built around, which
	 * may itself be a wrapper. It returns null both for a null argument and for any statement that
	 * is not this class, so callers cannot tell those two cases apart.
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
	 * Always builds a new wrapper. Passing a statement that is already wrapped nests a second
	 * layer, and each call is then traced by both layers.
	 */
	public static java.sql.CallableStatement createNew(java.sql.CallableStatement p_inner, Tracer p_Tracer)
	{
		CallableStatement l_Statement = new CallableStatement(p_inner, p_Tracer);
		return l_Statement;
	}

	/**
	 * Neither argument is checked. Every method calls the tracer before forwarding, so a null
	 * tracer makes each call fail with NullPointerException before the wrapped statement is
	 * reached.
	 */
	public CallableStatement(java.sql.CallableStatement p_inner, Tracer p_Tracer)
	{
		_inner = p_inner;
		m_tracer = p_Tracer;
	}

	/**
	 * Both fields are assigned only in the constructor. Every traced method reads them without
	 * synchronization or null checks.
	 */
	private java.sql.CallableStatement _inner;
	private Tracer m_tracer;
	public Object getObject(int p1) throws java.sql.SQLException
	{
		// The call line is written before forwarding, so it appears even when the wrapped call
		// fails. A failure is then marked by " <-!" and the exception trace. For example,
		// getObject(2) returning "abc" traces "<inner>.getObject (2)" followed by "=> abc", where
		// <inner> is the wrapped statement's toString, not this wrapper's.
		m_tracer.println(this._inner + ".getObject (" + p1 + ")");
		Object ret = null;
		try
		{
			ret = _inner.getObject(p1);
			// The result is joined by string concatenation, so a null result shows as "=> null"
			// rather than failing.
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

	public Object getObject(int p1, Map p2) throws java.sql.SQLException
	{
		// The type map is printed through its own toString, so its entries appear inline in the
		// call line, and a null map prints as "null".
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

	public Object getObject(String p1) throws java.sql.SQLException
	{
		// A null column name is concatenated as the text "null", so the trace line is produced for
		// any argument before the wrapped statement rejects it.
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

	public int getInt(int p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getInt (" + p1 + ")");
		int ret = 0;
		try
		{
			ret = _inner.getInt(p1);
			// For SQL NULL the JDBC primitive getters return 0 (false for getBoolean), so "=> 0"
			// in the trace does not tell NULL from a stored zero. wasNull is not consulted here.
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

	public float getFloat(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getFloat (" + p1 + ")");
		float ret = 0;
		try
		{
			ret = _inner.getFloat(p1);
			// The float is printed with Float.toString, so 0.1f appears as "0.1" even though the
			// stored binary value is not exactly one tenth.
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

	public byte[] getBytes(String p1) throws java.sql.SQLException
	{
		m_tracer.println(this._inner + ".getBytes (" + p1 + ")");
		byte[] ret = null;
		try
		{
			ret = _inner.getBytes(p1);
			// Uses the tracer's hex formatting because concatenating a byte array directly would
			// print only its type and identity hash, not its contents.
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

	public void setBoolean(String p1, boolean p2) throws java.sql.SQLException
	{
		// Setters have nothing to return, so a successful call leaves only this line in the trace,
		// with no "=>" line after it.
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


}
