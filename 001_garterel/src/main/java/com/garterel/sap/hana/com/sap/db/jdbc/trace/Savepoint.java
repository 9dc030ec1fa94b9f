/*
 * Wraps a JDBC savepoint and forwards id and name queries to whatever inner savepoint it currently
 * holds. The constructor registers a weak reference to itself with the TraceControl. The control
 * later calls traceOn or traceOff, which swap the inner object between the plain savepoint and a
 * logging savepoint around it. finalize removes that same reference.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import java.lang.ref.WeakReference;
import java.sql.SQLException;

public class Savepoint implements java.sql.Savepoint, TraceEventListener
{
  private java.sql.Savepoint _inner;
  private Object _creater;
  private TraceControl m_trcCtl;
  // Registered with the trace control so that it does not keep this object alive
  private WeakReference weakRef = new WeakReference(this);

  public java.sql.Savepoint getInner() {
    return this._inner;
  }

  /**
   * Only instances of this class yield their inner object; null or any other Savepoint gives null.
   */
  static java.sql.Savepoint getInner(java.sql.Savepoint obj) {
    if (obj != null) {
      if ((obj instanceof Savepoint)) {
        Savepoint iobj = (Savepoint)obj;
        return iobj._inner;
      }
    }
    return null;
  }

  // True while _inner is wrapped in a logging savepoint
  boolean wrapped = false;

  /**
   * The wrapped flag keeps repeated calls from putting a second logging layer around an already
   * wrapped savepoint.
   */
  public void traceOn()
  {
    if (!this.wrapped)
    {
      this._inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Savepoint.createNew(this._inner, this.m_trcCtl.tracer);
    }
    this.wrapped = true;
    return;
  }

  /**
   * Removes the one logging layer, giving back the savepoint passed at construction; when not
   * wrapped, the inner object is left as is.
   */
  public void traceOff()
  {
    if (this.wrapped)
    {
      this._inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Savepoint)this._inner).getInner();
    }
    this.wrapped = false;
    return;
  }

  /**
   * At most one logging layer exists, so peeling one gives the underlying savepoint whether or not
   * trace is on.
   */
  public java.sql.Savepoint getInnermost()
  {
    java.sql.Savepoint res = getInner();
    if ((res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Savepoint))
    {
      res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Savepoint)res).getInner();
    }
    return res;
  }

  protected void finalize() throws Throwable
  {
    // The set finds the entry by this same weakRef instance, the one the constructor added.
    this.m_trcCtl.removeTraceEventListener(this.weakRef);
    super.finalize();
  }

  public static java.sql.Savepoint createNew(java.sql.Savepoint obj, Object _creater, TraceControl m_trcCtlP)
  {
    Savepoint iobj = new Savepoint(obj, _creater, m_trcCtlP);
    return iobj;
  }

  public Savepoint(java.sql.Savepoint _innerP, Object _createrP, TraceControl m_trcCtlP)
  {
    this._inner = _innerP;
    this._creater = _createrP;

    this.m_trcCtl = m_trcCtlP;
    // Registering does not call traceOn, so this object stays unwrapped until the control next
    // switches trace on.
    this.m_trcCtl.addTraceEventListener(this.weakRef);
    return;
  }

  public int getSavepointId()
    throws SQLException
  {
    int _result = this._inner.getSavepointId();
    return _result;
  }

  public String getSavepointName()
    throws SQLException
  {
    String _result = this._inner.getSavepointName();
    return _result;
  }
}
