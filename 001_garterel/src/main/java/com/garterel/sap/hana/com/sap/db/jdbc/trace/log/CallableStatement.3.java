package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

// Tracing wrapper around a JDBC callable statement: each method logs its call,
// delegates to the wrapped statement, and logs any failure before rethrowing it.
public class CallableStatement implements
      java.sql.CallableStatement
{
  /**
   * Every method forwards to this statement, and its toString starts each trace line. For example,
   * an inner that prints as "stmt" gives "stmt.getTime (5)". If it is null, the line starts with
   * "null", and the call that follows throws NullPointerException, which is traced as a
   * RuntimeException and rethrown.
   */
  private java.sql.CallableStatement _inner;

  /**
   * Every method writes through this tracer. If it is null, the first println throws before the
   * try, so nothing is traced and nothing is delegated.
   */
  private Tracer m_tracer;

  public NClob getNClob(String columnLabel) throws SQLException {
    // The call line is written before the try, so a failure while building or printing it reaches
    // the caller untraced, and the inner statement is never called.
    m_tracer.println("" + this._inner + ".getNClob (" + columnLabel + ")");
    try {
      NClob result = this._inner.getNClob(columnLabel);
      // This result line is inside the try, so a RuntimeException thrown by the tracer itself is
      // caught below, traced a second time and rethrown. The value already fetched from the inner
      // statement is then lost to the caller.
      m_tracer.println("=> " + result);
      return result;
    } catch (Error error) {
      // " <-!" marks that the call traced just above failed, and traceException then writes the
      // failure itself. Keep this order so a reader can pair each failure with its call line.
      m_tracer.println(" <-!");
      m_tracer.traceException(error);
      // The same object is rethrown, so the caller sees the original throwable with its original
      // stack trace. The wrapper only adds trace output.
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

  public String getNString(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getNString (" + columnLabel + ")");
    try {
      String result = this._inner.getNString(columnLabel);
      // The whole string value is written to the trace, so large NVARCHAR values produce equally
      // large trace lines.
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

  public SQLXML getSQLXML(int columnIndex) throws SQLException {
    m_tracer.println("" + this._inner + ".getSQLXML (" + columnIndex + ")");
    try {
      SQLXML result = this._inner.getSQLXML(columnIndex);
      // Only the SQLXML object's toString is logged, not its content, so its content remains
      // unread.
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

  public Time getTime(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getTime (" + columnLabel + ")");
    try {
      Time result = this._inner.getTime(columnLabel);
      // Time.toString prints only hh:mm:ss, so any milliseconds the value carries do not appear in
      // the trace, although the caller still receives them.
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

  public Time getTime(String columnLabel, Calendar cal) throws SQLException {
    // The Calendar is logged through its toString, which can be long. The same Calendar object is
    // passed to the inner statement.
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

  public Timestamp getTimestamp(String columnLabel) throws SQLException {
    m_tracer.println("" + this._inner + ".getTimestamp (" + columnLabel + ")");
    try {
      Timestamp result = this._inner.getTimestamp(columnLabel);
      // Timestamp.toString includes the fractional seconds, so the trace shows the full value, for
      // example 2000-01-01 10:15:30.5. A null result prints as "null".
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

  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
    m_tracer.println("" + this._inner + ".registerOutParameter (" + parameterIndex + ", " + sqlType + ", " + scale + ")");
    try {
      // Void methods print no "=>" line, so a successful call leaves only its call line in the
      // trace.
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

  public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
    // A typeName of "2" and a scale of 2 print the same way. The trace alone cannot tell this
    // overload from the (int, int, int) one, which logs (1, 3, 2) for index 1, type 3, scale 2.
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

  public void setAsciiStream(String parameterName, InputStream inputStream, int length) throws SQLException {
    // The stream is printed through its toString, not read, so tracing does not consume any of the
    // bytes that the inner statement will read.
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

  public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException {
    // The int and long overloads write identical trace lines, so the trace cannot tell which one
    // the caller used. For example, a length of 100 prints as ", 100)" in both.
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

  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
    // BigDecimal.toString may use exponent form, so a value built from "1E+3" traces as 1E+3, not
    // 1000.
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

  public void setBlob(String parameterName, java.sql.Blob blob) throws SQLException {
    // Blob.getInner is applied to the argument here and again in the delegate call, so the log
    // shows and the inner statement receives what that method returns rather than the argument as
    // given. Because this line sits outside the try, a failure inside getInner is not traced.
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

  public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
    // Only the Reader's toString is logged, so its characters stay unread for the inner statement.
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

}
