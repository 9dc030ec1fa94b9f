package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.sql.SQLException;

/**
 * Delegating Blob that swaps its inner object between the plain Blob and a logging wrapper
 * whenever tracing is switched.
 */
public class Blob implements java.sql.Blob, TraceEventListener
{
  private java.sql.Blob _inner;
  private Object _creater;
  private TraceControl m_trcCtl;
  // Registered with the trace control so that it does not keep this object alive
  private WeakReference weakRef = new WeakReference(this);

  public java.sql.Blob getInner() {
    return this._inner;
  }

  /**
   * Unwraps one of these trace wrappers; any other Blob (or null) is returned unchanged, so a
   * Blob of the application reaches the statement as it is.
   */
  static java.sql.Blob getInner(java.sql.Blob obj) {
    if (obj instanceof Blob) {
      return ((Blob)obj)._inner;
    }
    return obj;
  }

  // True while _inner is wrapped in a logging Blob
  boolean wrapped = false;

  public void traceOn()
  {
    if (!this.wrapped)
    {
      this._inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.createNew(this._inner, this.m_trcCtl.tracer);
    }
    this.wrapped = true;
  }

  public void traceOff()
  {
    if (this.wrapped)
    {
      this._inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob)this._inner).getInner();
    }
    this.wrapped = false;
  }

  public java.sql.Blob getInnermost()
  {
    java.sql.Blob res = getInner();
    if ((res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob))
    {
      res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob)res).getInner();
    }
    return res;
  }

  protected void finalize() throws Throwable
  {
    this.m_trcCtl.removeTraceEventListener(this.weakRef);
    super.finalize();
  }

  public static java.sql.Blob createNew(java.sql.Blob obj, Object _creater, TraceControl m_trcCtlP)
  {
    return new Blob(obj, _creater, m_trcCtlP);
  }

  public Blob(java.sql.Blob _innerP, Object _createrP, TraceControl m_trcCtlP)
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

  public byte[] getBytes(long pos, int length) throws SQLException
  {
    return this._inner.getBytes(pos, length);
  }

  public InputStream getBinaryStream() throws SQLException
  {
    return this._inner.getBinaryStream();
  }

  public InputStream getBinaryStream(long pos, long length) throws SQLException
  {
    return this._inner.getBinaryStream(pos, length);
  }

  public long position(byte[] pattern, long start) throws SQLException
  {
    return this._inner.position(pattern, start);
  }

  public long position(java.sql.Blob pattern, long start) throws SQLException
  {
    return this._inner.position(getInner(pattern), start);
  }

  public int setBytes(long pos, byte[] bytes) throws SQLException
  {
    return this._inner.setBytes(pos, bytes);
  }

  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException
  {
    return this._inner.setBytes(pos, bytes, offset, len);
  }

  public OutputStream setBinaryStream(long pos) throws SQLException
  {
    return this._inner.setBinaryStream(pos);
  }

  public void truncate(long len) throws SQLException
  {
    this._inner.truncate(len);
  }

  /**
   * Unregisters before freeing, so later trace switches no longer rewrap this Blob.
   */
  public void free() throws SQLException
  {
    this.m_trcCtl.removeTraceEventListener(this.weakRef);
    this._inner.free();
  }
}
