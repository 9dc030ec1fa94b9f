/*
 * Callbacks TraceControl sends to registered listeners when trace switches on or off.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import java.util.EventListener;

public abstract interface TraceEventListener extends EventListener
{
  public abstract void traceOn();

  public abstract void traceOff();
}
