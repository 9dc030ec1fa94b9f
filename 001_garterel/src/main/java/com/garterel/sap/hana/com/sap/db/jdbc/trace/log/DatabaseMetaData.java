/*
 * Adds call tracing to any java.sql.DatabaseMetaData by standing in front of it. Each interface
 * method first writes the receiver, the method name and the arguments through the Tracer. It then
 * forwards the call to the wrapped object, writes the outcome after "=> " and returns it. When the
 * wrapped call throws an Error, RuntimeException or SQLException, the method writes " <-!", hands
 * the throwable to traceException and rethrows that same object. Non-null ResultSet results are
 * replaced by ResultSet.createNew wrappers, and getConnection's result by a Connection.createNew
 * wrapper, both built with this object's tracer. The two fields are set once in the constructor,
 * read by every traced method and never reassigned here.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;
import java.sql.SQLException;

/**
 * General database information.
 * @see DatabaseMetaData
 */
public class DatabaseMetaData implements java.sql.DatabaseMetaData {

  /**
   * Returns the wrapped inner {@code DatabaseMetaData} implementation.
   * @return the inner {@code DatabaseMetaData} implementation
   */
  public java.sql.DatabaseMetaData getInner() {
    // Hands back the undecorated object, so any call made on it bypasses the tracer entirely. No
    // trace line is written for this accessor, unlike every interface method below, which means a
    // maintainer inspecting state through it leaves no mark in the log.
    return _inner;
  }

  /**
   * Utility method to correctly return inner DatabaseMetaData object.
   * @param obj instance to check
   * @return inner DatabaseMetaData object
   */
  static java.sql.DatabaseMetaData getInner(java.sql.DatabaseMetaData obj) {
    // Only an instance of this tracing class yields its inner object. A null argument, or any
    // other implementation such as a driver's own metadata object, yields null rather than the
    // argument itself, so callers must not use the result as a drop-in replacement for obj. The
    // method is package-private and can be reached only from classes in this package.
    if (obj != null && obj instanceof DatabaseMetaData) {
      DatabaseMetaData iobj = (DatabaseMetaData) obj;
      // Reading the private field of another instance is legal because the cast object is of this
      // same class. Nothing is traced, and the inner object is returned exactly as stored, even if
      // it was null at construction.
      return iobj._inner;
    } else {
      return null;
    }
  }

  /**
   * Factory method for {@code DatabaseMetaData}.
   * @param obj inner database metadata {@code DatabaseMetaData} implementation
   * @param tracer outer Tracer instance
   * @return concrete {@code DatabaseMetaData} implementation
   */
  public static java.sql.DatabaseMetaData createNew(java.sql.DatabaseMetaData obj, Tracer tracer) {
    // Each call builds a fresh wrapper, even for an inner object that is already wrapped, so two
    // createNew calls on one metadata object give two distinct instances sharing that inner object
    // and tracer. No argument is checked: a null obj or tracer produces a wrapper that fails only
    // when one of its traced methods runs.
    DatabaseMetaData iobj = new DatabaseMetaData(obj, tracer);
    return iobj;
  }

  /**
   * The object every call is forwarded to. Its toString text opens each call line, which lets a
   * trace tell several metadata objects apart. If it is null, the call line reads "null.getURL ()"
   * for example, and the forward then throws NullPointerException, which the RuntimeException
   * handler traces and rethrows.
   */
  private java.sql.DatabaseMetaData _inner;
  /**
   * The sink for every trace line and traced throwable. The same instance is passed to each
   * ResultSet and Connection wrapper created here, so all of them write to one tracer. The first
   * println in each traced method sits outside its try block, so a null tracer fails there with
   * NullPointerException before the inner object is ever touched.
   */
  private Tracer m_tracer;

  /**
   * Constructor.
   * @param inner inner {@code DatabaseMetaData} implementation
   * @param tracer outer Tracer instance
   */
  public DatabaseMetaData(java.sql.DatabaseMetaData inner, Tracer tracer) {
    // The explicit super() only runs Object's constructor. The fields get their values afterwards
    // and are not validated, so null arguments are accepted here and show up only when a traced
    // method runs.
    super();
    _inner = inner;
    m_tracer = tracer;
  }

