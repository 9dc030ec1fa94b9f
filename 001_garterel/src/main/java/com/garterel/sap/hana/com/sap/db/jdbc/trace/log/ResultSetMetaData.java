/*
 * Wraps a java.sql.ResultSetMetaData and writes a trace of every call through a Tracer, while
 * returning exactly what the wrapped object returns. Each interface method first prints the
 * wrapped object's string form, the method name and its argument. It then delegates. On success it
 * prints "=> " followed by the result. If the call throws an Error, RuntimeException or
 * SQLException, it prints " <-!", hands the throwable to traceException and rethrows that same
 * object. The delegate and tracer are fixed at construction and shared by all methods. The static
 * getInner lets code in the package recover the unwrapped object.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

public class ResultSetMetaData 
  implements java.sql.ResultSetMetaData {

  /**
   * The delegate that receives every interface call. It is never checked for null, so a null
   * delegate makes each method trace "null.<name> (...)" and then fail with a
   * NullPointerException, which is traced and rethrown as a RuntimeException.
   */
  private java.sql.ResultSetMetaData _inner;
  /**
   * Receives two lines per call: the call line, then either the result line or the " <-!" marker
   * followed by the exception trace.
   */
  private Tracer m_tracer;

  /**
   * Returns the delegate as given to the constructor, so calls made on it bypass tracing.
   */
  public java.sql.ResultSetMetaData getInner() {
    return _inner;
  }

  /**
   * Unwraps only instances of this class; both null and a plain metadata object give null, not the
   * argument. For example, passing the delegate itself returns null, so callers must supply their
   * own fallback.
   */
  static java.sql.ResultSetMetaData getInner(java.sql.ResultSetMetaData obj) {
    if (obj == null) return null;
    if (!(obj instanceof ResultSetMetaData)) return null;
    ResultSetMetaData wrapper = (ResultSetMetaData) obj;
    return wrapper._inner;
  }

  /**
   * Always builds a fresh wrapper, even when obj is already one of these wrappers. Wrapping twice
   * makes each call print two call lines, the outer one showing the inner wrapper's default Object
   * string form.
   */
  public static java.sql.ResultSetMetaData createNew(java.sql.ResultSetMetaData obj, Tracer tracer) {
    ResultSetMetaData wrapper = new ResultSetMetaData(obj, tracer);
    return wrapper;
  }

  /**
   * Stores both references as given, without validation or copying.
   */
  public ResultSetMetaData(java.sql.ResultSetMetaData inner, Tracer tracer) {
    _inner = inner;
    m_tracer = tracer;
  }

  /**
   * The call line is printed before the try, so it appears even when delegation fails. The three
   * handlers together cover every throwable this method can raise, and each rethrows the caught
   * object itself, so the caller sees the original type and stack trace.
   */
  public boolean isReadOnly(int column)
    throws SQLException {
    // String concatenation calls the delegate's toString. With a delegate printing as "M" and
    // column 3, this gives "M.isReadOnly (3)".
    m_tracer.println(_inner + ".isReadOnly (" + column + ")");
    try {
      boolean result = _inner.isReadOnly(column);
      // A boolean result is printed as its text, for example "=> true".
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      // The marker line comes before the exception details from traceException, so a reader can
      // tell a failure apart from a result line.
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The result may be null. Concatenation then prints "=> null", which the trace cannot tell apart
   * from a catalog actually named "null".
   */
  public String getCatalogName(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getCatalogName (" + column + ")");
    try {
      String result = _inner.getCatalogName(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public String getColumnClassName(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getColumnClassName (" + column + ")");
    try {
      String result = _inner.getColumnClassName(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * This method takes no argument, so the call line ends with an empty pair of brackets, for
   * example "M.getColumnCount ()".
   */
  public int getColumnCount()
    throws SQLException {
    m_tracer.println(_inner + ".getColumnCount (" + ")");
    try {
      int result = _inner.getColumnCount();
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The column index is passed through unchanged. Any range check, for example on column 0, is
   * left to the delegate, and its SQLException is traced and rethrown.
   */
  public int getColumnDisplaySize(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getColumnDisplaySize (" + column + ")");
    try {
      int result = _inner.getColumnDisplaySize(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The label and the name come from separate delegate calls with separate trace lines. A trace of
   * getColumnLabel therefore says nothing about what getColumnName would return.
   */
  public String getColumnLabel(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getColumnLabel (" + column + ")");
    try {
      String result = _inner.getColumnLabel(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public String getColumnName(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getColumnName (" + column + ")");
    try {
      String result = _inner.getColumnName(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The int type code is logged exactly as returned, with no translation into a type name.
   */
  public int getColumnType(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getColumnType (" + column + ")");
    try {
      int result = _inner.getColumnType(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * Unlike getColumnType, the result here is a String, so it is logged as text and may be null.
   */
  public String getColumnTypeName(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getColumnTypeName (" + column + ")");
    try {
      String result = _inner.getColumnTypeName(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * Precision and scale are logged as the raw ints from the delegate. Any special meaning of zero
   * or negative values is whatever the delegate assigns.
   */
  public int getPrecision(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getPrecision (" + column + ")");
    try {
      int result = _inner.getPrecision(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * This method has the same shape as getPrecision. Only the method name in the call line and the
   * delegated method differ.
   */
  public int getScale(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getScale (" + column + ")");
    try {
      int result = _inner.getScale(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public String getSchemaName(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getSchemaName (" + column + ")");
    try {
      String result = _inner.getSchemaName(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * A null or empty table name from the delegate is printed as "=> null" or "=> " with nothing
   * after it, respectively.
   */
  public String getTableName(int column)
    throws SQLException {
    m_tracer.println(_inner + ".getTableName (" + column + ")");
    try {
      String result = _inner.getTableName(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public boolean isAutoIncrement(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isAutoIncrement (" + column + ")");
    try {
      boolean result = _inner.isAutoIncrement(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public boolean isCaseSensitive(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isCaseSensitive (" + column + ")");
    try {
      boolean result = _inner.isCaseSensitive(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public boolean isCurrency(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isCurrency (" + column + ")");
    try {
      boolean result = _inner.isCurrency(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public boolean isDefinitelyWritable(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isDefinitelyWritable (" + column + ")");
    try {
      boolean result = _inner.isDefinitelyWritable(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * Although the name reads like a yes/no question, this returns an int code, which is logged and
   * returned unchanged.
   */
  public int isNullable(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isNullable (" + column + ")");
    try {
      int result = _inner.isNullable(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The boolean from the delegate passes through with no caching. Every call reaches the delegate
   * again and adds new trace lines.
   */
  public boolean isSearchable(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isSearchable (" + column + ")");
    try {
      boolean result = _inner.isSearchable(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  public boolean isSigned(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isSigned (" + column + ")");
    try {
      boolean result = _inner.isSigned(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * isWritable and isDefinitelyWritable are independent delegations. Neither one's result is
   * derived from the other here.
   */
  public boolean isWritable(int column)
    throws SQLException {
    m_tracer.println(_inner + ".isWritable (" + column + ")");
    try {
      boolean result = _inner.isWritable(column);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The question is answered by the delegate, not by this wrapper, so the answer reflects only
   * what the delegate wraps. The interface is printed through Class.toString, for example
   * "interface java.sql.ResultSetMetaData".
   */
  public boolean isWrapperFor(Class iface)
    throws SQLException {
    m_tracer.println(_inner + ".isWrapperFor (" + iface + ")");
    try {
      boolean result = _inner.isWrapperFor(iface);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * The delegate's result is returned without wrapping, so calls made on the unwrapped object are
   * not traced. Asking for java.sql.ResultSetMetaData yields whatever the delegate returns, never
   * this wrapper.
   */
  public Object unwrap(Class iface)
    throws SQLException {
    m_tracer.println(_inner + ".unwrap (" + iface + ")");
    try {
      Object result = _inner.unwrap(iface);
      m_tracer.println("=> " + result);
      return result;
    } catch (java.lang.Error e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.lang.RuntimeException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (java.sql.SQLException e) {
      m_tracer.println(" <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

}
