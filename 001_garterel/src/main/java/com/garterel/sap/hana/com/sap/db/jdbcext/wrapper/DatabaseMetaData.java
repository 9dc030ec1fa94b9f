/*
 * Wraps a driver's java.sql.DatabaseMetaData so that each metadata call is forwarded to the inner
 * object held in _inner, which is reached through getDelegateHandle. Each call that can throw
 * SQLException catches it, passes it to the client connection's exceptionOccurred and then
 * rethrows the same exception object. The caller still sees the driver's failure, and the
 * connection has been told about it first. Calls that return a java.sql.ResultSet replace a
 * non-null result with ResultSet.createNew(result, this, clientConnection), so the set handed out
 * is tied to this wrapper and the same connection. getConnection does not ask the driver; it
 * returns the creator object given to the constructor, and only the constructor assigns the three
 * fields.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * An instance holds three references and no other state, and it does no locking of its own. The
 * work in each call is one delegate call, plus one wrap step for calls that return result sets,
 * plus the report-and-rethrow path when the delegate fails.
 */
public class DatabaseMetaData implements java.sql.DatabaseMetaData  {
  /**
   * The internal delegate DatabaseMetaData.
   */
  private java.sql.DatabaseMetaData _inner;


  /**
   * Returns the same reference as getDelegateHandle. It gives code that holds this concrete type
   * direct access to the driver object, bypassing the reporting and wrapping the other methods
   * add.
   */
  public java.sql.DatabaseMetaData getInner() {
    return _inner;
  }

  /**
   * Returns the inner delegate DatabaseMetaData.
   * @return the inner DatabaseMetaData.
   */
  static java.sql.DatabaseMetaData getInner(java.sql.DatabaseMetaData obj) {
    // A null argument returns null rather than throwing NullPointerException, so callers can pass
    // through a possibly missing metadata object without checking it first.
    if (obj == null) 
      return null;
    
    // Only one level is removed. For a wrapper w around driver object d, getInner(w) returns d. If
    // d were itself one of these wrappers, it would be returned still wrapped, not unwrapped a
    // second time.
    if (obj instanceof DatabaseMetaData) {
      DatabaseMetaData iobj = (DatabaseMetaData)obj;
      return iobj._inner;
    }
  
    // Any other implementation, including the driver object d itself, returns null instead of
    // being returned unchanged. A null result therefore does not mean the argument was null; it
    // may just be a non-wrapper.
    return null;
  }
  
  /**
   * The object given at construction. Only getConnection reads it, and that method casts it to
   * java.sql.Connection, so it must be a Connection or null for that call to succeed.
   */
  private Object _creater;
  /**
   * The connection from this package that every catch block below reports to. It is also passed to
   * each ResultSet wrapper this class creates, so the metadata wrapper and its result sets share
   * one report target.
   */
  private Connection clientConnection;

  public void exceptionOccurred(SQLException sqlEx)
  {
    // Makes the same report each catch block below makes, but does not rethrow. A caller that uses
    // it for its own exceptions must still throw them itself if the failure is to reach its
    // caller.
    clientConnection.exceptionOccurred(sqlEx);
  }

  /**
   * Every delegating method reaches the driver through this accessor rather than reading the
   * field, so a change to how the delegate is found only needs to be made here.
   */
  public java.sql.DatabaseMetaData getDelegateHandle()
  {
    return _inner;
  }
  

  /**
   * Creates a wrapper around the given DatabaseMetaData.
   * @param inner the inner DatabaseMetaData.
   */
  public static java.sql.DatabaseMetaData createNew(java.sql.DatabaseMetaData inner, Object creater, Connection clientConn)
  {
    // Each call builds a new wrapper without checking for an existing one. Wrapping the same
    // driver object twice gives two distinct wrappers that share that delegate and report to
    // whichever connections were passed in.
    DatabaseMetaData iobj = new DatabaseMetaData(inner, creater, clientConn);
    return iobj;
  }

  
  /**
   * Constructor.
   * @param innerP the inner DatabaseMetaData.
   */
  public DatabaseMetaData(java.sql.DatabaseMetaData innerP, Object createrP, Connection clientConnP) {
    // No argument is checked. A null innerP makes each delegating call fail with
    // NullPointerException. A null clientConnP makes each catch block fail with
    // NullPointerException at the report, before the SQLException can be rethrown.
    _inner = innerP;
    _creater = createrP;
    clientConnection = clientConnP;
  }

