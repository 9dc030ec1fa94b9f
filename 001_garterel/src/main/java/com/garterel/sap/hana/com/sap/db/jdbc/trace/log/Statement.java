/*
 * Wraps a java.sql.Statement so that each java.sql.Statement method call is written to a Tracer
 * and then forwarded to the inner statement. Each forwarding method prints the inner statement's
 * text, the method name and its arguments, and calls the same method on the inner statement.
 * Methods that return a value then print "=> " and the value and return it unchanged. On an Error,
 * RuntimeException or SQLException the method prints " <-!", passes the exception to the tracer
 * and rethrows the same object. Result sets and connections handed back are wrapped via
 * ResultSet.createNew and Connection.createNew with the same tracer, so calls on objects reached
 * through this statement keep being traced. The inner statement and the tracer are set once in the
 * constructor and read by every call.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.jdbc.StatementSapDB;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Logging-Statement.
 */
public class Statement implements java.sql.Statement {

  /**
   * Returns the inner statement.
   */
  public java.sql.Statement getInner() {
    // Reads the field directly and writes no trace line, so callers such as
    // getServerProcessingTime can reach the inner statement without adding output.
    return _inner;
  }

  /**
   * Returns the inner statement of the provided statement.
   * @param obj Wrapped statement.
   * @return Inner statement or null if the argument is null or not a logging statement.
   */
  static java.sql.Statement getInner(java.sql.Statement obj) {

    // A null argument gives null instead of throwing, so callers can pass any statement reference
    // without checking it first.
    if (obj == null) {
      return null;
    }
    // Only instances of this logging class carry an inner statement. Any other Statement,
    // including an already unwrapped inner one, gives null, the same answer as a null argument.
    if (obj instanceof Statement) {
      Statement iobj = (Statement)obj;
      return iobj._inner;
    }
    return null;
  }

  /**
   * Creates a new logging statement.
   * @param obj A statement instance, which acts as inner statement.
   * @param m_tracerP A tracer.
   */
  public static java.sql.Statement createNew(java.sql.Statement obj, Tracer m_tracerP) {

    // Builds a new wrapper on every call. Wrapping a statement that is already a logging Statement
    // nests the two, so each call is traced once per layer, outer layer first.
    Statement iobj = new Statement(obj, m_tracerP);
    return iobj;
  }

  /* Inner statement */
  private java.sql.Statement _inner;

  /* Tracer */
  private Tracer m_tracer;

