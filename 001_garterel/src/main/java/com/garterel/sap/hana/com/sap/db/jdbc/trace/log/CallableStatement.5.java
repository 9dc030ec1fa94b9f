package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Date;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Tracing wrapper over another CallableStatement. Each method logs the call with its arguments,
 * then forwards it to the inner statement. On failure it logs " <-!" and the exception, then
 * rethrows the same exception object, so callers see exactly what they would see without tracing.
 */
public class CallableStatement implements java.sql.CallableStatement {
	/**
	 * Every call goes to this statement, and its toString starts each trace line. Every method
	 * uses it, so it must be set before any call.
	 */
	private java.sql.CallableStatement _inner;
	/**
	 * Receives one line per call and one per failure. Like _inner, it is used on every path,
	 * including the catch blocks.
	 */
	private Tracer m_tracer;
	
	
	public void setTimestamp (int value0, Timestamp value1)
	throws SQLException {
		// The call is logged before it is forwarded. A call that fails or never returns therefore
		// still leaves its entry line, and any " <-!" line follows it. A null argument appears as
		// "null" through string concatenation and is still passed on unchanged.
		m_tracer.println (_inner + ".setTimestamp (" + value0 + ", " + value1 + ")");
		try { _inner.setTimestamp (value0, value1); }
		catch (Error e) {
			m_tracer.println (" <-!");
			m_tracer.traceException (e);
			// Rethrowing the caught object, rather than wrapping it, keeps its type and stack
			// trace. Error handling above this class is unaffected by tracing.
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
	 * The Calendar is logged through its toString and forwarded as given. The same holds for the
	 * three-argument setDate.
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
	 * Only this method returns a value. It is logged as "=> result" after the inner call succeeds.
	 * When the call throws, no "=>" line is written, only " <-!" and the exception.
	 */
	public boolean execute ()
	throws SQLException {
		m_tracer.println (_inner + ".execute (" + ")");
		try { 
			boolean result = _inner.execute ();
			// Written only after the inner call has returned, so a "=>" line always means the
			// execute call completed.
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
	 * Streams are logged through their toString, not by reading them. The stream reaches the inner
	 * statement at the same position the caller left it.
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
	 * The int and long length overloads are kept separate so each forwards to the matching inner
	 * overload. Passing an int through the long variant would call a different method on the inner
	 * statement.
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



	public void setBytes (int value0, byte[] value1)
	throws SQLException {
		// A byte array cannot be concatenated like the other arguments, because Java would print
		// only the array's type and identity. It goes through Tracer.Hex2StringForTrace instead,
		// with 20 passed as the second argument. The array itself is still forwarded unchanged.
		m_tracer.println (_inner + ".setBytes (" + value0 + ", " + Tracer.Hex2StringForTrace (value1, (int)20) + ")");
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

	public void setBlob (int parameterIndex, java.sql.Blob blob)
	throws SQLException {
		// Blob.getInner is applied both to the logged value and to the forwarded one. The trace
		// therefore shows the object the inner statement actually receives, not the one the caller
		// passed.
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
	 * Readers are logged by identity only, as with the streams above. Their contents are left for
	 * the inner statement to consume.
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

	public void setClob (int parameterIndex, java.sql.Clob clob)
	throws SQLException {
		// As in setBlob, Clob.getInner is applied both when logging and when forwarding. This
		// keeps the trace line matching the object the inner statement gets.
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
	 * The NClob is logged and forwarded exactly as given. Unlike setBlob and setClob, it does not
	 * go through a getInner step.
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
	 * The string value is written to the trace in full. Only setBytes shortens its argument before
	 * logging.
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
	 * All three arguments are logged and forwarded in the same order as received. Their meaning is
	 * left entirely to the inner statement.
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







}
