/*
 * Wraps a driver prepared statement so that each JDBC call is forwarded to it while the owning
 * connection wrapper hears about every SQLException and about close. Calls reach the driver
 * through getDelegateHandle; a caught SQLException goes to exceptionOccurred, which reports it to
 * clientConnection, and is then rethrown unchanged. Result sets, result-set metadata and parameter
 * metadata coming back from the driver are wrapped in sibling wrapper classes built with this
 * statement and the same connection wrapper. The current result-set wrapper is cached in
 * _wrapped_ResultSet, and every execute, executeQuery, executeUpdate, executeBatch and
 * getMoreResults call clears it first, so getResultSet always refers to the latest execution.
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

/**
 * Each forwarding method below has the same shape: call the driver through getDelegateHandle, and
 * on SQLException report it via exceptionOccurred and rethrow the same object. The outer catch of
 * Throwable rethrows unchanged, so runtime exceptions and errors from the driver pass through
 * without being reported. Java's precise rethrow lets the throws clause stay at SQLException.
 */
public class PreparedStatement 
	implements java.sql.PreparedStatement 
{
	//The wrapped statement that all calls are delegated to
	private java.sql.PreparedStatement _inner;
	
	/**
	 * Returns the wrapped driver statement itself, the same reference getDelegateHandle returns;
	 * no copy is made.
	 */
	public java.sql.PreparedStatement getInner()
	{
		return _inner;
	}

	/**
	 * Unwraps a statement only when it is an instance of this wrapper class; null input or any
	 * other statement type yields null rather than the statement passed in, so callers must handle
	 * a null result.
	 */
	static java.sql.PreparedStatement getInner(java.sql.PreparedStatement statement)
	{
		if((statement != null)&&(statement instanceof PreparedStatement))
		{
			PreparedStatement wrapper = (PreparedStatement)statement;
			return wrapper._inner;
		}			
		
		return null;
	}

	
	//This is the object that created the wrapper.  This object will be returned when calling getConnection() on the wrapper.
	private Object _creater;
	
	/**
	 * Lazily filled by getMetaData with a wrapper around the driver's metadata; no code shown here
	 * resets it, so once set it is returned for the life of this wrapper.
	 */
	private java.sql.ResultSetMetaData _wrapped_ResultSetMetaData;
	
	/**
	 * Lazily filled by getParameterMetaData; like the result-set metadata cache, it is never
	 * cleared by the code shown here.
	 */
	private java.sql.ParameterMetaData _wrapped_ParameterMetaData;
		
	/**
	 * Wrapper for the driver's current result set, or null when none has been fetched since the
	 * last execution; it is cleared before each execute-style call and before getMoreResults so
	 * that a stale wrapper is never handed out.
	 */
	private java.sql.ResultSet _wrapped_ResultSet;
	
    /**
     * Receives error reports from exceptionOccurred and the close event from close; both
     * dereference it, so it must be non-null for those paths to work.
     */
    private Connection clientConnection;

	/**
	 * Reports one exception through two overloads of the connection wrapper, first with the
	 * exception alone and then together with this statement. The forwarding methods call it before
	 * rethrowing, so the connection is notified before the caller's own handler runs.
	 */
	public void exceptionOccurred(java.sql.SQLException sqlEx)
	{
		clientConnection.exceptionOccurred(sqlEx);
		clientConnection.exceptionOccurred(sqlEx, this);
	}

	/**
	 * Every forwarding method obtains the driver statement through here, so this is the single
	 * point that decides which object receives the calls.
	 */
	public java.sql.PreparedStatement getDelegateHandle()
    {
		return _inner;
	}
	
	/**
	 * Creates a new object wrapper of {@link PreparedStatement} for the specified statement.
	 * @param inner the statement to wrap
	 * @param creater the object that created the wrapper
	 * @param clientConn the connection wrapper notified of errors and close events
	 * @return A new instance of this class
	 */
	static public java.sql.PreparedStatement createNew(java.sql.PreparedStatement inner, Object creater, Connection clientConn)
	{

		// Each call builds a fresh wrapper; nothing is cached or shared between wrappers of the
		// same driver statement.
		PreparedStatement wrapper = new PreparedStatement(inner, creater, clientConn);
		
		return wrapper;
		
	}  


	/**
	 * Stores the three references as given, with no null checks; all caches start empty and are
	 * filled only on demand.
	 */
	public PreparedStatement(java.sql.PreparedStatement inner, Object creater, Connection clientConn)
	{
		_inner = inner;
		_creater = creater;
		clientConnection = clientConn;

	}
	
	public void setBoolean(int parameterIndex, boolean x) throws SQLException
	{
		try 
		{
			try 
			{
				// parameterIndex follows the JDBC rule of counting parameters from 1, and the
				// driver checks it; an out-of-range index surfaces as an SQLException that is
				// reported before being rethrown.
				getDelegateHandle().setBoolean(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				// Reporting happens before the rethrow, so the connection sees the error even if
				// the caller swallows it.
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 // Rethrows unchanged; exceptions other than SQLException arrive here without having
			 // passed through exceptionOccurred.
			 throw e;
		}

	}

	
	/**
	 * Plain forwarding; the wrapper keeps no copy of parameter values, so the driver alone holds
	 * them until clearParameters or execution.
	 */
	public void setByte(int parameterIndex, byte x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setByte(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Plain forwarding of a double parameter; same reporting contract as the other setters.
	 */
	public void setDouble(int parameterIndex, double x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setDouble(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setFloat(int parameterIndex, float x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setFloat(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Plain forwarding of an int parameter.
	 */
	public void setInt(int parameterIndex, int x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setInt(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Plain forwarding of a long parameter.
	 */
	public void setLong(int parameterIndex, long x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setLong(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setShort(int parameterIndex, short x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setShort(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}

	}

	
	/**
	 * Uses the driver's default time-zone handling, whereas the Calendar overload below lets the
	 * caller pick the calendar used for conversion.
	 */
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setTimestamp(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The Calendar is handed to the driver untouched; this wrapper does no conversion itself.
	 */
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setTimestamp(parameterIndex,x,cal);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Plain forwarding of a URL parameter.
	 */
	public void setURL(int parameterIndex, URL x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setURL(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Returns the driver's flag unchanged; when it is true the result set is not wrapped here but
	 * only on a later getResultSet call, which finds the cache empty and wraps the driver's result
	 * then.
	 */
	public boolean execute() throws SQLException
	{
		try 
		{
			try 
			{
				// Cleared before the driver call, so even when execution fails, the wrapper from
				// the previous execution is no longer returned by getResultSet.
				_wrapped_ResultSet = null;
				
				boolean result = getDelegateHandle().execute();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Wraps the driver's result set and caches that wrapper, so getResultSet after this call
	 * returns the very object returned here instead of building a second wrapper.
	 */
	public java.sql.ResultSet executeQuery() throws SQLException 
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;
				
				java.sql.ResultSet result = getDelegateHandle().executeQuery();
					
				// A null from the driver is passed back as null, and the cache then stays empty.
				if (result != null) result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(result, this, this.clientConnection);
				
				// For example, executeQuery returns wrapper W and caches it; a following
				// getResultSet sees a non-null cache and returns W itself.
				_wrapped_ResultSet = result;

				return result;

			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clears the result-set cache like the other executions and returns the driver's update count
	 * as is.
	 */
	public int executeUpdate() throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;
				
				int result = getDelegateHandle().executeUpdate();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Asks the driver only while the cache is empty; after a non-null answer the same wrapper is
	 * returned on every later call, even after new executions, because nothing shown here resets
	 * the cache. A null answer is not cached, so the driver is asked again next time.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException 
	{
		try 
		{
			try 
			{
				if (_wrapped_ResultSetMetaData == null)				
				{
					_wrapped_ResultSetMetaData = getDelegateHandle().getMetaData();
					// The raw driver metadata is briefly held in the field, then replaced by its
					// wrapper built with this statement and the connection wrapper.
					if (_wrapped_ResultSetMetaData != null) _wrapped_ResultSetMetaData = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSetMetaData.createNew(_wrapped_ResultSetMetaData, this, this.clientConnection);
				}

				java.sql.ResultSetMetaData result = _wrapped_ResultSetMetaData;
								
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
		
	}

	
	/**
	 * Same lazy caching as getMetaData: a null answer leaves the cache empty, and a non-null one
	 * is wrapped once and kept.
	 */
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException 
	{
		try 
		{
			try 
			{
				if (_wrapped_ParameterMetaData == null)				
				{
					_wrapped_ParameterMetaData = getDelegateHandle().getParameterMetaData();
					// Only a non-null driver result is wrapped, so a null answer does not reach
					// createNew.
					if (_wrapped_ParameterMetaData != null) _wrapped_ParameterMetaData = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ParameterMetaData.createNew(_wrapped_ParameterMetaData, this, this.clientConnection);
				}

				java.sql.ParameterMetaData result = _wrapped_ParameterMetaData;
								
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Adds the parameters currently set to the driver's batch; the batch runs on executeBatch, and
	 * clearBatch discards it.
	 */
	public void addBatch() throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().addBatch();
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clears driver-side parameter values only; the result-set and metadata caches here are left
	 * as they are.
	 */
	public void clearParameters() throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().clearParameters();
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The Array is passed to the driver as given.
	 */
	public void setArray(int parameterIndex, Array x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setArray(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The long-length variant; Java picks between the int and long overloads by the argument's
	 * static type, so passing 10 selects the int variant below and 10L this one.
	 */
	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setAsciiStream(parameterIndex,x,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The int-length variant, forwarded to the driver's matching int overload.
	 */
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setAsciiStream(parameterIndex,x,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Without a length; reading to the end of the stream is left to the driver.
	 */
	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setAsciiStream(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Plain forwarding of a BigDecimal parameter.
	 */
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBigDecimal(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Binary stream without a length, forwarded as is.
	 */
	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBinaryStream(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Long-length binary stream; selected when the length argument is a long.
	 */
	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBinaryStream(parameterIndex,x,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Int-length binary stream; selected when the length argument is an int.
	 */
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBinaryStream(parameterIndex,x,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Unlike the stream setters, the Blob argument is first passed through Blob.getInner, and the
	 * driver receives whatever that call returns rather than x itself.
	 */
	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBlob(parameterIndex,Blob.getInner(x));
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Blob contents from a stream; no unwrapping is involved because the argument is a raw
	 * InputStream.
	 */
	public void setBlob(int parameterIndex, InputStream x) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBlob(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Same as the stream variant above, with a long length passed through.
	 */
	public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBlob(parameterIndex,x,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The byte array reference is forwarded as given.
	 */
	public void setBytes(int parameterIndex, byte[] x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setBytes(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Long-length character stream, forwarded to the driver's long overload.
	 */
	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setCharacterStream(parameterIndex,reader,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Character stream without a length.
	 */
	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setCharacterStream(parameterIndex,reader);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Int-length character stream, matching the int overload of the driver.
	 */
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setCharacterStream(parameterIndex,reader,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The Clob argument goes through Clob.getInner before delegation, so the driver receives that
	 * call's result, not x itself.
	 */
	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setClob(parameterIndex,Clob.getInner(x));
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clob contents from a Reader with a long length; no unwrapping because the argument is a raw
	 * Reader.
	 */
	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setClob(parameterIndex,reader,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clob contents from a Reader without a length.
	 */
	public void setClob(int parameterIndex, Reader reader) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setClob(parameterIndex,reader);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Calendar-based date variant; the calendar goes to the driver unchanged.
	 */
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setDate(parameterIndex,x,cal);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Date with the driver's default conversion.
	 */
	public void setDate(int parameterIndex, Date x) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setDate(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * National-character stream with a long length, forwarded as is.
	 */
	public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNCharacterStream(parameterIndex,value,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * National-character stream without a length.
	 */
	public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNCharacterStream(parameterIndex,value);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The NClob value is forwarded as given.
	 */
	public void setNClob(int parameterIndex, NClob value) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNClob(parameterIndex,value);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * NClob contents from a Reader with a long length.
	 */
	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNClob(parameterIndex,reader,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * NClob contents from a Reader without a length.
	 */
	public void setNClob(int parameterIndex, Reader reader) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNClob(parameterIndex,reader);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * National-character string forwarded as given.
	 */
	public void setNString(int parameterIndex, String value) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNString(parameterIndex,value);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * sqlType is a java.sql.Types code and is passed to the driver without checking.
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNull(parameterIndex,sqlType);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * typeName is forwarded with the type code for user-defined or reference types.
	 */
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setNull(parameterIndex,sqlType,typeName);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The driver infers the SQL type from the object's Java class.
	 */
	public void setObject(int parameterIndex, Object x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setObject(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * targetSqlType is a java.sql.Types code forwarded unchanged.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setObject(parameterIndex,x,targetSqlType);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * scaleOrLength is passed through; the driver decides how to interpret it for the given type.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setObject(parameterIndex,x,targetSqlType,scaleOrLength);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The Ref is forwarded as given.
	 */
	public void setRef(int parameterIndex, Ref x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setRef(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The RowId is forwarded as given.
	 */
	public void setRowId(int parameterIndex, RowId x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setRowId(parameterIndex, x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The SQLXML value is forwarded as given.
	 */
	public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setSQLXML(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Plain forwarding of a String parameter.
	 */
	public void setString(int parameterIndex, String x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setString(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Calendar-based time variant; the calendar goes to the driver unchanged.
	 */
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setTime(parameterIndex,x,cal);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Time with the driver's default conversion.
	 */
	public void setTime(int parameterIndex, Time x) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setTime(parameterIndex,x);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Int-length stream forwarded to the driver's matching method.
	 */
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException 
	{
		try 
		{
			try 
			{
				getDelegateHandle().setUnicodeStream(parameterIndex,x,length);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Closes the driver statement first and only then tells the connection wrapper; if the
	 * driver's close throws, the close event is never sent and the exception is reported instead.
	 * The caches here are not cleared by closing.
	 */
	public void close() throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().close();
				// Sent only after a successful driver close, so the connection wrapper hears of
				// statements that are really closed.
				this.clientConnection.sendStatementCloseEvent(this);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * SQL-text variant inherited from Statement; the cache is cleared before the driver call, so
	 * even if the driver rejects the call the old wrapper is gone.
	 */
	public boolean execute(String sql) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				boolean result = getDelegateHandle().execute(sql);
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Same cache handling as the other execute calls; columnIndexes goes to the driver unchanged.
	 */
	public boolean execute(String sql, int[] columnIndexes) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				boolean result = getDelegateHandle().execute(sql,columnIndexes);
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Same cache handling; columnNames goes to the driver unchanged.
	 */
	public boolean execute(String sql, String[] columnNames) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				boolean result = getDelegateHandle().execute(sql,columnNames);
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				boolean result = getDelegateHandle().execute(sql,autoGeneratedKeys);
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The wrapper returned here is the one executeQuery cached when that ran last; after execute,
	 * which caches nothing, the first call here wraps the driver's result and later calls reuse
	 * that wrapper.
	 */
	public java.sql.ResultSet getResultSet() throws SQLException 
	{
		try 
		{
			try 
			{
				// The driver's current result set is wrapped lazily, only when no wrapper is
				// cached. It is reused until the next execute, executeQuery, executeUpdate,
				// executeBatch or getMoreResults clears it. A null result is not cached, so each call asks the
				// driver again.
				if (_wrapped_ResultSet == null)				
				{
					_wrapped_ResultSet = getDelegateHandle().getResultSet();
					if (_wrapped_ResultSet != null) _wrapped_ResultSet = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(_wrapped_ResultSet, this, this.clientConnection);
				}

				java.sql.ResultSet result = _wrapped_ResultSet;
								
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
		
	}

	
	/**
	 * SQL-text query: clears, wraps and caches exactly as executeQuery does, so getResultSet
	 * returns the same wrapper afterwards.
	 */
	public java.sql.ResultSet executeQuery(String sql) throws SQLException 
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				java.sql.ResultSet result = getDelegateHandle().executeQuery(sql);
	
				if (result != null) result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(result, this, this.clientConnection);
				
				_wrapped_ResultSet = result;

				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clears the result-set cache and returns the driver's per-statement update counts as is.
	 */
	public int[] executeBatch() throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				int[] result = getDelegateHandle().executeBatch();

				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * SQL-text update with a generated-keys flag; clears the cache, then returns the driver's
	 * count.
	 */
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				int result = getDelegateHandle().executeUpdate(sql,autoGeneratedKeys);

				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * SQL-text update; clears the cache before delegating.
	 */
	public int executeUpdate(String sql) throws SQLException 
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				int result = getDelegateHandle().executeUpdate(sql);

				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * SQL-text update naming key columns by index; clears the cache before delegating.
	 */
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				int result = getDelegateHandle().executeUpdate(sql, columnIndexes);

				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * SQL-text update naming key columns by name; clears the cache before delegating.
	 */
	public int executeUpdate(String sql, String[] columnNames) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				int result = getDelegateHandle().executeUpdate(sql, columnNames);

				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Not cached: each call wraps whatever the driver returns in a new wrapper, and
	 * _wrapped_ResultSet is untouched, so getResultSet is not affected.
	 */
	public java.sql.ResultSet getGeneratedKeys() throws SQLException 
	{
		try 
		{
			try 
			{
				java.sql.ResultSet result = getDelegateHandle().getGeneratedKeys();

				if (result != null) result = com.garterel.sap.hana.com.sap.db.jdbcext.wrapper.ResultSet.createNew(result, this, this.clientConnection);
				
				
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Does not ask the driver; it returns the creator object given to the constructor, cast to
	 * Connection. A creator that is not a java.sql.Connection makes the cast throw
	 * ClassCastException, which is not reported through exceptionOccurred.
	 */
	public java.sql.Connection getConnection() throws SQLException
	{
		java.sql.Connection result = (java.sql.Connection)_creater;

		return result;

	}
	
	/**
	 * Adds SQL text to the driver's batch; nothing is cached here.
	 */
	public void addBatch(String sql) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().addBatch(sql);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Forwarded as is; the cached result-set wrapper is not touched.
	 */
	public void cancel() throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().cancel();
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Discards the driver's pending batch.
	 */
	public void clearBatch() throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().clearBatch();
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clears driver warnings; no warning state is kept by this wrapper.
	 */
	public void clearWarnings() throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().clearWarnings();
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Read-only forward of the driver's value.
	 */
	public int getFetchDirection() throws SQLException
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getFetchDirection();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public int getFetchSize() throws SQLException
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getFetchSize();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public int getMaxFieldSize() throws SQLException
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getMaxFieldSize();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Read-only forward; the limit is enforced by the driver.
	 */
	public int getMaxRows() throws SQLException 
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getMaxRows();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Clears the cache before moving on, so the next getResultSet wraps the driver's next result
	 * instead of returning the previous wrapper; current tells the driver what to do with the old
	 * result.
	 */
	public boolean getMoreResults(int current) throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				boolean result = getDelegateHandle().getMoreResults(current);
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Same cache clearing as the variant above.
	 */
	public boolean getMoreResults() throws SQLException
	{
		try 
		{
			try 
			{
				_wrapped_ResultSet = null;

				boolean result = getDelegateHandle().getMoreResults();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public int getQueryTimeout() throws SQLException
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getQueryTimeout();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public int getResultSetConcurrency() throws SQLException 
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getResultSetConcurrency();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public int getResultSetHoldability() throws SQLException
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getResultSetHoldability();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public int getResultSetType() throws SQLException
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getResultSetType();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Returned as the driver reports it.
	 */
	public int getUpdateCount() throws SQLException 
	{
		try 
		{
			try 
			{
				int result = getDelegateHandle().getUpdateCount();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Warnings are returned as the driver's own objects, not wrapped.
	 */
	public SQLWarning getWarnings() throws SQLException 
	{
		try 
		{
			try 
			{
				SQLWarning result = getDelegateHandle().getWarnings();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The wrapper keeps no closed flag; the answer comes entirely from the driver statement.
	 */
	public boolean isClosed() throws SQLException
	{
		try 
		{
			try 
			{
				boolean result = getDelegateHandle().isClosed();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Forwarded read of the driver's poolable hint.
	 */
	public boolean isPoolable() throws SQLException
	{
		try 
		{
			try 
			{
				boolean result = getDelegateHandle().isPoolable();
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setCursorName(String name) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setCursorName(name);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setEscapeProcessing(boolean enable) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setEscapeProcessing(enable);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The direction value is checked by the driver, not here.
	 */
	public void setFetchDirection(int direction) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setFetchDirection(direction);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * The row count is forwarded unchanged; validation is up to the driver.
	 */
	public void setFetchSize(int rows) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setFetchSize(rows);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setMaxFieldSize(int max) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setMaxFieldSize(max);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setMaxRows(int max) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setMaxRows(max);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	public void setPoolable(boolean poolable) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setPoolable(poolable);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}

	
	/**
	 * Seconds are forwarded unchanged.
	 */
	public void setQueryTimeout(int seconds) throws SQLException
	{
		try 
		{
			try 
			{
				getDelegateHandle().setQueryTimeout(seconds);
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}
	
	/**
	 * Answers for the driver statement, since the question is forwarded; this wrapper's own class
	 * is not considered.
	 */
	public boolean isWrapperFor(java.lang.Class iface) throws SQLException
	{
		try 
		{
			try 
			{
				boolean result = getDelegateHandle().isWrapperFor(iface);
					
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}


	
	/**
	 * Forwarded to the driver, so the object returned comes from the driver and never wrapped by
	 * this class.
	 */
	public java.lang.Object unwrap(java.lang.Class iface) throws SQLException
	{
		try 
		{
			try 
			{
				java.lang.Object result = getDelegateHandle().unwrap(iface);
										
				return result;
			} 
			catch (SQLException ex) 
			{
				exceptionOccurred(ex);
				throw ex;
			}
		} 
		catch (Throwable e) 
		{
			 throw e;
		}
	}


	

	/**
	 * A single try level instead of two, but the outcome is the same: SQLException is reported
	 * then rethrown, other exceptions pass through.
	 */
	public void closeOnCompletion() throws SQLException {
		try {
			getDelegateHandle().closeOnCompletion();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}

	/**
	 * Same reporting path as closeOnCompletion; the driver's flag is returned unchanged.
	 */
	public boolean isCloseOnCompletion() throws SQLException {
		try {
			return getDelegateHandle().isCloseOnCompletion();
		} catch (SQLException sqlEx) {
			exceptionOccurred(sqlEx);
			throw sqlEx;
		}
	}
}
