/*
 * Wraps a JDBC PreparedStatement so that logging can be switched on and off while the statement is
 * in use. Every JDBC call is forwarded to the current _inner, and traceOn/traceOff swap _inner
 * between the plain delegate and a log-package PreparedStatement built around it. The constructor
 * registers the wrapper with a TraceControl through a WeakReference, and close and finalize
 * deregister it. Result sets and metadata returned by the delegate are wrapped in the
 * trace-package ResultSet, ResultSetMetaData and ParameterMetaData types, which get this statement
 * as creator and the same TraceControl. The current result set wrapper is cached and dropped at
 * each execution, so getResultSet hands back the wrapper of the latest result.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace;

import com.garterel.sap.hana.com.sap.db.jdbc.CallableStatementSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.lang.ref.WeakReference;
import java.sql.SQLException;

 public class PreparedStatement implements java.sql.PreparedStatement,TraceEventListener {

     /**
      * Current delegate: the statement given to the constructor, or a log wrapper around it while
      * wrapped is true.
      */
     private java.sql.PreparedStatement _inner;
 
     /**
      * Object that created this wrapper; getConnection returns it cast to Connection, so creators
      * are expected to pass a Connection here.
      */
     private Object _creater;
 
     /**
      * Lazily built wrapper of the delegate's result set metadata; once set it is reused and never
      * cleared, not by close and not by a new execution.
      */
     private java.sql.ResultSetMetaData _wrapped_ResultSetMetaData;
 
     /**
      * Lazily built wrapper of the delegate's parameter metadata, cached the same way as the
      * result set metadata.
      */
     private java.sql.ParameterMetaData _wrapped_ParameterMetaData;
 
     /**
      * Wrapper of the current result set, set by executeQuery or lazily by getResultSet. Every
      * execute, executeUpdate, executeBatch, getMoreResults and close resets it to null, so a
      * wrapper from an older result is not handed out for a newer one.
      */
     private java.sql.ResultSet _wrapped_ResultSet;
 
     /**
      * Trace control this wrapper registers with; its tracer field is handed to the log wrapper in
      * traceOn.
      */
     private TraceControl m_trcCtl;
     
     /**
      * Registration handle passed to the TraceControl; the same reference object is used both to
      * add and to remove the listener, so it must not be replaced.
      */
     private WeakReference weakRef = new WeakReference(this);
 
     /**
      * Returns the current delegate, which is the log wrapper while tracing is on and not
      * necessarily the driver statement.
      */
     public java.sql.PreparedStatement getInner() {
        return _inner;
     }
 
     /**
      * Returns the delegate of a trace-package PreparedStatement; for null or any other
      * implementation it returns null, not the argument itself.
      */
     static java.sql.PreparedStatement getInner(java.sql.PreparedStatement obj) {
         if((obj != null) && obj instanceof PreparedStatement ) {
            PreparedStatement iobj = (PreparedStatement) obj;
            return iobj._inner;
         }
         return null;
     }
     
     /**
      * True while _inner is a log wrapper; traceOn and traceOff test it so that neither adds or
      * strips a layer twice.
      */
     boolean wrapped = false;
     
     /**
      * Wraps the delegate in a log PreparedStatement only once. A second traceOn without traceOff
      * leaves _inner unchanged, so the sequence on, on, off gives back the original delegate
      * rather than a chain that is still half wrapped.
      */
     public void traceOn() {
     	 if(!wrapped)
     	 {
     	 	 _inner = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement.createNew(_inner,m_trcCtl.tracer);
     	 }
     	 wrapped = true;
     }
      
     /**
      * Restores the delegate held inside the log wrapper; the cast relies on wrapped being true
      * only while _inner is the object traceOn created.
      */
     public void traceOff() {
         if(wrapped)
         {
             _inner = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement)_inner).getInner();
         }
         wrapped = false;
     }
     
     /**
      * Peels at most one log layer, which matches traceOn adding at most one; with tracing off it
      * returns _inner unchanged.
      */
     public java.sql.PreparedStatement getInnermost() {
        java.sql.PreparedStatement res = getInner();
        if(res instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement) {
        	res = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement)res).getInner();
        }
        return res;
     }
 
    /**
     * Deregisters the listener when the wrapper is collected; this also runs after close, which
     * then removes the same weakRef a second time.
     */
    protected void finalize() throws Throwable
     {
         m_trcCtl.removeTraceEventListener(weakRef); 
         super.finalize();
     }
 
     /**
      * Factory that only constructs the wrapper; callers receive it typed as the plain JDBC
      * interface.
      */
     public static java.sql.PreparedStatement createNew(java.sql.PreparedStatement obj,Object _creater,TraceControl m_trcCtlP) {
        PreparedStatement iobj = new PreparedStatement(obj,_creater,m_trcCtlP);
        return iobj;
     }
 
     /**
      * Registration happens in the constructor, so the listener is active from creation; a null
      * m_trcCtlP throws NullPointerException here.
      */
     public PreparedStatement(java.sql.PreparedStatement _innerP,Object _createrP,TraceControl m_trcCtlP) {
         _inner=_innerP ;
         _creater = _createrP;
         m_trcCtl = m_trcCtlP;
         m_trcCtl.addTraceEventListener(weakRef);
     }
 
     /**
      * Parameter setters forward their arguments unchanged to the current delegate, so while
      * tracing is on each call passes through the log wrapper first.
      */
     public void setBoolean(int parameterIndex,boolean x) throws SQLException {
                 _inner.setBoolean(parameterIndex,x);
     }
 
     public void setByte(int parameterIndex,byte x) throws SQLException {
                 _inner.setByte(parameterIndex,x);
     }
 
     public void setDouble(int parameterIndex,double x) throws SQLException {
                 _inner.setDouble(parameterIndex,x);
     }
 
     public void setFloat(int parameterIndex,float x) throws SQLException {
                 _inner.setFloat(parameterIndex,x);
     }
 
     public void setInt(int parameterIndex,int x) throws SQLException {
                 _inner.setInt(parameterIndex,x);
     }
 
     public void setLong(int parameterIndex,long x) throws SQLException {
                 _inner.setLong(parameterIndex,x);
     }
 
     public void setShort(int parameterIndex,short x) throws SQLException {
                 _inner.setShort(parameterIndex,x);
     }
 
 
     public void setTimestamp(int parameterIndex,java.sql.Timestamp x,java.util.Calendar cal) throws SQLException {
 
                 _inner.setTimestamp(parameterIndex,x,cal);
     }
 
     public void setTimestamp(int parameterIndex,java.sql.Timestamp x) throws SQLException {
 
                 _inner.setTimestamp(parameterIndex,x);
     }
 
     public void setURL(int parameterIndex,java.net.URL url) throws SQLException {
 
                 _inner.setURL(parameterIndex,url);
     }
 
 
     /**
      * Clears the cached result set wrapper but wraps nothing itself; the wrapper is built later
      * by getResultSet if the caller asks for one.
      */
     public boolean execute() throws SQLException {
                 _wrapped_ResultSet = null;
                 boolean _result = _inner.execute();
                 return _result;
     }
 
     /**
      * Wraps the query result right away and caches it, so a following getResultSet returns this
      * same object instead of building a second wrapper; executeQuery then getResultSet yields one
      * wrapper twice.
      */
     public java.sql.ResultSet executeQuery() throws SQLException {
                 _wrapped_ResultSet = null;
                 java.sql.ResultSet _result = _inner.executeQuery();
                 if(_result!=null)
                 {
                     _result=ResultSet.createNew(_result,this,m_trcCtl);
                 }
                 _wrapped_ResultSet = _result;
                 return _result;
     }
 
     public int executeUpdate() throws SQLException {
                 _wrapped_ResultSet = null;
                 int _result = _inner.executeUpdate();
                 return _result;
     }
 
     /**
      * Asks the delegate only while nothing is cached; if the delegate returns null, the field
      * stays null and the delegate is asked again on the next call.
      */
     public java.sql.ResultSetMetaData getMetaData() throws SQLException {
           
                     if(_wrapped_ResultSetMetaData==null)
                     {
                         _wrapped_ResultSetMetaData=_inner.getMetaData();
                         if(_wrapped_ResultSetMetaData!=null)
                         {
                             _wrapped_ResultSetMetaData=ResultSetMetaData.createNew(_wrapped_ResultSetMetaData,this,m_trcCtl);
                         }
                     }
                 java.sql.ResultSetMetaData _result = _wrapped_ResultSetMetaData;
                 return _result;
     }
 
     /**
      * Same lazy caching as getMetaData, including asking the delegate again after a null answer.
      */
     public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
           
                     if(_wrapped_ParameterMetaData==null)
                     {
                         _wrapped_ParameterMetaData=_inner.getParameterMetaData();
                         if(_wrapped_ParameterMetaData!=null)
                         {
                             _wrapped_ParameterMetaData=ParameterMetaData.createNew(_wrapped_ParameterMetaData,this,m_trcCtl);
                         }
                     }
                 java.sql.ParameterMetaData _result = _wrapped_ParameterMetaData;
                 return _result;
     }
 
     public void setAsciiStream(int parameterIndex,java.io.InputStream inputStream,int length) throws SQLException {
 
                 _inner.setAsciiStream(parameterIndex,inputStream,length);
     }
 
     public void setAsciiStream(int parameterIndex,java.io.InputStream inputStream) throws SQLException {
 
                 _inner.setAsciiStream(parameterIndex,inputStream);
     }
 
     public void setAsciiStream(int parameterIndex,java.io.InputStream inputStream,long length) throws SQLException {
 
                 _inner.setAsciiStream(parameterIndex,inputStream,length);
     }
 
     public void setBigDecimal(int parameterIndex,java.math.BigDecimal x) throws SQLException {
 
                 _inner.setBigDecimal(parameterIndex,x);
     }
 
     public void setBinaryStream(int parameterIndex,java.io.InputStream inputStream,long length) throws SQLException {
 
                 _inner.setBinaryStream(parameterIndex,inputStream,length);
     }
 
     public void setBinaryStream(int parameterIndex,java.io.InputStream inputStream) throws SQLException {
 
                 _inner.setBinaryStream(parameterIndex,inputStream);
     }
 
     public void setBinaryStream(int parameterIndex,java.io.InputStream inputStream,int length) throws SQLException {
 
                 _inner.setBinaryStream(parameterIndex,inputStream,length);
     }
 
     public void setBlob(int parameterIndex,java.io.InputStream inputStream) throws SQLException {
 
                 _inner.setBlob(parameterIndex,inputStream);
     }
 
     public void setBlob(int parameterIndex,java.io.InputStream inputStream,long length) throws SQLException {
 
                 _inner.setBlob(parameterIndex,inputStream,length);
     }
 
     /**
      * Unlike the stream overloads, the Blob is passed through Blob.getInner before forwarding, so
      * the delegate receives what that method yields and not the object the caller passed.
      */
     public void setBlob(int parameterIndex,java.sql.Blob blob) throws SQLException {
 
                 _inner.setBlob(parameterIndex,Blob.getInner(blob));
     }
 
     public void setBytes(int parameterIndex,byte[] x) throws SQLException {
 
                 _inner.setBytes(parameterIndex,x);
     }
 
     public void setCharacterStream(int parameterIndex,java.io.Reader reader) throws SQLException {
 
                 _inner.setCharacterStream(parameterIndex,reader);
     }
 
     public void setCharacterStream(int parameterIndex,java.io.Reader reader,long length) throws SQLException {
 
                 _inner.setCharacterStream(parameterIndex,reader,length);
     }
 
     public void setCharacterStream(int parameterIndex,java.io.Reader reader,int length) throws SQLException {
 
                 _inner.setCharacterStream(parameterIndex,reader,length);
     }
 
     public void setClob(int parameterIndex,java.io.Reader reader) throws SQLException {
 
                 _inner.setClob(parameterIndex,reader);
     }
 
     /**
      * Clob arguments go through Clob.getInner the same way; setNClob, setArray, setRef and
      * setSQLXML pass their argument through as given.
      */
     public void setClob(int parameterIndex,java.sql.Clob clob) throws SQLException {
 
                 _inner.setClob(parameterIndex,Clob.getInner(clob));
     }
 
     public void setClob(int parameterIndex,java.io.Reader reader,long length) throws SQLException {
 
                 _inner.setClob(parameterIndex,reader,length);
     }
 
     public void setDate(int parameterIndex,java.sql.Date x,java.util.Calendar cal) throws SQLException {
 
                 _inner.setDate(parameterIndex,x,cal);
     }
 
     public void setDate(int parameterIndex,java.sql.Date x) throws SQLException {
 
                 _inner.setDate(parameterIndex,x);
     }
 
     public void setNCharacterStream(int parameterIndex,java.io.Reader reader) throws SQLException {
 
                 _inner.setNCharacterStream(parameterIndex,reader);
     }
 
     public void setNCharacterStream(int parameterIndex,java.io.Reader reader,long length) throws SQLException {
 
                 _inner.setNCharacterStream(parameterIndex,reader,length);
     }
 
     public void setNClob(int parameterIndex,java.sql.NClob value) throws SQLException {
 
                 _inner.setNClob(parameterIndex,value);
     }
 
     public void setNClob(int parameterIndex,java.io.Reader reader,long length) throws SQLException {
 
                 _inner.setNClob(parameterIndex,reader,length);
     }
 
     public void setNClob(int parameterIndex,java.io.Reader reader) throws SQLException {
 
                 _inner.setNClob(parameterIndex,reader);
     }
 
     public void setNString(int parameterIndex,String value) throws SQLException {
 
                 _inner.setNString(parameterIndex,value);
     }
 
     public void setNull(int parameterIndex,int sqlType) throws SQLException {
 
                 _inner.setNull(parameterIndex,sqlType);
     }
 
     public void setNull(int parameterIndex,int sqlType,String typeName) throws SQLException {
 
                 _inner.setNull(parameterIndex,sqlType,typeName);
     }
 
     public void setObject(int parameterIndex,Object x,int targetSqlType) throws SQLException {
                 _inner.setObject(parameterIndex,x,targetSqlType);
     }
 
     public void setObject(int parameterIndex,Object x,int targetSqlType,int scaleOrLength) throws SQLException {
 
                 _inner.setObject(parameterIndex,x,targetSqlType,scaleOrLength);
     }
 
     public void setObject(int parameterIndex,Object x) throws SQLException {
 
                 _inner.setObject(parameterIndex,x);
     }
 
     public void setRowId(int parameterIndex,java.sql.RowId x) throws SQLException {
  
                 _inner.setRowId(parameterIndex,x);
     }
 
     public void setSQLXML(int parameterIndex,java.sql.SQLXML xmlObject) throws SQLException {
 
                 _inner.setSQLXML(parameterIndex,xmlObject);
     }
 
     public void setString(int parameterIndex,String x) throws SQLException {
 
                 _inner.setString(parameterIndex,x);
     }
 
     public void setTime(int parameterIndex,java.sql.Time x) throws SQLException {
 
                 _inner.setTime(parameterIndex,x);
     }
 
     public void setTime(int parameterIndex,java.sql.Time x,java.util.Calendar cal) throws SQLException {
 
                 _inner.setTime(parameterIndex,x,cal);
     }
 
 
     public void addBatch() throws SQLException {
        _inner.addBatch();
     }
 
     public void clearParameters() throws SQLException {
        _inner.clearParameters();
     }
 
     public void setArray(int parameterIndex,java.sql.Array x) throws SQLException {
                 _inner.setArray(parameterIndex,x);
     }
 
     public void setRef(int parameterIndex,java.sql.Ref x) throws SQLException {
 
                 _inner.setRef(parameterIndex,x);
     }
 
     public void setUnicodeStream(int parameterIndex,java.io.InputStream inputStream,int length) throws SQLException {
 
                 _inner.setUnicodeStream(parameterIndex,inputStream,length);
     }
 
     /**
      * Deregisters before closing the delegate, so the listener is removed even if _inner.close
      * throws; the cached metadata wrappers are kept.
      */
     public void close() throws SQLException {
        m_trcCtl.removeTraceEventListener(weakRef);
         _wrapped_ResultSet = null;
        _inner.close();
     }
 
     /**
      * The SQL-string execute overloads follow one pattern: drop the cached wrapper, forward the
      * call, and return the delegate's flag without wrapping any result.
      */
     public boolean execute(String sql) throws SQLException {
        _wrapped_ResultSet = null;
        boolean _result = _inner.execute(sql);
        return _result;
     }
 
     public boolean execute(String sql,int [] columnIndexes) throws SQLException {
        _wrapped_ResultSet = null;
        boolean _result = _inner.execute(sql,columnIndexes);
        return _result;
     }
 
     public boolean execute(String sql,String [] columnNames) throws SQLException {
        _wrapped_ResultSet = null;
        boolean _result = _inner.execute(sql,columnNames);
        return _result;
     }
 
     public boolean execute(String sql,int autoGeneratedKeys) throws SQLException {
        _wrapped_ResultSet = null;
        boolean _result = _inner.execute(sql,autoGeneratedKeys);
        return _result;
     }
 
     /**
      * Builds a wrapper only when none is cached. After execute(), the first call wraps the
      * delegate's current result set, and later calls return that same wrapper until the next
      * execution or getMoreResults.
      */
     public java.sql.ResultSet getResultSet() throws SQLException {
          
               if(_wrapped_ResultSet==null)
               {
                   _wrapped_ResultSet=_inner.getResultSet();
                   if(_wrapped_ResultSet!=null)
                   {
                       _wrapped_ResultSet=ResultSet.createNew(_wrapped_ResultSet,this,m_trcCtl);
                   }
               }
         java.sql.ResultSet _result = _wrapped_ResultSet;
         return _result;
     }
 
     /**
      * Same immediate wrap-and-cache as executeQuery(), so getResultSet afterwards returns this
      * wrapper.
      */
     public java.sql.ResultSet executeQuery(String sql) throws SQLException {
        _wrapped_ResultSet = null;
        java.sql.ResultSet _result = _inner.executeQuery(sql);
            if(_result!=null)
            {
                _result=ResultSet.createNew(_result,this,m_trcCtl);
            }
             _wrapped_ResultSet = _result;
        return _result;
     }
 
     public int [] executeBatch() throws SQLException {
        _wrapped_ResultSet = null;
        int [] _result = _inner.executeBatch();
        return _result;
     }
 
     public int executeUpdate(String sql,int autoGeneratedKeys) throws SQLException {
        _wrapped_ResultSet = null;
        int _result = _inner.executeUpdate(sql,autoGeneratedKeys);
        return _result;
     }
 
     public int executeUpdate(String sql) throws SQLException {
        _wrapped_ResultSet = null;
        int _result = _inner.executeUpdate(sql);
        return _result;
     }
 
     public int executeUpdate(String sql,int [] columnIndexes) throws SQLException {
        _wrapped_ResultSet = null;
        int _result = _inner.executeUpdate(sql,columnIndexes);
        return _result;
     }
 
     public int executeUpdate(String sql,String [] columnNames) throws SQLException {
        _wrapped_ResultSet = null;
        int _result = _inner.executeUpdate(sql,columnNames);
        return _result;
     }
 
     /**
      * Does not ask the delegate for its connection; it returns the creator given at construction
      * and throws ClassCastException if that object is not a Connection.
      */
     public java.sql.Connection getConnection() throws SQLException {
     
        java.sql.Connection _result = (java.sql.Connection)_creater;
         return _result;
     }
 
     public void addBatch(String sql) throws SQLException {
               _inner.addBatch(sql);
     }
 
     public void cancel() throws SQLException {
               _inner.cancel();
     }
 
     public void clearBatch() throws SQLException {
               _inner.clearBatch();
     }
 
     public void clearWarnings() throws SQLException {
               _inner.clearWarnings();
     }
 
     public int getFetchDirection() throws SQLException {
      
                int _result = _inner.getFetchDirection();
                return _result;
     }
 
     public int getFetchSize() throws SQLException {
      
                int _result = _inner.getFetchSize();
                return _result;
     }
 
     /**
      * Generated keys are wrapped anew on each call and are not cached, so two calls yield two
      * distinct wrappers.
      */
     public java.sql.ResultSet getGeneratedKeys() throws SQLException {
      java.sql.ResultSet _result = _inner.getGeneratedKeys();
          if(_result!=null)
          {
              _result=ResultSet.createNew(_result,this,m_trcCtl);
          }
       return _result;
     }
 
     public int getMaxFieldSize() throws SQLException {
      
                int _result = _inner.getMaxFieldSize();
                return _result;
     }
 
     public int getMaxRows() throws SQLException {
      
                int _result = _inner.getMaxRows();
                return _result;
     }
 
     /**
      * Clearing the cache lets the next getResultSet pick up the delegate's next result instead of
      * returning the previous wrapper.
      */
     public boolean getMoreResults() throws SQLException {
                    _wrapped_ResultSet = null;
                boolean _result = _inner.getMoreResults();
                return _result;
     }
 
     public boolean getMoreResults(int current) throws SQLException {
                    _wrapped_ResultSet = null;
                boolean _result = _inner.getMoreResults(current);
                return _result;
     }
 
     public int getQueryTimeout() throws SQLException {
      
                int _result = _inner.getQueryTimeout();
                return _result;
     }
 
     public int getResultSetConcurrency() throws SQLException {
      
                int _result = _inner.getResultSetConcurrency();
                return _result;
     }
 
     public int getResultSetHoldability() throws SQLException {
      
                int _result = _inner.getResultSetHoldability();
                return _result;
     }
 
     public int getResultSetType() throws SQLException {
      
                int _result = _inner.getResultSetType();
                return _result;
     }
 
     public int getUpdateCount() throws SQLException {
      
                int _result = _inner.getUpdateCount();
                return _result;
     }
 
     public java.sql.SQLWarning getWarnings() throws SQLException {
       java.sql.SQLWarning _result = _inner.getWarnings();
       return _result;
     }
 
     public boolean isClosed() throws SQLException {
       boolean _result = _inner.isClosed();
       return _result;
     }
 
     public boolean isPoolable() throws SQLException {
       boolean _result = _inner.isPoolable();
       return _result;
     }
 
     public void setCursorName(String name) throws SQLException {
               _inner.setCursorName(name);
     }
 
     public void setEscapeProcessing(boolean enable) throws SQLException {
               _inner.setEscapeProcessing(enable);
     }
 
     public void setFetchDirection(int direction) throws SQLException {
               _inner.setFetchDirection(direction);
     }
 
     public void setFetchSize(int rows) throws SQLException {
               _inner.setFetchSize(rows);
     }
 
     public void setMaxFieldSize(int max) throws SQLException {
               _inner.setMaxFieldSize(max);
     }
 
     public void setMaxRows(int max) throws SQLException {
               _inner.setMaxRows(max);
     }
 
     public void setPoolable(boolean poolable) throws SQLException {
               _inner.setPoolable(poolable);
     }
 
     public void setQueryTimeout(int seconds) throws SQLException {
               _inner.setQueryTimeout(seconds);
     }
 
     /**
      * Tests this wrapper, not the delegate, so it is true only for types this trace class itself
      * implements or extends.
      */
     public boolean isWrapperFor(Class iface) throws java.sql.SQLException {
         boolean _result = iface.isInstance(this);
         return _result;
     }
 
     /**
      * Casts only this wrapper and never returns the delegate; a failed cast becomes an
      * SQLException built from the "error.wrapperfor" key.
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
        
     /**
      * Casts the innermost delegate to CallableStatementSapDB. Because getInnermost strips only
      * the log layer, this succeeds only when the constructor was given such a statement, and
      * throws ClassCastException otherwise.
      */
     public long getServerProcessingTime() throws SQLException {
         return ((CallableStatementSapDB)getInnermost()).getServerProcessingTime();
     }
 
     public void closeOnCompletion() throws SQLException {
         _inner.closeOnCompletion();
     }

     public boolean isCloseOnCompletion() throws SQLException {
         return _inner.isCloseOnCompletion();
     }
 }
