package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.jdbc.CallableStatementSapDB;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Tracing decorator around a java.sql.CallableStatement. Each method writes "<inner>.<name>
 * (<args>)" to the tracer, then forwards the call to _inner. On return it writes "=> <value>". On
 * failure it writes " <-!" and the exception trace, then rethrows the same exception object, so
 * callers see exactly the type and stack the inner statement produced.
 */
public class CallableStatement
  implements java.sql.CallableStatement
{
  /**
   * If this is null, the call line still prints, with the inner shown as "null". The forwarded
   * call then throws NullPointerException inside the try, so it is traced and rethrown like any
   * other failure.
   */
  private java.sql.CallableStatement _inner;
  /**
   * Must be non-null before any traced method runs. The first println dereferences it outside the
   * try, so a null tracer throws NullPointerException before anything is forwarded, and nothing is
   * traced.
   */
  private Tracer m_tracer;

  /**
   * Void methods write only the call line on success; an "=>" line appears only for methods that
   * return a value.
   */
  public void clearBatch()
    throws SQLException
  {
    // The call line is written before delegation, so it is in the trace even when the inner call
    // throws or never returns. The inner object is rendered by its own toString.
    this.m_tracer.println(this._inner + ".clearBatch (" + ")");
    try {
      this._inner.clearBatch();
    } catch (Error x) {
      // The three catch branches cover everything this method can throw: Error, unchecked
      // exceptions and the declared SQLException. None of these types is a subtype of another, so
      // the branch order does not matter. Rethrowing the caught object rather than wrapping it
      // keeps the caller's exception handling unchanged.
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
   * The batch counts pass through untouched; only their trace line is affected by how an int[]
   * prints.
   */
  public int[] executeBatch()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".executeBatch (" + ")");
    try {
      int[] retval = this._inner.executeBatch();
      // Concatenating an int[] gives its identity text, "[I@" followed by a hex hash, so the
      // individual update counts never appear in the trace.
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
   * Returns a traced wrapper, so calls made through the returned connection are logged to the same
   * tracer.
   */
  public java.sql.Connection getConnection()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getConnection (" + ")");
    try {
      java.sql.Connection retval = this._inner.getConnection();
      // The trace shows the raw inner connection, logged before it is wrapped.
      this.m_tracer.println("=> " + retval);
      if (null != retval) {
        // Unqualified Connection is the class in this package, not java.sql.Connection, which is
        // always written fully qualified here. A null result skips wrapping and is returned as
        // null.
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

  public java.sql.ResultSet getGeneratedKeys()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getGeneratedKeys (" + ")");
    try {
      java.sql.ResultSet retval = this._inner.getGeneratedKeys();
      this.m_tracer.println("=> " + retval);
      if (null != retval) {
        // Wrapped with the same tracer so row access on the keys is traced too. A null result is
        // returned as is.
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

  public boolean getMoreResults(int current)
    throws SQLException
  {
    // The int mode is logged as its raw number, not as a constant name.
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

  public java.sql.ResultSet getResultSet()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getResultSet (" + ")");
    try {
      java.sql.ResultSet retval = this._inner.getResultSet();
      this.m_tracer.println("=> " + retval);
      if (null != retval) {
        // Wrapping keeps the tracing chain unbroken. Without it, calls on the result set would
        // bypass the tracer. A null result passes through unwrapped.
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

  public SQLWarning getWarnings()
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".getWarnings (" + ")");
    try {
      SQLWarning retval = this._inner.getWarnings();
      // The warning chain is returned unwrapped, so it is logged only through its own toString
      // here.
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

  public void setCursorName(String name)
    throws SQLException
  {
    // A null name is passed through unchanged and logs as "null".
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

  @SuppressWarnings("rawtypes")
	public boolean isWrapperFor(Class iface)
    throws SQLException
  {
    // The answer comes from the inner statement alone, so it says nothing about what this wrapper
    // itself implements.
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

  @SuppressWarnings("rawtypes")
	public Object unwrap(Class iface)
    throws SQLException
  {
    this.m_tracer.println(this._inner + ".unwrap (" + iface + ")");
    try {
      // The unwrapped object is returned without a tracing wrapper, so calls made on it bypass the
      // tracer entirely.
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
   * Unlike every other method here, this one writes no call line, no result and no exception
   * trace.
   */
  public long getServerProcessingTime()
    throws SQLException
  {
    // The cast throws ClassCastException when getInner() returns anything other than a
    // CallableStatementSapDB.
    return ((CallableStatementSapDB)getInner()).getServerProcessingTime();
  }
}
