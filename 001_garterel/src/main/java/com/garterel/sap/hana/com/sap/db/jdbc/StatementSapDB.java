package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.BatchUpdateExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.InternalReconnectException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartNGDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.OptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.PartEnumeration;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.vsp001.FunctionCode;
import com.garterel.sap.hana.com.sap.db.vsp001.PartAttributes;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.lang.ref.WeakReference;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Implementation of the JDBC Statement interface for SAPDB.
 */
public class StatementSapDB extends ConnectionItem implements Statement
{

  /**
   * Current <code>ResultSet</code>.
   */
  protected ResultSetSapDB currentResultSet;

  /**
   * Index of the current <code>ResultSet</code>.
   */
  protected int currentResultSetIndex;

  /**
   * A list of all selects or procedures produced <code>ResultSet</code>s.
   */
  protected ArrayList resultsets;

  /**
   * Affected rows by the last execute statement. -1 if unknown.
   */
  protected int rowsAffected = -1;

  /**
   * Name of the current cursor.
   */
  protected String cursorNameString;

  /**
   * Type of <code>ResultSet</code>.
   */
  protected final int resultSetType;

  /**
   * Concurrency of <code>ResultSet</code>.
   */
  protected int resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;

  /**
   * Holdability of <code>ResultSet</code>.
   */
  protected int resultSetHoldability = ResultSet.HOLD_CURSORS_OVER_COMMIT;

  /**
   * Direction to fetch rows.
   */
  protected int fetchDirection = ResultSet.FETCH_FORWARD;

  /**
   * The fetch size for result sets that can be used as a hint by the JDBC driver.
   */
  protected int fetchSize;

  /**
   * A list of all pending statements.
   */
  protected Vector batchItems;

  /**
   * Maximum of rows that a <code>ResultSet</code> can produce.
   */
  protected int maxRows = 0;

  /**
   * Maximum of field size of a <code>Result</code>.
   */
  protected int maxFieldSize = 0;

  /**
   * Timeout limit for executing a statement.
   */
  protected int queryTimeout = 0;

  /**
   * If the last execution returned a row count.
   */
  protected boolean hasRowCount = false;

  /**
   * If the actual statement was canceled.
   */
  protected boolean canceled = false;

  /**
   * If SQL packet encoding is ASCII or Unicode.
   */
  protected boolean packetEncodingUnicode = false;

  /**
   * Use cursor for <code>ResultSet</code>.
   *
   * @see #Cursor_not_used
   */
  protected int cursorUsage;

  /*
   * Is this statement poolable
   */
  protected boolean isPoolable = false;

  /*
   * CommandInfo
   */
  protected String m_CommandInfo_Source;
  protected int m_CommandInfo_Line;
  
  // session used by this statement
  protected JdbcCommunication m_Session;
  // server time measurement
  protected long serverProcessingTime = Statement_ServerProcessingTimeNotAvailable;

  /**
   * Passed to every result set this statement creates.
   */
  private boolean isMetaDataStatement = false;


  /*
   * Use no cursor for <code>ResultSet</code>.
   */
  static final int Cursor_not_used = 0;

  /*
   * Use a scrollable cursor for <code>ResultSet</code>.
   */
  static final int Cursor_scrollable = 1;

  /*
   * Use a forward-only cursor for <code>ResultSet</code>.
   */
  static final int Cursor_forward_only = 2;

  /*
   * Type of statement. User will create a user statement.
   */
  protected int statementType;

  /*
   * Type of statement. User statement.
   */
  static final int Statement_User = 0;

  /*
   * Type of statement. Internal statement.
   */
  static final int Statement_Internal = 1;

  /*
   * Type of statement. Internal statement for a SELECT .. FOR UPDATE.
   */
  static final int Statement_UpdatableResultSet = 2;

  public static final long Statement_ServerProcessingTimeNotAvailable = -1L;

  /*
   * Default concurrency, typed constants.
   */
  protected static final int defaultConcurrency_C  = ResultSet.CONCUR_READ_ONLY;
  /*
   * Default holdability, typed constants.
   */
  protected static final int defaultHoldability_C = ResultSet.HOLD_CURSORS_OVER_COMMIT;

  /*
   * Information constants BatchUpdates.
   */
  public static final int BATCH_SUCCESS_NO_INFO_C = -2;
  /**
   * These values match Statement.SUCCESS_NO_INFO and Statement.EXECUTE_FAILED.
   */
  public static final int BATCH_EXECUTE_FAILED_C = -3;