  /**
   * Wrapping implementation of DatabaseMetaData.getURL.
   */
  public String getURL() throws SQLException {
     

    // Asks the driver for its URL on every call and returns the string as given, null included;
    // nothing is cached here.
    try
    {
      String result = getDelegateHandle().getURL();

      return result;
    } catch (SQLException ex) {
      // The report happens before the rethrow, so the connection is told even if the caller later
      // swallows the exception. The original exception object is rethrown, not a copy. Only
      // SQLException is caught: a runtime exception from the driver reaches the caller without any
      // report, and this holds for every method below.
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.isReadOnly.
   */
  public boolean isReadOnly() throws SQLException {
     

    // The read-only flag is fetched from the driver each time rather than stored, so a change in
    // the driver's answer is seen on the next call.
    try
    {
      boolean result = getDelegateHandle().isReadOnly();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getAttributes.
   */
  public java.sql.ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
     

    // The four arguments go to the driver unchanged and in the same order. Null or pattern values
    // are not replaced or checked here, so the driver decides what they mean.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getAttributes(catalog,
                                                    schemaPattern,
                                                    typeNamePattern,
                                                    attributeNamePattern);

      // A null from the driver is returned as null. Only a real result set is wrapped, so the
      // caller gets either null or the wrapped set, never the raw driver result.
      if (result != null) {
        // Passing this object rather than the driver's metadata gives the new wrapper a link back
        // to this wrapper, together with the shared client connection used for reports.
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      // The try covers both the driver call and the wrap step. If either throws SQLException, it
      // takes the same report-then-rethrow path.
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getConnection.
   */
  public java.sql.Connection getConnection() throws SQLException {
     

      // No driver call and no try block: the stored creator is cast and returned, so this method
      // never reports to the client connection. A null creator gives null. A creator that is not a
      // java.sql.Connection throws ClassCastException here.
      java.sql.Connection result = (java.sql.Connection)_creater;     

      return result;
    }
  

  /**
   * Wrapping implementation of DatabaseMetaData.getResultSetHoldability.
   */
  public int getResultSetHoldability() throws SQLException {
     

    // The holdability code from the driver is returned as an int without being mapped or checked.
    try
    {
      int result = getDelegateHandle().getResultSetHoldability();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.allProceduresAreCallable.
   */
  public boolean allProceduresAreCallable() throws SQLException {
     

    // The driver's boolean is returned directly; this wrapper keeps no answers of its own for
    // capability questions.
    try
    {
      boolean result = getDelegateHandle().allProceduresAreCallable();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.allTablesAreSelectable.
   */
  public boolean allTablesAreSelectable() throws SQLException {
     

    // Forwarded on every call, like the other capability checks; a SQLException from the driver is
    // reported and then rethrown.
    try
    {
      boolean result = getDelegateHandle().allTablesAreSelectable();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.autoCommitFailureClosesAllResultSets.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
     

    // The answer depends only on the driver. This wrapper does not track auto-commit state or
    // close any result sets itself.
    try
    {
      boolean result = getDelegateHandle().autoCommitFailureClosesAllResultSets();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.dataDefinitionCausesTransactionCommit.
   */
  public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
     

    // The driver's boolean is passed back unchanged. A driver failure goes through the same
    // report-then-rethrow path as getURL.
    try
    {
      boolean result = getDelegateHandle().dataDefinitionCausesTransactionCommit();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.dataDefinitionIgnoredInTransactions.
   */
  public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
     

    // Forwarded as is. This method and the one before it are answered by separate driver calls,
    // and neither answer is derived from the other here.
    try
    {
      boolean result = getDelegateHandle().dataDefinitionIgnoredInTransactions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.deletesAreDetected.
   */
  public boolean deletesAreDetected(int type) throws SQLException {
     

    // The type argument is not checked; an unsupported value gets whatever the driver does with
    // it, including a SQLException that is then reported.
    try
    {
      boolean result = getDelegateHandle().deletesAreDetected(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.doesMaxRowSizeIncludeBlobs.
   */
  public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
     

    // The driver's answer is returned unchanged, with no caching and no default value if the
    // driver fails.
    try
    {
      boolean result = getDelegateHandle().doesMaxRowSizeIncludeBlobs();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getBestRowIdentifier.
   */
  public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
     

    // catalog, schema and table are forwarded as received. The scope int and nullable flag are
    // passed through without checking them against any constants.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getBestRowIdentifier(catalog,
                                                    schema,
                                                    table,
                                                    scope,
                                                    nullable);

      // As with the other result-set methods, a null result skips wrapping and is returned as
      // null.
      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getCatalogSeparator.
   */
  public String getCatalogSeparator() throws SQLException {
     

    // The separator string is returned exactly as the driver gives it. No trimming or null
    // replacement is done, so callers must handle whatever the driver returns.
    try
    {
      String result = getDelegateHandle().getCatalogSeparator();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getCatalogTerm.
   */
  public String getCatalogTerm() throws SQLException {
     

    // The catalog term comes from the driver on every call; the wrapper stores no copy of it.
    try
    {
      String result = getDelegateHandle().getCatalogTerm();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getCatalogs.
   */
  public java.sql.ResultSet getCatalogs() throws SQLException {
     

    // Takes no arguments, so the driver's result set is the only input to the wrap step that
    // follows.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getCatalogs();

      // A null here is returned as null, the same rule as for every result-set method in this
      // class.
      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getClientInfoProperties.
   */
  public java.sql.ResultSet getClientInfoProperties() throws SQLException {
     

    // The client-info result set is wrapped like the other metadata result sets, so closing or
    // reading it goes through the wrapper that ResultSet.createNew returns.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getClientInfoProperties();

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getColumnPrivileges.
   */
  public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
     

    // schema and table are passed as plain values and columnNamePattern as given. Nothing is
    // escaped or changed before the driver sees them.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getColumnPrivileges(catalog,
                                                    schema,
                                                    table,
                                                    columnNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getColumns.
   */
  public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
     

    // All four arguments reach the driver in the same order they arrive. Swapping tableNamePattern
    // and columnNamePattern would silently ask a different question.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getColumns(catalog,
                                                    schemaPattern,
                                                    tableNamePattern,
                                                    columnNamePattern);

      // Wrapping applies only to a non-null result; the wrapper receives this object and the same
      // client connection.
      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getCrossReference.
   */
  public java.sql.ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
     

    // The six arguments are forwarded with the parent triple first and the foreign triple second.
    // Reversing the two groups would ask the driver about the opposite relationship.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getCrossReference(parentCatalog,
                                                    parentSchema,
                                                    parentTable,
                                                    foreignCatalog,
                                                    foreignSchema,
                                                    foreignTable);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDatabaseMajorVersion.
   */
  public int getDatabaseMajorVersion() throws SQLException {
     

    // The database major version is an int straight from the driver; nothing here combines it with
    // the minor version.
    try
    {
      int result = getDelegateHandle().getDatabaseMajorVersion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDatabaseMinorVersion.
   */
  public int getDatabaseMinorVersion() throws SQLException {
     

    // Fetched separately from the major version. A change on the driver side between the two calls
    // could produce a mismatched pair, since they are not read together.
    try
    {
      int result = getDelegateHandle().getDatabaseMinorVersion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDatabaseProductName.
   */
  public String getDatabaseProductName() throws SQLException {
     

    // The product name string is returned as the driver reports it, with no normalizing.
    try
    {
      String result = getDelegateHandle().getDatabaseProductName();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDatabaseProductVersion.
   */
  public String getDatabaseProductVersion() throws SQLException {
     

    // The version string is returned as is and not parsed here; the numeric parts come from the
    // two int methods above.
    try
    {
      String result = getDelegateHandle().getDatabaseProductVersion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDefaultTransactionIsolation.
   */
  public int getDefaultTransactionIsolation() throws SQLException {
     

    // The isolation level int comes from the driver and is not translated into any other form.
    try
    {
      int result = getDelegateHandle().getDefaultTransactionIsolation();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDriverMajorVersion.
   */
  public int getDriverMajorVersion() {
     

    // The interface method declares no SQLException, so there is no catch: any exception from the
    // driver passes to the caller without a report to the client connection.
    try
    {
      int result = getDelegateHandle().getDriverMajorVersion();

      return result;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDriverMinorVersion.
   */
  public int getDriverMinorVersion() {
     

    // Same as the major version: no catch block, so driver failures are never reported through the
    // connection for this call.
    try
    {
      int result = getDelegateHandle().getDriverMinorVersion();

      return result;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDriverName.
   */
  public String getDriverName() throws SQLException {
     

    // Unlike the two int driver-version methods, this one declares SQLException, so a failure here
    // is reported before it is rethrown.
    try
    {
      String result = getDelegateHandle().getDriverName();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getDriverVersion.
   */
  public String getDriverVersion() throws SQLException {
     

    // The driver version string is returned unchanged and is not matched against the int version
    // values.
    try
    {
      String result = getDelegateHandle().getDriverVersion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getExportedKeys.
   */
  public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
     

    // The three arguments go to the driver in order, and the resulting set of exported keys is
    // wrapped if non-null.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getExportedKeys(catalog,
                                                    schema,
                                                    table);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getExtraNameCharacters.
   */
  public String getExtraNameCharacters() throws SQLException {
     

    // The extra name characters string is returned without change; an empty or null value from the
    // driver reaches the caller as it is.
    try
    {
      String result = getDelegateHandle().getExtraNameCharacters();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getFunctionColumns.
   */
  public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
     

    // Four arguments are forwarded in declared order, the same pattern as getProcedureColumns, and
    // the result is wrapped the same way.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getFunctionColumns(catalog,
                                                    schemaPattern,
                                                    functionNamePattern,
                                                    columnNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getFunctions.
   */
  public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
     

    // The catalog and the two patterns are forwarded unchanged; a null result from the driver is
    // not wrapped.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getFunctions(catalog,
                                                    schemaPattern,
                                                    functionNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getIdentifierQuoteString.
   */
  public String getIdentifierQuoteString() throws SQLException {
     

    // The quote string is not used anywhere in this class; it is fetched from the driver on each
    // call and returned.
    try
    {
      String result = getDelegateHandle().getIdentifierQuoteString();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getImportedKeys.
   */
  public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
     

    // Forwarded like getExportedKeys, with the same three arguments in the same order, giving the
    // opposite direction of the key relationship.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getImportedKeys(catalog,
                                                    schema,
                                                    table);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getIndexInfo.
   */
  public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
     

    // The unique and approximate flags are forwarded unchanged. Which rows come back depends only
    // on how the driver reads them.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getIndexInfo(catalog,
                                                    schema,
                                                    table,
                                                    unique,
                                                    approximate);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getJDBCMajorVersion.
   */
  public int getJDBCMajorVersion() throws SQLException {
     

    // The JDBC major version reported is the driver's, even though this wrapper sits in between.
    try
    {
      int result = getDelegateHandle().getJDBCMajorVersion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getJDBCMinorVersion.
   */
  public int getJDBCMinorVersion() throws SQLException {
     

    // Read separately from the major version, like the database version pair, with its own
    // report-and-rethrow path.
    try
    {
      int result = getDelegateHandle().getJDBCMinorVersion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxBinaryLiteralLength.
   */
  public int getMaxBinaryLiteralLength() throws SQLException {
     

    // The limit comes straight from the driver; no value, zero included, is reinterpreted or
    // clamped here.
    try
    {
      int result = getDelegateHandle().getMaxBinaryLiteralLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxCatalogNameLength.
   */
  public int getMaxCatalogNameLength() throws SQLException {
     

    // Returned unchanged; this wrapper enforces no name-length limits of its own.
    try
    {
      int result = getDelegateHandle().getMaxCatalogNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxCharLiteralLength.
   */
  public int getMaxCharLiteralLength() throws SQLException {
     

    // The driver's limit is passed through without being checked against any value.
    try
    {
      int result = getDelegateHandle().getMaxCharLiteralLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxColumnNameLength.
   */
  public int getMaxColumnNameLength() throws SQLException {
     

    // Same pass-through as the other limit methods; a driver failure is reported and then
    // rethrown.
    try
    {
      int result = getDelegateHandle().getMaxColumnNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxColumnsInGroupBy.
   */
  public int getMaxColumnsInGroupBy() throws SQLException {
     

    // The group-by column limit is whatever the driver returns, with no default substituted.
    try
    {
      int result = getDelegateHandle().getMaxColumnsInGroupBy();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxColumnsInIndex.
   */
  public int getMaxColumnsInIndex() throws SQLException {
     

    // Forwarded like the other max-columns calls; each call goes to the driver again.
    try
    {
      int result = getDelegateHandle().getMaxColumnsInIndex();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxColumnsInOrderBy.
   */
  public int getMaxColumnsInOrderBy() throws SQLException {
     

    // The order-by column limit is returned as reported, unchanged.
    try
    {
      int result = getDelegateHandle().getMaxColumnsInOrderBy();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxColumnsInSelect.
   */
  public int getMaxColumnsInSelect() throws SQLException {
     

    // Returned directly from the driver; the wrapper does not use this limit itself.
    try
    {
      int result = getDelegateHandle().getMaxColumnsInSelect();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxColumnsInTable.
   */
  public int getMaxColumnsInTable() throws SQLException {
     

    // The table column limit is passed back unchanged from the driver.
    try
    {
      int result = getDelegateHandle().getMaxColumnsInTable();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxConnections.
   */
  public int getMaxConnections() throws SQLException {
     

    // The connection limit is the driver's answer. This wrapper does not count or cap connections.
    try
    {
      int result = getDelegateHandle().getMaxConnections();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxCursorNameLength.
   */
  public int getMaxCursorNameLength() throws SQLException {
     

    // Forwarded unchanged, the same pass-through as the other name-length limits.
    try
    {
      int result = getDelegateHandle().getMaxCursorNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxIndexLength.
   */
  public int getMaxIndexLength() throws SQLException {
     

    // The index length limit comes from the driver with no adjustment.
    try
    {
      int result = getDelegateHandle().getMaxIndexLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxProcedureNameLength.
   */
  public int getMaxProcedureNameLength() throws SQLException {
     

    // Returned as reported; procedure names passed to other methods here are never checked against
    // it.
    try
    {
      int result = getDelegateHandle().getMaxProcedureNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxRowSize.
   */
  public int getMaxRowSize() throws SQLException {
     

    // The row size limit comes from the driver. Whether blobs count toward it is a separate call,
    // doesMaxRowSizeIncludeBlobs.
    try
    {
      int result = getDelegateHandle().getMaxRowSize();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxSchemaNameLength.
   */
  public int getMaxSchemaNameLength() throws SQLException {
     

    // The schema name limit is passed through unchanged.
    try
    {
      int result = getDelegateHandle().getMaxSchemaNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxStatementLength.
   */
  public int getMaxStatementLength() throws SQLException {
     

    // Returned as is; statements are not created through this class, so the limit is only
    // reported.
    try
    {
      int result = getDelegateHandle().getMaxStatementLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxStatements.
   */
  public int getMaxStatements() throws SQLException {
     

    // The driver's statement-count limit, forwarded on each call with no local counting.
    try
    {
      int result = getDelegateHandle().getMaxStatements();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxTableNameLength.
   */
  public int getMaxTableNameLength() throws SQLException {
     

    // Forwarded unchanged; table name arguments elsewhere in this class are not checked against
    // it.
    try
    {
      int result = getDelegateHandle().getMaxTableNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxTablesInSelect.
   */
  public int getMaxTablesInSelect() throws SQLException {
     

    // The table-count limit for a select is returned straight from the driver.
    try
    {
      int result = getDelegateHandle().getMaxTablesInSelect();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getMaxUserNameLength.
   */
  public int getMaxUserNameLength() throws SQLException {
     

    // The user name length limit comes from the driver; getUserName's result is not checked
    // against it.
    try
    {
      int result = getDelegateHandle().getMaxUserNameLength();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getNumericFunctions.
   */
  public String getNumericFunctions() throws SQLException {
     

    // The function list string is returned without splitting or parsing; callers get the driver's
    // exact text.
    try
    {
      String result = getDelegateHandle().getNumericFunctions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getPrimaryKeys.
   */
  public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
     

    // catalog, schema and table go to the driver in that order, and the key result set is wrapped
    // if present.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getPrimaryKeys(catalog,
                                                    schema,
                                                    table);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getProcedureColumns.
   */
  public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
     

    // The four arguments are forwarded unchanged, and the column result set is wrapped with this
    // object as its creator.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getProcedureColumns(catalog,
                                                    schemaPattern,
                                                    procedureNamePattern,
                                                    columnNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getProcedureTerm.
   */
  public String getProcedureTerm() throws SQLException {
     

    // The procedure term comes from the driver on each call and is returned as is.
    try
    {
      String result = getDelegateHandle().getProcedureTerm();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getProcedures.
   */
  public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
     

    // Forwarded with the two patterns unchanged; the procedure result set is wrapped when it is
    // non-null.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getProcedures(catalog,
                                                    schemaPattern,
                                                    procedureNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getRowIdLifetime.
   */
  public RowIdLifetime getRowIdLifetime() throws SQLException {
     

    // The RowIdLifetime value from the driver is returned as is. Only result sets are wrapped by
    // this class, never other objects.
    try
    {
      RowIdLifetime result = getDelegateHandle().getRowIdLifetime();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSQLKeywords.
   */
  public String getSQLKeywords() throws SQLException {
     

    // The keyword list is returned as the driver's single string, not parsed or cached.
    try
    {
      String result = getDelegateHandle().getSQLKeywords();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSQLStateType.
   */
  public int getSQLStateType() throws SQLException {
     

    // The SQL state type code comes from the driver as an int, unchanged.
    try
    {
      int result = getDelegateHandle().getSQLStateType();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSchemaTerm.
   */
  public String getSchemaTerm() throws SQLException {
     

    // The schema term is the driver's string, fetched again on every call.
    try
    {
      String result = getDelegateHandle().getSchemaTerm();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSchemas.
   */
  public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
     

    // This two-argument overload forwards catalog and schemaPattern unchanged. It is a separate
    // driver call from the no-argument overload below.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getSchemas(catalog,
                                                    schemaPattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSchemas.
   */
  public java.sql.ResultSet getSchemas() throws SQLException {
     

    // The no-argument overload has its own driver call. Both overloads wrap a non-null result the
    // same way.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getSchemas();

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSearchStringEscape.
   */
  public String getSearchStringEscape() throws SQLException {
     

    // The escape string is returned as reported. This class does not use it to escape the pattern
    // arguments it forwards.
    try
    {
      String result = getDelegateHandle().getSearchStringEscape();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getStringFunctions.
   */
  public String getStringFunctions() throws SQLException {
     

    // The string function list comes straight from the driver, unparsed.
    try
    {
      String result = getDelegateHandle().getStringFunctions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSuperTables.
   */
  public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
     

    // The three arguments go through in order, and the supertable result set is wrapped if
    // present.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getSuperTables(catalog,
                                                    schemaPattern,
                                                    tableNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSuperTypes.
   */
  public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
     

    // Forwarded like getSuperTables but for types; the result is wrapped under the same non-null
    // rule.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getSuperTypes(catalog,
                                                    schemaPattern,
                                                    typeNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getSystemFunctions.
   */
  public String getSystemFunctions() throws SQLException {
     

    // The system function list is returned unchanged from the driver.
    try
    {
      String result = getDelegateHandle().getSystemFunctions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getTablePrivileges.
   */
  public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
     

    // The catalog and patterns are passed through unchanged, and the privilege result set is
    // wrapped when non-null.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getTablePrivileges(catalog,
                                                    schemaPattern,
                                                    tableNamePattern);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getTableTypes.
   */
  public java.sql.ResultSet getTableTypes() throws SQLException {
     

    // Takes no arguments; the driver's table-type result set is wrapped before being returned.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getTableTypes();

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getTables.
   */
  public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
     

    // The types array is passed along as the same reference, not copied, so the driver sees the
    // caller's array. A null array is forwarded as null.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getTables(catalog,
                                                    schemaPattern,
                                                    tableNamePattern,
                                                    types);

      // A non-null table result set is wrapped with this object and the client connection; null is
      // returned as null.
      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getTimeDateFunctions.
   */
  public String getTimeDateFunctions() throws SQLException {
     

    // The date and time function list is the driver's string, returned as is.
    try
    {
      String result = getDelegateHandle().getTimeDateFunctions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getTypeInfo.
   */
  public java.sql.ResultSet getTypeInfo() throws SQLException {
     

    // The type-info result set is wrapped under the same non-null rule as every other result-set
    // method.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getTypeInfo();

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getUDTs.
   */
  public java.sql.ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
     

    // The int array of type codes is forwarded as the same reference, not copied, and its values
    // are not checked here.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getUDTs(catalog,
                                                    schemaPattern,
                                                    typeNamePattern,
                                                    types);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getUserName.
   */
  public String getUserName() throws SQLException {
     

    // The user name comes from the driver each time; it is not cached with the connection.
    try
    {
      String result = getDelegateHandle().getUserName();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.getVersionColumns.
   */
  public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
     

    // Forwarded in catalog, schema, table order; the version-column result set is wrapped if
    // present.
    try
    {
      java.sql.ResultSet result = getDelegateHandle().getVersionColumns(catalog,
                                                    schema,
                                                    table);

      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.insertsAreDetected.
   */
  public boolean insertsAreDetected(int type) throws SQLException {
     

    // The type int is forwarded unchecked, like the other visibility and detection calls.
    try
    {
      boolean result = getDelegateHandle().insertsAreDetected(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.isCatalogAtStart.
   */
  public boolean isCatalogAtStart() throws SQLException {
     

    // The driver's boolean is returned unchanged. Because getCatalogSeparator is a separate driver
    // call, the two answers are not checked against each other here.
    try
    {
      boolean result = getDelegateHandle().isCatalogAtStart();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.locatorsUpdateCopy.
   */
  public boolean locatorsUpdateCopy() throws SQLException {
     

    // Forwarded directly; this wrapper handles no locators itself.
    try
    {
      boolean result = getDelegateHandle().locatorsUpdateCopy();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.nullPlusNonNullIsNull.
   */
  public boolean nullPlusNonNullIsNull() throws SQLException {
     

    // The driver's answer is returned unchanged, with no local default.
    try
    {
      boolean result = getDelegateHandle().nullPlusNonNullIsNull();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.nullsAreSortedAtEnd.
   */
  public boolean nullsAreSortedAtEnd() throws SQLException {
     

    // Each of the four null-ordering questions is a separate driver call. None is derived from
    // another here, so they can disagree only if the driver's answers do.
    try
    {
      boolean result = getDelegateHandle().nullsAreSortedAtEnd();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.nullsAreSortedAtStart.
   */
  public boolean nullsAreSortedAtStart() throws SQLException {
     

    // Forwarded independently of nullsAreSortedAtEnd; this wrapper does not make the two
    // consistent.
    try
    {
      boolean result = getDelegateHandle().nullsAreSortedAtStart();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.nullsAreSortedHigh.
   */
  public boolean nullsAreSortedHigh() throws SQLException {
     

    // The driver's boolean, returned with no relation enforced to nullsAreSortedLow.
    try
    {
      boolean result = getDelegateHandle().nullsAreSortedHigh();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.nullsAreSortedLow.
   */
  public boolean nullsAreSortedLow() throws SQLException {
     

    // The last of the four null-ordering calls, each sent to the driver separately.
    try
    {
      boolean result = getDelegateHandle().nullsAreSortedLow();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.othersDeletesAreVisible.
   */
  public boolean othersDeletesAreVisible(int type) throws SQLException {
     

    // The type argument is forwarded as received. The three others-visibility methods each make
    // their own driver call.
    try
    {
      boolean result = getDelegateHandle().othersDeletesAreVisible(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.othersInsertsAreVisible.
   */
  public boolean othersInsertsAreVisible(int type) throws SQLException {
     

    // Forwarded unchanged, with the same report-then-rethrow path on failure.
    try
    {
      boolean result = getDelegateHandle().othersInsertsAreVisible(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.othersUpdatesAreVisible.
   */
  public boolean othersUpdatesAreVisible(int type) throws SQLException {
     

    // The driver's answer for other transactions' updates, returned as is.
    try
    {
      boolean result = getDelegateHandle().othersUpdatesAreVisible(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.ownDeletesAreVisible.
   */
  public boolean ownDeletesAreVisible(int type) throws SQLException {
     

    // The type int goes to the driver unchecked. The own-visibility methods mirror the
    // others-visibility ones.
    try
    {
      boolean result = getDelegateHandle().ownDeletesAreVisible(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.ownInsertsAreVisible.
   */
  public boolean ownInsertsAreVisible(int type) throws SQLException {
     

    // Forwarded with the same type argument handling as ownDeletesAreVisible.
    try
    {
      boolean result = getDelegateHandle().ownInsertsAreVisible(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.ownUpdatesAreVisible.
   */
  public boolean ownUpdatesAreVisible(int type) throws SQLException {
     

    // The driver's boolean is returned; this wrapper keeps no result-set type information of its
    // own.
    try
    {
      boolean result = getDelegateHandle().ownUpdatesAreVisible(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.storesLowerCaseIdentifiers.
   */
  public boolean storesLowerCaseIdentifiers() throws SQLException {
     

    // Each identifier-case question is a separate driver call, and no two of the six are
    // cross-checked here.
    try
    {
      boolean result = getDelegateHandle().storesLowerCaseIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.storesLowerCaseQuotedIdentifiers.
   */
  public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
     

    // Forwarded unchanged; the quoted and unquoted variants are separate driver calls.
    try
    {
      boolean result = getDelegateHandle().storesLowerCaseQuotedIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.storesMixedCaseIdentifiers.
   */
  public boolean storesMixedCaseIdentifiers() throws SQLException {
     

    // The driver's answer is returned without reconciling it with the lower-case or upper-case
    // answers.
    try
    {
      boolean result = getDelegateHandle().storesMixedCaseIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.storesMixedCaseQuotedIdentifiers.
   */
  public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
     

    // Forwarded as is, with the same report and rethrow on failure.
    try
    {
      boolean result = getDelegateHandle().storesMixedCaseQuotedIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.storesUpperCaseIdentifiers.
   */
  public boolean storesUpperCaseIdentifiers() throws SQLException {
     

    // Returned unchanged from the driver; no identifier is case-folded by this class.
    try
    {
      boolean result = getDelegateHandle().storesUpperCaseIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.storesUpperCaseQuotedIdentifiers.
   */
  public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
     

    // The last of the six case questions, forwarded like the others.
    try
    {
      boolean result = getDelegateHandle().storesUpperCaseQuotedIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsANSI92EntryLevelSQL.
   */
  public boolean supportsANSI92EntryLevelSQL() throws SQLException {
     

    // The grammar-level checks are separate driver calls; no level is inferred from another here.
    try
    {
      boolean result = getDelegateHandle().supportsANSI92EntryLevelSQL();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsANSI92FullSQL.
   */
  public boolean supportsANSI92FullSQL() throws SQLException {
     

    // Forwarded unchanged; a true here does not cause the entry or intermediate answers to be
    // assumed.
    try
    {
      boolean result = getDelegateHandle().supportsANSI92FullSQL();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsANSI92IntermediateSQL.
   */
  public boolean supportsANSI92IntermediateSQL() throws SQLException {
     

    // The driver's boolean, returned as is.
    try
    {
      boolean result = getDelegateHandle().supportsANSI92IntermediateSQL();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsAlterTableWithAddColumn.
   */
  public boolean supportsAlterTableWithAddColumn() throws SQLException {
     

    // The driver's answer is passed back unchanged. This class runs no DDL.
    try
    {
      boolean result = getDelegateHandle().supportsAlterTableWithAddColumn();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsAlterTableWithDropColumn.
   */
  public boolean supportsAlterTableWithDropColumn() throws SQLException {
     

    // Forwarded like the add-column check, as an independent driver call.
    try
    {
      boolean result = getDelegateHandle().supportsAlterTableWithDropColumn();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsBatchUpdates.
   */
  public boolean supportsBatchUpdates() throws SQLException {
     

    // The driver's boolean is returned; no batching is done in this wrapper.
    try
    {
      boolean result = getDelegateHandle().supportsBatchUpdates();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCatalogsInDataManipulation.
   */
  public boolean supportsCatalogsInDataManipulation() throws SQLException {
     

    // Each catalogs-in question is a separate driver call returned unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsCatalogsInDataManipulation();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCatalogsInIndexDefinitions.
   */
  public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
     

    // Forwarded as is, with the usual report-then-rethrow path.
    try
    {
      boolean result = getDelegateHandle().supportsCatalogsInIndexDefinitions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions.
   */
  public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
     

    // The driver's answer for privilege definitions, unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsCatalogsInPrivilegeDefinitions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCatalogsInProcedureCalls.
   */
  public boolean supportsCatalogsInProcedureCalls() throws SQLException {
     

    // Forwarded unchanged; procedure calls are not made through this class.
    try
    {
      boolean result = getDelegateHandle().supportsCatalogsInProcedureCalls();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCatalogsInTableDefinitions.
   */
  public boolean supportsCatalogsInTableDefinitions() throws SQLException {
     

    // The last catalogs-in question, forwarded directly.
    try
    {
      boolean result = getDelegateHandle().supportsCatalogsInTableDefinitions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsColumnAliasing.
   */
  public boolean supportsColumnAliasing() throws SQLException {
     

    // The driver's boolean is returned with no caching.
    try
    {
      boolean result = getDelegateHandle().supportsColumnAliasing();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsConvert.
   */
  public boolean supportsConvert() throws SQLException {
     

    // The no-argument overload asks a general question. It is a separate driver call from the
    // two-argument form below.
    try
    {
      boolean result = getDelegateHandle().supportsConvert();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsConvert.
   */
  public boolean supportsConvert(int fromType, int toType) throws SQLException {
     

    try
    {
      // fromType and toType are forwarded in that order and unchecked; swapping them would ask
      // about the reverse conversion.
      boolean result = getDelegateHandle().supportsConvert(fromType,
                                                    toType);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCoreSQLGrammar.
   */
  public boolean supportsCoreSQLGrammar() throws SQLException {
     

    // Forwarded unchanged; the grammar checks are not derived from one another.
    try
    {
      boolean result = getDelegateHandle().supportsCoreSQLGrammar();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsCorrelatedSubqueries.
   */
  public boolean supportsCorrelatedSubqueries() throws SQLException {
     

    // The driver's answer, returned as is.
    try
    {
      boolean result = getDelegateHandle().supportsCorrelatedSubqueries();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions.
   */
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
     

    // Each transaction-mix question is its own driver call; this wrapper does not make them
    // consistent.
    try
    {
      boolean result = getDelegateHandle().supportsDataDefinitionAndDataManipulationTransactions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsDataManipulationTransactionsOnly.
   */
  public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
     

    // Forwarded unchanged, independent of the previous method.
    try
    {
      boolean result = getDelegateHandle().supportsDataManipulationTransactionsOnly();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsDifferentTableCorrelationNames.
   */
  public boolean supportsDifferentTableCorrelationNames() throws SQLException {
     

    // The driver's boolean, passed back directly.
    try
    {
      boolean result = getDelegateHandle().supportsDifferentTableCorrelationNames();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsExpressionsInOrderBy.
   */
  public boolean supportsExpressionsInOrderBy() throws SQLException {
     

    // Forwarded as is, with the report on failure.
    try
    {
      boolean result = getDelegateHandle().supportsExpressionsInOrderBy();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsExtendedSQLGrammar.
   */
  public boolean supportsExtendedSQLGrammar() throws SQLException {
     

    // The extended-grammar answer comes from the driver unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsExtendedSQLGrammar();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsFullOuterJoins.
   */
  public boolean supportsFullOuterJoins() throws SQLException {
     

    // Forwarded independently of supportsOuterJoins and supportsLimitedOuterJoins.
    try
    {
      boolean result = getDelegateHandle().supportsFullOuterJoins();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsGetGeneratedKeys.
   */
  public boolean supportsGetGeneratedKeys() throws SQLException {
     

    // The driver's answer is returned. It is not compared with generatedKeyAlwaysReturned at the
    // end of the class.
    try
    {
      boolean result = getDelegateHandle().supportsGetGeneratedKeys();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsGroupBy.
   */
  public boolean supportsGroupBy() throws SQLException {
     

    // Each group-by question is a separate driver call.
    try
    {
      boolean result = getDelegateHandle().supportsGroupBy();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsGroupByBeyondSelect.
   */
  public boolean supportsGroupByBeyondSelect() throws SQLException {
     

    // Forwarded unchanged, like supportsGroupBy.
    try
    {
      boolean result = getDelegateHandle().supportsGroupByBeyondSelect();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsGroupByUnrelated.
   */
  public boolean supportsGroupByUnrelated() throws SQLException {
     

    // The driver's boolean, with no link enforced to the other group-by answers.
    try
    {
      boolean result = getDelegateHandle().supportsGroupByUnrelated();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsIntegrityEnhancementFacility.
   */
  public boolean supportsIntegrityEnhancementFacility() throws SQLException {
     

    // Forwarded as is.
    try
    {
      boolean result = getDelegateHandle().supportsIntegrityEnhancementFacility();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsLikeEscapeClause.
   */
  public boolean supportsLikeEscapeClause() throws SQLException {
     

    // The driver's answer is returned. This class does not escape the patterns it forwards.
    try
    {
      boolean result = getDelegateHandle().supportsLikeEscapeClause();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsLimitedOuterJoins.
   */
  public boolean supportsLimitedOuterJoins() throws SQLException {
     

    // Forwarded independently of the other two outer-join checks.
    try
    {
      boolean result = getDelegateHandle().supportsLimitedOuterJoins();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsMinimumSQLGrammar.
   */
  public boolean supportsMinimumSQLGrammar() throws SQLException {
     

    // The driver's boolean, unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsMinimumSQLGrammar();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsMixedCaseIdentifiers.
   */
  public boolean supportsMixedCaseIdentifiers() throws SQLException {
     

    // Forwarded; not reconciled with the stores-case answers above.
    try
    {
      boolean result = getDelegateHandle().supportsMixedCaseIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsMixedCaseQuotedIdentifiers.
   */
  public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
     

    // The quoted variant is a separate driver call, returned as is.
    try
    {
      boolean result = getDelegateHandle().supportsMixedCaseQuotedIdentifiers();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsMultipleOpenResults.
   */
  public boolean supportsMultipleOpenResults() throws SQLException {
     

    // Forwarded unchanged, with the same report-then-rethrow on failure.
    try
    {
      boolean result = getDelegateHandle().supportsMultipleOpenResults();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsMultipleResultSets.
   */
  public boolean supportsMultipleResultSets() throws SQLException {
     

    // The driver's answer, returned directly.
    try
    {
      boolean result = getDelegateHandle().supportsMultipleResultSets();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsMultipleTransactions.
   */
  public boolean supportsMultipleTransactions() throws SQLException {
     

    // Forwarded as is; this wrapper opens no transactions.
    try
    {
      boolean result = getDelegateHandle().supportsMultipleTransactions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsNamedParameters.
   */
  public boolean supportsNamedParameters() throws SQLException {
     

    // The driver's boolean, passed back unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsNamedParameters();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsNonNullableColumns.
   */
  public boolean supportsNonNullableColumns() throws SQLException {
     

    // Forwarded without any local default.
    try
    {
      boolean result = getDelegateHandle().supportsNonNullableColumns();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsOpenCursorsAcrossCommit.
   */
  public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
     

    // Each cursor and statement retention question is a separate driver call.
    try
    {
      boolean result = getDelegateHandle().supportsOpenCursorsAcrossCommit();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsOpenCursorsAcrossRollback.
   */
  public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
     

    // Forwarded independently of the commit variant.
    try
    {
      boolean result = getDelegateHandle().supportsOpenCursorsAcrossRollback();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsOpenStatementsAcrossCommit.
   */
  public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
     

    // The driver's answer, returned unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsOpenStatementsAcrossCommit();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsOpenStatementsAcrossRollback.
   */
  public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
     

    // Forwarded like the commit variant, as its own call.
    try
    {
      boolean result = getDelegateHandle().supportsOpenStatementsAcrossRollback();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsOrderByUnrelated.
   */
  public boolean supportsOrderByUnrelated() throws SQLException {
     

    // The driver's boolean, unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsOrderByUnrelated();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsOuterJoins.
   */
  public boolean supportsOuterJoins() throws SQLException {
     

    // Forwarded independently of the full and limited outer-join checks.
    try
    {
      boolean result = getDelegateHandle().supportsOuterJoins();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsPositionedDelete.
   */
  public boolean supportsPositionedDelete() throws SQLException {
     

    // The driver's answer is returned; this class performs no positioned operations.
    try
    {
      boolean result = getDelegateHandle().supportsPositionedDelete();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsPositionedUpdate.
   */
  public boolean supportsPositionedUpdate() throws SQLException {
     

    // Forwarded unchanged, as a separate call from the delete variant.
    try
    {
      boolean result = getDelegateHandle().supportsPositionedUpdate();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsResultSetConcurrency.
   */
  public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
     

    // type and concurrency are forwarded in that order and unchecked. An unknown pair gets the
    // driver's own handling.
    try
    {
      boolean result = getDelegateHandle().supportsResultSetConcurrency(type,
                                                    concurrency);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsResultSetHoldability.
   */
  public boolean supportsResultSetHoldability(int holdability) throws SQLException {
     

    // The holdability int is forwarded unchecked, and the driver's boolean is returned.
    try
    {
      boolean result = getDelegateHandle().supportsResultSetHoldability(holdability);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsResultSetType.
   */
  public boolean supportsResultSetType(int type) throws SQLException {
     

    // The type int goes to the driver as received.
    try
    {
      boolean result = getDelegateHandle().supportsResultSetType(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSavepoints.
   */
  public boolean supportsSavepoints() throws SQLException {
     

    // The driver's answer, returned directly.
    try
    {
      boolean result = getDelegateHandle().supportsSavepoints();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSchemasInDataManipulation.
   */
  public boolean supportsSchemasInDataManipulation() throws SQLException {
     

    // Each schemas-in question is a separate driver call, matching the catalogs-in group.
    try
    {
      boolean result = getDelegateHandle().supportsSchemasInDataManipulation();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSchemasInIndexDefinitions.
   */
  public boolean supportsSchemasInIndexDefinitions() throws SQLException {
     

    // Forwarded unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsSchemasInIndexDefinitions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSchemasInPrivilegeDefinitions.
   */
  public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
     

    // The driver's boolean for privilege definitions, as is.
    try
    {
      boolean result = getDelegateHandle().supportsSchemasInPrivilegeDefinitions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSchemasInProcedureCalls.
   */
  public boolean supportsSchemasInProcedureCalls() throws SQLException {
     

    // Forwarded with the usual report on failure.
    try
    {
      boolean result = getDelegateHandle().supportsSchemasInProcedureCalls();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSchemasInTableDefinitions.
   */
  public boolean supportsSchemasInTableDefinitions() throws SQLException {
     

    // The last schemas-in question, forwarded directly.
    try
    {
      boolean result = getDelegateHandle().supportsSchemasInTableDefinitions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSelectForUpdate.
   */
  public boolean supportsSelectForUpdate() throws SQLException {
     

    // The driver's answer, unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsSelectForUpdate();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsStatementPooling.
   */
  public boolean supportsStatementPooling() throws SQLException {
     

    // Forwarded as is; no statements are pooled by this wrapper.
    try
    {
      boolean result = getDelegateHandle().supportsStatementPooling();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsStoredFunctionsUsingCallSyntax.
   */
  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
     

    // The driver's boolean, passed back directly.
    try
    {
      boolean result = getDelegateHandle().supportsStoredFunctionsUsingCallSyntax();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsStoredProcedures.
   */
  public boolean supportsStoredProcedures() throws SQLException {
     

    // Forwarded independently of the call-syntax check above.
    try
    {
      boolean result = getDelegateHandle().supportsStoredProcedures();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSubqueriesInComparisons.
   */
  public boolean supportsSubqueriesInComparisons() throws SQLException {
     

    // Each subquery question is a separate driver call.
    try
    {
      boolean result = getDelegateHandle().supportsSubqueriesInComparisons();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSubqueriesInExists.
   */
  public boolean supportsSubqueriesInExists() throws SQLException {
     

    // Forwarded unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsSubqueriesInExists();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSubqueriesInIns.
   */
  public boolean supportsSubqueriesInIns() throws SQLException {
     

    // The driver's answer, returned as is.
    try
    {
      boolean result = getDelegateHandle().supportsSubqueriesInIns();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsSubqueriesInQuantifieds.
   */
  public boolean supportsSubqueriesInQuantifieds() throws SQLException {
     

    // The last subquery question, forwarded directly.
    try
    {
      boolean result = getDelegateHandle().supportsSubqueriesInQuantifieds();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsTableCorrelationNames.
   */
  public boolean supportsTableCorrelationNames() throws SQLException {
     

    // Forwarded independently of supportsDifferentTableCorrelationNames.
    try
    {
      boolean result = getDelegateHandle().supportsTableCorrelationNames();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsTransactionIsolationLevel.
   */
  public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
     

    // The level int is forwarded unchecked; compare getDefaultTransactionIsolation, which is a
    // separate call.
    try
    {
      boolean result = getDelegateHandle().supportsTransactionIsolationLevel(level);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsTransactions.
   */
  public boolean supportsTransactions() throws SQLException {
     

    // The driver's boolean, returned unchanged.
    try
    {
      boolean result = getDelegateHandle().supportsTransactions();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsUnion.
   */
  public boolean supportsUnion() throws SQLException {
     

    // Forwarded independently of supportsUnionAll.
    try
    {
      boolean result = getDelegateHandle().supportsUnion();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.supportsUnionAll.
   */
  public boolean supportsUnionAll() throws SQLException {
     

    // The driver's answer, as is.
    try
    {
      boolean result = getDelegateHandle().supportsUnionAll();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.updatesAreDetected.
   */
  public boolean updatesAreDetected(int type) throws SQLException {
     

    // The type int goes to the driver unchecked, like the other detection methods.
    try
    {
      boolean result = getDelegateHandle().updatesAreDetected(type);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.usesLocalFilePerTable.
   */
  public boolean usesLocalFilePerTable() throws SQLException {
     

    // Forwarded unchanged.
    try
    {
      boolean result = getDelegateHandle().usesLocalFilePerTable();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.usesLocalFiles.
   */
  public boolean usesLocalFiles() throws SQLException {
     

    // The driver's boolean, a separate call from the per-table variant.
    try
    {
      boolean result = getDelegateHandle().usesLocalFiles();

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.isWrapperFor.
   */
  public boolean isWrapperFor(Class iface) throws SQLException {
     

    try
    {
      // Only the driver object is asked, and this wrapper's own type is never checked here, so the
      // answer is whatever the driver gives for iface.
      boolean result = getDelegateHandle().isWrapperFor(iface);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Wrapping implementation of DatabaseMetaData.unwrap.
   */
  public Object unwrap(Class iface) throws SQLException {
     

    try
    {
      // The driver's unwrap result is returned as is, with no ResultSet or other wrapping applied,
      // so callers get the driver's object directly.
      Object result = getDelegateHandle().unwrap(iface);

      return result;
    } catch (SQLException ex) {
      clientConnection.exceptionOccurred(ex);
      throw ex;
    }
    finally
    {
    }  }

  /**
   * Follows the same steps as getTables: delegate, wrap if non-null, and report then rethrow on
   * SQLException.
   */
  public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
    try {
      java.sql.ResultSet result = getDelegateHandle().getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
      // A null result is returned unwrapped, the same rule as for the other result-set methods.
      if (result != null) {
        result = ResultSet.createNew(result, this, clientConnection);
      }
      return result;
    } catch (SQLException sqlEx) {
      clientConnection.exceptionOccurred(sqlEx);
      throw sqlEx;
    }
  }

  /**
   * The driver's boolean is returned directly. As everywhere else, only SQLException is caught and
   * reported, so runtime exceptions pass through without a report.
   */
  public boolean generatedKeyAlwaysReturned() throws SQLException {
    try {
      return getDelegateHandle().generatedKeyAlwaysReturned();
    } catch (SQLException sqlEx) {
      clientConnection.exceptionOccurred(sqlEx);
      throw sqlEx;
    }
  }
}