  /**
   * Every traced method in this class follows the shape shown in full here: call line, forward,
   * result line, return, plus handlers that trace and rethrow. A String result is concatenated as
   * it is, so a null URL traces as "=> null" and is returned as null.
   */
  public java.lang.String getURL() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getURL (" + ")");
    try {
      // Inside the try so that any throwable from the inner object, checked or not, reaches one of
      // the handlers below before leaving the method.
      String result = _inner.getURL();
      // Also inside the try. If the tracer throws a RuntimeException here, the handler below
      // traces that exception and rethrows it, and the URL already obtained from the inner object
      // is lost to the caller.
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      // An Error such as OutOfMemoryError is traced too. The " <-!" marker line comes first and
      // traceException follows, so in the log a call line followed by " <-!" and no "=> " line
      // marks a call that failed.
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      // Rethrowing the caught object, not a new one, keeps its original type, message and stack
      // trace, so callers see exactly what the inner object threw, as if no wrapper stood in
      // between.
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      // Unchecked exceptions from the inner object take this path, including the
      // NullPointerException raised when _inner is null and any exception the tracer throws while
      // writing the result line.
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      // The three caught types are unrelated to one another, so their order does not affect which
      // handler runs. A SQLException subclass such as SQLWarning or
      // SQLFeatureNotSupportedException also lands here.
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      // If either tracer call in a handler throws, that new exception leaves the method instead of
      // the one caught, so the caller would see a tracer failure rather than the database error.
      throw sqle;
    }
  }

  /**
   * A boolean result is logged through string concatenation, so a read-only database traces as "=>
   * true" and a writable one as "=> false"; the value itself is returned unchanged to the caller.
   */
  public boolean isReadOnly() throws java.sql.SQLException {
    m_tracer.println(_inner + ".isReadOnly (" + ")");
    try {
      // A primitive boolean has no further calls that could be traced, so it goes straight back
      // after logging, unlike the ResultSet getters, which replace their result with a wrapper.
      boolean result = _inner.isReadOnly();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The four arguments are logged in declaration order separated by ", ", so getAttributes(null,
   * "S%", "T", null) traces as "<inner>.getAttributes (null, S%, T, null)". Pattern strings are
   * passed through unmodified, wildcards included.
   */
  public java.sql.ResultSet getAttributes(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String typeNamePattern, java.lang.String attributeNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getAttributes (" + catalog + ", " + schemaPattern + ", " + typeNamePattern + ", " + attributeNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern);
      m_tracer.println("=> " + result);
      // The raw result set is logged before it is wrapped, so the "=> " line shows the inner
      // object's identity. A null result skips the wrapping and is returned as null, with "=>
      // null" in the trace.
      if (result != null) {
        // ResultSet here resolves to the tracing class in this package, not java.sql.ResultSet,
        // because the latter is always written fully qualified in this file and is never imported.
        // The wrapper receives m_tracer, the same sink used by this object.
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Unlike the other getters, the result is rewrapped through Connection.createNew. That name
   * resolves to the class of this package, since java.sql.Connection is always written fully
   * qualified. A caller reaching the connection through this metadata gets that wrapper rather
   * than the raw object the inner metadata returned.
   */
  public java.sql.Connection getConnection() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getConnection (" + ")");
    try {
      // The inner connection is fetched and then logged before rewrapping, so the "=> " line names
      // the raw connection, not the wrapper that the caller finally receives.
      java.sql.Connection result = _inner.getConnection();
      m_tracer.println("=> " + result);
      // A null connection is returned as null with only "=> null" in the trace, so
      // Connection.createNew is never reached with a null argument from here.
      if (result != null) {
        // The wrapper is built with the same tracer instance as this metadata object, so the log
        // for the connection and for its metadata goes to one sink.
        result = Connection.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * An int result is logged as decimal text. Under the standard ResultSet constants, a driver
   * reporting HOLD_CURSORS_OVER_COMMIT traces as "=> 1" and one reporting CLOSE_CURSORS_AT_COMMIT
   * as "=> 2"; the same int is returned.
   */
  public int getResultSetHoldability() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getResultSetHoldability (" + ")");
    try {
      int result = _inner.getResultSetHoldability();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The question goes entirely to the inner object, and the wrapper adds no answer of its own. A
   * "=> false" line is therefore the inner driver's answer, written after the call returned and
   * before it is passed on.
   */
  public boolean allProceduresAreCallable() throws java.sql.SQLException {
    m_tracer.println(_inner + ".allProceduresAreCallable (" + ")");
    try {
      boolean result = _inner.allProceduresAreCallable();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The call line holds only the method name and empty parentheses since there are no arguments.
   * The boolean answer appears on the following "=> " line, or " <-!" replaces that line if the
   * inner call throws.
   */
  public boolean allTablesAreSelectable() throws java.sql.SQLException {
    m_tracer.println(_inner + ".allTablesAreSelectable (" + ")");
    try {
      boolean result = _inner.allTablesAreSelectable();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A driver lacking this feature may throw SQLFeatureNotSupportedException. Being a subclass of
   * SQLException, it goes through the third handler and leaves the method unchanged after being
   * traced.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException {
    m_tracer.println(_inner + ".autoCommitFailureClosesAllResultSets (" + ")");
    try {
      boolean result = _inner.autoCommitFailureClosesAllResultSets();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The call line is built by string concatenation on every invocation, before the tracer is even
   * called, so this cost is paid whether or not the tracer writes anything out.
   */
  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException {
    m_tracer.println(_inner + ".dataDefinitionCausesTransactionCommit (" + ")");
    try {
      boolean result = _inner.dataDefinitionCausesTransactionCommit();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The returned boolean is held in a local before logging, so the value written to the trace is
   * exactly the one returned, and the inner object is called only once per invocation.
   */
  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".dataDefinitionIgnoredInTransactions (" + ")");
    try {
      boolean result = _inner.dataDefinitionIgnoredInTransactions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The int argument appears in the call line as a number, so asking about
   * ResultSet.TYPE_SCROLL_INSENSITIVE, whose value is 1004, traces as "<inner>.deletesAreDetected
   * (1004)". The wrapper does not check that type is one of the ResultSet constants; the inner
   * object decides what to do with it.
   */
  public boolean deletesAreDetected(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".deletesAreDetected (" + type + ")");
    try {
      boolean result = _inner.deletesAreDetected(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Nothing in this class synchronizes, so with concurrent callers on one tracer, lines from other
   * calls can fall between this call line and its "=> " line; readers of the trace should not
   * assume adjacency.
   */
  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException {
    m_tracer.println(_inner + ".doesMaxRowSizeIncludeBlobs (" + ")");
    try {
      boolean result = _inner.doesMaxRowSizeIncludeBlobs();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Arguments of mixed types all become text: with catalog null, schema APP, table ORDERS, scope
   * DatabaseMetaData.bestRowSession (2) and nullable true, the call line reads
   * "<inner>.getBestRowIdentifier (null, APP, ORDERS, 2, true)".
   */
  public java.sql.ResultSet getBestRowIdentifier(java.lang.String catalog, java.lang.String schema, java.lang.String table, int scope, boolean nullable) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getBestRowIdentifier (" + catalog + ", " + schema + ", " + table + ", " + scope + ", " + nullable + ")");
    try {
      java.sql.ResultSet result = _inner.getBestRowIdentifier(catalog, schema, table, scope, nullable);
      m_tracer.println("=> " + result);
      // Only a non-null result is wrapped, so callers must still handle null themselves, exactly
      // as they would with the inner object directly.
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A String result is logged verbatim. An empty separator traces as "=> " with nothing after it,
   * which tells it apart from a null separator tracing as "=> null".
   */
  public java.lang.String getCatalogSeparator() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getCatalogSeparator (" + ")");
    try {
      String result = _inner.getCatalogSeparator();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Returned exactly as the inner object gave it; the wrapper never substitutes a default term
   * when the inner object returns null or an empty string.
   */
  public java.lang.String getCatalogTerm() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getCatalogTerm (" + ")");
    try {
      String result = _inner.getCatalogTerm();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The result set from the inner object is logged first and then replaced by a tracing wrapper.
   * For a non-null result, callers only ever receive the wrapper, never the raw object whose
   * identity appears in the trace.
   */
  public java.sql.ResultSet getCatalogs() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getCatalogs (" + ")");
    try {
      java.sql.ResultSet result = _inner.getCatalogs();
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Handled like the other ResultSet getters: a non-null result is rewrapped with
   * ResultSet.createNew and the shared tracer, and a null result passes through untouched with "=>
   * null" in the log.
   */
  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getClientInfoProperties (" + ")");
    try {
      java.sql.ResultSet result = _inner.getClientInfoProperties();
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Only the last argument is a pattern; the first three are logged and passed as plain strings.
   * For catalog null, schema S, table T and pattern "%", the call line ends with "(null, S, T,
   * %)".
   */
  public java.sql.ResultSet getColumnPrivileges(java.lang.String catalog, java.lang.String schema, java.lang.String table, java.lang.String columnNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getColumnPrivileges (" + catalog + ", " + schema + ", " + table + ", " + columnNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getColumnPrivileges(catalog, schema, table, columnNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * For getColumns(null, null, "EMP", null) the call line shows "(null, null, EMP, null)". The
   * rows come back inside the same-package ResultSet wrapper, so every later call on them is made
   * on that class rather than on the inner set.
   */
  public java.sql.ResultSet getColumns(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String tableNamePattern, java.lang.String columnNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getColumns (" + catalog + ", " + schemaPattern + ", " + tableNamePattern + ", " + columnNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Six arguments are logged in parent-then-foreign order, matching the parameter list, so
   * getCrossReference(null, S, P, null, S, F) traces as "(null, S, P, null, S, F)". A caller that
   * swaps the two tables shows up directly in this line.
   */
  public java.sql.ResultSet getCrossReference(java.lang.String parentCatalog, java.lang.String parentSchema, java.lang.String parentTable, java.lang.String foreignCatalog, java.lang.String foreignSchema, java.lang.String foreignTable) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getCrossReference (" + parentCatalog + ", " + parentSchema + ", " + parentTable + ", " + foreignCatalog + ", " + foreignSchema + ", " + foreignTable + ")");
    try {
      java.sql.ResultSet result = _inner.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The int goes through unchanged: a database reporting major version 2 traces as "=> 2" and the
   * caller receives the same 2.
   */
  public int getDatabaseMajorVersion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDatabaseMajorVersion (" + ")");
    try {
      int result = _inner.getDatabaseMajorVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * This is a separate forward from the major version call, so a caller asking for both leaves two
   * independent call and result pairs in the trace; the wrapper neither combines nor caches them.
   */
  public int getDatabaseMinorVersion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDatabaseMinorVersion (" + ")");
    try {
      int result = _inner.getDatabaseMinorVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The product name is logged whole, however long, as part of a single concatenated line handed
   * to the tracer.
   */
  public java.lang.String getDatabaseProductName() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDatabaseProductName (" + ")");
    try {
      String result = _inner.getDatabaseProductName();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded on each call; since the result is not cached, repeated calls produce repeated call
   * and result lines and repeated calls to the inner object.
   */
  public java.lang.String getDatabaseProductVersion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDatabaseProductVersion (" + ")");
    try {
      String result = _inner.getDatabaseProductVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The isolation level is logged as its Connection constant value, so TRANSACTION_READ_COMMITTED
   * traces as "=> 2" and TRANSACTION_SERIALIZABLE as "=> 8".
   */
  public int getDefaultTransactionIsolation() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDefaultTransactionIsolation (" + ")");
    try {
      int result = _inner.getDefaultTransactionIsolation();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * No SQLException is declared, so only two handlers exist. Java rejects a catch for a checked
   * exception that the try block cannot throw, and this interface method throws none.
   */
  public int getDriverMajorVersion() {
    m_tracer.println(_inner + ".getDriverMajorVersion (" + ")");
    try {
      // Without a checked exception in play, an inner failure here can only be an Error or an
      // unchecked exception, which the two handlers below trace and rethrow.
      int result = _inner.getDriverMajorVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
    }
  }

  /**
   * Has the same two-handler shape as the major version call for the same reason: the interface
   * method declares no checked exception, so there is no SQLException path to trace.
   */
  public int getDriverMinorVersion() {
    m_tracer.println(_inner + ".getDriverMinorVersion (" + ")");
    try {
      int result = _inner.getDriverMinorVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
    }
  }

  /**
   * Unlike the driver version numbers, this call declares SQLException and so carries the third
   * handler. The name string is logged and returned unchanged.
   */
  public java.lang.String getDriverName() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDriverName (" + ")");
    try {
      String result = _inner.getDriverName();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The version string is the inner driver's own; the tracing layer reports nothing about itself
   * here, and the value is not altered on its way back.
   */
  public java.lang.String getDriverVersion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getDriverVersion (" + ")");
    try {
      String result = _inner.getDriverVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Three plain names, not patterns, are logged and forwarded. For catalog null, schema S and
   * table ORDERS, the call line ends "(null, S, ORDERS)".
   */
  public java.sql.ResultSet getExportedKeys(java.lang.String catalog, java.lang.String schema, java.lang.String table) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getExportedKeys (" + catalog + ", " + schema + ", " + table + ")");
    try {
      java.sql.ResultSet result = _inner.getExportedKeys(catalog, schema, table);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * An inner object with no extra characters may return an empty string, which traces as "=> "
   * followed by nothing and is returned unchanged.
   */
  public java.lang.String getExtraNameCharacters() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getExtraNameCharacters (" + ")");
    try {
      String result = _inner.getExtraNameCharacters();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Four arguments, three of them patterns, are logged as given. A non-null result is rewrapped,
   * so calls on the returned rows go through the same-package ResultSet class.
   */
  public java.sql.ResultSet getFunctionColumns(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String functionNamePattern, java.lang.String columnNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getFunctionColumns (" + catalog + ", " + schemaPattern + ", " + functionNamePattern + ", " + columnNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A non-null inner result is rewrapped before return. The raw set's identity is what appears in
   * the "=> " line, while the caller holds the wrapper created just afterwards.
   */
  public java.sql.ResultSet getFunctions(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String functionNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getFunctions (" + catalog + ", " + schemaPattern + ", " + functionNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getFunctions(catalog, schemaPattern, functionNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A single space, which JDBC uses to signal that identifier quoting is unsupported, traces as
   * "=> " followed by one space and is easy to misread as an empty result in the log.
   */
  public java.lang.String getIdentifierQuoteString() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getIdentifierQuoteString (" + ")");
    try {
      String result = _inner.getIdentifierQuoteString();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Handles its arguments like getExportedKeys: the raw result is logged, then rewrapped, and null
   * is passed back untouched.
   */
  public java.sql.ResultSet getImportedKeys(java.lang.String catalog, java.lang.String schema, java.lang.String table) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getImportedKeys (" + catalog + ", " + schema + ", " + table + ")");
    try {
      java.sql.ResultSet result = _inner.getImportedKeys(catalog, schema, table);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Two booleans follow the three names in the call line, so getIndexInfo(null, S, T, true, false)
   * traces as "(null, S, T, true, false)", showing whether only unique indexes and whether
   * approximate statistics were requested.
   */
  public java.sql.ResultSet getIndexInfo(java.lang.String catalog, java.lang.String schema, java.lang.String table, boolean unique, boolean approximate) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getIndexInfo (" + catalog + ", " + schema + ", " + table + ", " + unique + ", " + approximate + ")");
    try {
      java.sql.ResultSet result = _inner.getIndexInfo(catalog, schema, table, unique, approximate);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Reports the inner driver's JDBC level; a driver at level 4.2 traces "=> 4" here and "=> 2"
   * from the minor version call.
   */
  public int getJDBCMajorVersion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getJDBCMajorVersion (" + ")");
    try {
      int result = _inner.getJDBCMajorVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded independently of the major version, so the trace shows each number on its own result
   * line.
   */
  public int getJDBCMinorVersion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getJDBCMinorVersion (" + ")");
    try {
      int result = _inner.getJDBCMinorVersion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Under the JDBC convention that 0 means no limit or unknown, a "=> 0" here is not an error; the
   * wrapper passes the zero through without interpretation.
   */
  public int getMaxBinaryLiteralLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxBinaryLiteralLength (" + ")");
    try {
      int result = _inner.getMaxBinaryLiteralLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The limit is returned as the inner object gave it. No clamping or defaulting happens, so a
   * zero or negative value from the inner object reaches the caller unchanged.
   */
  public int getMaxCatalogNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxCatalogNameLength (" + ")");
    try {
      int result = _inner.getMaxCatalogNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * One of many int-returning limits that share this shape: a value of 4000 traces as "=> 4000"
   * and is returned as 4000.
   */
  public int getMaxCharLiteralLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxCharLiteralLength (" + ")");
    try {
      int result = _inner.getMaxCharLiteralLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * If the inner call fails, the caller receives the thrown exception, not a fallback value; no
   * default length is substituted on error.
   */
  public int getMaxColumnNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxColumnNameLength (" + ")");
    try {
      int result = _inner.getMaxColumnNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The call line is written before forwarding, so an inner call that never returns still leaves
   * its call line in the log with no result or " <-!" after it.
   */
  public int getMaxColumnsInGroupBy() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxColumnsInGroupBy (" + ")");
    try {
      int result = _inner.getMaxColumnsInGroupBy();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * An Error from the inner object, such as StackOverflowError, goes through the first handler and
   * is rethrown as that same Error rather than wrapped in a SQLException.
   */
  public int getMaxColumnsInIndex() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxColumnsInIndex (" + ")");
    try {
      int result = _inner.getMaxColumnsInIndex();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The three handlers differ only in the static type caught. Each writes " <-!" before calling
   * traceException, so in every handler the marker precedes the details.
   */
  public int getMaxColumnsInOrderBy() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxColumnsInOrderBy (" + ")");
    try {
      int result = _inner.getMaxColumnsInOrderBy();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A result of 0 traces as "=> 0" and is returned as 0 to the caller, who by JDBC convention
   * treats it as no limit or unknown.
   */
  public int getMaxColumnsInSelect() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxColumnsInSelect (" + ")");
    try {
      int result = _inner.getMaxColumnsInSelect();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Each call reaches the inner object exactly once; the wrapper neither retries after an
   * exception nor calls again in order to log.
   */
  public int getMaxColumnsInTable() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxColumnsInTable (" + ")");
    try {
      int result = _inner.getMaxColumnsInTable();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The number of concurrent connections comes from the inner object; a result of 100 traces as
   * "=> 100" and is returned as 100.
   */
  public int getMaxConnections() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxConnections (" + ")");
    try {
      int result = _inner.getMaxConnections();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The call line uses _inner's toString, so two wrappers around different inner objects produce
   * different prefixes for this same call.
   */
  public int getMaxCursorNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxCursorNameLength (" + ")");
    try {
      int result = _inner.getMaxCursorNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The limit is passed through as an int with no arithmetic, so a 0 from the inner object traces
   * as "=> 0" and no overflow can arise here.
   */
  public int getMaxIndexLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxIndexLength (" + ")");
    try {
      int result = _inner.getMaxIndexLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * No conversion happens between the inner result and the logged and returned value; both come
   * from the same local variable.
   */
  public int getMaxProcedureNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxProcedureNameLength (" + ")");
    try {
      int result = _inner.getMaxProcedureNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Pairs in meaning with doesMaxRowSizeIncludeBlobs earlier in this class, but each is traced
   * separately and the wrapper does not relate their answers.
   */
  public int getMaxRowSize() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxRowSize (" + ")");
    try {
      int result = _inner.getMaxRowSize();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A RuntimeException from the inner object, for instance UnsupportedOperationException, is
   * traced and rethrown as it is; it is not turned into a SQLException.
   */
  public int getMaxSchemaNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxSchemaNameLength (" + ")");
    try {
      int result = _inner.getMaxSchemaNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The maximum SQL text length; a value of 65536 traces as "=> 65536" and is returned unchanged.
   */
  public int getMaxStatementLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxStatementLength (" + ")");
    try {
      int result = _inner.getMaxStatementLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded every time; the number of statements the database allows is not cached, so each call
   * reaches the inner object and writes two trace lines.
   */
  public int getMaxStatements() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxStatements (" + ")");
    try {
      int result = _inner.getMaxStatements();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The result line is written only after the inner call returns normally; a thrown exception
   * skips it, and the handler writes " <-!" instead.
   */
  public int getMaxTableNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxTableNameLength (" + ")");
    try {
      int result = _inner.getMaxTableNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * If the inner object reports 0 tables, the value 0 is returned unchanged; the wrapper gives
   * zero no special meaning of its own.
   */
  public int getMaxTablesInSelect() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxTablesInSelect (" + ")");
    try {
      int result = _inner.getMaxTablesInSelect();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The int is captured once in a local and used for both the log line and the return, so the two
   * can never differ.
   */
  public int getMaxUserNameLength() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getMaxUserNameLength (" + ")");
    try {
      int result = _inner.getMaxUserNameLength();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The inner driver's comma-separated function list is logged as one string, so a list such as
   * "ABS,CEILING,FLOOR" traces as "=> ABS,CEILING,FLOOR".
   */
  public java.lang.String getNumericFunctions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getNumericFunctions (" + ")");
    try {
      String result = _inner.getNumericFunctions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Takes exact names rather than patterns. A null catalog and schema are logged as "null" and
   * forwarded as null, leaving their meaning to the inner object.
   */
  public java.sql.ResultSet getPrimaryKeys(java.lang.String catalog, java.lang.String schema, java.lang.String table) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getPrimaryKeys (" + catalog + ", " + schema + ", " + table + ")");
    try {
      java.sql.ResultSet result = _inner.getPrimaryKeys(catalog, schema, table);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Four arguments are logged in order; with catalog null and every pattern "%", the call line
   * ends "(null, %, %, %)". The returned rows are rewrapped like every other non-null result set
   * here.
   */
  public java.sql.ResultSet getProcedureColumns(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String procedureNamePattern, java.lang.String columnNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getProcedureColumns (" + catalog + ", " + schemaPattern + ", " + procedureNamePattern + ", " + columnNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Returns the inner vendor's term unchanged; null traces as "=> null" and is returned as null.
   */
  public java.lang.String getProcedureTerm() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getProcedureTerm (" + ")");
    try {
      String result = _inner.getProcedureTerm();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The three arguments are logged and forwarded, and a non-null result is rewrapped. An exception
   * from the inner call skips both the result line and the wrapping.
   */
  public java.sql.ResultSet getProcedures(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String procedureNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getProcedures (" + catalog + ", " + schemaPattern + ", " + procedureNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getProcedures(catalog, schemaPattern, procedureNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Returns an enum, logged through its toString, so the trace shows the constant's name, for
   * example "=> ROWID_UNSUPPORTED".
   */
  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getRowIdLifetime (" + ")");
    try {
      // An enum constant is returned as it is, without any wrapper, unlike the ResultSet and
      // Connection results elsewhere in this class.
      java.sql.RowIdLifetime result = _inner.getRowIdLifetime();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The keyword list can be long; this class logs it whole in one line with no truncation.
   */
  public java.lang.String getSQLKeywords() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSQLKeywords (" + ")");
    try {
      String result = _inner.getSQLKeywords();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Logged as a number: DatabaseMetaData.sqlStateXOpen traces as "=> 1", and sqlStateSQL, which
   * has the same value as sqlStateSQL99, as "=> 2".
   */
  public int getSQLStateType() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSQLStateType (" + ")");
    try {
      int result = _inner.getSQLStateType();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded and returned as given; an empty term traces as "=> " and a null one as "=> null", so
   * the log tells them apart.
   */
  public java.lang.String getSchemaTerm() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSchemaTerm (" + ")");
    try {
      String result = _inner.getSchemaTerm();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Overload taking a catalog and a schema pattern. Its call line shows both values, which
   * separates it in the trace from the no-argument overload with empty parentheses.
   */
  public java.sql.ResultSet getSchemas(java.lang.String catalog, java.lang.String schemaPattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSchemas (" + catalog + ", " + schemaPattern + ")");
    try {
      java.sql.ResultSet result = _inner.getSchemas(catalog, schemaPattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * No-argument overload; the call line reads "<inner>.getSchemas ()", and the result is rewrapped
   * exactly as in the two-argument form.
   */
  public java.sql.ResultSet getSchemas() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSchemas (" + ")");
    try {
      java.sql.ResultSet result = _inner.getSchemas();
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The escape string, often a single backslash, is logged raw, so a backslash result traces as
   * "=> \"; this class adds no escaping before handing the line to the tracer.
   */
  public java.lang.String getSearchStringEscape() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSearchStringEscape (" + ")");
    try {
      String result = _inner.getSearchStringEscape();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Like the numeric list, the string function list is logged in one concatenated line and
   * returned unchanged.
   */
  public java.lang.String getStringFunctions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getStringFunctions (" + ")");
    try {
      String result = _inner.getStringFunctions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Three arguments, two of them patterns, are logged as text. A non-null result is rewrapped, so
   * a caller iterating the rows holds the tracing ResultSet, not the inner one.
   */
  public java.sql.ResultSet getSuperTables(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String tableNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSuperTables (" + catalog + ", " + schemaPattern + ", " + tableNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getSuperTables(catalog, schemaPattern, tableNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Same handling as getSuperTables but for user-defined types; typeNamePattern is logged verbatim
   * with its wildcards, so "ADDR%" appears as ADDR% in the call line.
   */
  public java.sql.ResultSet getSuperTypes(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String typeNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSuperTypes (" + catalog + ", " + schemaPattern + ", " + typeNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getSuperTypes(catalog, schemaPattern, typeNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Returns the inner object's list unchanged; an empty list traces as "=> " with nothing after
   * it.
   */
  public java.lang.String getSystemFunctions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getSystemFunctions (" + ")");
    try {
      String result = _inner.getSystemFunctions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The arguments are logged before forwarding, so when the inner object rejects a pattern with
   * SQLException, that pattern is still visible in the call line just above " <-!".
   */
  public java.sql.ResultSet getTablePrivileges(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String tableNamePattern) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getTablePrivileges (" + catalog + ", " + schemaPattern + ", " + tableNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Has no arguments, so the call line is just "<inner>.getTableTypes ()". The returned set of
   * type names is rewrapped before it reaches the caller.
   */
  public java.sql.ResultSet getTableTypes() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getTableTypes (" + ")");
    try {
      java.sql.ResultSet result = _inner.getTableTypes();
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Takes a String array of table types after three names. The inner result is rewrapped like the
   * other result sets, and a null array is forwarded as null.
   */
  public java.sql.ResultSet getTables(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String tableNamePattern, java.lang.String[] types) throws java.sql.SQLException {
    // Concatenating the types array uses Object.toString, so the call line shows the array's type
    // and hash, of the form "[Ljava.lang.String;@" followed by hex digits, rather than its
    // elements; a null array shows "null".
    m_tracer.println(_inner + ".getTables (" + catalog + ", " + schemaPattern + ", " + tableNamePattern + ", " + types + ")");
    try {
      java.sql.ResultSet result = _inner.getTables(catalog, schemaPattern, tableNamePattern, types);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded and logged like the other function lists; the wrapper does not split or validate the
   * comma-separated names.
   */
  public java.lang.String getTimeDateFunctions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getTimeDateFunctions (" + ")");
    try {
      String result = _inner.getTimeDateFunctions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The type information set is rewrapped before return; a caller never sees the inner set
   * directly, only its identity in the "=> " line.
   */
  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getTypeInfo (" + ")");
    try {
      java.sql.ResultSet result = _inner.getTypeInfo();
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Takes an int array of type codes, forwards it as it is, and rewraps a non-null result.
   */
  public java.sql.ResultSet getUDTs(java.lang.String catalog, java.lang.String schemaPattern, java.lang.String typeNamePattern, int[] types) throws java.sql.SQLException {
    // The int array is logged through Object.toString, giving "[I@" and a hash rather than codes
    // such as 2002 for Types.STRUCT; a null array logs as "null".
    m_tracer.println(_inner + ".getUDTs (" + catalog + ", " + schemaPattern + ", " + typeNamePattern + ", " + types + ")");
    try {
      java.sql.ResultSet result = _inner.getUDTs(catalog, schemaPattern, typeNamePattern, types);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The user name reported by the inner object is written to the trace in plain text each time
   * this method is called, so the tracer's output holds it.
   */
  public java.lang.String getUserName() throws java.sql.SQLException {
    m_tracer.println(_inner + ".getUserName (" + ")");
    try {
      String result = _inner.getUserName();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Exact names again. An empty result set is still a non-null object and is therefore rewrapped;
   * only a null result skips the wrapper.
   */
  public java.sql.ResultSet getVersionColumns(java.lang.String catalog, java.lang.String schema, java.lang.String table) throws java.sql.SQLException {
    m_tracer.println(_inner + ".getVersionColumns (" + catalog + ", " + schema + ", " + table + ")");
    try {
      java.sql.ResultSet result = _inner.getVersionColumns(catalog, schema, table);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The result-set type is logged numerically: TYPE_FORWARD_ONLY, value 1003, gives
   * "<inner>.insertsAreDetected (1003)".
   */
  public boolean insertsAreDetected(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".insertsAreDetected (" + type + ")");
    try {
      boolean result = _inner.insertsAreDetected(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A boolean from the inner object, passed back after the "=> true" or "=> false" line.
   */
  public boolean isCatalogAtStart() throws java.sql.SQLException {
    m_tracer.println(_inner + ".isCatalogAtStart (" + ")");
    try {
      boolean result = _inner.isCatalogAtStart();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded without interpretation; whether LOB updates act on a copy is entirely the inner
   * driver's answer.
   */
  public boolean locatorsUpdateCopy() throws java.sql.SQLException {
    m_tracer.println(_inner + ".locatorsUpdateCopy (" + ")");
    try {
      boolean result = _inner.locatorsUpdateCopy();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Relays the inner answer on NULL concatenation; the "=> " line records it so that later query
   * results in the trace can be read against it.
   */
  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException {
    m_tracer.println(_inner + ".nullPlusNonNullIsNull (" + ")");
    try {
      boolean result = _inner.nullPlusNonNullIsNull();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * One of four NULL-ordering questions; the wrapper does not check that the inner object's four
   * answers are consistent with one another.
   */
  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException {
    m_tracer.println(_inner + ".nullsAreSortedAtEnd (" + ")");
    try {
      boolean result = _inner.nullsAreSortedAtEnd();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Traced separately from nullsAreSortedAtEnd; a caller asking both produces two call lines and
   * two result lines, in call order.
   */
  public boolean nullsAreSortedAtStart() throws java.sql.SQLException {
    m_tracer.println(_inner + ".nullsAreSortedAtStart (" + ")");
    try {
      boolean result = _inner.nullsAreSortedAtStart();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * An exception from the inner object yields " <-!" instead of a result line and then propagates
   * to the caller unchanged.
   */
  public boolean nullsAreSortedHigh() throws java.sql.SQLException {
    m_tracer.println(_inner + ".nullsAreSortedHigh (" + ")");
    try {
      boolean result = _inner.nullsAreSortedHigh();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Last of the NULL-ordering questions; like the others, the boolean is logged and returned from
   * one local variable.
   */
  public boolean nullsAreSortedLow() throws java.sql.SQLException {
    m_tracer.println(_inner + ".nullsAreSortedLow (" + ")");
    try {
      boolean result = _inner.nullsAreSortedLow();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The type argument is logged before the call; for TYPE_SCROLL_SENSITIVE, value 1005, the line
   * reads "<inner>.othersDeletesAreVisible (1005)".
   */
  public boolean othersDeletesAreVisible(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".othersDeletesAreVisible (" + type + ")");
    try {
      boolean result = _inner.othersDeletesAreVisible(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * An unknown type value is forwarded untouched; if the inner object rejects it with
   * SQLException, that exception is traced and rethrown.
   */
  public boolean othersInsertsAreVisible(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".othersInsertsAreVisible (" + type + ")");
    try {
      boolean result = _inner.othersInsertsAreVisible(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The int becomes text only for the log line; the inner call receives the original int value.
   */
  public boolean othersUpdatesAreVisible(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".othersUpdatesAreVisible (" + type + ")");
    try {
      boolean result = _inner.othersUpdatesAreVisible(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Same int-argument shape; with type 1004 the call line ends "(1004)" and the inner answer
   * follows on the next line.
   */
  public boolean ownDeletesAreVisible(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".ownDeletesAreVisible (" + type + ")");
    try {
      boolean result = _inner.ownDeletesAreVisible(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded once per call; the answer for a given type is not remembered between calls.
   */
  public boolean ownInsertsAreVisible(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".ownInsertsAreVisible (" + type + ")");
    try {
      boolean result = _inner.ownInsertsAreVisible(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Last of the six visibility questions; a caller checking all six for one type leaves twelve
   * lines in a successful trace, one call line and one result line each.
   */
  public boolean ownUpdatesAreVisible(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".ownUpdatesAreVisible (" + type + ")");
    try {
      boolean result = _inner.ownUpdatesAreVisible(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The six stores questions are independent calls, each writing its own call and result line; the
   * wrapper does not derive one answer from another.
   */
  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".storesLowerCaseIdentifiers (" + ")");
    try {
      boolean result = _inner.storesLowerCaseIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Answer for quoted identifiers, traced separately from the unquoted form; a "=> false" here
   * says nothing about the unquoted answer.
   */
  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".storesLowerCaseQuotedIdentifiers (" + ")");
    try {
      boolean result = _inner.storesLowerCaseQuotedIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Boolean from the inner object, logged as "=> true" or "=> false" and returned unchanged.
   */
  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".storesMixedCaseIdentifiers (" + ")");
    try {
      boolean result = _inner.storesMixedCaseIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A Java boolean cannot be null, so on success the result line here is always "=> true" or "=>
   * false".
   */
  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".storesMixedCaseQuotedIdentifiers (" + ")");
    try {
      boolean result = _inner.storesMixedCaseQuotedIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The empty parentheses in the call line come from concatenating "(" and ")" with nothing
   * between them, as in every no-argument method here.
   */
  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".storesUpperCaseIdentifiers (" + ")");
    try {
      boolean result = _inner.storesUpperCaseIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Closes the stores group; if the inner object throws, the caller gets that exception after the
   * trace records " <-!" and the details.
   */
  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".storesUpperCaseQuotedIdentifiers (" + ")");
    try {
      boolean result = _inner.storesUpperCaseQuotedIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The supports methods from here on share one shape: no argument or only int arguments, and a
   * boolean answer logged and returned. Entry-level support is answered by the inner object alone.
   */
  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsANSI92EntryLevelSQL (" + ")");
    try {
      boolean result = _inner.supportsANSI92EntryLevelSQL();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Separate from the entry and intermediate levels; the wrapper does not infer a full-level
   * answer from the other two.
   */
  public boolean supportsANSI92FullSQL() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsANSI92FullSQL (" + ")");
    try {
      boolean result = _inner.supportsANSI92FullSQL();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded like the other ANSI-92 levels; a "=> false" result is returned as false without any
   * further check.
   */
  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsANSI92IntermediateSQL (" + ")");
    try {
      boolean result = _inner.supportsANSI92IntermediateSQL();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The wrapper forwards only the question; the inner answer is logged and returned.
   */
  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsAlterTableWithAddColumn (" + ")");
    try {
      boolean result = _inner.supportsAlterTableWithAddColumn();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Traced like its add-column counterpart; the two answers come from independent calls and appear
   * on separate log lines.
   */
  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsAlterTableWithDropColumn (" + ")");
    try {
      boolean result = _inner.supportsAlterTableWithDropColumn();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The answer is logged and returned; this class itself adds no batching behaviour to anything it
   * wraps.
   */
  public boolean supportsBatchUpdates() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsBatchUpdates (" + ")");
    try {
      boolean result = _inner.supportsBatchUpdates();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * First of five catalog-placement questions; each is forwarded on its own, so asking all five
   * leaves five call lines and five result lines.
   */
  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCatalogsInDataManipulation (" + ")");
    try {
      boolean result = _inner.supportsCatalogsInDataManipulation();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded without arguments; the answer for index definitions is not tied to the data
   * manipulation answer above.
   */
  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCatalogsInIndexDefinitions (" + ")");
    try {
      boolean result = _inner.supportsCatalogsInIndexDefinitions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Returns the inner boolean for privilege definitions; an unchecked exception from the inner
   * object is traced in the RuntimeException handler.
   */
  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCatalogsInPrivilegeDefinitions (" + ")");
    try {
      boolean result = _inner.supportsCatalogsInPrivilegeDefinitions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The inner answer for procedure calls is written after "=> " and returned unchanged.
   */
  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCatalogsInProcedureCalls (" + ")");
    try {
      boolean result = _inner.supportsCatalogsInProcedureCalls();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Last of the catalog-placement questions; like the rest, nothing is cached and each call
   * reaches the inner object.
   */
  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCatalogsInTableDefinitions (" + ")");
    try {
      boolean result = _inner.supportsCatalogsInTableDefinitions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Column aliasing support as reported by the inner object; the trace shows
   * "supportsColumnAliasing ()" and then the boolean.
   */
  public boolean supportsColumnAliasing() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsColumnAliasing (" + ")");
    try {
      boolean result = _inner.supportsColumnAliasing();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * No-argument overload; its empty parentheses tell it apart in the trace from the two-argument
   * overload that follows.
   */
  public boolean supportsConvert() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsConvert (" + ")");
    try {
      boolean result = _inner.supportsConvert();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Both java.sql.Types codes are logged as numbers, so supportsConvert(Types.INTEGER,
   * Types.VARCHAR) traces as "(4, 12)"; the pair is forwarded in the same order.
   */
  public boolean supportsConvert(int fromType, int toType) throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsConvert (" + fromType + ", " + toType + ")");
    try {
      boolean result = _inner.supportsConvert(fromType, toType);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A grammar-level question forwarded unchanged; the wrapper adds nothing to the minimum, core or
   * extended grammar answers.
   */
  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCoreSQLGrammar (" + ")");
    try {
      boolean result = _inner.supportsCoreSQLGrammar();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Boolean answer from the inner object about correlated subqueries, logged and then returned.
   */
  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsCorrelatedSubqueries (" + ")");
    try {
      boolean result = _inner.supportsCorrelatedSubqueries();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The method name is repeated literally in the call line's string; renaming or copying a method
   * means editing that string by hand, as nothing ties the two together.
   */
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsDataDefinitionAndDataManipulationTransactions (" + ")");
    try {
      boolean result = _inner.supportsDataDefinitionAndDataManipulationTransactions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded independently of the preceding DDL-and-DML question; the wrapper does not check that
   * the two answers agree.
   */
  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsDataManipulationTransactionsOnly (" + ")");
    try {
      boolean result = _inner.supportsDataManipulationTransactionsOnly();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Answer passed through unchanged; a thrown exception leaves only the call line and " <-!" in
   * the trace.
   */
  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsDifferentTableCorrelationNames (" + ")");
    try {
      boolean result = _inner.supportsDifferentTableCorrelationNames();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Logged and returned; the wrapper does not test ORDER BY behaviour, it only relays the inner
   * answer.
   */
  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsExpressionsInOrderBy (" + ")");
    try {
      boolean result = _inner.supportsExpressionsInOrderBy();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Extended grammar answer from the inner object, traced as one call line and one result line.
   */
  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsExtendedSQLGrammar (" + ")");
    try {
      boolean result = _inner.supportsExtendedSQLGrammar();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Full outer join support comes from the inner object and is independent of
   * supportsLimitedOuterJoins further down.
   */
  public boolean supportsFullOuterJoins() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsFullOuterJoins (" + ")");
    try {
      boolean result = _inner.supportsFullOuterJoins();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded with no arguments; the answer is logged as "=> true" or "=> false" and then
   * returned.
   */
  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsGetGeneratedKeys (" + ")");
    try {
      boolean result = _inner.supportsGetGeneratedKeys();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * First of three GROUP BY questions; each is traced separately.
   */
  public boolean supportsGroupBy() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsGroupBy (" + ")");
    try {
      boolean result = _inner.supportsGroupBy();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Returned from the inner object after logging; no relation to the plain supportsGroupBy answer
   * is enforced.
   */
  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsGroupByBeyondSelect (" + ")");
    try {
      boolean result = _inner.supportsGroupByBeyondSelect();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Third GROUP BY question, handled with the same call, forward and result steps as the other
   * two.
   */
  public boolean supportsGroupByUnrelated() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsGroupByUnrelated (" + ")");
    try {
      boolean result = _inner.supportsGroupByUnrelated();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Integrity enhancement answer from the inner object, logged then returned.
   */
  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsIntegrityEnhancementFacility (" + ")");
    try {
      boolean result = _inner.supportsIntegrityEnhancementFacility();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Boolean answer about the LIKE escape clause; the escape string itself comes from
   * getSearchStringEscape, traced as a separate call.
   */
  public boolean supportsLikeEscapeClause() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsLikeEscapeClause (" + ")");
    try {
      boolean result = _inner.supportsLikeEscapeClause();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Limited outer join support, forwarded without checking it against supportsOuterJoins or
   * supportsFullOuterJoins.
   */
  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsLimitedOuterJoins (" + ")");
    try {
      boolean result = _inner.supportsLimitedOuterJoins();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Minimum grammar answer relayed unchanged; an exception from the inner object is rethrown after
   * " <-!".
   */
  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsMinimumSQLGrammar (" + ")");
    try {
      boolean result = _inner.supportsMinimumSQLGrammar();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Unquoted mixed-case identifier support, answered by the inner object and logged.
   */
  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsMixedCaseIdentifiers (" + ")");
    try {
      boolean result = _inner.supportsMixedCaseIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Quoted form of the previous question, traced on its own call line.
   */
  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsMixedCaseQuotedIdentifiers (" + ")");
    try {
      boolean result = _inner.supportsMixedCaseQuotedIdentifiers();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Multiple open results answer from the inner object; the wrapper opens no results of its own.
   */
  public boolean supportsMultipleOpenResults() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsMultipleOpenResults (" + ")");
    try {
      boolean result = _inner.supportsMultipleOpenResults();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Logged and returned; when a caller also asks supportsMultipleOpenResults, the two answers are
   * matched in the trace only by call order.
   */
  public boolean supportsMultipleResultSets() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsMultipleResultSets (" + ")");
    try {
      boolean result = _inner.supportsMultipleResultSets();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Relays whether several transactions may be open at once, as the inner object reports it.
   */
  public boolean supportsMultipleTransactions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsMultipleTransactions (" + ")");
    try {
      boolean result = _inner.supportsMultipleTransactions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Named parameter support answer, logged then returned unchanged.
   */
  public boolean supportsNamedParameters() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsNamedParameters (" + ")");
    try {
      boolean result = _inner.supportsNamedParameters();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Forwarded and returned; the wrapper examines no column definitions.
   */
  public boolean supportsNonNullableColumns() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsNonNullableColumns (" + ")");
    try {
      boolean result = _inner.supportsNonNullableColumns();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * First of four commit and rollback retention questions; asking all four leaves eight lines in a
   * successful trace.
   */
  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsOpenCursorsAcrossCommit (" + ")");
    try {
      boolean result = _inner.supportsOpenCursorsAcrossCommit();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Rollback form of the cursor question, forwarded and traced on its own.
   */
  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsOpenCursorsAcrossRollback (" + ")");
    try {
      boolean result = _inner.supportsOpenCursorsAcrossRollback();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Statement retention answer for commit, relayed from the inner object.
   */
  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsOpenStatementsAcrossCommit (" + ")");
    try {
      boolean result = _inner.supportsOpenStatementsAcrossCommit();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Statement retention answer for rollback, the last of the four, with the same three handlers.
   */
  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsOpenStatementsAcrossRollback (" + ")");
    try {
      boolean result = _inner.supportsOpenStatementsAcrossRollback();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * ORDER BY on columns not in the select list, answered by the inner object and logged.
   */
  public boolean supportsOrderByUnrelated() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsOrderByUnrelated (" + ")");
    try {
      boolean result = _inner.supportsOrderByUnrelated();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * General outer join answer, traced independently of the limited and full forms.
   */
  public boolean supportsOuterJoins() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsOuterJoins (" + ")");
    try {
      boolean result = _inner.supportsOuterJoins();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Positioned DELETE support relayed unchanged, separate from the update form below.
   */
  public boolean supportsPositionedDelete() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsPositionedDelete (" + ")");
    try {
      boolean result = _inner.supportsPositionedDelete();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Positioned UPDATE support, logged and returned.
   */
  public boolean supportsPositionedUpdate() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsPositionedUpdate (" + ")");
    try {
      boolean result = _inner.supportsPositionedUpdate();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Both ints are logged in order: TYPE_FORWARD_ONLY with CONCUR_READ_ONLY traces as "(1003,
   * 1007)", and with CONCUR_UPDATABLE as "(1003, 1008)".
   */
  public boolean supportsResultSetConcurrency(int type, int concurrency) throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsResultSetConcurrency (" + type + ", " + concurrency + ")");
    try {
      boolean result = _inner.supportsResultSetConcurrency(type, concurrency);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The holdability int is logged as given, so HOLD_CURSORS_OVER_COMMIT traces as "(1)" and
   * CLOSE_CURSORS_AT_COMMIT as "(2)".
   */
  public boolean supportsResultSetHoldability(int holdability) throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsResultSetHoldability (" + holdability + ")");
    try {
      boolean result = _inner.supportsResultSetHoldability(holdability);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * A single result-set type is logged, so TYPE_SCROLL_INSENSITIVE traces as "(1004)"; any other
   * int is forwarded just the same.
   */
  public boolean supportsResultSetType(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsResultSetType (" + type + ")");
    try {
      boolean result = _inner.supportsResultSetType(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Savepoint support answer relayed from the inner object.
   */
  public boolean supportsSavepoints() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSavepoints (" + ")");
    try {
      boolean result = _inner.supportsSavepoints();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * First of five schema-placement questions, mirroring the catalog group; each is a separate
   * forwarded call.
   */
  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSchemasInDataManipulation (" + ")");
    try {
      boolean result = _inner.supportsSchemasInDataManipulation();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Index definition form, logged and returned independent of the other four.
   */
  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSchemasInIndexDefinitions (" + ")");
    try {
      boolean result = _inner.supportsSchemasInIndexDefinitions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Privilege definition form; an inner exception is traced and rethrown unchanged.
   */
  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSchemasInPrivilegeDefinitions (" + ")");
    try {
      boolean result = _inner.supportsSchemasInPrivilegeDefinitions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Procedure call form, answered by the inner object alone.
   */
  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSchemasInProcedureCalls (" + ")");
    try {
      boolean result = _inner.supportsSchemasInProcedureCalls();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Table definition form, the last of the five schema questions.
   */
  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSchemasInTableDefinitions (" + ")");
    try {
      boolean result = _inner.supportsSchemasInTableDefinitions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * SELECT FOR UPDATE support, logged and returned.
   */
  public boolean supportsSelectForUpdate() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSelectForUpdate (" + ")");
    try {
      boolean result = _inner.supportsSelectForUpdate();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Statement pooling answer from the inner object; this wrapper itself pools nothing.
   */
  public boolean supportsStatementPooling() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsStatementPooling (" + ")");
    try {
      boolean result = _inner.supportsStatementPooling();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Whether stored functions can be invoked through the call escape syntax, logged then returned.
   */
  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsStoredFunctionsUsingCallSyntax (" + ")");
    try {
      boolean result = _inner.supportsStoredFunctionsUsingCallSyntax();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Stored procedure support, relayed independently of the function-call answer above.
   */
  public boolean supportsStoredProcedures() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsStoredProcedures (" + ")");
    try {
      boolean result = _inner.supportsStoredProcedures();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Comparisons form of four subquery questions; each answer is forwarded on its own.
   */
  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSubqueriesInComparisons (" + ")");
    try {
      boolean result = _inner.supportsSubqueriesInComparisons();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * EXISTS form, traced as its own call.
   */
  public boolean supportsSubqueriesInExists() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSubqueriesInExists (" + ")");
    try {
      boolean result = _inner.supportsSubqueriesInExists();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * IN form, traced as its own call.
   */
  public boolean supportsSubqueriesInIns() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSubqueriesInIns (" + ")");
    try {
      boolean result = _inner.supportsSubqueriesInIns();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Quantified form, the last subquery question.
   */
  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsSubqueriesInQuantifieds (" + ")");
    try {
      boolean result = _inner.supportsSubqueriesInQuantifieds();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Table correlation names; paired in meaning with supportsDifferentTableCorrelationNames
   * earlier, but each is traced alone.
   */
  public boolean supportsTableCorrelationNames() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsTableCorrelationNames (" + ")");
    try {
      boolean result = _inner.supportsTableCorrelationNames();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The isolation level is logged as a number: TRANSACTION_READ_COMMITTED traces as "(2)" and
   * TRANSACTION_SERIALIZABLE as "(8)".
   */
  public boolean supportsTransactionIsolationLevel(int level) throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsTransactionIsolationLevel (" + level + ")");
    try {
      boolean result = _inner.supportsTransactionIsolationLevel(level);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Overall transaction support, answered by the inner object.
   */
  public boolean supportsTransactions() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsTransactions (" + ")");
    try {
      boolean result = _inner.supportsTransactions();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * UNION support relayed; the UNION ALL question is a separate call.
   */
  public boolean supportsUnion() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsUnion (" + ")");
    try {
      boolean result = _inner.supportsUnion();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * UNION ALL answer, logged and returned.
   */
  public boolean supportsUnionAll() throws java.sql.SQLException {
    m_tracer.println(_inner + ".supportsUnionAll (" + ")");
    try {
      boolean result = _inner.supportsUnionAll();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Last of the detection questions; with type 1005 the call line ends "(1005)".
   */
  public boolean updatesAreDetected(int type) throws java.sql.SQLException {
    m_tracer.println(_inner + ".updatesAreDetected (" + type + ")");
    try {
      boolean result = _inner.updatesAreDetected(type);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Relays whether a file per table is used; the wrapper touches no files.
   */
  public boolean usesLocalFilePerTable() throws java.sql.SQLException {
    m_tracer.println(_inner + ".usesLocalFilePerTable (" + ")");
    try {
      boolean result = _inner.usesLocalFilePerTable();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Local file use as reported by the inner object, logged then returned.
   */
  public boolean usesLocalFiles() throws java.sql.SQLException {
    m_tracer.println(_inner + ".usesLocalFiles (" + ")");
    try {
      boolean result = _inner.usesLocalFiles();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * The raw Class parameter matches the erased signature of the interface's generic method, so
   * this still overrides it. A Class argument logs through Class.toString, for example "interface
   * java.sql.DatabaseMetaData".
   */
  public boolean isWrapperFor(java.lang.Class iface) throws java.sql.SQLException {
    m_tracer.println(_inner + ".isWrapperFor (" + iface + ")");
    try {
      // Only the inner object is asked, so the answer concerns what the inner object wraps and
      // never this tracing class.
      boolean result = _inner.isWrapperFor(iface);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Also overrides through the erased signature of the generic interface method.
   */
  public java.lang.Object unwrap(java.lang.Class iface) throws java.sql.SQLException {
    m_tracer.println(_inner + ".unwrap (" + iface + ")");
    try {
      // The inner object's unwrap result is logged and returned without a tracing wrapper, so
      // calls made on the unwrapped object do not pass through this class.
      Object result = _inner.unwrap(iface);
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Uses the imported SQLException and the unqualified String, which name the same types as the
   * fully qualified forms elsewhere. Four arguments are logged and a non-null result is rewrapped,
   * as in the other ResultSet getters.
   */
  public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
    m_tracer.println(_inner + ".getPseudoColumns (" + catalog + ", " + schemaPattern + ", " + tableNamePattern + ", " + columnNamePattern + ")");
    try {
      java.sql.ResultSet result = _inner.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
      m_tracer.println("=> " + result);
      if (result != null) {
        result = ResultSet.createNew(result, m_tracer);
      }
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }

  /**
   * Declared with the imported SQLException; the inner answer is logged and returned, and a
   * SQLFeatureNotSupportedException from the inner driver is traced and rethrown through the third
   * handler.
   */
  public boolean generatedKeyAlwaysReturned() throws SQLException {
    m_tracer.println(_inner + ".generatedKeyAlwaysReturned (" + ")");
    try {
      boolean result = _inner.generatedKeyAlwaysReturned();
      m_tracer.println("=> " + result);
      return result;
    } catch (Error err) {
      m_tracer.println(" <-!");
      m_tracer.traceException(err);
      throw err;
                                                                                }
    catch (RuntimeException rte) {
      m_tracer.println(" <-!");
      m_tracer.traceException(rte);
      throw rte;
                                                                                }
    catch (java.sql.SQLException sqle) {
      m_tracer.println(" <-!");
      m_tracer.traceException(sqle);
      throw sqle;
    }
  }
}