  /**
   * Constructor used by subclass.
   *
   * @param connection
   *          Connection which generates this <code>Statement</code>.
   * @param resultSetType
   *          Type for any generated <code>ResultSet</code>.
   * @param resultSetConcurrency
   *          Concurrency for any generated <code>ResultSet</code>.
   * @param resultSetHoldability
   *          Holdability for any generated <code>ResultSet</code>.
   * @throws SQLException
   *           If function not allowed is.
   */
  StatementSapDB(ConnectionSapDB connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
      throws SQLException
  {
    super(connection);

    cursorNameString = connection.nextCursorName();

    // Only forward-only, read-only statements are accepted, with either holdability. Any other
    // type or concurrency throws before any field is set.
    switch (resultSetType) {
      case ResultSet.TYPE_FORWARD_ONLY:
        switch (resultSetConcurrency) {
          case ResultSet.CONCUR_READ_ONLY:
            switch (resultSetHoldability) {
              case ResultSet.HOLD_CURSORS_OVER_COMMIT:
              case ResultSet.CLOSE_CURSORS_AT_COMMIT:
                break;
              default:
                throw SQLExceptionSapDB.generateSQLException(
                  "error.invalid.argumentvalue.wexample","resultSetHoldability", "CLOSE_CURSORS_AT_COMMIT, HOLD_CURSORS_OVER_COMMIT");
            }
            break;
          case ResultSet.CONCUR_UPDATABLE:
            throw SQLExceptionSapDB.generateSQLException(
              "error.invalid.argumentvalue.wexample","resultSetConcurrency", "CONCUR_READ_ONLY");
          default:
            throw SQLExceptionSapDB.generateSQLException(
              "error.invalid.argumentvalue.wexample","resultSetConcurrency", "CONCUR_READ_ONLY, CONCUR_UPDATABLE");
        }
        break;
      default:
        throw SQLExceptionSapDB.generateSQLException(
          "error.invalid.argumentvalue.wexample","resultSetType", "TYPE_FORWARD_ONLY");
    }

    /*
     * This CTOR always overrides the ResultSet properties.
     */
    this.resultSetType = resultSetType;
    this.resultSetConcurrency = resultSetConcurrency;
    this.resultSetHoldability = resultSetHoldability;
    statementType = Statement_User;

    /* create a session on statement creation. */
    getSession(false, false, false);

    // Statements that close cursors at commit are registered with the connection under the
    // container's lock. The weak reference lets an unused statement be garbage collected while
    // still registered.
    if (this.resultSetHoldability == ResultSet.CLOSE_CURSORS_AT_COMMIT) {
      synchronized(connection.statementContainer) {
        connection.statementContainer.add(new WeakReference(this));
      }
    }
  }

  public void addBatch(String sql) throws SQLException {
    // The list is created on first use; clearBatch drops it, and executeBatch then returns an
    // empty array.
    if (batchItems == null) {
      batchItems = new Vector();
    }
    batchItems.addElement(sql);
  }

  public void cancel() throws SQLException
  {
    assertOpen();
    // The flag is set before the server is asked to cancel; execute and executeBatch clear it
    // again when they finish.
    canceled = true;
    if (currentResultSet != null) {
      /* Cancel the current result set. */
      currentResultSet.cancel();
      /* if we have blob/lob, we must call the execute method for
         the original object (such as callablestatement) not
         the 'wrapper' ResultSet object. */
      try {
        ResultSetSapDB rs = (ResultSetSapDB)currentResultSet;
        connection.cancel(this,rs.getExecutingObject());
      } catch (ClassCastException e) {
        connection.cancel(this);
      }
    } else {
      connection.cancel(this);
    }
  }

  public void clearBatch() throws SQLException
  {
    batchItems = null;
  }

  public void close() throws SQLException
  {
    // A second close does nothing, because connection is null after the first; isClosed checks the
    // same field.
    if (connection != null) {
      closeResultSet(false);
      connection = null;
    }
  }

  /**
   * Close all result sets associated with this statement.
   *
   * @param restore
   *          Not evaluated here.
   * @throws SQLException
   *           Exception thrown during close.
   */
  protected void closeResultSet(boolean restore) throws SQLException
  {
    // Closing runs under the connection lock. The list is cleared but kept, and the index returns
    // to 0 whatever restore says.
    if (resultsets != null && !(resultsets.isEmpty())) {
      synchronized (connection) {
        for (int i = 0; i < resultsets.size(); i++) {
          ResultSetSapDB rs = (ResultSetSapDB) resultsets.get(i);
          rs.close();
        }
      }
      resultsets.clear();
    }
    cursorUsage = Cursor_not_used;
    currentResultSet = null;
    currentResultSetIndex = 0;
  }

  public boolean execute(String sql) throws SQLException
  {
    boolean isQuery = false;
    // The session is requested as a write operation unless the SQL starts with a query keyword.
    JdbcCommunication session = getSession(false, true, !cmdIsQuery(sql));

    return execute(sql, isQuery, resultSetType, resultSetConcurrency, session);
  }

  /**
   * Execute a statement.
   *
   * @param sql
   *          SQL statement, may be <code>null</code>.
   * @param forQuery
   *          If called for a query.
   * @param resultSetType
   *          Define <code>ResultSet</code> type in the JDBC way.
   * @param resultSetConcurrency
   *          Define <code>ResultSet</code> concurrency in the JDBC way.
   * @param session
   *          Session used for the execution.
   * @return If <code>ResultSet</code> was produced.
   * @throws SQLException
   *           Thrown during communication errors, packet build errors or if the SQL statement is null.
   */
  protected boolean execute(
          String sql, boolean forQuery,
          int resultSetType,
          int resultSetConcurrency,
          JdbcCommunication session) throws SQLException
  {
    try
    {
      // The cancel flag is cleared both before and after execution, so it never carries over into
      // the next execution.
      canceled = false;
      clearWarnings();
      assertOpen();
      if (sql == null) {
        throw SQLExceptionSapDB.generateSQLException(
          "error.sqlstatement.null");
      }
      boolean isQuery;
      try {
        // Earlier result sets are closed before sending, so they are gone even if this execution
        // fails.
        closeResultSet(true);
        if (connection.dbsCache != null) {
          connection.dbsCache.use(sql);
        }
        ReplyPacket replyPacket = sendSQL(sql, resultSetType, resultSetConcurrency, false, session);
        isQuery = parseResult(replyPacket, sql, null);
      } catch (InternalReconnectException reconnect) {
        // After an internal reconnect the same statement is sent again with the same session
        // argument.
        isQuery = execute(sql, forQuery, resultSetType, resultSetConcurrency, session);
      }
      return isQuery;
    }
    finally
    {
      canceled = false;
    }
  }

  protected String getUpdTablename(String sqlCmd) throws SQLException
  {
    throw SQLExceptionSapDB.generateSQLException(
      "error.method.unsupported","getUpdTablename", "StatementSapDB");
  }

  public int[] executeBatch() throws SQLException
  {
    assertOpen();
    // Starts at 0 for summing, so an empty batch reports 0 rather than -1.
    serverProcessingTime = 0;

    if (batchItems == null) {
      return new int[0];
    }
    int count = batchItems.size();
    int[] result = new int[count];
    Vector items = batchItems;
    // The batch is detached before sending, so it is empty afterwards whether execution succeeds
    // or throws. Only the reconnect path below puts it back.
    batchItems = null;
    JdbcCommunication session = getSession(false, true, true);

    try
    {
      try
      {
        canceled = false;
        int inputCursor = 0;
        int receiveCursor = 0;
        packetEncodingUnicode = false;
        while (inputCursor < count) {
          RequestPacket requestPacket = connection.getRequestPacket(session);
          requestPacket.initDbsCommand(
                  connection.m_transaction.m_autocommit,
                  (String)items.elementAt(inputCursor),
                  ResultSet.TYPE_FORWARD_ONLY,
                  resultSetHoldability,
                  connection.getStatementContext());
          requestPacket.setMaxSegment(Short.MAX_VALUE);
          inputCursor++;
          // Further commands are packed into the same request while initDbsCommand returns true.
          // When it returns false, inputCursor is not advanced, so that command becomes the first
          // command of the next packet. The first command of each packet is always added, so every
          // round trip carries at least one command.
          while (inputCursor < count
                 && requestPacket.initDbsCommand(
                        (String) items.elementAt(inputCursor),
                        false,
                        connection.m_transaction.m_autocommit,
                        ResultSet.TYPE_FORWARD_ONLY,
                        resultSetHoldability,
                        connection.getStatementContext())) {
            inputCursor++;
          }
          ReplyPacket replyPacket =
             connection.execute(requestPacket, true, false, this,
                          ConnectionSapDB.GC_DELAYED, session, false);
          // One reply segment is read per command sent in this packet. receiveCursor catches up
          // with inputCursor before the next packet is built, so the entries in result follow
          // batch order.
          while (receiveCursor < inputCursor) {

            if (replyPacket.returnCode() != 0) {
              // On a server error the exception carries only the counts of commands already
              // answered. The failing command and everything after it get no entry.
              int[] resArr = new int[receiveCursor];
              System.arraycopy(result, 0, resArr, 0, receiveCursor);
              throw new BatchUpdateExceptionSapDB(resArr, replyPacket.createException());
            }

            int functionCode = replyPacket.functionCode();

            // a statement in the batch produced a result set
            if (functionCode == FunctionCode.FunctionCode_Select
              || functionCode == FunctionCode.FunctionCode_SelectForUpdate) {

              // A command that produces a result set aborts the batch. The counts cover the
              // commands before it, plus BATCH_EXECUTE_FAILED_C for this one. The message number
              // is 1-based: if the fourth command (receiveCursor 3) returns a result set, the
              // counts are [c0, c1, c2, -3] and the message names 4.
              int[] resArr = new int[receiveCursor + 1];
              System.arraycopy(result, 0, resArr, 0, receiveCursor);
              resArr[receiveCursor] = BATCH_EXECUTE_FAILED_C;

              throw new BatchUpdateExceptionSapDB(MessageTranslator.translate("error.batchresultset.withnumber",
                                                  Integer.toString(receiveCursor + 1)),
                                                  "2A000",
                                                  resArr);
            }

            result[receiveCursor] = replyPacket.rowsAffected(false);
            // A reply without a known row count (-1) is reported as BATCH_SUCCESS_NO_INFO_C.
            if (result[receiveCursor] == -1) {
              result[receiveCursor] = BATCH_SUCCESS_NO_INFO_C;
            }

            // server time:
            long processingTime = replyPacket.getServerExecutionTime(false);
            // Times are summed over all replies. A negative reply time replaces the total, and
            // once the total equals Statement_ServerProcessingTimeNotAvailable, later replies are
            // ignored. Replies of 3 and 4 give 7; replies of 3, -1 and 4 give -1.
            if (serverProcessingTime != Statement_ServerProcessingTimeNotAvailable) {
                if (processingTime < 0) {
                    serverProcessingTime = processingTime;
                } else {
                    serverProcessingTime += processingTime;
                }
            }

            replyPacket.nextSegment();
            receiveCursor++;
          }
        }
        return result;
      }
      catch (InternalReconnectException reconn)
      {
        // After an internal reconnect the whole batch is restored and rerun from its first
        // command, including commands whose replies were already read.
        batchItems = items;
        return executeBatch();
      }
    }
    finally
    {
      canceled = false;
    }
  }

  public ResultSet executeQuery(String sql) throws SQLException
  {
    assertOpen();
    // SQL that does not start with a query keyword is rejected before any round trip. The returned
    // result set is null when the reply opened no cursor.
    if (!cmdIsQuery(sql)) {
      throw SQLExceptionSapDB.generateSQLException(
        "error.sqlstatement.rowcount");
    }
    JdbcCommunication session = getSession(false, true, false);

    execute(sql, true, resultSetType, resultSetConcurrency, session);
    return currentResultSet;
  }

  public ResultSetSapDB executeQuerySap(String sql)
    throws SQLException
  {
    return (ResultSetSapDB)executeQuery(sql);
  }

  public int executeUpdate(String sql) throws SQLException
  {
    assertOpen();
    boolean isQuery;
    JdbcCommunication session = getSession(false, true, true);

    // Always runs forward-only and read-only, whatever the statement was created with. When a
    // result set makes this throw, the statement has already run on the server.
    isQuery = execute(sql, false, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, session);
    if (isQuery) {
      throw SQLExceptionSapDB.generateSQLException(
        "error.sqlstatement.resultset");
    }
    // Returns 0 when the reply carried no row count part.
    if (hasRowCount) {
      return rowsAffected;
    } else {
      return 0;
    }
  }

  public int getFetchDirection() throws SQLException
  {
    return fetchDirection;
  }

  public int getFetchSize() throws SQLException
  {
    return fetchSize;
  }

  public int getMaxFieldSize() throws SQLException 
  {
    return maxFieldSize;
  }

  public int getMaxRows() throws SQLException
  {
    return maxRows;
  }

  public boolean getMoreResults() throws SQLException
  {
    return getMoreResults(CLOSE_ALL_RESULTS);
  }

  /**
   * Switch to the <code>currentResultSet</code> depending on the parameter.
   *
   * @see #getMoreResults()
   * @param mode
   *          The modus on how to close the old <code>currentResultSet</code>.
   * @return <code>true</code> if there was a next <code>currentResultSet</code>, else <code>false</code>
   * @throws SQLException
   *           Thrown during any communications failure or failure during packet parsing.
   */
  public boolean getMoreResults(int mode) throws SQLException
  {
    assertOpen();
    
    // getUpdateCount returns -1 after moving on, even when no further result set exists.
    rowsAffected = -1;
    switch (mode) {
      case CLOSE_CURRENT_RESULT:
        if (currentResultSet != null) {
          synchronized (connection) {
            currentResultSet.close();
          }
        }
        cursorUsage = Cursor_not_used;
        currentResultSet = null;
        break;
      case KEEP_CURRENT_RESULT:
        break;
      case CLOSE_ALL_RESULTS:
        if (resultsets != null && !(resultsets.isEmpty())) {
          synchronized (connection) {
            // Closes every result set up to and including the current one. Those after it stay
            // open so the advance below can reach them.
            for (int i = 0; i <= currentResultSetIndex; i++) {
              ResultSetSapDB rs = (ResultSetSapDB) resultsets.get(i);
              rs.close();
            }
          }
        }
        cursorUsage = Cursor_not_used;
        currentResultSet = null;
        break;
      default:
        throw SQLExceptionSapDB.generateSQLException(
          "error.invalid.argumentvalue.wexample","getMoreResults", "Statement.CLOSE_CURRENT_RESULT, Statement.KEEP_CURRENT_RESULT, or Statement.CLOSE_ALL_RESULTS");
    }
    // The index advances in every mode, so with KEEP_CURRENT_RESULT the previous result set stays
    // open but is no longer current. With three result sets at index 0, the first call makes index
    // 1 current and the third call returns false.
    if (resultsets != null && resultsets.size() > currentResultSetIndex + 1) {
      currentResultSetIndex++;
      currentResultSet = (ResultSetSapDB)resultsets.get(currentResultSetIndex);
      cursorUsage = (resultSetType == ResultSet.TYPE_FORWARD_ONLY) ? Cursor_forward_only : Cursor_scrollable;
      return true;
    }
    return false;
  }

  public int getQueryTimeout() throws SQLException
  {
    return queryTimeout;
  }

  public ResultSet getResultSet() throws SQLException {
    assertOpen();
    return currentResultSet;
  }

  public int getResultSetConcurrency() throws SQLException
  {
    return resultSetConcurrency;
  }

  public int getResultSetType() throws SQLException
  {
    return resultSetType;
  }

  public int getUpdateCount() throws SQLException
  {
    assertOpen();
    return rowsAffected;
  }

  protected boolean isQuerySQL(String sql)
  {
    // The fast path needs uppercase and no leading whitespace. Otherwise only the first 30 chars
    // are trimmed and lowercased, so 28 spaces followed by "select" leaves just "se" and is not
    // recognized.
    if (sql.startsWith("SELECT") || sql.startsWith("MDX SELECT")) {
      return true;
    }
    String begin = sql.substring(0, Math.min(30, sql.length())).trim().toLowerCase();
    return (begin.startsWith("select") || begin.startsWith("mdx select"));
  }

  /**
   * Parse a result of an execution.
   *
   * @param replyPacket
   *          Current packet response.
   * @param sqlCmd
   *          The sql command.
   * @param infos
   *          Current field information, might be <code>null</code>.
   * @return If the result was produced by a SELECT.
   * @throws SQLException
   *           Thrown during any parsing or communication failure.
   */
  protected boolean parseResult(ReplyPacket replyPacket, String sqlCmd, DBTechTranslator[] infos) throws SQLException
  {
    return parseResult(replyPacket, sqlCmd, infos, true);
  }

  /**
   * Parse a result of an execution..
   *
   * @param replyPacket
   *          Current packet response.
   * @param sqlCmd
   *          The sql command.
   * @param infos
   *          Current field information, might be <code>null</code>.
   * @param resetrowcount
   *          flag for setting the internal row count meber variable.
   * @return If the result was produced by a SELECT.
   * @throws SQLException
   *           Thrown during any parsing or communication failure.
   */
  protected boolean parseResult(ReplyPacket replyPacket, String sqlCmd,
                                DBTechTranslator[] infos,
                                boolean resetrowcount)
                                throws SQLException
  {
    String tableName = null;
    boolean isQuery = false;
    boolean rowNotFound = false;
    Cursor cursor = null;
    DataPartNGDB resultPart = null;

    // Stays -1 unless a statement context part reports option 2 below.
    serverProcessingTime = -1;
    
    // With resetrowcount false, a row count from an earlier reply survives when this reply has no
    // row count part.
    if (resetrowcount) {
      rowsAffected = -1;
      hasRowCount = false;
    }
    int functionCode = replyPacket.functionCode();

    switch (functionCode) {
      case FunctionCode.FunctionCode_Select:
      case FunctionCode.FunctionCode_SelectForUpdate:
      case FunctionCode.FunctionCode_DBProcedureCallWithResultSet:
        isQuery = true;
        break;
      // Commit and rollback both clear the transaction state; a rollback also increments
      // m_rollbackCount.
      case FunctionCode.FunctionCode_Commit: // commit
        if (connection.closeCursorAtCommit()) {
          connection.isClosed();
        }
        connection.m_transaction.clear();
        break;
      case FunctionCode.FunctionCode_Rollback: // rollback
        connection.m_transaction.clear();
        connection.m_rollbackCount++;
        break;
      case FunctionCode.FunctionCode_DDL:
        handleDDLReply();
        break;
      // Also reloads the connection's metadata after the DDL handling.
      case FunctionCode.FunctionCode_Connect:
        handleDDLReply();
        connection.refreshMetaData();
        break;
    }

    // A reply may carry several result sets. Each is built from the table name, cursor, metadata
    // and data parts gathered so far. It is completed as soon as a new cursor id, data or metadata
    // part arrives while both metadata and cursor are pending. The gathered state is then reset
    // for the next result set.
    for (PartEnumeration enume = replyPacket.partEnumeration(); enume.hasMoreElements();) {
      enume.nextElement();
      switch (enume.partKind()) {
        case PartKind.Tablename_C: // table name
          tableName = replyPacket.getString(replyPacket.getPartDataPos(), replyPacket.partLength());
          break;
        // The pending result set is built before the cursor is replaced, so it keeps the cursor
        // that came before this part.
        case PartKind.ResultSetID_C: // cursor id
          if (isQuery && infos != null && cursor != null) {
            if (resultsets == null) {
              resultsets = new ArrayList();
            }
            // createResultSet needs a non-null data part. When no data part arrived, an empty one
            // is used, so the result set starts with no buffered rows.
            if (resultPart == null) {
              resultPart =
                new DataPartNGDB(new FullswapMem(new byte[0]), 0, false, false);
            }
            ResultSetSapDB result = createResultSet(sqlCmd, tableName, cursor, infos, rowNotFound, resultPart);
            resultsets.add(result);
            tableName = null;
            cursor = null;
            infos = null;
            resultPart = null;
            rowNotFound = false;
          }
          Cursor cname = replyPacket.getCursor();
          if (cname != null) {
            cursor = cname;
          }
          break;
        case PartKind.RowsAffected_C: // rows affected
          // Row counts are ignored for queries, so getUpdateCount stays -1 after a SELECT.
          if (!isQuery) {
            rowsAffected = replyPacket.rowsAffected(true);
            hasRowCount = true;
          }
          break;
        case PartKind.ResultSet_C: // result set data
          resultPart = replyPacket.getResultSetPart();
          // last packet attribute: no (further) rows
          if ((replyPacket.getPartAttributes() & PartAttributes.RowNotFound_E) != 0) {
            rowsAffected = -1;
            rowNotFound = true;
            if (!isQuery) {
              rowsAffected = 0;
            }
          }
          if (isQuery && infos != null && cursor != null) {
            if (resultsets == null) {
              resultsets = new ArrayList();
            }
            if (resultPart == null) {
              resultPart =
                new DataPartNGDB(new FullswapMem(new byte[0]), 0, false, false);
            }
            ResultSetSapDB result = createResultSet(sqlCmd, tableName, cursor, infos, rowNotFound, resultPart);
            resultsets.add(result);
            tableName = null;
            cursor = null;
            infos = null;
            resultPart = null;
            rowNotFound = false;
          }
          break;
        case PartKind.ResultSetMetaData_Old_DoNotUse_C: // result set metadata, old format
          // Old-format metadata only fills in missing metadata. Unlike part 48, it never completes
          // a pending result set.
          if (infos == null) {
            infos = replyPacket.parseResultSetMetaDataOld(connection);
          }
          break;
        case PartKind.ResultSetMetaData_C: // result set metadata
          if (isQuery && infos != null && cursor != null) {
            if (resultsets == null) {
              resultsets = new ArrayList();
            }
            if (resultPart == null) {
              resultPart = new DataPartNGDB(new FullswapMem(new byte[0]), 0, false, false);
            }
            {
              ResultSetSapDB result = createResultSet(sqlCmd, tableName, cursor, infos, rowNotFound, resultPart);
              resultsets.add(result);
              tableName = null;
              cursor = null;
              infos = null;
              resultPart = null;
              rowNotFound = false;
            }
          }
          if (infos == null) {
            infos = replyPacket.parseResultSetMetaData(connection);
          }
          break;
        case PartKind.StatementContext_C: // statement context
          OptionsPart sc = replyPacket.getStatementContext();
          do
          {
            int optionName = sc.getOptionName();
            switch (optionName) {
            case Packet.StatementContext_ServerExecutionTime: // server processing time
                serverProcessingTime = sc.getOptionLongValue();
                break;
            default:
                break;
            }
          } while (sc.nextOption());
          break;
      }
    }

    // Parts still pending at the end form the last result set. The first result set becomes
    // current, which matches the currentResultSetIndex of 0 set by closeResultSet before
    // execution.
    if (isQuery) {
      if (infos != null && cursor != null) {
        if (resultsets == null) {
          resultsets = new ArrayList();
        }
        if (resultPart == null) {
          resultPart =
            new DataPartNGDB(new FullswapMem(new byte[0]), 0, false, false);
        }
        ResultSetSapDB result = createResultSet(sqlCmd, tableName, cursor, infos, rowNotFound, resultPart);
        resultsets.add(result);
      }
      if (resultsets != null && !resultsets.isEmpty()) {
        currentResultSet = (ResultSetSapDB) resultsets.get(0);
      }
    }

    return isQuery;
  }


  private void handleDDLReply() throws SQLException {
    // reset the transaction if DDL statements are committed
    if (connection.isDDLCommitted) {
      connection.closeCursorAtCommit();
      connection.m_transaction.clear();
    }
  }


  /**
   * Create a <code>ResultSet</code>.
   *
   * @param sqlCmd
   *          SQL statement.
   * @param tableName
   *          Table name, could be <code>null</code>.
   * @param cursorName
   *          Name of the attached cursor.
   * @param infos
   *          Field information of the result.
   * @param rowNotFound
   *          If no row was found.
   * @param data
   *          Buffered data, maybe empty but not <code>null</code>.
   * @return <code>ResultSetSapDB</code>, new <code>ResultSet</code>.
   * @throws SQLException
   *           Thrown during parsing, communications errors, or in general in case no <code>ResultSet</code> can be generated.
   */
  protected ResultSetSapDB createResultSet(String sqlCmd, String tableName, Cursor cursorName, DBTechTranslator[] infos, boolean rowNotFound, DataPartNGDB data) throws SQLException
  {
    ResultSetSapDB result;
    FetchInfo fetchInfo = getFetchInfo(cursorName, infos);
    data.setDataFormatDescription(fetchInfo);
    // Cursor usage follows the statement's own type, not the resultSetType passed to execute.
    cursorUsage = (resultSetType == ResultSet.TYPE_FORWARD_ONLY) ? Cursor_forward_only : Cursor_scrollable;
    if (resultSetConcurrency == ResultSet.CONCUR_UPDATABLE) {
      // If the reply has no table name part, the name comes from getUpdTablename, which throws in
      // this class.
      if (tableName == null) {
        tableName = getUpdTablename(sqlCmd);
      }

      // "closehandlesonfinalize" defaults to true, which selects the Finalize variants.
      if (Driver.getBooleanProperty(connection.getConnectProperties(), "closehandlesonfinalize", true)) {
        result = new UpdatableResultSetSapDBFinalize(connection, fetchInfo, this, fetchSize, maxRows, tableName, cursorUsage, data);
      } else {
        result = new UpdatableResultSetSapDB(connection, fetchInfo, this, fetchSize, maxRows, tableName, cursorUsage, data);
      }
    } else {
      if (Driver.getBooleanProperty(connection.getConnectProperties(), "closehandlesonfinalize", true)) {
          result = new ResultSetSapDBFinalize(connection, fetchInfo, this, fetchSize, maxRows, cursorUsage, data);
        } else {
          result = new ResultSetSapDB(connection, fetchInfo, this, fetchSize, maxRows, cursorUsage, data);
        }
    }
    // Only FETCH_REVERSE is passed on; any other direction leaves the result set's own default.
    if (fetchDirection == ResultSet.FETCH_REVERSE)
    {
      result.setFetchDirection(fetchDirection);
    }
    if (rowNotFound)
    {
      result.setEmpty(true);
    }
    result.setFromMetaData(isMetaDataStatement);
    return result;
  }

  /**
   * Build a new <code>FetchInfo</code> from the given parameters.
   *
   * @param cursorName
   *          Handle/ name of the <code>ResultSet</code>. Could be <code>null</code>.
   * @param infos
   *          <code>DBTechTranslator</code>s for later DBS types translations.
   * @return <code>FetchInfo</code>
   * @throws SQLException
   *           Thrown during initialization phase.
   */
  protected FetchInfo getFetchInfo(Cursor cursorName, DBTechTranslator[] infos)
    throws SQLException {
    return new FetchInfo(connection, cursorName, infos, packetEncodingUnicode);
  }

  /**
   * Sends a DBS command. Builds a RequestPacket, executes it and returns a ReplyPacket.
   *
   * @param requestPacket
   *          <code>RequestPacket</code> to be used for sending.
   * @param sqlCmd
   *          Command to execute.
   * @param gcFlags
   *          For SAP internal use only.
   * @param parseAgain
   *          If this is executed for parsing again after nameless cursor error.
   * @return <code>ReplyPacket</code> which is community result of this execution.
   * @throws SQLException
   *           Thrown if server answers with a DbsException.
   */
  ReplyPacket sendCommand(RequestPacket requestPacket, String sqlCmd, int gcFlags, boolean parseAgain, JdbcCommunication session)
    throws SQLException
  {

      requestPacket.initDbsCommand(
        connection.m_transaction.m_autocommit,
        sqlCmd,
        resultSetType,
        resultSetHoldability,
        connection.getStatementContext());

    // Command info is added to every command once setCommandInfo has set a source. The line number
    // is sent only together with a source.
    if (m_CommandInfo_Source != null) {
      requestPacket.addCommandInfoPart(m_CommandInfo_Source, m_CommandInfo_Line);
    }

    return connection.execute(requestPacket, this, gcFlags, session, false);

  }

/**
 * Sends an SQL statement to the dbserver
 *
 * @param sql
 *          SQL statement.
 * @param resultSetType
 *          Used if the command differs from the original one in <code>Statement.createStatement</code>.
 * @param resultSetConcurrency
 *          Used if the command differs from the original one in <code>Statement.createStatement</code>.
 * @param parseAgain
 *          If this is executed for parsing again after nameless cursor error.
 * @return <code>ReplyPacket</code> which is community result of this execution.
 * @throws SQLException
 *           Thrown if server answers with a DbsException.
 */
 protected ReplyPacket sendSQL(
         String sql,
         int resultSetType,
         int resultSetConcurrency,
         boolean parseAgain,
         JdbcCommunication session) throws SQLException
 {
   final ReplyPacket replyPacket;
   String actualSQL = sql;
   boolean touchedCommand = false;
   if (resultSetConcurrency == ResultSet.CONCUR_UPDATABLE) {
     actualSQL += " FOR UPDATE ";
     touchedCommand = true;
   }
   // 1004 is ResultSet.TYPE_SCROLL_INSENSITIVE; such statements get " FOR REUSE" appended, and
   // updatable ones get " FOR UPDATE ". Both are appended before the packet is sized.
   if (resultSetType == ResultSet.TYPE_SCROLL_INSENSITIVE) {
     actualSQL += " FOR REUSE";
     touchedCommand = true;
   }

   RequestPacket requestPacket;

   int statementlen = connection.maxStatementLength();
   if (touchedCommand) {
     int cesulen = 0;
     // CESU-8 uses at most 3 bytes per char, so when 3 times the length is below the limit, the
     // default packet is large enough without measuring. Otherwise the exact CESU-8 length
     // decides. A statement at or above the limit gets a packet of its length plus 1024. For
     // example, a 100-char statement with a limit of 1000 is not measured, since 300 < 1000.
     if (actualSQL.length()*3 < statementlen) {
       requestPacket = connection.getRequestPacket(session);
     } else {
       if (((cesulen = StringUtil.getCesu8Length(actualSQL)) < statementlen)) {
         requestPacket = connection.getRequestPacket(session);
       } else {
         requestPacket = connection.getRequestPacket(cesulen + 1024, session);
       }
     }
     packetEncodingUnicode = false;
     replyPacket = sendCommand(requestPacket, actualSQL, ConnectionSapDB.GC_ALLOWED, parseAgain, session);
   } else {
     int cesulen = 0;
     // Same sizing rule as above, applied to the statement as given.
     if (sql.length()*3 < statementlen) {
       requestPacket = connection.getRequestPacket(session);
     } else {
       if (((cesulen = StringUtil.getCesu8Length(sql)) < statementlen)) {
         requestPacket = connection.getRequestPacket(session);
       } else {
         requestPacket = connection.getRequestPacket(cesulen + 1024, session);
       }
     }
     packetEncodingUnicode = false;
     replyPacket = sendCommand(requestPacket, sql, ConnectionSapDB.GC_ALLOWED, parseAgain, session);
   }
   return replyPacket;
 }
  /**
   * Set cursor name of a statement.
   *
   * @param name
   *          New cursor name, could be <code>null</code>.
   * @throws SQLException
   *           Thrown if <code>Statement</code> is not open.
   */
  public void setCursorName(String name) throws SQLException
  {
    assertOpen();
    // A null or empty name is ignored, and the name assigned at construction is kept.
    if (name != null && name.length() > 0) {
      cursorNameString = name;
    }
  }

  public void setEscapeProcessing(boolean enable) throws SQLException {
    assertOpen();
  }

  /**
   * Set direction of fetch a rows.
   *
   * @param direction
   *          ResultSet.FETCH_FORWARD, ResultSet.FETCH_REVERSE, ResultSet.FETCH_UNKNOWN.
   * @throws SQLException
   *           Thrown if the <code>direction</code> is invalid.
   */
  public void setFetchDirection(int direction) throws SQLException
  {
    switch (direction) {
      case ResultSet.FETCH_FORWARD:
      case ResultSet.FETCH_REVERSE:
      case ResultSet.FETCH_UNKNOWN:
        break;
      default:
        throw SQLExceptionSapDB.generateSQLException(
          "error.invalid.argumentvalue.wexample","direction", "FETCH_FORWARD, FETCH_REVERSE, FETCH_UNKNOWN");
    }
    fetchDirection = direction;
  }

  /**
  * Sets the number of result rows of a ResultSet created using this Statement
  * which should be fetched from the database when more rows are needed.
  * The size applies to subsequent queries not currently created.
  * Has no effect on the fetchsize of ResultSets currently open.
  *
  * @param rows
  *         must be greater then or equal zero.
  * @throws SQLException
  *         the passed rows argument is less than zero.
  */
  public void setFetchSize(int rows) throws SQLException {
    // Unlike setMaxRows and setQueryTimeout, this does not require the statement to be open.
    if (rows < 0) {
      throw SQLExceptionSapDB.generateSQLException(
        "error.invalid.fetchsize",Integer.toString(rows));
    }
    fetchSize = rows;
  }

  public void setMaxFieldSize(int max) throws SQLException
  {
    // The range is checked before assertOpen, so a negative value reports an invalid argument even
    // on a closed statement.
    if (max < 0) {
      throw SQLExceptionSapDB.generateSQLException(
        "error.invalid.maxfieldsize",Integer.toString(max));
    }
    
    assertOpen();
    
    maxFieldSize = max;
  }

  public void setMaxRows(int max) throws SQLException
  {
    if (max < 0) {
      throw SQLExceptionSapDB.generateSQLException(
        "error.invalid.maxrows", Integer.toString(max));
    }

    assertOpen();
    
    maxRows = max;
  }

  public void setQueryTimeout(int seconds) throws SQLException
  {
    if (seconds < 0) {
      throw SQLExceptionSapDB.generateSQLException(
        "error.invalid.querytimeout",Integer.toString(seconds));
    }
    
    assertOpen();
    
    queryTimeout = seconds;
  }

  /**
   * Checks whether the statement starts with a keyword that may return a result set,
   * skipping leading whitespace and opening parentheses.
   */
  private boolean cmdIsQuery(String sql)
  {
    final String[] keywords = new String[]{"SELECT", "CALL", "DECLARE", "MDX SELECT","EXPLAIN"};
    int ch;
    int pos = 0;
    if (sql == null) {
      return false;
    }
    while (pos < sql.length()) {
      ch = sql.charAt(pos);
      if (ch != '(' && !Character.isWhitespace((char) ch)) {
        break;
      }
      pos++;
    }
    for (int i = 0; i < keywords.length; i++) {
      // Case-insensitive prefix match with no word-boundary check, so any word beginning with a
      // keyword counts. Leading whitespace and opening parentheses are skipped first, so "((
      // select 1)" matches.
      if (sql.regionMatches(true, pos, keywords[i], 0, keywords[i].length())) {
        return true;
      }
    }
    return false;
  }

  protected void updateFetchInfo(DBTechTranslator[] infos, ColumnInfo[] columnNames) throws SQLException {
  }

  public ResultSet getGeneratedKeys () throws SQLException {
    throw SQLExceptionSapDB.generateSQLException(
    "error.autogenkeys.retrieval.unsupported");
  }

  public int executeUpdate (String sql, int autoGeneratedKeys) throws SQLException {
    if (autoGeneratedKeys == Statement.RETURN_GENERATED_KEYS) {
      throw SQLExceptionSapDB.generateSQLException(
      "error.autogenkeys.retrieval.unsupported");
    }else {
      return executeUpdate(sql);
    }
  }

  public int executeUpdate (String sql, int columnIndexes[]) throws SQLException  {
    // A null array throws NullPointerException here; an empty one falls through to the plain
    // executeUpdate.
    if (columnIndexes.length != 0) {
      throw SQLExceptionSapDB.generateSQLException(
      "error.autogenkeys.retrieval.unsupported");
    }
    else {
      return executeUpdate(sql);
    }
  }

  public int executeUpdate(String sql, String columnNames[]) throws SQLException {
    if (columnNames.length != 0) {
      throw SQLExceptionSapDB.generateSQLException(
      "error.autogenkeys.retrieval.unsupported");
    }
    return executeUpdate(sql);
  }

  public boolean execute(String sql, int autoGeneratedKeys)
  throws SQLException {
    if (autoGeneratedKeys == Statement.RETURN_GENERATED_KEYS) {
      throw SQLExceptionSapDB.generateSQLException(
      "error.autogenkeys.retrieval.unsupported");
    }else {
      return execute(sql);
    }
  }

  public boolean execute(String sql, int[] columnIndexes)
   throws SQLException {
    if (columnIndexes.length != 0) {
      throw SQLExceptionSapDB.generateSQLException(
      "error.autogenkeys.retrieval.unsupported");
    }
    else {
      return execute(sql);
    }
  }

  public boolean execute(String sql, String[] columnNames)
  throws SQLException {
    if (columnNames.length != 0) {
      throw SQLExceptionSapDB.generateSQLException(
      "error.autogenkeys.retrieval.unsupported");
    }
    else {
      return execute(sql);
    }
  }

  public int getResultSetHoldability() throws SQLException
  {
      return resultSetHoldability;
  }

  public boolean isPacketEncodingUnicode() {
    return packetEncodingUnicode;
  }

  /**
   * Returns a readable image of the <code>Statement</code>, including the kernel task id of its session.
   *
   * @return A <code>String</code> describing the statement, or marking it as closed.
   * @see java.lang.Object#toString()
   */
  public String toString() {
    if (connection != null && !(connection.isClosed)) {
      // Includes the kernel task id of the session last obtained through getSession.
      return super.toString() + "[T" + m_Session.getKernelTaskID() + "]";
    }
    return super.toString() + "[closed]";
  }

  public boolean isClosed() throws SQLException {
    return ((connection == null) || connection.isClosed);
  }

  public boolean isPoolable() throws SQLException {
    assertOpen();
    return isPoolable;
  }

  public void setPoolable(boolean poolable) throws SQLException {
    assertOpen();
    isPoolable = poolable;
  }

  /**
   * A result set does not close its statement when it is closed.
   */
  public void closeOnCompletion() throws SQLException {
    throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "closeOnCompletion", "StatementSapDB");
  }

