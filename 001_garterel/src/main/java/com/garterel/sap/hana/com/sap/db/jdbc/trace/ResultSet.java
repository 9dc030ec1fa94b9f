/*
 * Wraps a JDBC result set so that tracing can be switched on and off while it is in use. Most
 * methods forward to a delegate held in _inner. traceOn and traceOff swap that delegate between
 * the driver's result set and a logging wrapper from the trace.log package, which gets its tracer
 * from the shared TraceControl. On construction the object registers a WeakReference to itself
 * with that TraceControl, and finalize removes the same reference. Metadata, Blob and Clob objects
 * handed out are wrapped in the matching trace classes with this object as creator, and trace Blob
 * or Clob arguments are unwrapped before they reach the driver.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import com.garterel.sap.hana.com.sap.db.jdbc.ResultSetSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Keeps almost no state of its own; cursor position, row data, warnings and fetch settings all
 * live in the delegate, so a trace switch between two calls does not disturb an iteration in
 * progress.
 */
public class ResultSet implements java.sql.ResultSet,TraceEventListener {
  /**
   * The current delegate: the driver's result set while wrapped is false, or a trace.log.ResultSet
   * around it while wrapped is true. Every forwarding method reads this field afresh on each call,
   * so a switch takes effect on the very next call.
   */
  private java.sql.ResultSet _inner;
  /**
   * Kept as a plain Object and cast to java.sql.Statement only in getStatement, so whatever is
   * passed here must be a Statement (or null) for that method to succeed.
   */
  private Object _creater;
  /**
   * Cache for the trace-wrapped metadata; it stays null until the first getMetaData call that gets
   * a non-null result from the delegate.
   */
  private java.sql.ResultSetMetaData _wrapped_ResultSetMetaData;

  /*
   * Reference type realized using WeakReference (instead Strong Reference)
   * TraceControl must not hold any references because otherwise released trace
   * objects could not be cleaned up by the garbage collector.
   */
  private TraceControl m_trcCtl;
  /**
   * Created by a field initializer, which runs before the constructor body, so it is already set
   * when the constructor registers it. The same instance is later passed to
   * removeTraceEventListener, so add and remove refer to one reference object.
   */
  private WeakReference weakRef = new WeakReference(this);;
  /**
   * Returns whichever delegate is current, which may be the logging wrapper when tracing is on;
   * use getInnermost to reach the driver object.
   */
  public java.sql.ResultSet getInner() {
    return _inner;
  }
  /**
   * Unwraps one level of this trace class and returns its current delegate.
   */
  static java.sql.ResultSet getInner(java.sql.ResultSet obj) {
    // A null argument comes back as null rather than failing.
    if (obj==null) {
      return obj;
    }
    // Only instances of this trace class are unwrapped; the delegate returned may itself be the
    // logging wrapper if tracing is on.
    if (obj instanceof ResultSet) {
      ResultSet iobj = (ResultSet)obj;
      return iobj._inner;
    }
    // Any other ResultSet implementation gives null, not the argument itself, so passing a driver
    // result set directly yields null.
    return null;
  }
  /**
   * True exactly while _inner is the logging wrapper; traceOn sets it and traceOff clears it, and
   * both rely on it to avoid adding or stripping a layer twice.
   */
  boolean wrapped = false;

