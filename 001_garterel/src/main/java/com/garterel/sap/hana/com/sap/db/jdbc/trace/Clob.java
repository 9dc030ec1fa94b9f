package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.sql.SQLException;

/**
 * Delegating Clob that swaps its inner object between the plain Clob and a logging wrapper
 * whenever tracing is switched.
 */
public class Clob implements java.sql.Clob, TraceEventListener
{
  private java.sql.Clob _inner;
  private Object _creater;
  private TraceControl m_trcCtl;
  // Registered with the trace control so that it does not keep this object alive
  private WeakReference weakRef = new WeakReference(this);

  public java.sql.Clob getInner() {
    return this._inner;
  }

  /**
   * Unwraps one of these trace wrappers; any other Clob (or null) is returned unchanged, so a
   * Clob of the application reaches the statement as it is.
   */
  static java.sql.Clob getInner(java.sql.Clob obj) {
    if (obj instanceof Clob) {
      return ((Clob)obj)._inner;
    }
    return obj;
  }

  // True while _inner is wrapped in a logging Clob
  boolean wrapped = false;

  public void traceOn()
  {
    if (!this.wrapped)
    {
      this._inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.createNew(this._inner, this.m_trcCtl.tracer);
    }
    this.wrapped = true;
  }

  public void traceOff()
  {
    if (this.wrapped)
    {
      this._inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob)this._inner).getInner();
    }
    this.wrapped = false;
  }

  public java.sql.Clob getInnermost()
  {
    java.sql.Clob res = getInner();
    if ((res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob))
    {
      res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob)res).getInner();
    }
    return res;
  }

  protected void finalize() throws Throwable
  {
    this.m_trcCtl.removeTraceEventListener(this.weakRef);
    super.finalize();
  }

  public static java.sql.Clob createNew(java.sql.Clob obj, Object _creater, TraceControl m_trcCtlP)
  {
    return new Clob(obj, _creater, m_trcCtlP);
  }

  public Clob(java.sql.Clob _innerP, Object _createrP, TraceControl m_trcCtlP)
  {
    this._inner = _innerP;
    this._creater = _createrP;
    this.m_trcCtl = m_trcCtlP;
    this.m_trcCtl.addTraceEventListener(this.weakRef);
  }

  public long length() throws SQLException
  {
    return this._inner.length();
  }

  public String getSubString(long pos, int length) throws SQLException
  {
    return this._inner.getSubString(pos, length);
  }

  public Reader getCharacterStream() throws SQLException
  {
    return this._inner.getCharacterStream();
  }

  public Reader getCharacterStream(long pos, long length) throws SQLException
  {
    return this._inner.getCharacterStream(pos, length);
  }

  public InputStream getAsciiStream() throws SQLException
  {
    return this._inner.getAsciiStream();
  }

  public long position(String searchstr, long start) throws SQLException
  {
    return this._inner.position(searchstr, start);
  }

  public long position(java.sql.Clob searchstr, long start) throws SQLException
  {
    return this._inner.position(getInner(searchstr), start);
  }

  public int setString(long pos, String str) throws SQLException
  {
    return this._inner.setString(pos, str);
  }

  public int setString(long pos, String str, int offset, int len) throws SQLException
  {
    return this._inner.setString(pos, str, offset, len);
  }

  public OutputStream setAsciiStream(long pos) throws SQLException
  {
    return this._inner.setAsciiStream(pos);
  }

  public Writer setCharacterStream(long pos) throws SQLException
  {
    return this._inner.setCharacterStream(pos);
  }

  public void truncate(long len) throws SQLException
  {
    this._inner.truncate(len);
  }

  /**
   * Unregisters before freeing, so later trace switches no longer rewrap this Clob.
   */
  public void free() throws SQLException
  {
    this.m_trcCtl.removeTraceEventListener(this.weakRef);
    this._inner.free();
  }
}
