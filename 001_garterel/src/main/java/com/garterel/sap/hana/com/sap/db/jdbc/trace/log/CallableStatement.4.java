package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

/**
 * Tracing wrapper around another CallableStatement. Every method writes one call line to m_tracer,
 * delegates to _inner with the same arguments, and rethrows any failure unchanged. Nothing is
 * retried, converted or swallowed, so callers see the inner driver's exact behaviour plus the
 * trace.
 */
public class CallableStatement implements java.sql.CallableStatement
{
	/**
	 * The delegate that receives every call. It must be set before use; the wrapper never replaces
	 * it.
	 */
	private java.sql.CallableStatement _inner;
	/**
	 * The trace sink for both call lines and exceptions. It must be non-null, because every method
	 * writes to it before entering its try block.
	 */
	private com.garterel.sap.hana.com.sap.db.util.Tracer m_tracer;

	/**
	 * The reader is only turned into text by its string form for the trace. This method never
	 * reads from it, so the full stream is still available to the inner call.
	 */
	public void setCharacterStream(java.lang.String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException
	{
		// The call line is written before the try, so it appears even when the inner call fails. A
		// null argument prints as "null" through string concatenation instead of throwing. If
		// m_tracer is null, the NullPointerException is raised here, outside the try, and is not
		// traced.
		m_tracer.println((""+_inner)+".setCharacterStream ("+""+arg0+", "+""+arg1+", "+""+arg2+")");
		try
		{
			// If _inner is null, the call line still prints "null" as the target. The
			// NullPointerException raised here is then caught by the RuntimeException block,
			// traced and rethrown.
			_inner.setCharacterStream(arg0, arg1, arg2);
		}
		catch(Error e)
		{
			// The same three-step failure block recurs in every method. It writes the " <-!"
			// marker, then the exception, then rethrows the same object. Error and
			// RuntimeException are caught separately from SQLException so that the throws clause
			// can stay limited to SQLException. Keep the marker before traceException so the trace
			// reads call line, failure marker, exception.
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
	 * The int length overload is kept apart from the long one. The forwarded call then resolves to
	 * the inner int overload rather than being widened to long.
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

	public void setClob(java.lang.String arg0, java.sql.Clob arg1) throws java.sql.SQLException
	{
		// Only here is an argument passed through Clob.getInner before it reaches the inner
		// statement; the traced value and the forwarded value are the same unwrapped object.
		// NClob, RowId and SQLXML arguments further down are logged and forwarded as given.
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
	 * The Calendar is logged through its string form. This can be long, but it does not change
	 * what is forwarded.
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
	 * The SQL type code in arg1 is logged as a plain number, just like the other int arguments.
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

	public void setObject(java.lang.String arg0, java.lang.Object arg1, int arg2, int arg3)
		throws java.sql.SQLException
	{
		// The two int arguments are logged as raw numbers, in the order JDBC defines: target SQL
		// type, then scale or length. No name lookup happens, so the trace shows type codes such
		// as 12, not type names.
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
	 * String values, including setNString, are copied into the trace in full, whatever their
	 * length. Long values produce equally long trace lines.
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
	 * Reports on the most recent OUT parameter read through the inner statement. Reads made
	 * directly on _inner count too, because the wrapper keeps no state of its own.
	 */
	public boolean wasNull() throws java.sql.SQLException
	{
		m_tracer.println((""+_inner)+".wasNull ("+")");
		try
		{
			// Methods that return a value trace the result after the call with a "=> " prefix. A
			// failure skips that line and shows only the " <-!" marker.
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
	 * The setters that take an int first argument address parameters by position, and the ones
	 * that take a String address them by name. JDBC numbers positional parameters from 1, and this
	 * wrapper neither checks nor shifts the index.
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

}
