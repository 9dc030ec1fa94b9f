package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.InputStream;
import java.sql.Array;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.util.Calendar;

/**************************************************
	JDBC Wrapper for tracing purposes
 **************************************************/

/**
 * Intercepts all method calls to the inner CallableStatement
 * and generates a trace by calling m_tracer.println(...) before the call,
 * if applicable m_tracer.println(...) before return with return value as string
 * and in error case a call to m_tracer.traceException(...).
 */
public class CallableStatement implements java.sql.CallableStatement 
{
	// The trace object to write traces to
	private Tracer m_tracer;
	
	// The wrapped inner object
	private java.sql.CallableStatement _inner;

	/**
     * Sets the designated parameter to SQL <code>NULL</code>.
     *
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param sqlType a value from <code>java.sql.Types</code>
     * @exception SQLException if the inner statement reports an error
     */
	public void setNull(int paramIndex, int sqlType) throws SQLException 
	{
		// Every method follows one pattern. It writes the call, with the inner statement's string
		// form and the arguments, before delegating, so a call that blocks or fails still leaves
		// its entry in the trace. This line sits outside the try block, so an exception thrown
		// while building or writing it is not reported as a failure of the inner call, and the
		// inner call is then never made.
		m_tracer.println(_inner+".setNull ("+paramIndex+", "+sqlType+")");
		try 
		{
			// A void method writes nothing after a successful call, so success shows only the
			// entry line. A failure adds " <-!" followed by the exception.
			_inner.setNull(paramIndex, sqlType);
		}
		catch(java.lang.Error aError) 
		{
			// On failure the marker " <-!" is written first and the exception detail after it, so
			// a failure can be told apart from a normal "=> " result line. The same object is
			// rethrown, so the caller sees the original type and stack trace.
			m_tracer.println(" <-!");
			m_tracer.traceException(aError);
			throw aError;
		}
		catch(RuntimeException aRuntimeException) 
		{
			// Unchecked exceptions are caught separately because they are not SQLExceptions.
			// Without this branch a runtime failure from the driver, including the null pointer
			// thrown if _inner is null, would pass through with no trace. Rethrowing a
			// RuntimeException needs no throws clause, so the signature stays as the interface
			// declares it.
			m_tracer.println(" <-!");			
			m_tracer.traceException(aRuntimeException);
			throw aRuntimeException;
		}
		catch(java.sql.SQLException aSqlException) 
		{
			// SQLException is the checked failure the interface declares, and it is traced and
			// rethrown unchanged. The three branches do not overlap in type, so their order does
			// not change which one runs. Together they cover everything the inner call can throw
			// under its declared signature.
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
		// Building the trace line calls toString on x before the inner statement is reached. If
		// that call throws, the exception leaves outside the try block, so it gets no " <-!"
		// marker and the parameter is never set. A null x is written as "null" and passed through
		// as is.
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
		// Arguments are logged in call order, so a line reads as index, value, SQL type, scale.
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
		// The string value is written verbatim; a null value is written as "null" and still passed
		// to the inner statement.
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
		// The Calendar is logged through its own toString, which can be long; the time value comes
		// before it, matching the call order.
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
		// The empty "("+")" produces "addBatch ()", so calls without arguments keep the same shape
		// as the others in the trace.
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
		// Clearing parameters is traced like a setter, so parameter values set before and after it
		// can be separated in the trace.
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
		// An executeQuery call produces either an entry line, a "=> " line and a wrapped result,
		// or an entry line followed by " <-!" and the exception.
		m_tracer.println(_inner+".executeQuery ("+")");
		try 
		{
			java.sql.ResultSet rv = _inner.executeQuery();
			// The driver's own result is written before it is wrapped, so the trace shows the
			// inner object's string form and later lines from the wrapper can be matched to it.
			m_tracer.println("=> "+rv);
			if ( rv != null ) 
			{
				// ResultSet here names the tracing wrapper in this package, not
				// java.sql.ResultSet, because an unqualified type name that nothing imports
				// resolves to the current package. That is why the declared types in this class
				// spell out java.sql in full. Wrapping makes every later call on the returned
				// result set appear in the same trace. A null result is handed back unwrapped, so
				// callers still see null.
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
		m_tracer.println(_inner+".executeUpdate ("+")");
		try 
		{
			// The row count is logged exactly as returned, for example "=> 3" for three affected
			// rows. A primitive needs no wrapping, so the same value goes back to the caller.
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
		m_tracer.println(_inner+".getMetaData ("+")");
		try 
		{
			java.sql.ResultSetMetaData rv = _inner.getMetaData();
			m_tracer.println("=> "+rv);
			if ( rv != null ) 
			{
				// Metadata is wrapped like result sets, so calls on it are traced too. A null from
				// the driver is returned as is rather than wrapped.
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
		m_tracer.println(_inner+".getParameterMetaData ("+")");
		try 
		{
			java.sql.ParameterMetaData rv = _inner.getParameterMetaData();
			m_tracer.println("=> "+rv);
			if ( rv != null ) 
			{
				// Parameter metadata gets the same treatment: it is wrapped with this tracer when
				// present, and a null is passed back unchanged.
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
		// Only the stream's string form is written. The tracer does not read from the stream, so
		// no bytes are consumed before the inner statement receives it. The length is logged as
		// the int given.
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
		// The entry line is built before the inner statement is closed, so the string form in the
		// trace is taken while it is still open.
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
		// arg1 is logged as its raw int value, not as the name of a Statement constant.
		m_tracer.println(_inner+".execute ("+arg0+", "+arg1+")");
		try 
		{
			boolean rv = _inner.execute(arg0, arg1);
			// "=> true" means the first result is a result set. That result set is not fetched or
			// wrapped here, so calls on it are traced only if the caller obtains it through a
			// wrapping method.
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
		// Concatenating an int array yields its type and identity hash, not the column indexes.
		// The trace line therefore shows which array object was passed but not its contents.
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
		// The same holds for a String array: the trace shows the array object, not the column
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
		// The SQL text is written verbatim, so any literal values embedded in it appear in the
		// trace.
		m_tracer.println(_inner+".executeQuery ("+sql+")");
		try 
		{
			java.sql.ResultSet rv = _inner.executeQuery(sql);
			m_tracer.println("=> "+rv);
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
		// The columnNames array is logged as an object reference, not as the list of names.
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
		// The columnIndexes array is logged as an object reference, not as the list of indexes.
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
		// Like the other void methods, a successful cancel leaves only this entry line. A failure
		// is marked with " <-!" and the exception.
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
	

}