  public boolean isCloseOnCompletion() throws SQLException {
    assertOpen();
    return false;
  }

  /**
   * Set command info sent with SQL statements.
   * The settings remain valid for subsequent SQL statements too.
   *
   * @param source
   *          command source name.
   * @param line
   *          command source line number.
   */
  public void setCommandInfo(String source, int line) throws SQLException {
    assertOpen();
    m_CommandInfo_Source = source;
    m_CommandInfo_Line = line;
  }

  public JdbcCommunication getSession(boolean avoidOpenSession, boolean handleTransaction) throws SQLException {
    return getSession(avoidOpenSession, handleTransaction, false);
  }
  
  public JdbcCommunication getSession(boolean avoidOpenSession, boolean handleTransaction, boolean isWriteOperation) throws SQLException {
    // Always the pool's primary session, remembered in m_Session. XA handling runs only when
    // handleTransaction is false, as in the constructor; the execute paths pass true.
    m_Session = connection.m_sessionPool.getPrimarySession();
    if (!handleTransaction) {
      connection.m_transaction.handleXATransaction(connection, m_Session, isWriteOperation);
    }
    return m_Session;
  }
  /**
   * Used for server time measurement fields data in "Statement" segment
   * @return the server processing time, or -1 if not available
   */
  public long getServerProcessingTime() throws SQLException {
    return serverProcessingTime;
  }



  void setMetaDataStatement(boolean isMetaDataStatement) {
      this.isMetaDataStatement = isMetaDataStatement;
  }

}
