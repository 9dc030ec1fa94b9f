/*
 * Owns the tracer and the trace configuration and keeps registered listeners in step with the
 * trace state. The constructor copies folder, file name, size, stop-on-error and level from the
 * configuration into the tracer. The switch methods open or close the tracer and record the state
 * in both the field and the configuration. They then call each live listener and drop references
 * whose object was collected. checkTraceSettings reloads changed settings and applies the
 * configured on or off state.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import com.garterel.sap.hana.com.sap.db.util.TraceConfiguration;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

public class TraceControl
{
  private TraceConfiguration traceSettings;
  public Tracer tracer;
  private boolean isTraceOn = false;

  // Weak references to the registered TraceEventListener objects
  private HashSet TraceEventListeners = new HashSet();

  public TraceControl() {
    this.tracer = new Tracer(this);
    this.traceSettings = new TraceConfiguration();

    this.tracer.setTraceFileName(this.traceSettings.getTraceFolder() + File.separator + this.traceSettings.getTraceFileName());

    this.tracer.setMaxTraceSize(this.traceSettings.getTraceSize());
    this.tracer.setStopOnError(this.traceSettings.getStopOnError());
    this.tracer.setTraceLevel(this.traceSettings.getTraceLevel());
  }

  public void addTraceEventListener(WeakReference listener)
  {
    // Adds lock the set itself, as the switch methods do while iterating, so a listener pass never
    // sees the set change underneath it.
    synchronized (this.TraceEventListeners)
    {
      this.TraceEventListeners.add(listener);
    }
  }

  public void removeTraceEventListener(WeakReference listener)
  {
    synchronized (this.TraceEventListeners)
    {
      this.TraceEventListeners.remove(listener);
    }
  }

  public synchronized void switchTraceOn()
  {
    // Repeated calls do nothing, so listeners get traceOn once per change from off to on.
    if (this.isTraceOn == false)
    {
      this.traceSettings.setTraceOn(true);
      this.isTraceOn = true;
      this.tracer.open();

      synchronized (this.TraceEventListeners)
      {
        Iterator it = this.TraceEventListeners.iterator();
        while (it.hasNext())
        {
          WeakReference wr = (WeakReference)it.next();
          TraceEventListener tel = (TraceEventListener)wr.get();
          // A null referent means the listener was collected; it is removed through the iterator
          // so the loop can go on.
          if (tel != null)
            tel.traceOn();
          else
            it.remove();
        }
      }
    }
  }

  public synchronized void switchTraceOff()
  {
    if (this.isTraceOn == true)
    {
      this.traceSettings.setTraceOn(false);
      this.isTraceOn = false;
      this.tracer.close();

      synchronized (this.TraceEventListeners)
      {
        Iterator it = this.TraceEventListeners.iterator();
        while (it.hasNext())
        {
          WeakReference wr = (WeakReference)it.next();
          TraceEventListener tel = (TraceEventListener)wr.get();
          if (tel != null)
            tel.traceOff();
          else
            it.remove();
        }
      }
    }
  }

  /**
   * Returns the set itself, so changes made through it alter the registered listeners.
   */
  public HashSet getTraceEventListeners()
  {
    return this.TraceEventListeners;
  }

  public synchronized void checkTraceSettings()
  {
    if (this.traceSettings.hasTraceSettingsChanged()) {
      this.traceSettings.loadTraceSettings();
      boolean forcereopen = this.tracer.setTraceFileName(this.traceSettings.getTraceFolder() + File.separator + this.traceSettings.getTraceFileName());

      forcereopen |= this.tracer.setMaxTraceSize(this.traceSettings.getTraceSize());
      this.tracer.setStopOnError(this.traceSettings.getStopOnError());
      this.tracer.setTraceLevel(this.traceSettings.getTraceLevel());

      if (this.traceSettings.isTraceOn()) {
        // A changed file name or size needs the trace to be reopened
        if (forcereopen) {
          switchTraceOff();
        }
        // If trace is already on and no reopen was forced, this call does nothing and only the
        // tracer settings change.
        switchTraceOn();
      } else {
        switchTraceOff();
      }
    }
  }

  /**
   * Applies the configuration's on/off flag without reloading it; nothing happens if the state
   * already matches.
   */
  public synchronized void refreshTraceSettings()
  {
    if (this.traceSettings.isTraceOn())
      switchTraceOn();
    else
      switchTraceOff();
  }

  public boolean isTraceOn()
  {
    return this.isTraceOn;
  }

  public int getHandleCount()
  {
    // The count includes references whose listener was collected but not yet dropped by a switch.
    return this.TraceEventListeners.size();
  }
}
