/*
 * Decorates a driver's java.sql.Savepoint so that getSavepointId and getSavepointName forward to
 * the wrapped savepoint, and any SQLException is passed to the owning Connection wrapper's
 * exceptionOccurred before being rethrown unchanged. The static getInner yields the driver
 * savepoint only for instances of this wrapper and returns null otherwise.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.sql.SQLException;

/**  
 * Wraps a Savepoint and reports SQL exceptions to the owning connection.
 **/
public class Savepoint implements java.sql.Savepoint
{

  private java.sql.Savepoint _inner;

  private Object _creater;
  
  
  /**
   * Every delegated failure is reported here before the rethrow, so this field must be non-null
   * whenever a call can fail.
   */
  private Connection clientConnection;

 
  public java.sql.Savepoint getInner()
  {
    return _inner;
  }

  static java.sql.Savepoint getInner(java.sql.Savepoint obj)
  {
    
	if(obj != null && obj instanceof Savepoint)
    {
      Savepoint iobj = (Savepoint)obj;

      return iobj._inner;
    }
    else
    {
      return null;
    }

  }
  
  
  public void exceptionOccurred(SQLException sqlEx) { clientConnection.exceptionOccurred(sqlEx); }
  
  
  public java.sql.Savepoint getDelegateHandle()
 {
	 return  this._inner;
 }
  
  
  public static java.sql.Savepoint createNew(java.sql.Savepoint obj1, Object obj2, Connection obj3)
  {
    Savepoint iobj = new Savepoint(obj1, obj2, obj3);

    return iobj;
  }

  public Savepoint(java.sql.Savepoint _innerP, Object _createrP, Connection clientConnP) 
  {
    _inner = _innerP;
    _creater = _createrP;
    this.clientConnection = clientConnP;
  }

  /**
   * Under JDBC a named savepoint has no id and an unnamed one has no name; the delegate's
   * SQLException for that mismatch is reported and rethrown like any other.
   */
  public int getSavepointId() throws SQLException
  {
    int _result;
    try
    {
      _result = getDelegateHandle().getSavepointId();
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

  public String getSavepointName() throws SQLException
  {
    String _result;
    try
    {
      _result = getDelegateHandle().getSavepointName();
    }
    catch(SQLException exc)
    {
      clientConnection.exceptionOccurred(exc);
      throw exc;
    }
    return _result;
  }

}