  /**
   * Creates a new logging statement.
   * @param _innerP Inner statement.
   * @param m_tracerP Tracer.
   */
  public Statement(java.sql.Statement _innerP, Tracer m_tracerP) {

    // The constructor does no null check. With a null inner statement the trace prefix reads
    // "null" and the delegated call then throws NullPointerException, which is traced and
    // rethrown.
    _inner = _innerP;
    // With a null tracer, the first println in any forwarding method throws NullPointerException
    // before the try block is entered, so that exception is never traced. The same tracer object
    // is passed on to every result set and connection wrapper created from this statement.
    m_tracer = m_tracerP;
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void close() throws SQLException {

    // The call is traced before it is delegated, so the trace records the close even if it fails.
    // Void methods print no "=>" line, so a successful close shows only this line. If the inner
    // statement prints as S, the line reads "S.close ()".
    m_tracer.println(_inner + ".close (" + /* no params */ ")");
    // The try covers only the delegated call, so an exception from the trace line above reaches
    // the caller without a " <-!" marker.
    try {
      _inner.close();
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean execute(String sql, int[] columnIndexes) throws SQLException {

    // Concatenating an int[] calls its default toString, which gives the array's type and identity
    // hash (text like "[I@" followed by hex digits). The trace therefore identifies the array but
    // not the column indexes inside it.
    m_tracer.println(_inner + ".execute (" + sql + ", " + columnIndexes + ")");
    try {
      boolean result = _inner.execute(sql, columnIndexes);

      // This line is printed only once the inner call has returned. On failure the catch clauses
      // print " <-!" instead, so the marker after the call line tells the reader how the call
      // ended.
      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean execute(String sql) throws SQLException {

    // The sql text is concatenated as is, so a null sql appears as "null". It is still passed to
    // the inner statement, which decides how to fail.
    m_tracer.println(_inner + ".execute (" + sql + ")");
    try {
      boolean result = _inner.execute(sql);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean execute(String sql, String[] columnNames) throws SQLException {

    // As with the int[] overload, the String[] of column names prints as its identity text, not as
    // the names.
    m_tracer.println(_inner + ".execute (" + sql + ", " + columnNames + ")");
    try {
      boolean result = _inner.execute(sql, columnNames);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {

    // The flag is printed as a raw int, so the trace shows the number, not the name of the
    // java.sql.Statement constant it matches.
    m_tracer.println(_inner + ".execute (" + sql + ", " + autoGeneratedKeys + ")");
    try {
      boolean result = _inner.execute(sql, autoGeneratedKeys);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void addBatch(String sql) throws SQLException {

    // The sql added here is visible only in this line. executeBatch later prints the update-count
    // array by identity, so reading a batch back from the trace means collecting these addBatch
    // lines.
    m_tracer.println(_inner + ".addBatch (" + sql + ")");
    try {
      _inner.addBatch(sql);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public java.sql.ResultSet executeQuery(String sql) throws SQLException {

    // The sql is logged before execution, so a query that blocks or fails still leaves its text in
    // the trace.
    m_tracer.println(_inner + ".executeQuery (" + sql + ")");
    try {
      java.sql.ResultSet result = _inner.executeQuery(sql);

      // The value is printed before it is wrapped, so the logged identity is the inner driver's
      // result set, not the logging wrapper the caller receives.
      m_tracer.println("=> " + result);

      // A null result is returned as null and not wrapped, so callers see the same null the inner
      // statement gave.
      if (result != null) {
        // Replaces the local with a wrapper that shares this statement's tracer, so every later
        // call on the result set is traced to the same place.
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {

    // The returned int is the update count from the inner statement, logged after "=> " as a plain
    // number.
    m_tracer.println(_inner + ".executeUpdate (" + sql + ", " + autoGeneratedKeys + ")");
    try {
      int result = _inner.executeUpdate(sql, autoGeneratedKeys);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int executeUpdate(String sql) throws SQLException {

    // Same pattern as the other executeUpdate overloads: the call line, the inner call, then the
    // count or the exception marker.
    m_tracer.println(_inner + ".executeUpdate (" + sql + ")");
    try {
      int result = _inner.executeUpdate(sql);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int executeUpdate(String sql, String[] columnNames) throws SQLException {

    // The column-name array prints by identity, as in the matching execute overload.
    m_tracer.println(_inner + ".executeUpdate (" + sql + ", " + columnNames + ")");
    try {
      int result = _inner.executeUpdate(sql, columnNames);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {

    // The column-index array prints by identity here too, so differing index lists are not told
    // apart in the trace.
    m_tracer.println(_inner + ".executeUpdate (" + sql + ", " + columnIndexes + ")");
    try {
      int result = _inner.executeUpdate(sql, columnIndexes);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void cancel() throws SQLException {

    // JDBC allows cancel to be called from another thread while an execute is running, so this
    // line can appear between another call's line and its result marker.
    m_tracer.println(_inner + ".cancel (" + /* no params */ ")");
    try {
      _inner.cancel();
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void clearBatch() throws SQLException {

    // Empties the inner batch. Earlier addBatch lines stay in the trace, so a reader must treat
    // this line as discarding them.
    m_tracer.println(_inner + ".clearBatch (" + /* no params */ ")");
    try {
      _inner.clearBatch();
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void clearWarnings() throws SQLException {

    // Only clears warnings on the inner statement; the trace keeps any earlier getWarnings output.
    m_tracer.println(_inner + ".clearWarnings (" + /* no params */ ")");
    try {
      _inner.clearWarnings();
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int[] executeBatch() throws SQLException {

    // Per JDBC the result holds one update count per batched command, but like other arrays here
    // it is printed by identity, not by its elements.
    m_tracer.println(_inner + ".executeBatch (" + /* no params */ ")");
    try {
      int[] result = _inner.executeBatch();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public java.sql.Connection getConnection() throws SQLException {

    // The raw inner connection is logged first, then wrapped on the way out.
    m_tracer.println(_inner + ".getConnection (" + /* no params */ ")");
    try {
      java.sql.Connection result = _inner.getConnection();

      m_tracer.println("=> " + result);

      // Connection.createNew is called on each invocation and no wrapper is cached here, so
      // repeated calls go through the factory again.
      if (result != null) {
        result = Connection.createNew(result, m_tracer);
      }
      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getFetchDirection() throws SQLException {

    // The direction is printed as a raw int constant from java.sql.ResultSet.
    m_tracer.println(_inner + ".getFetchDirection (" + /* no params */ ")");
    try {
      int result = _inner.getFetchDirection();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getFetchSize() throws SQLException {

    // The fetch size is passed through unchanged, and the inner statement keeps the value.
    m_tracer.println(_inner + ".getFetchSize (" + /* no params */ ")");
    try {
      int result = _inner.getFetchSize();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public java.sql.ResultSet getGeneratedKeys() throws SQLException {

    // Generated keys come back as a result set, so they get the same null check and wrapping as
    // executeQuery.
    m_tracer.println(_inner + ".getGeneratedKeys (" + /* no params */ ")");
    try {
      java.sql.ResultSet result = _inner.getGeneratedKeys();

      m_tracer.println("=> " + result);

      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getMaxFieldSize() throws SQLException {

    // The limit is reported by the inner statement; per JDBC, 0 means no limit.
    m_tracer.println(_inner + ".getMaxFieldSize (" + /* no params */ ")");
    try {
      int result = _inner.getMaxFieldSize();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getMaxRows() throws SQLException {

    // Per JDBC, 0 means no row limit, and the value is logged as is.
    m_tracer.println(_inner + ".getMaxRows (" + /* no params */ ")");
    try {
      int result = _inner.getMaxRows();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean getMoreResults() throws SQLException {

    // Per JDBC, moving on may close the current result set inside the inner statement. This class
    // does not notify or track result set wrappers it returned earlier.
    m_tracer.println(_inner + ".getMoreResults (" + /* no params */ ")");
    try {
      boolean result = _inner.getMoreResults();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean getMoreResults(int current) throws SQLException {

    // The current flag is logged as a raw int, the same way as the other int constants.
    m_tracer.println(_inner + ".getMoreResults (" + current + ")");
    try {
      boolean result = _inner.getMoreResults(current);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getQueryTimeout() throws SQLException {

    // The timeout is in seconds, as the inner statement reports it; per JDBC, 0 means no limit.
    m_tracer.println(_inner + ".getQueryTimeout (" + /* no params */ ")");
    try {
      int result = _inner.getQueryTimeout();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public java.sql.ResultSet getResultSet() throws SQLException {

    // Each call goes through ResultSet.createNew again. No wrapper is kept in this class, so
    // identity checks on the returned objects depend on that factory.
    m_tracer.println(_inner + ".getResultSet (" + /* no params */ ")");
    try {
      java.sql.ResultSet result = _inner.getResultSet();

      m_tracer.println("=> " + result);

      // If the inner statement has no current result set it gives null, and that null is returned
      // unwrapped.
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getResultSetConcurrency() throws SQLException {

    // The concurrency constant from java.sql.ResultSet is logged as a number.
    m_tracer.println(_inner + ".getResultSetConcurrency (" + /* no params */ ")");
    try {
      int result = _inner.getResultSetConcurrency();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getResultSetHoldability() throws SQLException {

    // Holdability is logged as the raw int the inner statement gives.
    m_tracer.println(_inner + ".getResultSetHoldability (" + /* no params */ ")");
    try {
      int result = _inner.getResultSetHoldability();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getResultSetType() throws SQLException {

    // The type constant is logged as a number, not by name.
    m_tracer.println(_inner + ".getResultSetType (" + /* no params */ ")");
    try {
      int result = _inner.getResultSetType();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public int getUpdateCount() throws SQLException {

    // Per JDBC, -1 means the current result is a result set or there are no more results, so a
    // logged "=> -1" is not an error.
    m_tracer.println(_inner + ".getUpdateCount (" + /* no params */ ")");
    try {
      int result = _inner.getUpdateCount();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public SQLWarning getWarnings() throws SQLException {

    // The warning is concatenated through its toString, which describes only the first warning
    // object; chained warnings do not appear in the trace. It is returned without wrapping.
    m_tracer.println(_inner + ".getWarnings (" + /* no params */ ")");
    try {
      SQLWarning result = _inner.getWarnings();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean isClosed() throws SQLException {

    // Asks the inner statement, so after a close through this wrapper this reports the inner
    // statement's own state.
    m_tracer.println(_inner + ".isClosed (" + /* no params */ ")");
    try {
      boolean result = _inner.isClosed();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean isPoolable() throws SQLException {

    // The hint is read from the inner statement; this wrapper stores no pooling state of its own.
    m_tracer.println(_inner + ".isPoolable (" + /* no params */ ")");
    try {
      boolean result = _inner.isPoolable();

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setCursorName(String name) throws SQLException {

    // The name is passed on as is, and a null name is logged as "null".
    m_tracer.println(_inner + ".setCursorName (" + name + ")");
    try {
      _inner.setCursorName(name);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setEscapeProcessing(boolean enable) throws SQLException {

    // The flag is forwarded unchanged, so escape handling is done entirely by the inner statement.
    m_tracer.println(_inner + ".setEscapeProcessing (" + enable + ")");
    try {
      _inner.setEscapeProcessing(enable);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setFetchDirection(int direction) throws SQLException {

    // The direction is not checked here; the inner statement rejects invalid values, and that
    // rejection is traced like any other exception.
    m_tracer.println(_inner + ".setFetchDirection (" + direction + ")");
    try {
      _inner.setFetchDirection(direction);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setFetchSize(int rows) throws SQLException {

    // The row count is forwarded unchanged; range checking is left to the inner statement.
    m_tracer.println(_inner + ".setFetchSize (" + rows + ")");
    try {
      _inner.setFetchSize(rows);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setMaxFieldSize(int max) throws SQLException {

    // The size is forwarded without checking; a negative value is the inner statement's to reject.
    m_tracer.println(_inner + ".setMaxFieldSize (" + max + ")");
    try {
      _inner.setMaxFieldSize(max);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setMaxRows(int max) throws SQLException {

    // The limit is forwarded without checking, and any SQLException for an invalid value is traced
    // and rethrown.
    m_tracer.println(_inner + ".setMaxRows (" + max + ")");
    try {
      _inner.setMaxRows(max);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setPoolable(boolean poolable) throws SQLException {

    // Only sets the hint on the inner statement; this wrapper keeps no state of its own.
    m_tracer.println(_inner + ".setPoolable (" + poolable + ")");
    try {
      _inner.setPoolable(poolable);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public void setQueryTimeout(int seconds) throws SQLException {

    // The timeout is forwarded without checking; a negative number is rejected or accepted by the
    // inner statement.
    m_tracer.println(_inner + ".setQueryTimeout (" + seconds + ")");
    try {
      _inner.setQueryTimeout(seconds);
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public boolean isWrapperFor(Class iface) throws SQLException {

    // The answer comes from the inner statement alone, so this logging class adds no interfaces of
    // its own to it.
    m_tracer.println(_inner + ".isWrapperFor (" + iface + ")");
    try {
      boolean result = _inner.isWrapperFor(iface);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * @see check javadoc of java.sql.Statement.
   */
  public Object unwrap(Class iface) throws SQLException {

    // The object the inner statement returns is handed back without wrapping by this class, so
    // calls made on it through this path are not traced here.
    m_tracer.println(_inner + ".unwrap (" + iface + ")");
    try {
      Object result = _inner.unwrap(iface);

      m_tracer.println("=> " + result);

      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /*
   * The following method has no equivalent in the java.sql package.
   */

  /**
   * @see check javadoc of com.garterel.sap.hana.com.sap.db.jdbc.StatementSapDB.
   */
  public long getServerProcessingTime()
    throws SQLException {

		// Calls the inner statement directly, without a trace line or exception marker. The inner
		// statement must be a StatementSapDB; otherwise the cast throws ClassCastException. A null
		// inner passes the cast and then fails with NullPointerException.
		return ((StatementSapDB)getInner()).getServerProcessingTime();
  }

  /**
   * Follows the same trace-and-rethrow pattern as close, with an empty argument list in the logged
   * line.
   */
  public void closeOnCompletion() throws SQLException {
    // Concatenating "(" and ")" directly gives the same "name ()" shape as the parameterless
    // methods above.
    m_tracer.println(_inner + ".closeOnCompletion (" + ")");
    try {
      // Per JDBC, this only marks the inner statement to close once all its result sets are
      // closed, so no close line from this wrapper appears when that happens.
      _inner.closeOnCompletion();
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }

  /**
   * Reports the inner statement's flag and traces it like the other boolean getters.
   */
  public boolean isCloseOnCompletion() throws SQLException {
    m_tracer.println(_inner + ".isCloseOnCompletion (" + ")");
    try {
      // The flag comes from the inner statement, so it reflects any closeOnCompletion made
      // directly on that statement as well.
      boolean result = _inner.isCloseOnCompletion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (RuntimeException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    } catch (SQLException e) {
      m_tracer.println( " <-!");
      m_tracer.traceException(e);
      throw e;
    }
  }
}
