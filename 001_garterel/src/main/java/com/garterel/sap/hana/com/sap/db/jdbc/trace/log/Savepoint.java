/*
 * Wraps a java.sql.Savepoint and traces each getter call through a Tracer. The wrapper prints a
 * call line first and then delegates. On success it prints "=> " and the result. On an Error,
 * RuntimeException or SQLException it prints " <-!", passes the throwable to traceException and
 * rethrows it unchanged.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

public class Savepoint 
  implements java.sql.Savepoint {

  /**
   * Set once in the constructor and never checked for null.
   */
  private java.sql.Savepoint _inner;
  private Tracer m_tracer;

  public java.sql.Savepoint getInner() {
    return _inner;
  }

  /**
   * Returns the delegate only for instances of this class; null and any other Savepoint give null.
   */
  static java.sql.Savepoint getInner(java.sql.Savepoint obj) {
    if (obj == null) return null;
    if (!(obj instanceof Savepoint)) return null;
    Savepoint wrapper = (Savepoint) obj;
    return wrapper._inner;
  }

  /**
   * Always wraps anew, so wrapping a wrapper doubles the trace lines for each call.
   */
  public static java.sql.Savepoint createNew(java.sql.Savepoint obj, Tracer tracer) {
    Savepoint wrapper = new Savepoint(obj, tracer);
    return wrapper;
  }

  public Savepoint(java.sql.Savepoint inner, Tracer tracer) {
    _inner = inner;
    m_tracer = tracer;
  }

  /**
   * The id comes from the delegate, which may throw SQLException for a named savepoint. That
   * exception is traced and rethrown.
   */
  public int getSavepointId()
    throws SQLException {
    m_tracer.println(_inner + ".getSavepointId (" + ")");
    try {
      int result = _inner.getSavepointId();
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
   * A null name is printed as "=> null" and returned as null.
   */
  public String getSavepointName()
    throws SQLException {
    m_tracer.println(_inner + ".getSavepointName (" + ")");
    try {
      String result = _inner.getSavepointName();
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
