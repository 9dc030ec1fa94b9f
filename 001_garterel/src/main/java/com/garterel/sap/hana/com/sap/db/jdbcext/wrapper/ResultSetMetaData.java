/*
 * Decorates a driver's java.sql.ResultSetMetaData so that each metadata call is forwarded to the
 * wrapped object, and any SQLException it throws is first handed to the owning Connection
 * wrapper's exceptionOccurred and then rethrown unchanged. Results pass back untouched, so callers
 * see exactly what the driver returns. The constructor or createNew fixes the delegate, a creator
 * reference and the connection for the object's lifetime. getInner, its static form and
 * getDelegateHandle expose the raw driver object for code that needs it.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.sql.SQLException;

/**  
 * Wraps a ResultSetMetaData and reports SQL exceptions to the owning connection.
 **/
public class ResultSetMetaData implements java.sql.ResultSetMetaData
{

  /**
   * The driver-level metadata that every call is forwarded to; it must be non-null before any
   * interface method is used, or the call fails with a NullPointerException.
   */
  private java.sql.ResultSetMetaData _inner;

  private Object _creater;

  /**
   * Receives each SQLException raised by the delegate before it is rethrown; the catch blocks call
   * it unconditionally, so it must be set whenever a delegated call can fail.
   */
  private  Connection clientConnection;

  public java.sql.ResultSetMetaData getInner()
  {
    return _inner;
  }

  /**
   * Returns the wrapped driver object only when obj is an instance of this wrapper; for null or a
   * plain driver ResultSetMetaData it returns null rather than obj itself, so callers must handle
   * null.
   */
  static java.sql.ResultSetMetaData getInner(java.sql.ResultSetMetaData obj)
  {
	if(obj != null && obj instanceof ResultSetMetaData)
    {
      ResultSetMetaData iobj = (ResultSetMetaData)obj;

      return iobj._inner;
    }
    else
    {
      return null;
    }

  }
  
  /**
   * Lets code holding the wrapper route an exception to the same connection handler that the
   * delegating methods use.
   */
  public void exceptionOccurred(SQLException sqlEx)  { clientConnection.exceptionOccurred(sqlEx); }
  
  

  /**
   * Every interface method below reaches the delegate through this accessor, which returns the
   * same object as getInner.
   */
  public java.sql.ResultSetMetaData getDelegateHandle() 
  {
	return this._inner;
  }

  
  /**
   * Factory that returns the wrapper typed as the plain JDBC interface; obj2 is kept as the
   * creator and obj3 as the connection that receives errors.
   */
  public static java.sql.ResultSetMetaData createNew(java.sql.ResultSetMetaData obj1, Object obj2, Connection obj3)
  {
    ResultSetMetaData iobj = new ResultSetMetaData(obj1, obj2, obj3);

    return iobj;
  }

  public ResultSetMetaData(java.sql.ResultSetMetaData _innerP, Object _createrP, Connection clientConnP)
  {
    _inner = _innerP;
    _creater = _createrP;
    this.clientConnection = clientConnP;
  }

  /**
   * All methods below follow the same pattern: call the delegate, and on SQLException notify
   * clientConnection first, then rethrow the same exception object so its SQLState and vendor code
   * reach the caller intact. The column index is passed through without checks and uses JDBC
   * numbering from 1, so column 1 is the first select-list item.
   */
  public boolean isReadOnly(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isReadOnly(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getCatalogName(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getCatalogName(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getColumnClassName(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getColumnClassName(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  /**
   * This is the only metadata query here without a column argument; a failure is reported and
   * rethrown the same way as in the per-column calls.
   */
  public int getColumnCount() throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().getColumnCount();
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public int getColumnDisplaySize(int column) throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().getColumnDisplaySize(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getColumnLabel(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getColumnLabel(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getColumnName(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getColumnName(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public int getColumnType(int column) throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().getColumnType(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getColumnTypeName(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getColumnTypeName(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public int getPrecision(int column) throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().getPrecision(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public int getScale(int column) throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().getScale(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getSchemaName(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getSchemaName(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getTableName(int column) throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getTableName(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isAutoIncrement(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isAutoIncrement(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isCaseSensitive(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isCaseSensitive(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isCurrency(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isCurrency(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isDefinitelyWritable(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isDefinitelyWritable(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  /**
   * Passes on the delegate's int code as is, one of the ResultSetMetaData constants columnNoNulls,
   * columnNullable or columnNullableUnknown, rather than a boolean.
   */
  public int isNullable(int column) throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().isNullable(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isSearchable(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isSearchable(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isSigned(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isSigned(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public boolean isWritable(int column) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isWritable(column);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  /**
   * isWrapperFor and unwrap both ask the delegate, so the answer concerns the driver object's
   * types; this wrapper class itself is not matched here.
   */
  public boolean isWrapperFor(Class iface) throws SQLException
  {
    boolean _result;
    try
    {
      _result = getDelegateHandle().isWrapperFor(iface);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  /**
   * The object returned comes straight from the delegate and is not wrapped again here, so calls
   * on it do not go through this class's exception reporting.
   */
  public Object unwrap(Class iface) throws SQLException
  {
    Object _result;
    try
    {
      _result = getDelegateHandle().unwrap(iface);
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

}