  /**
   * Switches the delegate to a logging wrapper around the current driver result set, using the
   * tracer held by the shared TraceControl.
   */
  public void traceOn() {
    // The guard keeps at most one logging layer: a second traceOn without a traceOff in between
    // leaves _inner unchanged.
    if (!wrapped) {
      _inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet.createNew(_inner,m_trcCtl.tracer);
    }
    wrapped = true;
  }
  /**
   * Restores the driver result set as the delegate by taking it out of the logging wrapper.
   */
  public void traceOff() {
    // The cast relies on wrapped being true only while _inner is the logging wrapper, which
    // traceOn sets up; when tracing is already off the call changes nothing.
    if (wrapped) {
      _inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet)_inner).getInner();
    }
    wrapped = false;
  }
  /**
   * Strips at most one logging layer, matching the single layer traceOn can add, so it reaches the
   * driver object whether tracing is on or off.
   */
  public java.sql.ResultSet getInnermost() {
    java.sql.ResultSet res = getInner();
    if (res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet) {
      res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet)res).getInner();
    }
    return res;
  }
  /**
   * Removes the registration made in the constructor, passing the same weakRef, then runs the
   * inherited finalizer.
   */
  protected void finalize() throws Throwable {
    m_trcCtl.removeTraceEventListener(weakRef);
    super.finalize();
  }
   /*
   * creates ResultSet instance and fills _creater field
   * with the passed statement instance that created it
   */
  public static java.sql.ResultSet createNew(java.sql.ResultSet obj,Object _creater,TraceControl m_trcCtlP) {
    ResultSet iobj = new ResultSet(obj,_creater,m_trcCtlP);
    return iobj;
  }
  /**
   * m_trcCtlP is dereferenced at once, so it must not be null; registering here means every
   * instance is known to the trace control from the moment it exists.
   */
  public ResultSet(java.sql.ResultSet _innerP,Object _createrP,TraceControl m_trcCtlP) {
    this._inner = _innerP;
    this._creater = _createrP;
    this.m_trcCtl = m_trcCtlP;
    m_trcCtl.addTraceEventListener(weakRef);
  }

  /**
   * Like the other plain getters below, this forwards to the current delegate and returns its
   * value unchanged. When tracing is on the logging wrapper receives the call, otherwise it goes
   * straight to the driver, and any SQLException propagates as thrown.
   */
  public Object getObject(int columnIndex,Map map)
    throws SQLException {
    Object result = this._inner.getObject(columnIndex,map);
    return result;
  }

  public Object getObject(String columnLabel)
    throws SQLException {
    Object result = this._inner.getObject(columnLabel);
    return result;
  }

  public Object getObject(int columnIndex)
    throws SQLException {
    Object result = this._inner.getObject(columnIndex);
    return result;
  }

  public Object getObject(String columnLabel,Map map)
    throws SQLException {
    Object result = this._inner.getObject(columnLabel,map);
    return result;
  }

  /**
   * Column numbering, the conversion rules and null handling for primitive getters are all those
   * of the delegate, because this method adds no checks of its own.
   */
  public boolean getBoolean(int columnIndex)
    throws SQLException {
    boolean result = this._inner.getBoolean(columnIndex);
    return result;
  }

  public boolean getBoolean(String columnLabel)
    throws SQLException {
    boolean result = this._inner.getBoolean(columnLabel);
    return result;
  }

  public byte getByte(int columnIndex)
    throws SQLException {
    byte result = this._inner.getByte(columnIndex);
    return result;
  }

  public byte getByte(String columnLabel)
    throws SQLException {
    byte result = this._inner.getByte(columnLabel);
    return result;
  }

  public short getShort(int columnIndex)
    throws SQLException {
    short result = this._inner.getShort(columnIndex);
    return result;
  }

  public short getShort(String columnLabel)
    throws SQLException {
    short result = this._inner.getShort(columnLabel);
    return result;
  }

  public int getInt(String columnLabel)
    throws SQLException {
    int result = this._inner.getInt(columnLabel);
    return result;
  }

  public int getInt(int columnIndex)
    throws SQLException {
    int result = this._inner.getInt(columnIndex);
    return result;
  }

  public long getLong(int columnIndex)
    throws SQLException {
    long result = this._inner.getLong(columnIndex);
    return result;
  }

  public long getLong(String columnLabel)
    throws SQLException {
    long result = this._inner.getLong(columnLabel);
    return result;
  }

  public float getFloat(int columnIndex)
    throws SQLException {
    float result = this._inner.getFloat(columnIndex);
    return result;
  }

  public float getFloat(String columnLabel)
    throws SQLException {
    float result = this._inner.getFloat(columnLabel);
    return result;
  }

  public double getDouble(int columnIndex)
    throws SQLException {
    double result = this._inner.getDouble(columnIndex);
    return result;
  }

  public double getDouble(String columnLabel)
    throws SQLException {
    double result = this._inner.getDouble(columnLabel);
    return result;
  }

  /**
   * The array is returned exactly as the delegate hands it over; nothing is copied or wrapped
   * here.
   */
  public byte[] getBytes(String columnLabel)
    throws SQLException {
    byte[] result = this._inner.getBytes(columnLabel);
    return result;
  }

  public byte[] getBytes(int columnIndex)
    throws SQLException {
    byte[] result = this._inner.getBytes(columnIndex);
    return result;
  }

  /**
   * Array values are returned without a trace wrapper, unlike Blob and Clob values.
   */
  public Array getArray(String columnLabel)
    throws SQLException {
    Array result = this._inner.getArray(columnLabel);
    return result;
  }

  public Array getArray(int columnIndex)
    throws SQLException {
    Array result = this._inner.getArray(columnIndex);
    return result;
  }

  /**
   * Moves the delegate's cursor; this class tracks no row position, so the results of getRow,
   * isFirst and isLast all come from the delegate too.
   */
  public boolean next()
    throws SQLException {
    boolean result = this._inner.next();
    return result;
  }

  public URL getURL(int columnIndex)
    throws SQLException {
    URL result = this._inner.getURL(columnIndex);
    return result;
  }

  public URL getURL(String columnLabel)
    throws SQLException {
    URL result = this._inner.getURL(columnLabel);
    return result;
  }

  /**
   * Closes only the delegate; the TraceControl registration stays until finalize, and any cached
   * metadata wrapper is kept.
   */
  public void close()
    throws SQLException {
    this._inner.close();
  }

  public int getType()
    throws SQLException {
    int result = this._inner.getType();
    return result;
  }

  public boolean previous()
    throws SQLException {
    boolean result = this._inner.previous();
    return result;
  }

  public String getString(int columnIndex)
    throws SQLException {
    String result = this._inner.getString(columnIndex);
    return result;
  }

  public String getString(String columnLabel)
    throws SQLException {
    String result = this._inner.getString(columnLabel);
    return result;
  }

  public boolean isFirst()
    throws SQLException {
    boolean result = this._inner.isFirst();
    return result;
  }

  public Ref getRef(String columnLabel)
    throws SQLException {
    Ref result = this._inner.getRef(columnLabel);
    return result;
  }

  public Ref getRef(int columnIndex)
    throws SQLException {
    Ref result = this._inner.getRef(columnIndex);
    return result;
  }

  public Date getDate(int columnIndex)
    throws SQLException {
    Date result = this._inner.getDate(columnIndex);
    return result;
  }

  public Date getDate(String columnLabel,Calendar calendar)
    throws SQLException {
    Date result = this._inner.getDate(columnLabel,calendar);
    return result;
  }

  public Date getDate(String columnLabel)
    throws SQLException {
    Date result = this._inner.getDate(columnLabel);
    return result;
  }

  public Date getDate(int columnIndex,Calendar calendar)
    throws SQLException {
    Date result = this._inner.getDate(columnIndex,calendar);
    return result;
  }

  /**
   * Fetches the metadata once, wraps it in a trace ResultSetMetaData with this object as creator,
   * and returns that same wrapper on every later call, including after traceOn or traceOff.
   */
  public java.sql.ResultSetMetaData getMetaData()
    throws SQLException {
    // The cache test runs before the delegate is asked, so later calls do not reach the delegate's
    // getMetaData at all.
    if (_wrapped_ResultSetMetaData==null) {
      _wrapped_ResultSetMetaData = this._inner.getMetaData();
      // A null result is not wrapped and not cached, so the next call asks the delegate again.
      if (_wrapped_ResultSetMetaData!=null) {
          _wrapped_ResultSetMetaData = com.garterel.sap.hana.com.sap.db.jdbc.trace.ResultSetMetaData.createNew(_wrapped_ResultSetMetaData,this,m_trcCtl);
        }
    }
    java.sql.ResultSetMetaData result = _wrapped_ResultSetMetaData;
    return result;
  }

  public java.sql.Statement getStatement()
    throws SQLException {
    // The delegate's result is discarded, but any SQLException it throws still propagates before
    // the creator is returned.
    this._inner.getStatement();
    // Returns the object that created this wrapper rather than the driver's statement, so callers
    // stay within the trace objects; a creator that is not a Statement makes this cast throw
    // ClassCastException.
    java.sql.Statement result = (java.sql.Statement)_creater;
    
    return result;
  }

  /**
   * Precision and scale come from the delegate; the overloads with a scale argument pass it on
   * unchanged.
   */
  public BigDecimal getBigDecimal(int columnIndex)
    throws SQLException {
    BigDecimal result = this._inner.getBigDecimal(columnIndex);
    return result;
  }

  public BigDecimal getBigDecimal(String columnLabel,int scale)
    throws SQLException {
    BigDecimal result = this._inner.getBigDecimal(columnLabel,scale);
    return result;
  }

  public BigDecimal getBigDecimal(int columnIndex,int scale)
    throws SQLException {
    BigDecimal result = this._inner.getBigDecimal(columnIndex,scale);
    return result;
  }

  public BigDecimal getBigDecimal(String columnLabel)
    throws SQLException {
    BigDecimal result = this._inner.getBigDecimal(columnLabel);
    return result;
  }

  /**
   * A non-null Blob is wrapped in a trace Blob with this result set as creator, and null passes
   * through as null. Each call builds a new wrapper; nothing is cached, unlike getMetaData.
   */
  public java.sql.Blob getBlob(int columnIndex)
    throws SQLException {
    java.sql.Blob result = this._inner.getBlob(columnIndex);
    if (result!=null) {
      result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Blob.createNew(result,this,m_trcCtl);
    }
    return result;
  }

  /**
   * Same wrapping rule as the index overload, applied to the value found by column label.
   */
  public java.sql.Blob getBlob(String columnLabel)
    throws SQLException {
    java.sql.Blob result = this._inner.getBlob(columnLabel);
    if (result!=null) {
      result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Blob.createNew(result,this,m_trcCtl);
    }
    return result;
  }

  /**
   * Readers and input streams from the delegate are returned directly, with no trace wrapper
   * around them.
   */
  public Reader getCharacterStream(int columnIndex)
    throws SQLException {
    Reader result = this._inner.getCharacterStream(columnIndex);
    return result;
  }

  public Reader getCharacterStream(String columnLabel)
    throws SQLException {
    Reader result = this._inner.getCharacterStream(columnLabel);
    return result;
  }

  /**
   * A non-null Clob is wrapped in a trace Clob with this result set as creator, and null stays
   * null; a fresh wrapper is made on each call.
   */
  public java.sql.Clob getClob(String columnLabel)
    throws SQLException {
    java.sql.Clob result = this._inner.getClob(columnLabel);
    if (result!=null) {
      result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Clob.createNew(result,this,m_trcCtl);
    }
    return result;
  }

  public java.sql.Clob getClob(int columnIndex)
    throws SQLException {
    java.sql.Clob result = this._inner.getClob(columnIndex);
    if (result!=null) {
      result = com.garterel.sap.hana.com.sap.db.jdbc.trace.Clob.createNew(result,this,m_trcCtl);
    }
    return result;
  }

  public Reader getNCharacterStream(String columnLabel)
    throws SQLException {
    Reader result = this._inner.getNCharacterStream(columnLabel);
    return result;
  }

  public Reader getNCharacterStream(int columnIndex)
    throws SQLException {
    Reader result = this._inner.getNCharacterStream(columnIndex);
    return result;
  }

  /**
   * NClob values are returned exactly as the delegate gives them, not wrapped like Clob values.
   */
  public NClob getNClob(int columnIndex)
    throws SQLException {
    NClob result = this._inner.getNClob(columnIndex);
    return result;
  }

  public NClob getNClob(String columnLabel)
    throws SQLException {
    NClob result = this._inner.getNClob(columnLabel);
    return result;
  }

  public String getNString(String columnLabel)
    throws SQLException {
    String result = this._inner.getNString(columnLabel);
    return result;
  }

  public String getNString(int columnIndex)
    throws SQLException {
    String result = this._inner.getNString(columnIndex);
    return result;
  }

  /**
   * RowId, SQLXML and Ref values are likewise returned from the delegate without wrapping.
   */
  public RowId getRowId(String columnLabel)
    throws SQLException {
    RowId result = this._inner.getRowId(columnLabel);
    return result;
  }

  public RowId getRowId(int columnIndex)
    throws SQLException {
    RowId result = this._inner.getRowId(columnIndex);
    return result;
  }

  public SQLXML getSQLXML(String columnLabel)
    throws SQLException {
    SQLXML result = this._inner.getSQLXML(columnLabel);
    return result;
  }

  public SQLXML getSQLXML(int columnIndex)
    throws SQLException {
    SQLXML result = this._inner.getSQLXML(columnIndex);
    return result;
  }

  public Time getTime(String columnLabel)
    throws SQLException {
    Time result = this._inner.getTime(columnLabel);
    return result;
  }

  public Time getTime(String columnLabel,Calendar calendar)
    throws SQLException {
    Time result = this._inner.getTime(columnLabel,calendar);
    return result;
  }

  public Time getTime(int columnIndex,Calendar calendar)
    throws SQLException {
    Time result = this._inner.getTime(columnIndex,calendar);
    return result;
  }

  public Time getTime(int columnIndex)
    throws SQLException {
    Time result = this._inner.getTime(columnIndex);
    return result;
  }

  /**
   * With no Calendar, the delegate's default time zone handling applies; the Calendar overloads
   * pass the given object on unchanged.
   */
  public Timestamp getTimestamp(int columnIndex)
    throws SQLException {
    Timestamp result = this._inner.getTimestamp(columnIndex);
    return result;
  }

  public Timestamp getTimestamp(String columnLabel)
    throws SQLException {
    Timestamp result = this._inner.getTimestamp(columnLabel);
    return result;
  }

  public Timestamp getTimestamp(int columnIndex,Calendar calendar)
    throws SQLException {
    Timestamp result = this._inner.getTimestamp(columnIndex,calendar);
    return result;
  }

  public Timestamp getTimestamp(String columnLabel,Calendar calendar)
    throws SQLException {
    Timestamp result = this._inner.getTimestamp(columnLabel,calendar);
    return result;
  }

  /**
   * Reports on the last column read through the delegate, which every getter here uses, so it
   * stays meaningful even if tracing was switched between the read and this call.
   */
  public boolean wasNull()
    throws SQLException {
    boolean result = this._inner.wasNull();
    return result;
  }

  public void clearWarnings()
    throws SQLException {
    this._inner.clearWarnings();
  }

  public int getFetchDirection()
    throws SQLException {
    int result = this._inner.getFetchDirection();
    return result;
  }

  public int getFetchSize()
    throws SQLException {
    int result = this._inner.getFetchSize();
    return result;
  }

  /**
   * Warnings are those held by the delegate; clearWarnings also clears them there.
   */
  public SQLWarning getWarnings()
    throws SQLException {
    SQLWarning result = this._inner.getWarnings();
    return result;
  }

  public boolean isClosed()
    throws SQLException {
    boolean result = this._inner.isClosed();
    return result;
  }

  /**
   * Nothing is stored locally; getFetchDirection and getFetchSize read the values back from the
   * delegate.
   */
  public void setFetchDirection(int direction)
    throws SQLException {
    this._inner.setFetchDirection(direction);
  }

  public void setFetchSize(int rows)
    throws SQLException {
    this._inner.setFetchSize(rows);
  }

  public int getHoldability()
    throws SQLException {
    int result = this._inner.getHoldability();
    return result;
  }

  /**
   * Row numbers, negative values and range checks are handled by the delegate; this method adds no
   * validation.
   */
  public boolean absolute(int row)
    throws SQLException {
    boolean result = this._inner.absolute(row);
    return result;
  }

  public void afterLast()
    throws SQLException {
    this._inner.afterLast();
  }

  public void beforeFirst()
    throws SQLException {
    this._inner.beforeFirst();
  }

  public void cancelRowUpdates()
    throws SQLException {
    this._inner.cancelRowUpdates();
  }

  public void deleteRow()
    throws SQLException {
    this._inner.deleteRow();
  }

  public int findColumn(String columnLabel)
    throws SQLException {
    int result = this._inner.findColumn(columnLabel);
    return result;
  }

  public boolean first()
    throws SQLException {
    boolean result = this._inner.first();
    return result;
  }

  public InputStream getAsciiStream(int columnIndex)
    throws SQLException {
    InputStream result = this._inner.getAsciiStream(columnIndex);
    return result;
  }

  public InputStream getAsciiStream(String columnLabel)
    throws SQLException {
    InputStream result = this._inner.getAsciiStream(columnLabel);
    return result;
  }

  public InputStream getBinaryStream(int columnIndex)
    throws SQLException {
    InputStream result = this._inner.getBinaryStream(columnIndex);
    return result;
  }

  public InputStream getBinaryStream(String columnLabel)
    throws SQLException {
    InputStream result = this._inner.getBinaryStream(columnLabel);
    return result;
  }

  public int getConcurrency()
    throws SQLException {
    int result = this._inner.getConcurrency();
    return result;
  }

  public String getCursorName()
    throws SQLException {
    String result = this._inner.getCursorName();
    return result;
  }

  public int getRow()
    throws SQLException {
    int result = this._inner.getRow();
    return result;
  }

  /**
   * Forwards the call as it is; whether the delegate supports this stream type is left to the
   * delegate.
   */
  public InputStream getUnicodeStream(String columnLabel)
    throws SQLException {
    InputStream result = this._inner.getUnicodeStream(columnLabel);
    return result;
  }

  public InputStream getUnicodeStream(int columnIndex)
    throws SQLException {
    InputStream result = this._inner.getUnicodeStream(columnIndex);
    return result;
  }

  public void insertRow()
    throws SQLException {
    this._inner.insertRow();
  }

  public boolean isAfterLast()
    throws SQLException {
    boolean result = this._inner.isAfterLast();
    return result;
  }

  public boolean isBeforeFirst()
    throws SQLException {
    boolean result = this._inner.isBeforeFirst();
    return result;
  }

  public boolean isLast()
    throws SQLException {
    boolean result = this._inner.isLast();
    return result;
  }

  public boolean last()
    throws SQLException {
    boolean result = this._inner.last();
    return result;
  }

  public void moveToCurrentRow()
    throws SQLException {
    this._inner.moveToCurrentRow();
  }

  /**
   * Insert-row mode is a state of the delegate; the update methods that follow, and insertRow, act
   * on it directly.
   */
  public void moveToInsertRow()
    throws SQLException {
    this._inner.moveToInsertRow();
  }

  public void refreshRow()
    throws SQLException {
    this._inner.refreshRow();
  }

  public boolean relative(int rows)
    throws SQLException {
    boolean result = this._inner.relative(rows);
    return result;
  }

  public boolean rowDeleted()
    throws SQLException {
    boolean result = this._inner.rowDeleted();
    return result;
  }

  public boolean rowInserted()
    throws SQLException {
    boolean result = this._inner.rowInserted();
    return result;
  }

  public boolean rowUpdated()
    throws SQLException {
    boolean result = this._inner.rowUpdated();
    return result;
  }

  /**
   * The update methods pass their arguments to the delegate unchanged, except the Blob and Clob
   * overloads, which unwrap trace objects first.
   */
  public void updateArray(String columnLabel,Array array)
    throws SQLException {
    this._inner.updateArray(columnLabel,array);
  }

  public void updateArray(int columnIndex,Array array)
    throws SQLException {
    this._inner.updateArray(columnIndex,array);
  }

  public void updateAsciiStream(int columnIndex,InputStream inputStream,int length)
    throws SQLException {
    this._inner.updateAsciiStream(columnIndex,inputStream,length);
  }

  public void updateAsciiStream(String columnLabel,InputStream inputStream,int length)
    throws SQLException {
    this._inner.updateAsciiStream(columnLabel,inputStream,length);
  }

  /**
   * The int and long length overloads of the stream updaters each reach the matching overload on
   * the delegate; no length is converted here.
   */
  public void updateAsciiStream(String columnLabel,InputStream inputStream,long length)
    throws SQLException {
    this._inner.updateAsciiStream(columnLabel,inputStream,length);
  }

  public void updateAsciiStream(String columnLabel,InputStream inputStream)
    throws SQLException {
    this._inner.updateAsciiStream(columnLabel,inputStream);
  }

  public void updateAsciiStream(int columnIndex,InputStream inputStream,long length)
    throws SQLException {
    this._inner.updateAsciiStream(columnIndex,inputStream,length);
  }

  public void updateAsciiStream(int columnIndex,InputStream inputStream)
    throws SQLException {
    this._inner.updateAsciiStream(columnIndex,inputStream);
  }

  public void updateBigDecimal(int columnIndex,BigDecimal value)
    throws SQLException {
    this._inner.updateBigDecimal(columnIndex,value);
  }

  public void updateBigDecimal(String columnLabel,BigDecimal value)
    throws SQLException {
    this._inner.updateBigDecimal(columnLabel,value);
  }

  public void updateBinaryStream(String columnLabel,InputStream inputStream)
    throws SQLException {
    this._inner.updateBinaryStream(columnLabel,inputStream);
  }

  public void updateBinaryStream(int columnIndex,InputStream inputStream,int length)
    throws SQLException {
    this._inner.updateBinaryStream(columnIndex,inputStream,length);
  }

  public void updateBinaryStream(int columnIndex,InputStream inputStream)
    throws SQLException {
    this._inner.updateBinaryStream(columnIndex,inputStream);
  }

  public void updateBinaryStream(String columnLabel,InputStream inputStream,long length)
    throws SQLException {
    this._inner.updateBinaryStream(columnLabel,inputStream,length);
  }

  public void updateBinaryStream(String columnLabel,InputStream inputStream,int length)
    throws SQLException {
    this._inner.updateBinaryStream(columnLabel,inputStream,length);
  }

  public void updateBinaryStream(int columnIndex,InputStream inputStream,long length)
    throws SQLException {
    this._inner.updateBinaryStream(columnIndex,inputStream,length);
  }

  /**
   * The Blob argument goes through Blob.getInner before forwarding, so the driver receives the
   * object held by a trace Blob rather than the trace wrapper.
   */
  public void updateBlob(String columnLabel,java.sql.Blob blob)
    throws SQLException {
    this._inner.updateBlob(columnLabel,com.garterel.sap.hana.com.sap.db.jdbc.trace.Blob.getInner(blob));
  }

  public void updateBlob(String columnLabel,InputStream inputStream)
    throws SQLException {
    this._inner.updateBlob(columnLabel,inputStream);
  }

  public void updateBlob(int columnIndex,InputStream inputStream,long length)
    throws SQLException {
    this._inner.updateBlob(columnIndex,inputStream,length);
  }

  public void updateBlob(String columnLabel,InputStream inputStream,long length)
    throws SQLException {
    this._inner.updateBlob(columnLabel,inputStream,length);
  }

  public void updateBlob(int columnIndex,InputStream inputStream)
    throws SQLException {
    this._inner.updateBlob(columnIndex,inputStream);
  }

  /**
   * Same unwrapping as the label overload; the InputStream overloads next to it forward their
   * streams unchanged.
   */
  public void updateBlob(int columnIndex,java.sql.Blob blob)
    throws SQLException {
    this._inner.updateBlob(columnIndex,com.garterel.sap.hana.com.sap.db.jdbc.trace.Blob.getInner(blob));
  }

  public void updateBoolean(int columnIndex,boolean value)
    throws SQLException {
    this._inner.updateBoolean(columnIndex,value);
  }

  public void updateBoolean(String columnLabel,boolean value)
    throws SQLException {
    this._inner.updateBoolean(columnLabel,value);
  }

  public void updateByte(int columnIndex,byte value)
    throws SQLException {
    this._inner.updateByte(columnIndex,value);
  }

  public void updateByte(String columnLabel,byte value)
    throws SQLException {
    this._inner.updateByte(columnLabel,value);
  }

  public void updateBytes(String columnLabel,byte[] value)
    throws SQLException {
    this._inner.updateBytes(columnLabel,value);
  }

  public void updateBytes(int columnIndex,byte[] value)
    throws SQLException {
    this._inner.updateBytes(columnIndex,value);
  }

  public void updateCharacterStream(String columnLabel,Reader reader)
    throws SQLException {
    this._inner.updateCharacterStream(columnLabel,reader);
  }

  public void updateCharacterStream(String columnLabel,Reader reader,long length)
    throws SQLException {
    this._inner.updateCharacterStream(columnLabel,reader,length);
  }

  public void updateCharacterStream(String columnLabel,Reader reader,int length)
    throws SQLException {
    this._inner.updateCharacterStream(columnLabel,reader,length);
  }

  public void updateCharacterStream(int columnIndex,Reader reader,long length)
    throws SQLException {
    this._inner.updateCharacterStream(columnIndex,reader,length);
  }

  public void updateCharacterStream(int columnIndex,Reader reader)
    throws SQLException {
    this._inner.updateCharacterStream(columnIndex,reader);
  }

  public void updateCharacterStream(int columnIndex,Reader reader,int length)
    throws SQLException {
    this._inner.updateCharacterStream(columnIndex,reader,length);
  }

  /**
   * The Clob argument goes through Clob.getInner first, so the driver gets the object inside a
   * trace Clob rather than the wrapper.
   */
  public void updateClob(int columnIndex,java.sql.Clob clob)
    throws SQLException {
    this._inner.updateClob(columnIndex,com.garterel.sap.hana.com.sap.db.jdbc.trace.Clob.getInner(clob));
  }

  public void updateClob(String columnLabel,Reader reader,long length)
    throws SQLException {
    this._inner.updateClob(columnLabel,reader,length);
  }

  public void updateClob(int columnIndex,Reader reader,long length)
    throws SQLException {
    this._inner.updateClob(columnIndex,reader,length);
  }

  public void updateClob(int columnIndex,Reader reader)
    throws SQLException {
    this._inner.updateClob(columnIndex,reader);
  }

  /**
   * Same unwrapping for the label overload; the Reader overloads around it are forwarded without
   * change.
   */
  public void updateClob(String columnLabel,java.sql.Clob clob)
    throws SQLException {
    this._inner.updateClob(columnLabel,com.garterel.sap.hana.com.sap.db.jdbc.trace.Clob.getInner(clob));
  }

  public void updateClob(String columnLabel,Reader reader)
    throws SQLException {
    this._inner.updateClob(columnLabel,reader);
  }

  public void updateDate(String columnLabel,Date value)
    throws SQLException {
    this._inner.updateDate(columnLabel,value);
  }

  public void updateDate(int columnIndex,Date value)
    throws SQLException {
    this._inner.updateDate(columnIndex,value);
  }

  public void updateDouble(String columnLabel,double value)
    throws SQLException {
    this._inner.updateDouble(columnLabel,value);
  }

  public void updateDouble(int columnIndex,double value)
    throws SQLException {
    this._inner.updateDouble(columnIndex,value);
  }

  public void updateFloat(int columnIndex,float value)
    throws SQLException {
    this._inner.updateFloat(columnIndex,value);
  }

  public void updateFloat(String columnLabel,float value)
    throws SQLException {
    this._inner.updateFloat(columnLabel,value);
  }

  public void updateInt(int columnIndex,int value)
    throws SQLException {
    this._inner.updateInt(columnIndex,value);
  }

  public void updateInt(String columnLabel,int value)
    throws SQLException {
    this._inner.updateInt(columnLabel,value);
  }

  public void updateLong(int columnIndex,long value)
    throws SQLException {
    this._inner.updateLong(columnIndex,value);
  }

  public void updateLong(String columnLabel,long value)
    throws SQLException {
    this._inner.updateLong(columnLabel,value);
  }

  public void updateNCharacterStream(String columnLabel,Reader reader)
    throws SQLException {
    this._inner.updateNCharacterStream(columnLabel,reader);
  }

  public void updateNCharacterStream(String columnLabel,Reader reader,long length)
    throws SQLException {
    this._inner.updateNCharacterStream(columnLabel,reader,length);
  }

  public void updateNCharacterStream(int columnIndex,Reader reader,long length)
    throws SQLException {
    this._inner.updateNCharacterStream(columnIndex,reader,length);
  }

  public void updateNCharacterStream(int columnIndex,Reader reader)
    throws SQLException {
    this._inner.updateNCharacterStream(columnIndex,reader);
  }

  public void updateNClob(String columnLabel,Reader reader,long length)
    throws SQLException {
    this._inner.updateNClob(columnLabel,reader,length);
  }

  public void updateNClob(int columnIndex,Reader reader)
    throws SQLException {
    this._inner.updateNClob(columnIndex,reader);
  }

  /**
   * NClob arguments are forwarded as given, with no unwrapping, in line with getNClob returning
   * unwrapped values.
   */
  public void updateNClob(String columnLabel,NClob nClob)
    throws SQLException {
    this._inner.updateNClob(columnLabel,nClob);
  }

  public void updateNClob(int columnIndex,NClob nClob)
    throws SQLException {
    this._inner.updateNClob(columnIndex,nClob);
  }

  public void updateNClob(int columnIndex,Reader reader,long length)
    throws SQLException {
    this._inner.updateNClob(columnIndex,reader,length);
  }

  public void updateNClob(String columnLabel,Reader reader)
    throws SQLException {
    this._inner.updateNClob(columnLabel,reader);
  }

  public void updateNString(int columnIndex,String value)
    throws SQLException {
    this._inner.updateNString(columnIndex,value);
  }

  public void updateNString(String columnLabel,String value)
    throws SQLException {
    this._inner.updateNString(columnLabel,value);
  }

  public void updateNull(String columnLabel)
    throws SQLException {
    this._inner.updateNull(columnLabel);
  }

  public void updateNull(int columnIndex)
    throws SQLException {
    this._inner.updateNull(columnIndex);
  }

  /**
   * The value goes to the delegate as it is, so a trace Blob or Clob passed here is not unwrapped
   * the way updateBlob and updateClob do it.
   */
  public void updateObject(int columnIndex,Object value,int scaleOrLength)
    throws SQLException {
    this._inner.updateObject(columnIndex,value,scaleOrLength);
  }

  public void updateObject(String columnLabel,Object value)
    throws SQLException {
    this._inner.updateObject(columnLabel,value);
  }

  public void updateObject(String columnLabel,Object value,int scaleOrLength)
    throws SQLException {
    this._inner.updateObject(columnLabel,value,scaleOrLength);
  }

  public void updateObject(int columnIndex,Object value)
    throws SQLException {
    this._inner.updateObject(columnIndex,value);
  }

  public void updateRef(int columnIndex,Ref ref)
    throws SQLException {
    this._inner.updateRef(columnIndex,ref);
  }

  public void updateRef(String columnLabel,Ref ref)
    throws SQLException {
    this._inner.updateRef(columnLabel,ref);
  }

  /**
   * Writes the pending changes through the delegate; this class keeps no copy of them.
   */
  public void updateRow()
    throws SQLException {
    this._inner.updateRow();
  }

  public void updateRowId(int columnIndex,RowId RowId)
    throws SQLException {
    this._inner.updateRowId(columnIndex,RowId);
  }

  public void updateRowId(String columnLabel,RowId RowId)
    throws SQLException {
    this._inner.updateRowId(columnLabel,RowId);
  }

  public void updateSQLXML(int columnIndex,SQLXML xmlObject)
    throws SQLException {
    this._inner.updateSQLXML(columnIndex,xmlObject);
  }

  public void updateSQLXML(String columnLabel,SQLXML xmlObject)
    throws SQLException {
    this._inner.updateSQLXML(columnLabel,xmlObject);
  }

  public void updateShort(int columnIndex,short value)
    throws SQLException {
    this._inner.updateShort(columnIndex,value);
  }

  public void updateShort(String columnLabel,short value)
    throws SQLException {
    this._inner.updateShort(columnLabel,value);
  }

  public void updateString(String columnLabel,String value)
    throws SQLException {
    this._inner.updateString(columnLabel,value);
  }

  public void updateString(int columnIndex,String value)
    throws SQLException {
    this._inner.updateString(columnIndex,value);
  }

  public void updateTime(String columnLabel,Time value)
    throws SQLException {
    this._inner.updateTime(columnLabel,value);
  }

  public void updateTime(int columnIndex,Time value)
    throws SQLException {
    this._inner.updateTime(columnIndex,value);
  }

  public void updateTimestamp(String columnLabel,Timestamp value)
    throws SQLException {
    this._inner.updateTimestamp(columnLabel,value);
  }

  public void updateTimestamp(int columnIndex,Timestamp value)
    throws SQLException {
    this._inner.updateTimestamp(columnIndex,value);
  }

  /**
   * Tests only this object, not the delegate. isWrapperFor(java.sql.ResultSet.class) is true, but
   * asking for ResultSetSapDB gives false, because this class only implements the JDBC and
   * listener interfaces.
   */
  public boolean isWrapperFor(Class iface)
    throws SQLException {
    boolean result = iface.isInstance(this);
    return result;
  }

  /**
   * Casts this object only, so unwrap cannot reach the driver result set; getInnermost is the way
   * there.
   */
  public Object unwrap(Class iface)
    throws SQLException {
    try {
      Object result = iface.cast(this);
      return result;
    }
    catch (ClassCastException ex) {
      // A failed cast becomes an SQLException built from the "error.wrapperfor" message key with
      // this object as its argument.
      throw SQLExceptionSapDB.generateSQLException("error.wrapperfor", this);
    }
  }
  public long getServerProcessingTime() throws SQLException {
    // Goes through getInnermost to skip the logging layer, then casts to ResultSetSapDB, so the
    // driver object must be of that class or a ClassCastException results.
    return((ResultSetSapDB)getInnermost()).getServerProcessingTime();
  }

  /**
   * Passes the target class to the delegate, which performs any conversion; a trace Blob or Clob
   * is not added here, unlike getBlob and getClob.
   */
  public <T> T getObject(int index, Class<T> type) throws SQLException {
    return this._inner.getObject(index, type);
  }

  /**
   * The label overload follows the same path, with column lookup by label left to the delegate.
   */
  public <T> T getObject(String label, Class<T> type) throws SQLException {
    return this._inner.getObject(label, type);
  }
}
