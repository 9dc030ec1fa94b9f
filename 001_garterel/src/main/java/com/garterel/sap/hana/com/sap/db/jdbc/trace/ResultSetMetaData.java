/*
 * Wraps JDBC ResultSetMetaData in the same switchable tracing scheme as the trace
 * PreparedStatement: each column query is forwarded to _inner, and traceOn/traceOff exchange
 * _inner between the plain delegate and a log-package ResultSetMetaData built around it. The
 * instance registers with its TraceControl through a WeakReference in the constructor. The
 * interface has no close method, so finalize is the one place that deregisters it. Results come
 * back from the delegate unchanged, with nothing cached.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.lang.ref.WeakReference;
import java.sql.SQLException;

 public class ResultSetMetaData implements java.sql.ResultSetMetaData, TraceEventListener {
 
     /**
      * Current delegate: the metadata given to the constructor, or a log wrapper around it while
      * wrapped is true.
      */
     private java.sql.ResultSetMetaData _inner;
 
     /**
      * Creator passed at construction; the trace PreparedStatement passes itself here when it
      * wraps its metadata.
      */
     private Object _creater;
 
     private TraceControl m_trcCtl;
     
     /**
      * Registration handle; the same reference object is used to add and to remove the listener,
      * so it must not be replaced.
      */
     private WeakReference weakRef = new WeakReference(this);
     
     public java.sql.ResultSetMetaData getInner() {
        return _inner;
     }
 
     /**
      * Returns the delegate of a trace-package ResultSetMetaData, or null for null or any other
      * implementation rather than the argument.
      */
     static java.sql.ResultSetMetaData getInner(java.sql.ResultSetMetaData obj) {
         if((obj != null) && obj instanceof ResultSetMetaData ) {
            ResultSetMetaData iobj = (ResultSetMetaData) obj;
            return iobj._inner;
         }
         return null;
     }
     
     /**
      * True while _inner is a log wrapper; it keeps traceOn and traceOff from stacking or
      * stripping a layer twice.
      */
     boolean wrapped = false;
     
     /**
      * Adds one log layer at most; repeated calls while wrapped leave _inner unchanged.
      */
     public void traceOn() {
     	 if(!wrapped)
     	 {
     	 	 _inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSetMetaData.createNew(_inner,m_trcCtl.tracer);
     	 }
     	 wrapped = true;
     }
      
     /**
      * The cast relies on wrapped being true only while _inner is the log wrapper that traceOn
      * created.
      */
     public void traceOff() {
         if(wrapped)
         {
             _inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSetMetaData)_inner).getInner();
         }
         wrapped = false;
     }
     
     /**
      * Strips at most the single log layer traceOn can add; with tracing off it returns _inner as
      * is.
      */
     public java.sql.ResultSetMetaData getInnermost() {
        java.sql.ResultSetMetaData res = getInner();
        if(res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSetMetaData) {
        	res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSetMetaData)res).getInner();
        }
        return res;
     }
 
    /**
     * Deregistration happens only here, when the wrapper is collected, since this type has no
     * close.
     */
    protected void finalize() throws Throwable
     {
         m_trcCtl.removeTraceEventListener(weakRef); 
         super.finalize();
     }
 
     public static java.sql.ResultSetMetaData createNew(java.sql.ResultSetMetaData obj,Object _creater,TraceControl m_trcCtlP) {
        ResultSetMetaData iobj = new ResultSetMetaData(obj,_creater,m_trcCtlP);
        return iobj;
     }
 
     /**
      * Registers immediately, so tracing switches reach the wrapper from creation; a null
      * m_trcCtlP throws NullPointerException.
      */
     public ResultSetMetaData(java.sql.ResultSetMetaData _innerP,Object _createrP,TraceControl m_trcCtlP) {
         _inner=_innerP ;
         _creater = _createrP;
         m_trcCtl = m_trcCtlP;
         m_trcCtl.addTraceEventListener(weakRef);
     }
 
     /**
      * Column queries pass the index through unchanged, so column numbering and out-of-range
      * errors are exactly those of the delegate.
      */
     public boolean isReadOnly(int column) throws SQLException {
       boolean _result = _inner.isReadOnly(column);
       return _result;
     }
 
     public int getPrecision(int column) throws SQLException {
      
                int _result = _inner.getPrecision(column);
                return _result;
     }
 
     public int getScale(int column) throws SQLException {
      
                int _result = _inner.getScale(column);
                return _result;
     }
 
     public int isNullable(int column) throws SQLException {
      
                int _result = _inner.isNullable(column);
                return _result;
     }
 
     public boolean isSigned(int column) throws SQLException {
       boolean _result = _inner.isSigned(column);
       return _result;
     }
 
     public String getCatalogName(int column) throws SQLException {
      
                String _result = _inner.getCatalogName(column);
                return _result;
     }
 
     public String getColumnClassName(int column) throws SQLException {
      
                String _result = _inner.getColumnClassName(column);
                return _result;
     }
 
     public int getColumnCount() throws SQLException {
      
                int _result = _inner.getColumnCount();
                return _result;
     }
 
     public int getColumnDisplaySize(int column) throws SQLException {
      
                int _result = _inner.getColumnDisplaySize(column);
                return _result;
     }
 
     public String getColumnLabel(int column) throws SQLException {
      
                String _result = _inner.getColumnLabel(column);
                return _result;
     }
 
     public String getColumnName(int column) throws SQLException {
      
                String _result = _inner.getColumnName(column);
                return _result;
     }
 
     public int getColumnType(int column) throws SQLException {
      
                int _result = _inner.getColumnType(column);
                return _result;
     }
 
     public String getColumnTypeName(int column) throws SQLException {
      
                String _result = _inner.getColumnTypeName(column);
                return _result;
     }
 
     public String getSchemaName(int column) throws SQLException {
      
                String _result = _inner.getSchemaName(column);
                return _result;
     }
 
     public String getTableName(int column) throws SQLException {
      
                String _result = _inner.getTableName(column);
                return _result;
     }
 
     public boolean isAutoIncrement(int column) throws SQLException {
       boolean _result = _inner.isAutoIncrement(column);
       return _result;
     }
 
     public boolean isCaseSensitive(int column) throws SQLException {
       boolean _result = _inner.isCaseSensitive(column);
       return _result;
     }
 
     public boolean isCurrency(int column) throws SQLException {
       boolean _result = _inner.isCurrency(column);
       return _result;
     }
 
     public boolean isDefinitelyWritable(int column) throws SQLException {
       boolean _result = _inner.isDefinitelyWritable(column);
       return _result;
     }
 
     public boolean isSearchable(int column) throws SQLException {
       boolean _result = _inner.isSearchable(column);
       return _result;
     }
 
     public boolean isWritable(int column) throws SQLException {
       boolean _result = _inner.isWritable(column);
       return _result;
     }
 
     /**
      * Tests this wrapper rather than the delegate, so only types the trace class itself
      * implements give true.
      */
     public boolean isWrapperFor(Class iface) throws java.sql.SQLException {
         boolean _result = iface.isInstance(this);
         return _result;
     }
 
     /**
      * Casts only this wrapper; a failed cast becomes an SQLException built from the
      * "error.wrapperfor" key, and the delegate is never returned.
      */
     public Object unwrap(Class iface) throws java.sql.SQLException {
         try {
             Object _result = iface.cast(this);
             return _result;
         }
         catch (ClassCastException ex) {
             throw SQLExceptionSapDB.generateSQLException("error.wrapperfor", this);
         }
     }
 
 }
