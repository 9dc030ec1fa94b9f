/*
 * Implements JDBC CallableStatement over the driver's packet protocol. The constructor parses the
 * SQL once, through the connection's parse-info cache or a server round trip, and sizes an
 * argument array with one slot per parameter. Setters convert each value through the parameter's
 * translator into inputArgs. execute and executeBatch write those arguments into request packets,
 * send them on the session chosen by getSession, and then run follow-up round trips for long
 * values and ABAP streams; getters decode output parameters from the reply data part kept in
 * replyMem. Unset parameters hold a marker string that is compared by reference, and an internal
 * reconnect makes execute and executeBatch clear per-execution state and run again.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.BatchUpdateExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.InternalReconnectException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.PartEnumeration;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.ABAPStreamDescriptor;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.ABAPStreamTranslator;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.AbstractABAPStreamGetval;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.AbstractABAPStreamPutval;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.AbstractProcedurePutval;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.Putval;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.SQLParamController;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.StreamInfo;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.RecordGenerator;
import com.garterel.sap.hana.com.sap.db.vsp001.FunctionCode;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

/**
 * Class representing callable SQL.
 *
 */
public class CallableStatementSapDB extends StatementSapDB implements CallableStatement,
        SQLParamController {

    /**
     * Stream putvals of ABAP stream kind found in inputArgs, rebuilt by handleOMSStreamsForExecute
     * on each execute. A putval's position in this vector is the table ID that processOMSStreams
     * reads from the server's reply to pick the stream whose next piece is requested.
     */
    private Vector inputOMSStreams;
    /**
     * Getvals created during execute for stream-kind parameters that were left unset but
     * registered as output. The field is set to null at the start of each execute, filled from
     * server replies in processOMSStreams, and searched by column index in getOMSGetval. While it
     * holds entries, getReplyData succeeds even when replyMem is null.
     */
    private Vector outputOMSStreams;

    /**
     * Procedure putvals numbered by their position in this vector. execute sets it to null before
     * building a request; when it is non-null the request is sent under the communication
     * semaphore, and processProcedureStreams serves the server's data requests by table ID.
     */
    private Vector inputProcedureLongs;

    /**
     * Count that the public execute and the reconnect retry both pass to execute(int,
     * JdbcCommunication).
     */
    static final int maxParseAgainCnt = 10;

    /**
     * Parse result shared by all methods: the parameter translators in paramInfos, the input
     * count, flags for longs, streams and direct record passing, the select flag and the function
     * code. Only a first parse replaces it; a reparse updates the same object in place.
     */
    Parseinfo parseinfo;
    /**
     * Builds rows in the request packet instead of in the data part when
     * parseinfo.hasDirectRecordPassing is set. execute and executeBatch call init, insert,
     * moveRecordBase and close on it, then add getDataPartSize to the data part's extent so the
     * part covers those records.
     */
    RecordGenerator recordGenerator;
    /**
     * Value reported by wasNull. Translators set it through setLastWasNull while they decode an
     * output value, so it reflects only the most recent getter call.
     */
    boolean lastWasNull;

    /**
     * Output data part from the last execute of a non-select statement. Each execute clears it
     * before sending, close clears it too, and every getter reads it through getReplyData.
     */
    DataPart replyMem;

    /**
     * Array with all input parameters.
     */
    protected Object[] inputArgs;
    /**
     * Putvals of the long-kind input parameters of the current row, sorted by buffer position in
     * handleStreamsForExecute. handleStreamsForPutval and getChangedPutvalDescriptors depend on
     * that order, and executeBatch copies each row's list into its own vector so the putvals can
     * be reset on a reconnect.
     */
    Vector inputLongs;

    Vector batchRows;

    /**
     * Output parameter types.
     */
    short outPutTypes[];
    /**
     * Scale of output parameters if not -1.
     */
    byte outPutScale[];

    /**
     * Fetch information for the current result cursor. getFetchInfo creates or replaces it, every
     * parse drops it, and getMetaData prefers it over the column infos of the parse.
     */
    com.garterel.sap.hana.com.sap.db.jdbc.FetchInfo fetchInfo;
    /**
     * Map from parameter name to translator, taken from parseinfo on the first lookup by name.
     * findParamInfo adds an entry under the caller's own spelling when only the upper-case name
     * matched.
     */
    AbstractMap columnMap;

    /** Initial Value for a parameter */
    private final String initialParamValue = "initParam";
    /**
     * Legal value of the streamLengths variable when the length of a stream is not known in advance.
     */
    public static final int UNLIMITED_STREAM_LENGTH = -1;

    /**
     * Volume IDs from the TableLocation part of the last server parse. getSession routes the
     * statement to the session of the first entry when that entry is positive and the connection
     * distributes statements. Both execute paths set it to null on an internal reconnect, which
     * sends later calls of getSession to the primary session.
     */
    int[] m_tableLocations;
    /** constructor given a connection and a SQL string. */

    CallableStatementSapDB(ConnectionSapDB connection,
                           String sql,
                           int resultSetType,
                           int resultSetConcurrency,
                           int resultSetHoldability) throws java.sql.SQLException {
        // The superclass stores the result set settings; constructor(sql) has to run after it
        // because parsing needs the connection to pick a session and to reach its parse cache.
        super(connection, resultSetType, resultSetConcurrency, resultSetHoldability);
        constructor(sql);
    } // -----------------------------------------------------------------------

    /**
     * Queues the current argument array as one batch row and gives the statement a fresh array
     * whose entries are copies made by each translator's cloneObjectForBatch. Values already set
     * therefore carry over to the next row, while later setter calls change only that next row.
     */
    public void addBatch() throws SQLException {

        if (batchItems == null) {
            batchItems = new Vector<>();
        }
        // The array object itself is queued; replacing inputArgs below is what keeps later setter
        // calls from changing this queued row.
        batchItems.addElement(inputArgs);

        // Clone all elements of inputArgs into nextRow for the next batch entry
        Object[] nextRow = new Object[parseinfo.paramInfos.length];
        DBTechTranslator[] paraminfos = parseinfo.paramInfos;
        for (int i = 0; i < paraminfos.length; i++) {
            nextRow[i] = paraminfos[i].cloneObjectForBatch(inputArgs[i]);
        }
        inputArgs = nextRow;
    } // -----------------------------------------------------------------------

    /**
     * A statement built from SQL text at construction takes no further SQL text in a batch, so
     * this overload always throws.
     */
    public void addBatch(String sql) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.addbatch.preparedstatement");
    } // -----------------------------------------------------------------------

    /**
     * Calculate the Length of the input Record.
     *
     * @return the Length
     */
    private int calculateInputRecord() {

        // Sums the physical field length over input parameters only, adding one byte per field, or
        // three bytes when parseinfo.varDataInput is set and the field is 250 bytes or longer.
        // Example with inputs of length 10 and 300: with variable data the result is
        // (1+10)+(3+300)=314, without it (1+10)+(1+300)=312. Output-only parameters add nothing.
        int result = 0;

        for (int i = 0; i < parseinfo.paramInfos.length; i++) {
            DBTechTranslator currentInfo = parseinfo.paramInfos[i];
            if (currentInfo.isInput()) {
                int currentFieldLen = currentInfo.getPhysicalLength();
                if (parseinfo.varDataInput == true) {
                    if (currentFieldLen < 250) {
                        result += 1;
                    } else {
                        result += 3;
                    }
                } else {
                    result += 1;
                }
                result += currentFieldLen;
            }
        }
        return result;
    } // -----------------------------------------------------------------------

    /**
     * Sets every slot back to the marker string; execute and executeBatch compare slots against
     * that exact object to report a missing input. No translator is consulted, and with zero
     * parameters nothing changes.
     */
    public void clearParameters() throws SQLException {
        for (int i = 0; i < inputArgs.length; i++) {
            inputArgs[i] = initialParamValue;
        }
    } // -----------------------------------------------------------------------

    /**
     * Parses through getSession(false, false), which leaves the transaction alone; since
     * m_tableLocations is still null at this point, the primary session is used. The record
     * generator is created afterwards, and the statement is marked not poolable.
     */
    private void constructor(String sql) throws SQLException {
        JdbcCommunication session = getSession(false, false);
        this.parseinfo = doParse(sql, false, session);

        recordGenerator = new RecordGenerator();

        isPoolable = false;

    } // -----------------------------------------------------------------------

    /**
     * Returns the parse info for sql. On a first parse it comes from the connection's cache when
     * present, otherwise from a server round trip whose reply parts are applied to a new
     * Parseinfo. On a reparse the existing parseinfo is sent again and updated in place. A null
     * sql throws before any state is touched.
     */
    private Parseinfo doParse(String sql, boolean parseAgain, JdbcCommunication session) throws SQLException {
        if (null == sql) {
            throw SQLExceptionSapDB.generateSQLException("error.sqlstatement.null");
        }

        Parseinfo result = null;
        ParseinfoCache cache = connection.parseCache;
        ColumnInfo[] columnNames = null;
        // Fetch information belongs to the previous parse and is dropped even when the cache
        // answers.
        fetchInfo = null;
        if (parseAgain) {
            result = parseinfo;
        } else {
            if (cache != null) {
                result = cache.findParseinfo(sql);
            }
        }
        // A cache hit skips the server entirely, so m_tableLocations and the column data are left
        // as they were.
        if ((result == null) || parseAgain) {
            ReplyPacket replyPacket;

            // An internal reconnect during the send is retried once; a second reconnect exception
            // reaches the caller.
            try {
                replyPacket = sendSQL(sql, resultSetType, resultSetConcurrency, parseAgain, session);
            } catch (InternalReconnectException exc) {
                replyPacket = sendSQL(sql, resultSetType, resultSetConcurrency, parseAgain, session);
            }

            if (!parseAgain) {
                // The function code of the reply decides the statement kind of a new parse; on a
                // reparse the existing object keeps its own code.
                result = new Parseinfo(connection, sql, replyPacket.functionCode());
            }
            PartEnumeration enume = replyPacket.partEnumeration();
            DBTechTranslator[] resultSetMetaData = null;

            // Parts may arrive in any order, and kinds not listed in the switch are skipped. The
            // cases write into result, which here is either the existing parseinfo or the object
            // created just above.
            while (enume.hasMoreElements()) {
                enume.nextElement();
                switch (enume.partKind()) {
                    case PartKind.Columnnames_C:
                        columnNames = replyPacket.parseColumnNames(columnNames);
                        break;
                    case PartKind.StatementID:
                        // Parse IDs are stored per session, which is why execute asks
                        // getParseId(session) and reparses when a statement first runs on a
                        // session that has none.
                        result.setParseIdAndSession(replyPacket.getStatementID(), session);
                        break;
                    case PartKind.Outputcolumndescription_C:
                        columnNames = replyPacket.parseSchemaTableColumnNames(columnNames);
                        break;
                    case PartKind.ResultSetMetaData_C:
                        resultSetMetaData = replyPacket.parseResultSetMetaData(connection);
                        result.setResultSetMetaData(resultSetMetaData);
                        break;
                    case PartKind.ResultSetMetaData_Old_DoNotUse_C:
                        resultSetMetaData = replyPacket.parseResultSetMetaDataOld(connection);
                        result.setResultSetMetaData(resultSetMetaData);
                        break;
                    case PartKind.ParameterMetaData_Old_DoNotUse_C:
                        replyPacket.parseParameterMetaData(connection, result, false, false);
                        break;
                    case PartKind.ParameterMetaData_C:
                        replyPacket.parseParameterMetaData(connection, result, false, false);
                        break;
                    case PartKind.TableLocation_C:
                        // Only the latest TableLocation part is kept; getSession reads its first
                        // entry on its next call.
                        m_tableLocations = replyPacket.parseTableLocations();
                        break;
                    case PartKind.PartKind_RowDataPartMetaData:
                        replyPacket.parseParameterMetaData(connection, result, true, false);
                        break;
                    case PartKind.PartKind_ColumnDataPartMetaData:
                        replyPacket.parseParameterMetaData(connection, result, true, true);
                        break;
                    case PartKind.Tablename_C:
                        result.setUpdateTableName(replyPacket.getTablename());
                        break;
                }
            }

            // Only a first parse puts the result into the cache.
            if (!parseAgain) {
                if (cache != null) {
                    cache.addParseinfo(result);
                }
            }
        }

        // A first parse, from the server or the cache, sizes inputArgs to the parameter count.
        if (!parseAgain) {
            // A cached parse info still needs a new argument array because inputArgs belongs to
            // this statement, while a reparse keeps the values already set.
            inputArgs = new Object[result.paramInfos.length];
            clearParameters();
        }

        return result;

    } // -----------------------------------------------------------------------


    ////////////////////
    // java.sql.CallableStatement()
    ////////////////////

    public boolean execute() throws SQLException {
        // Takes the session with transaction handling on, so the write flag derived from the
        // function code reaches the transaction before the execute loop runs.
        assertOpen();
        JdbcCommunication session = getSession(false, true);
        return execute(maxParseAgainCnt, session);
    } // -----------------------------------------------------------------------

    /**
     * Sends the SQL text again and refreshes parseinfo in place; the return value is not needed
     * because with parseAgain doParse returns that same object.
     */
    private void reparse(JdbcCommunication session) throws SQLException {
        doParse(parseinfo.sqlCmd, true, session);
    }


    /**
     * Ignores its argument and returns the table name taken from the Tablename part during
     * parsing.
     */
    protected String getUpdTablename(String sqlCmd) {
        return parseinfo.updTableName;
    }

    /**
     * Runs one execution of the parsed statement with the values in inputArgs and returns what
     * parseResult decides about a result set. The steps are: make sure a parse ID exists for this
     * session, build the request while enlarging the packet when a value does not fit, send it
     * under the semaphore when stream round trips will follow, serve long and stream requests, and
     * keep the output data part for the getters.
     */
    public boolean execute(int afterParseAgain, JdbcCommunication session) throws SQLException {
        if (connection == null) {
            throw SQLExceptionSapDB.generateSQLException("error.internal.connectionnull");
        }

        boolean result;
        boolean isCommunicationLocked = false;
        Parseinfo.ParseID parseID = parseinfo.getParseId(session);
        // A session that routing picks for the first time has no parse ID yet, so the SQL is
        // parsed again on it.
        if (parseID == null) {
            reparse(session);
            parseID = parseinfo.getParseId(session);
        }


        try {
            try {
                boolean truncated = false;
                // Clears a cancel request left from an earlier run; handleStreamsForPutval tests
                // this flag while streaming.
                canceled = false;

                // Closes any open result set and drops old output data, so getters fail through
                // getReplyData until this run produces new data.
                closeResultSet(true);
                replyMem = null;
                outputOMSStreams = null;

                RequestPacket requestPacket = connection.getRequestPacket(session);
                boolean packetToSmall;

                // Repeats until every value fits: a failed put enlarges requestPacket, and the
                // next pass starts again at initExecute and writes all parameters anew rather than
                // continuing where it stopped.
                do {
                    packetToSmall = false;

                    requestPacket.initExecute(parseID, connection.m_transaction.m_autocommit, resultSetType, resultSetHoldability, connection.getStatementContext());

                    // A parameter data part is built when there are inputs, or when only streams
                    // are present, which handleOMSStreamsForExecute numbers.
                    if ((parseinfo.inputCount > 0) || parseinfo.hasStreams) {
                        DataPart dataPart = requestPacket.newParameterDataPart();

                        if (parseinfo.hasDirectRecordPassing) {
                            recordGenerator.init(requestPacket, parseinfo.hasColumnStoreAccess);
                        }

                        if (parseinfo.inputCount > 0) {
                            int i;

                            dataPart.addRow(parseinfo.inputCount);
                            i = 0;

                            for (; i < parseinfo.paramInfos.length; i++) {
                                // A value is written when the parameter is output-only or its slot
                                // holds anything other than the marker string; null counts as set.
                                // Output-only parameters are passed with whatever their slot
                                // holds.
                                if (!parseinfo.paramInfos[i].isInput() || (initialParamValue != inputArgs[i])) {
                                    // With direct record passing the value goes to the record
                                    // generator and fit is not checked here; an overflow shows up
                                    // when recordGenerator.close is called below.
                                    if (parseinfo.hasDirectRecordPassing) {
                                        recordGenerator.insert(parseinfo.paramInfos[i], inputArgs[i]);
                                        continue;
                                    }

                                    // put returns false when the value does not fit. The packet is
                                    // enlarged, the rest of the row is abandoned, and the do loop
                                    // rebuilds the whole request.
                                    if (!(parseinfo.paramInfos[i]).put(dataPart, inputArgs[i])) {
                                        requestPacket.resize();
                                        packetToSmall = true;
                                        break;
                                    }
                                } else if (parseinfo.paramInfos[i].isStreamKind() && (outPutTypes != null) && outPutTypes[i + 1] != 0) {
                                    if (outputOMSStreams == null) {
                                        outputOMSStreams = new Vector<>();
                                    }
                                    ABAPStreamTranslator t = (ABAPStreamTranslator) parseinfo.paramInfos[i];
                                    AbstractABAPStreamGetval getval = t.createGetval();
                                    outputOMSStreams.add(getval);
                                    // fill dummy stream header
                                    if (!t.put(dataPart, getval)) {
                                        // Unlike put above, a stream header that does not fit is
                                        // not retried; it raises an internal packet-size error.
                                        throw new SQLException(MessageTranslator.translate("error.internal.packetTooSmall"));
                                    }
                                } else {
                                    // Any other unset input stops the call before anything is
                                    // sent, with SQL state 02000 and the 1-based parameter number
                                    // in the message.
                                    throw new SQLException(MessageTranslator.translate("error.missinginout", Integer.toString(i + 1)), "02000");
                                }
                            } // for

                            // Long values and streams are handled only for a complete row; after a
                            // failed put the loop starts over first.
                            if (!packetToSmall) {
                                inputProcedureLongs = null;
                                if (parseinfo.hasLongs) {
                                    // truncated becomes true when some long value did not fit into
                                    // this request and has to be finished by later putval
                                    // requests.
                                    truncated = handleStreamsForExecute(dataPart, inputArgs);
                                }
                                if (parseinfo.hasStreams) {
                                    handleOMSStreamsForExecute(dataPart);
                                }
                            }
                        } else {
                            // With no inputs only streams remain; they are numbered, and no row is
                            // added.
                            handleOMSStreamsForExecute(dataPart);
                        } // if (parseinfo.inputCount > 0)

                        if (parseinfo.hasDirectRecordPassing) {
                            // close returns false when the generated records overflow the packet;
                            // this case is not retried with a larger packet.
                            if (!recordGenerator.close()) {
                                throw new SQLException(MessageTranslator.translate("error.internal.packetTooSmall"));
                            }

                            // Records built in the packet outside the data part are counted into
                            // its extent before the part is closed.
                            dataPart.increaseExtent(recordGenerator.getDataPartSize());
                        }

                        dataPart.close();
                    } // if
                } while (packetToSmall);

                // When a long value continues after this request, autocommit is switched off for
                // the request, and commitInternal runs at the end once all data has been sent.
                if (truncated && connection.m_transaction.m_autocommit) {
                    requestPacket.setAutoCommit(false);
                }
                ReplyPacket replyPacket;

                // Without streams or procedure longs a single request and reply are enough.
                // Otherwise the communication semaphore is taken first and held through the stream
                // round trips, and an execute overload with two extra flags is used.
                if (parseinfo.hasDirectRecordPassing) {
                    if ((parseinfo.hasStreams == false) && (inputProcedureLongs == null)) {
                        replyPacket = connection.execute(requestPacket, recordGenerator, this, ConnectionSapDB.GC_ALLOWED, session, false);
                    } else {
                        connection.m_communicationSemaphore.acquire();
                        isCommunicationLocked = true;
                        replyPacket = connection.execute(requestPacket, recordGenerator, false, false, this, ConnectionSapDB.GC_NONE, session, false);
                    }
                } else {
                    if ((parseinfo.hasStreams == false) && (inputProcedureLongs == null)) {
                        replyPacket = connection.execute(requestPacket, this, ConnectionSapDB.GC_ALLOWED, session, false);
                    } else {
                        connection.m_communicationSemaphore.acquire();
                        isCommunicationLocked = true;
                        replyPacket = connection.execute(requestPacket, false, false, this, ConnectionSapDB.GC_NONE, session, false);
                    }
                }

                // A select turns the reply into a result set; no output data part is kept and
                // streams are not served.
                if (parseinfo.isSelect) {
                    result = parseResult(replyPacket, null, parseinfo.getColumnInfos());
                } else {
                    // Procedure longs take precedence over ABAP streams; each helper returns the
                    // last reply of its exchange, which replaces replyPacket.
                    if (inputProcedureLongs != null) {
                        replyPacket = processProcedureStreams(replyPacket, session);
                    } else if (parseinfo.hasStreams) {
                        replyPacket = processOMSStreams(replyPacket, session);
                    }

                    // The semaphore is released as soon as the stream exchange ends; the finally
                    // block releases it only on paths where it is still held.
                    if (isCommunicationLocked) {
                        connection.m_communicationSemaphore.release();
                        isCommunicationLocked = false;
                    }

                    int returnCode = replyPacket.returnCode();
                    boolean resetrowcount = true;

                    // Open putvals are served only after a successful first reply, that is return
                    // code 0.
                    if (parseinfo.hasLongs && (returnCode == 0)) {
                        // Reset the row count; handleStreamsForPutval may set it again.
                        rowsAffected = -1;
                        hasRowCount = false;
                        replyPacket = handleStreamsForPutval(replyPacket, session);
                        if (hasRowCount) {
                            resetrowcount = false;
                        }
                    }
                    // resetRowCount false keeps a row count found during the putval exchange.
                    result = parseResult(replyPacket, null, parseinfo.getColumnInfos(), /* resetRowCount */ false);
                    // The reply is rewound to its first segment before the output data part that
                    // the getters read is looked up.
                    replyPacket.firstSegment();
                    replyMem = replyPacket.getOutputDataPart(parseinfo);
                }

                if (truncated && connection.m_transaction.m_autocommit) {
                    // The commit deferred for long values runs only after every request of this
                    // execution has succeeded.
                    connection.commitInternal();
                }

                return result;
            } catch (InternalReconnectException exc) {
                // Release the Communication semaphore in case we were locked
                if (isCommunicationLocked) {
                    connection.m_communicationSemaphore.release();
                    isCommunicationLocked = false;
                }
                // Remove eventual existing Table Locations
                m_tableLocations = null;
                // Be sure that all result sets are closed
                closeResultSet(true);
                // Reset the putvals
                resetPutvals(inputLongs);
            }

            // After an internal reconnect the whole execution is repeated on the same session
            // object, starting again with the parse ID check, so a missing ID leads to a reparse.
            return execute(maxParseAgainCnt, session);
        } finally {
            // The cancel flag is cleared on every exit, and the semaphore is released only if a
            // path above left it held.
            canceled = false;
            if (isCommunicationLocked) {
                connection.m_communicationSemaphore.release();
            }
        }
    } // -----------------------------------------------------------------------

    /**
     * SQL text cannot be passed to a statement that already has its SQL, so this overload always
     * throws.
     */
    public boolean execute(String sql) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.execute.preparedstatement");
    } // -----------------------------------------------------------------------

    /**
     * Sends the queued rows in as few execute requests as fit, one array data part per request,
     * and returns one count per row. Counts come from the server for each chunk, with
     * SUCCESS_NO_INFO for rows it reports nothing for. On a failure a batch update exception
     * carries the counts gathered so far and EXECUTE_FAILED for every later row.
     */
    public int[] executeBatch() throws SQLException {
        assertOpen();
        // Server processing time is summed over all chunks below, so it starts at zero.
        serverProcessingTime = 0;

        JdbcCommunication session = getSession(false, true);
        Parseinfo.ParseID parseID = parseinfo.getParseId(session);
        // Same per-session reparse as in execute.
        if (parseinfo == null || parseID == null) {
            reparse(session);
            parseID = parseinfo.getParseId(session);
        }


        // A select is refused before anything is sent, with an empty count array.
        if (parseinfo.isSelect) {
            throw new BatchUpdateExceptionSapDB(MessageTranslator.translate("error.batchresultset"), new int[0]);
        }

        if ((parseinfo.functionCode == FunctionCode.FunctionCode_DBProcedureCall) || (parseinfo.functionCode == FunctionCode.FunctionCode_DBProcedureCallWithResultSet)) {
            for (int i = 0; i < parseinfo.paramInfos.length; i++) {
                // Batch execution of a CALL does not allow OUT and INOUT parameters
                if (parseinfo.paramInfos[i].isOutput()) {
                    throw new BatchUpdateExceptionSapDB(MessageTranslator.translate("error.batchprocout"), new int[0]);
                }
            }
        }

        // An empty queue returns an empty array without contacting the server.
        if (batchItems == null) {
            return new int[0];
        }

        Vector streamVec = null;
        // The queue is detached first, so after a failure the statement has no queued rows; only
        // the internal reconnect handler puts them back.
        Vector localBatchItems = batchItems;
        batchItems = null;

        try {
            canceled = false;
            int count = localBatchItems.size();


            ReplyPacket replyPacket = null;
            // inputCursor is the index of the next queued row to send, and firstRecordNo records
            // where the current chunk starts in result.
            int inputCursor = 0;
            boolean noError = true;
            // executeCount is -1 until a reply sets it; while it is -1, the next data part is
            // flagged with setFirstPart.
            int executeCount = -1;
            int[] result = new int[count];
            rowsAffected = -1;
            boolean truncated = false;
            boolean packetToSmall = false;
            int rowcnt = 0;

            // Each pass builds and sends one chunk; the loop ends when every row has been sent,
            // and failures leave it by exception.
            while ((inputCursor < count) && noError) {
                streamVec = null;
                int firstRecordNo = inputCursor;
                RequestPacket requestPacket = connection.getRequestPacket(session);
                // A chunk that could not hold even its first row asks for a larger packet on this
                // pass.
                if (packetToSmall) {
                    requestPacket.resize();
                    packetToSmall = false;
                }
                requestPacket.initExecute(parseID,
                        connection.m_transaction.m_autocommit,
                        resultSetType,
                        resultSetHoldability,
                        connection.getStatementContext());

                boolean looptruncated = true;

                if (parseinfo.paramInfos.length > 0) {
                    DataPart dataPart = requestPacket.newParameterDataPart();

                    if (executeCount == -1) {
                        dataPart.setFirstPart();
                    }

                    if (parseinfo.hasDirectRecordPassing) {
                        recordGenerator.init(requestPacket, parseinfo.hasColumnStoreAccess);
                    }

                    rowcnt = 0;

                    // Adds rows until the packet is full, the row cap is reached or the queue
                    // ends. A row that does not fit is removed from the part again and becomes the
                    // first row of the next chunk.
                    loop:
                    for (; ; ) {
                        boolean isPacketFull = false;
                        Object[] row = (Object[]) localBatchItems.elementAt(inputCursor);

                        dataPart.addRow(parseinfo.inputCount);
                        int i = 0;

                        for (; i < parseinfo.paramInfos.length; i++) {
                            // A queued row whose input slot still holds the marker string fails
                            // the rest of the batch: rows from firstRecordNo to the end are marked
                            // EXECUTE_FAILED and nothing more is sent, while earlier chunks keep
                            // their counts. The row and parameter numbers in the message are
                            // 1-based.
                            if (parseinfo.paramInfos[i].isInput() && (initialParamValue == row[i])) {
                                makeBatchCountArray(result, new int[0], firstRecordNo, count - firstRecordNo, EXECUTE_FAILED);
                                throw new BatchUpdateExceptionSapDB(MessageTranslator.translate("error.batchmissingin", Integer.toString(inputCursor + 1), Integer.toString(i + 1)),
                                        "0200",
                                        result);
                            }

                            if (parseinfo.hasDirectRecordPassing) {
                                if (recordGenerator.insert(parseinfo.paramInfos[i], row[i])) {
                                    continue;
                                }

                                // With direct record passing a failed insert discards the partial
                                // record in the generator.
                                recordGenerator.resetCurrentRecord();
                                if (rowcnt == 0) {
                                    packetToSmall = true;
                                }
                                isPacketFull = true;
                            } else {
                                if ((parseinfo.paramInfos[i]).put(dataPart, row[i])) {
                                    continue;
                                }

                                // packetToSmall is set only when the first row of a chunk does not
                                // fit, so the next pass enlarges the packet; otherwise the chunk
                                // is just full and is sent as it is.
                                if (rowcnt == 0) {
                                    packetToSmall = true;
                                }
                                isPacketFull = true;
                                dataPart.resetCurrentRecord();
                            }

                            break;
                        }

                        // Row cap: the check runs before rowcnt is increased, so a chunk holds at
                        // most Short.MAX_VALUE - 1 = 32766 rows.
                        if (packetToSmall || isPacketFull || ((rowcnt + 1) >= Short.MAX_VALUE)) {
                            break;
                        }

                        rowcnt++;

                        // Long values are started for every row. Once any long continues,
                        // truncated stays true for the rest of the batch, and autocommit is
                        // switched off on this request and every later one.
                        if (parseinfo.hasLongs) {
                            looptruncated = handleStreamsForExecute(dataPart, row);

                            if (looptruncated) {
                                truncated = true;
                            }

                            if (truncated && connection.m_transaction.m_autocommit) {
                                requestPacket.setAutoCommit(false);
                            }

                            // inputLongs is rebuilt for each row, so its putvals are gathered in
                            // streamVec to keep every long of the chunk for resetPutvals on a
                            // reconnect.
                            if (streamVec == null) {
                                streamVec = new Vector<>(inputLongs.size());
                            }

                            streamVec.addAll(inputLongs);
                        }

                        if (parseinfo.hasDirectRecordPassing) {
                            if (!recordGenerator.moveRecordBase()) {
                                recordGenerator.resetCurrentRecord();
                                break;
                            }
                        } else {
                            dataPart.moveRecordBase();
                        }

                        // Moves to the next queued row; at the end of the queue the chunk is
                        // closed.
                        if (++inputCursor < count) {
                            continue;
                        }

                        break;
                    }

                    if (parseinfo.hasDirectRecordPassing) {
                        // Records built in the packet by the generator are counted into the data
                        // part's extent.
                        dataPart.increaseExtent(recordGenerator.getDataPartSize());
                    }

                    // The final chunk is flagged as the last part, and the array part is closed
                    // with the number of rows it holds.
                    if (inputCursor == count) {
                        dataPart.setLastPart();
                    }
                    dataPart.closeArrayPart(inputCursor - firstRecordNo);
                } else {
                    inputCursor++;
                }
                // A chunk is sent only when it holds at least one row; a first row too large for
                // the packet leaves rowcnt at 0, and the pass repeats with a larger packet.
                if (rowcnt > 0) {
                    try {
                        if (parseinfo.hasDirectRecordPassing) {
                            // While a long value is open under autocommit, chunks are sent with
                            // GC_NONE instead of GC_DELAYED.
                            if (truncated && connection.m_transaction.m_autocommit) {
                                replyPacket = connection
                                        .execute(
                                                requestPacket,
                                                recordGenerator,
                                                this,
                                                ConnectionSapDB.GC_NONE,
                                                session,
                                                false);
                            } else {
                                replyPacket = connection.execute(
                                        requestPacket,
                                        recordGenerator,
                                        this,
                                        ConnectionSapDB.GC_DELAYED,
                                        session,
                                        false);
                            }
                        } else {
                            if (truncated && connection.m_transaction.m_autocommit) {
                                replyPacket = connection.execute(
                                        requestPacket,
                                        this,
                                        ConnectionSapDB.GC_NONE,
                                        session,
                                        false);
                            } else {
                                replyPacket = connection.execute(
                                        requestPacket,
                                        this,
                                        ConnectionSapDB.GC_DELAYED,
                                        session,
                                        false);
                            }
                        }
                    } catch (SQLException dbExc) {
                        // The exception is cast to the driver's error interface to read the error
                        // position and the counts of the failed packet.
                        SQLExceptionSapDBInterface specific = (SQLExceptionSapDBInterface) dbExc;

                        // Outside autocommit the rows before the failing one stay applied, so they
                        // are added to rowsAffected: an error position of 5 adds 4.
                        if (connection.getAutoCommit() != true) {
                            if (rowsAffected > 0) {
                                rowsAffected += specific.getErrorPos() - 1;
                            } else {
                                rowsAffected = specific.getErrorPos() - 1;
                            }
                        }

                        int[] updateCounts = ((SQLExceptionSapDBInterface) dbExc).getUpdateCountsFromLastPacket();
                        // Counts reported for the failed packet fill its rows from firstRecordNo
                        // onward; every row after them up to the end of the batch gets
                        // EXECUTE_FAILED.
                        makeBatchCountArray(result, updateCounts, firstRecordNo, count - firstRecordNo, EXECUTE_FAILED);

                        throw new BatchUpdateExceptionSapDB(dbExc, new Integer(inputCursor + 1), result);
                    }

                    // rowsAffected is set below to the count of the latest chunk only.
                    executeCount = replyPacket.rowsAffected(false);

                    int[] updateCounts = replyPacket.getBatchUpdateCounts(false);
                    long processingTime = replyPacket.getServerExecutionTime(false);
                    // Once serverProcessingTime holds the not-available marker it is left alone; a
                    // negative time from a chunk replaces the sum instead of being added to it.
                    if (serverProcessingTime != StatementSapDB.Statement_ServerProcessingTimeNotAvailable) {
                        if (processingTime < 0) {
                            serverProcessingTime = processingTime;
                        } else {
                            serverProcessingTime += processingTime;
                        }
                    }

                    if (parseinfo.hasLongs) {
                        // Open long values of this chunk are finished before its counts are
                        // recorded; the reply returned here is not kept.
                        handleStreamsForPutval(replyPacket, session);
                    }

                    // Counts for this chunk only. Example: with firstRecordNo 3, inputCursor 7 and
                    // server counts {1,1}, result[3] and result[4] become 1, and result[5] and
                    // result[6] become SUCCESS_NO_INFO.
                    makeBatchCountArray(result, updateCounts, firstRecordNo, inputCursor - firstRecordNo, java.sql.Statement.SUCCESS_NO_INFO);

                    rowsAffected = executeCount;
                }
            } // while

            if (truncated && connection.m_transaction.m_autocommit) {
                // The commit deferred for long values runs once, after the last chunk.
                connection.commitInternal();
            }

            return result;
        } catch (InternalReconnectException exc) {
            // Reset the putvals
            m_tableLocations = null;
            // On an internal reconnect the queue is restored and the putvals of the current chunk
            // are reset; executeBatch then runs again on the restored queue from its first row.
            batchItems = localBatchItems;
            resetPutvals(streamVec);

        } finally {
            canceled = false;
        }

        return executeBatch();

    } // -----------------------------------------------------------------------

    /**
     * Stores an array of update counts for the chunk that has just been executed in the specified array defining the final
     * update counts. The input update count array can be null, in this case the chunk is filled with the specified
     * default value instead.
     *
     * @param resultArr     the array with the update counts
     * @param updateCounts  the input update counts or null if there are no update counts returned from the Server
     * @param chunkOffset   offset in resultarr where the chunk is expected
     * @param chunkLen      expected length of the chunk
     * @param defaultValue  value for the update counts that are not given by updateCounts
     */
    private void makeBatchCountArray(int[] resultArr, int[] updateCounts, int chunkOffset, int chunkLen, int defaultValue) {
        // Writes exactly chunkLen entries starting at chunkOffset; entries beyond the length of
        // updateCounts get defaultValue, and extra server counts are ignored.
        if (updateCounts == null) {
            for (int i = 0; i < chunkLen; i++) {
                resultArr[chunkOffset + i] = defaultValue;
            }
        } else {
            for (int i = 0; i < chunkLen; i++) {
                resultArr[chunkOffset + i] = (updateCounts.length > i) ? updateCounts[i] : defaultValue;
            }
        }
    } // -----------------------------------------------------------------------

    /**
     * Rejects a statement parsed as a non-select, then returns the result set that execute left in
     * currentResultSet.
     */
    public java.sql.ResultSet executeQuery() throws java.sql.SQLException {
        if ((parseinfo != null) && (parseinfo.isSelect == false)) {
            throw SQLExceptionSapDB.generateSQLException("error.sqlstatement.rowcount");
        }

        execute();

        return currentResultSet;
    } // -----------------------------------------------------------------------

    public java.sql.ResultSet executeQuery(String statement) throws java.sql.SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.executequery.preparedstatement");
    } // -----------------------------------------------------------------------

    /**
     * Does not execute; after the same select check it returns the result set of the last execute.
     */
    public ResultSetSapDB executeQuerySap() throws java.sql.SQLException {
        if ((parseinfo != null) && (parseinfo.isSelect == false)) {
            throw SQLExceptionSapDB.generateSQLException("error.sqlstatement.rowcount");
        }

        return currentResultSet;
    } // -----------------------------------------------------------------------

    /**
     * Rejects selects, and returns the row count only when the execution reported one, otherwise
     * 0.
     */
    public int executeUpdate() throws java.sql.SQLException {
        if ((parseinfo != null) && parseinfo.isSelect) {
            throw SQLExceptionSapDB.generateSQLException("error.sqlstatement.resultset");
        }

        execute();

        if (hasRowCount) {
            return rowsAffected;
        }

        return 0;
    } // -----------------------------------------------------------------------

    public int executeUpdate(String statement) throws java.sql.SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.executeupdate.preparedstatement");
    } // -----------------------------------------------------------------------

    ///////////////////////////////////
    //    java.sql.CallableStatement
    ///////////////////////////////////

    private DBTechTranslator findColInfo(int colIndex) throws java.sql.SQLException {
        try {
            // Maps a 1-based index to its translator, so index 1 reads paramInfos[0]. An index of
            // 0, a negative one or one past the end raises colindex.notfound through the caught
            // array exception.
            return parseinfo.paramInfos[colIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException exc) {
            throw SQLExceptionSapDB.generateSQLException("error.colindex.notfound", Integer.toString(colIndex));
        }
    } // -----------------------------------------------------------------------

    /**
     * Resolves a parameter name, for procedure calls only. The exact name is tried first, then its
     * upper-case form, and an upper-case hit is stored under the given spelling so the next lookup
     * needs one get. Example: "id" misses, "ID" hits, and "id" is added to the map. Unknown names
     * raise invalidcolumnindex.
     */
    private DBTechTranslator findParamInfo(String paramName) throws java.sql.SQLException {
        DBTechTranslator info;

        if (parseinfo.isDBProc == false) {
            throw SQLExceptionSapDB.generateSQLException("error.sqlstatement.noprocedure");
        }

        if (columnMap == null) {
            columnMap = parseinfo.getColumnMap();
        }
        info = (DBTechTranslator) columnMap.get(paramName);
        if (info == null) {
            info = (DBTechTranslator) columnMap.get(paramName.toUpperCase());
            if (info != null) {
                columnMap.put(paramName, info);
            }
        }
        if (info == null) {
            throw SQLExceptionSapDB.generateSQLException("error.invalidcolumnindex", paramName);
        }
        return info;
    } // -----------------------------------------------------------------------

    public java.sql.Array getArray(int i) throws java.sql.SQLException {
        // Array values are not supported; this getter always throws.
        throw SQLExceptionSapDB.generateSQLException("error.array.unsupported");
    } // -----------------------------------------------------------------------

    /**
     * Index getters follow one pattern: check that the statement is open, resolve the translator
     * by 1-based index, and let it decode from the reply data. getReplyData throws when the
     * statement has produced no output data.
     */
    public java.math.BigDecimal getBigDecimal(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getBigDecimal(this, getReplyData());
    } // -----------------------------------------------------------------------

    public java.math.BigDecimal getBigDecimal(int parameterIndex, int scale) throws java.sql.SQLException {
        assertOpen();

        return (findColInfo(parameterIndex).getBigDecimal(scale, this, getReplyData()));
    } // -----------------------------------------------------------------------

    public java.sql.Blob getBlob(int i) throws java.sql.SQLException {
        assertOpen();

        // Blob and clob getters pass the reply data for both of the translator's data arguments.
        return findColInfo(i).getBlob(this, getReplyData(), getReplyData());
    } // -----------------------------------------------------------------------

    public boolean getBoolean(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getBoolean(this, getReplyData());
    } // -----------------------------------------------------------------------

    public byte getByte(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getByte(this, getReplyData());
    } // -----------------------------------------------------------------------

    public byte[] getBytes(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getBytes(this, getReplyData());
    } // -----------------------------------------------------------------------

    public java.sql.Clob getClob(int i) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(i).getClob(this, getReplyData(), getReplyData());
    } // -----------------------------------------------------------------------

    public java.sql.Date getDate(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        // Without a calendar null is passed, and the translator decides the time zone.
        return (findColInfo(parameterIndex).getDate(this, getReplyData(), null));
    } // -----------------------------------------------------------------------

    public java.sql.Date getDate(int parameterIndex, Calendar cal) throws java.sql.SQLException {
        assertOpen();

        return (findColInfo(parameterIndex).getDate(this, getReplyData(), cal));
    } // -----------------------------------------------------------------------

    public double getDouble(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getDouble(this, getReplyData());

    } // -----------------------------------------------------------------------

    public float getFloat(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getFloat(this, getReplyData());
    } // -----------------------------------------------------------------------

    /**
     * Returns the converted value, or the marker string, for a 1-based index; only the array's own
     * bounds limit the index.
     */
    Object getInputParameter(int parameterIndex) {
        return inputArgs[parameterIndex - 1];
    } // -----------------------------------------------------------------------

    public int getInt(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getInt(this, getReplyData());
    } // -----------------------------------------------------------------------

    public long getLong(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        return findColInfo(parameterIndex).getLong(this, getReplyData());
    } // -----------------------------------------------------------------------

    public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {

        // Uses the fetch info of an open cursor when there is one. Otherwise it builds metadata
        // from the parsed column infos, but only for selects, select for update and procedure
        // calls with result sets, and returns null for other statements or when no column infos
        // were parsed.
        if (fetchInfo == null) {
            if (parseinfo == null) {
                return null;
            }
            if ((parseinfo.isSelect == false) && (parseinfo.functionCode != FunctionCode.FunctionCode_Select) && (parseinfo.functionCode != FunctionCode.FunctionCode_SelectForUpdate) && (parseinfo.functionCode != FunctionCode.FunctionCode_DBProcedureCallWithResultSet)) {
                return null;
            } else {
                DBTechTranslator[] colinfos = parseinfo.getColumnInfos();
                if (colinfos != null) {
                    return new ResultSetMetaDataSapDB(colinfos, "");
                }
                return null;
            }
        }

        return new ResultSetMetaDataSapDB(fetchInfo.getColInfo(), "");
    } // -----------------------------------------------------------------------

    /**
     * Picks the Java type from the type registered through registerOutParameter for this index;
     * with no registration, or a type not listed below, the translator's own getObject decides.
     * Numeric types test isNull first, so an SQL NULL gives null instead of a boxed zero.
     */
    public Object getObject(int parameterIndex) throws java.sql.SQLException {
        assertOpen();

        Object result = null;
        DBTechTranslator translator = findColInfo(parameterIndex);
        DataPart replymem = getReplyData();
        int typeCode;
        if (outPutTypes == null) {
            typeCode = 0; // No output type registered, use the translator's default object.
        } else {
            // outPutTypes is indexed by the 1-based parameter index; an index never registered
            // holds 0, which is Types.NULL and goes to the default branch.
            typeCode = outPutTypes[parameterIndex];
        }
        switch (typeCode) {
            case Types.INTEGER:
                if (!translator.isNull(this, replymem)) {
                    result = new Integer(translator.getInt(this, replymem));
                }
                break;

            case Types.SMALLINT:
                if (!translator.isNull(this, replymem)) {
                    result = new Short(translator.getShort(this, replymem));
                }
                break;

            case Types.DATE:
                result = translator.getDate(this, replymem, null);
                break;

            case Types.TIME:
                result = translator.getTime(this, replymem, null);
                break;

            case Types.TIMESTAMP:
                result = translator.getTimestamp(this, replymem, null);
                break;

            case Types.CHAR:
                result = translator.getString(this, replymem);
                break;

            case Types.DECIMAL:
            case Types.NUMERIC: {
                // outPutScale is allocated together with outPutTypes. A scale of -1 means none was
                // registered, so the value keeps its own scale; a registered scale of 2 calls the
                // scaled getter with 2.
                int scale = outPutScale[parameterIndex];
                if (scale == -1) {
                    result = translator.getBigDecimal(this, replymem);
                } else {
                    result = translator.getBigDecimal(scale, this, replymem);
                }
                break;
            }

            case Types.BLOB:
                result = translator.getBlob(this, replymem, replymem);
                break;

            case Types.CLOB:
                result = translator.getClob(this, replymem, replymem);
                break;

            case Types.VARCHAR:
            case Types.LONGVARCHAR:
                result = translator.getString(this, replymem);
                break;

            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
                result = translator.getBytes(this, replymem);
                break;

            case Types.REAL:
                if (!translator.isNull(this, replymem)) {
                    result = new Float(translator.getFloat(this, replymem));
                }
                break;

            case Types.BIGINT:
                if (!translator.isNull(this, replymem)) {
                    result = new Long(translator.getLong(this, replymem));
                }
                break;

            case Types.DOUBLE:
            case Types.FLOAT:
                if (!translator.isNull(this, replymem)) {
                    result = new Double(translator.getDouble(this, replymem));
                }
                break;



            case Types.BIT:
                if (!translator.isNull(this, replymem)) {
                    result = new Boolean(translator.getBoolean(this, replymem));
                }
                break;

            case Types.TINYINT:
                if (!translator.isNull(this, replymem)) {
                    result = new Byte(translator.getByte(this, replymem));
                }
                break;


            default:
                result = translator.getObject(this, replymem);
        } // end switch (typeCode)

        return result;
    } // -----------------------------------------------------------------------

    public Object getObject(int i, Map map) throws java.sql.SQLException {
        // Type maps are not supported; this overload always throws.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getObject", "CallableStatement");
    } // -----------------------------------------------------------------------

    public java.sql.Ref getRef(int i) throws java.sql.SQLException {
        // Ref values are not supported; this getter always throws.
        throw SQLExceptionSapDB.generateSQLException("error.ref.unsupported");
    } // -----------------------------------------------------------------------

    public DataPart getReplyData() throws java.sql.SQLException {
        // Fails only when there is neither an output data part nor any output stream getval; when
        // getvals exist it may return null, and that null is passed on to the translator.
        if ((replyMem == null) && ((outputOMSStreams == null) || ((outputOMSStreams != null) && (outputOMSStreams.size() == 0)))) {
            throw SQLExceptionSapDB.generateSQLException("error.nooutparamdata");
        }

        return replyMem;
    } // -----------------------------------------------------------------------

    public short getShort(int parameterIndex) throws java.sql.SQLException {
        return findColInfo(parameterIndex).getShort(this, getReplyData());
    } // -----------------------------------------------------------------------

    public String getString(int parameterIndex) throws java.sql.SQLException {
        return findColInfo(parameterIndex).getString(this, getReplyData());
    } // -----------------------------------------------------------------------

    public java.sql.Time getTime(int parameterIndex) throws java.sql.SQLException {
        return findColInfo(parameterIndex).getTime(this, getReplyData(), null);
    } // -----------------------------------------------------------------------

    public java.sql.Time getTime(int parameterIndex, Calendar cal) throws java.sql.SQLException {
        return findColInfo(parameterIndex).getTime(this, getReplyData(), cal);
    } // -----------------------------------------------------------------------

    public java.sql.Timestamp getTimestamp(int parameterIndex) throws java.sql.SQLException {
        return findColInfo(parameterIndex).getTimestamp(this, getReplyData(), null);
    } // -----------------------------------------------------------------------

    public java.sql.Timestamp getTimestamp(int parameterIndex, Calendar cal) throws java.sql.SQLException {
        return findColInfo(parameterIndex).getTimestamp(this, getReplyData(), cal);
    } // -----------------------------------------------------------------------

    /**
     * Orders putvals by ascending buffer position, computed as the difference of the two
     * positions: bufpos 40 against 12 gives 28, so the second one sorts first. equals holds only
     * for the same instance.
     */
    private static class PutvalComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            Putval p1 = (Putval) o1;
            Putval p2 = (Putval) o2;
            int p1_bufpos = p1.getBufpos();
            int p2_bufpos = p2.getBufpos();

            return p1_bufpos - p2_bufpos;
        }

        public boolean equals(Object o) {
            return (o == this);
        }
    } // -----------------------------------------------------------------------

    /**
     * A single stateless instance shared by all statements.
     */
    private static final PutvalComparator putvalComparator = new PutvalComparator();

    ///// used in execute method .....

    private boolean handleStreamsForExecute(DataPart dataPart, Object[] arguments) throws SQLException {
        // Collects the putvals of this row's long parameters, sorts them by buffer position and
        // sends the first piece of each into dataPart; it returns true when any of them still has
        // data left. Nulls and values of other classes are skipped through the caught cast
        // exception.
        int i;
        Putval putval;
        // inputLongs is replaced on each call; handleStreamsForPutval and
        // getChangedPutvalDescriptors read it afterwards in this sorted order.
        inputLongs = new Vector<Putval>();

        for (i = 0; i < parseinfo.paramInfos.length; i++) {
            Object inarg = arguments[i];

            if (inarg == null) {
                continue;
            }

            if (parseinfo.paramInfos[i].isLongKind()) {
                try {
                    putval = (Putval) inarg;
                    inputLongs.addElement(putval);
                } catch (ClassCastException exc) {
                }
            }
        }

        if (inputLongs.size() > 1) {
            // Sorting makes the index i passed to transferStream follow the order of the buffer
            // positions.
            Collections.sort(inputLongs, putvalComparator);
        }

        boolean truncated = false;
        i = 0;
        for (Enumeration e = inputLongs.elements(); e.hasMoreElements(); i++) {
            putval = (Putval) e.nextElement();

            // A putval that is already drained, such as one reused from an earlier execute or
            // batch row, is replaced by its batch clone. If the clone is drained as well, the data
            // cannot be sent again and the call fails.
            if (putval.atEnd()) {
                putval = (Putval) putval.cloneForBatch();
                inputLongs.setElementAt(putval, i);
                if (putval.atEnd()) {
                    throw SQLExceptionSapDB.generateSQLException("error.stream.isatend");
                }
            }

            putval.transferStream(dataPart, i);

            if (!putval.atEnd())
                truncated = true;

            // Each putval is marked as waiting for the LOB locator that
            // getChangedPutvalDescriptors later takes from the reply.
            putval.setNeedsDescriptorUpdate();
            putval.setState(Putval.STATE_WRITELOB);
        }

        return truncated;
    } // -----------------------------------------------------------------------

    private void handleProcedureStreamsForExecute(DataPart dataPart, Object[] objects) throws SQLExceptionSapDB {
        // Numbers each procedure putval found in inputArgs by its position in inputProcedureLongs;
        // processProcedureStreams checks the server's table IDs against those positions. Values of
        // other classes are skipped through the caught cast exception.
        inputProcedureLongs = new Vector();

        for (int i = 0; i < parseinfo.paramInfos.length; i++) {
            Object arg = inputArgs[i];
            if (arg != null) {
                try {
                    AbstractProcedurePutval pv = (AbstractProcedurePutval) arg;
                    inputProcedureLongs.addElement(pv);
                    pv.updateIndex(inputProcedureLongs.size() - 1);
                } catch (ClassCastException exc) {
                }
            }
        }

    } // -----------------------------------------------------------------------

    /**
     * Collects stream putvals from inputArgs in parameter order and numbers them 0, 1 and so on,
     * and numbers the output getvals the same way in their own sequence. These numbers are the
     * table IDs that processOMSStreams uses to pick the stream the server asks for. Example:
     * putvals at parameters 2 and 5 get IDs 0 and 1.
     */
    private void handleOMSStreamsForExecute(DataPart dataPart) {

        inputOMSStreams = new Vector<AbstractABAPStreamPutval>();
        int i;
        for (i = 0; i < parseinfo.paramInfos.length; i++) {
            Object inarg = inputArgs[i];

            if (inarg == null) {
                continue;
            }

            try {
                inputOMSStreams.addElement((AbstractABAPStreamPutval) inputArgs[i]);
            } catch (ClassCastException exc) {
            }
        }


        int inputoms_size = inputOMSStreams.size();
        for (i = 0; i < inputoms_size; i++) {
            ABAPStreamDescriptor t = (ABAPStreamDescriptor) inputOMSStreams.elementAt(i);
            t.updateIndex(i);
        }

        if (outputOMSStreams != null) {
            int outputoms_size = outputOMSStreams.size();
            for (i = 0; i < outputoms_size; i++) {
                ABAPStreamDescriptor t = (ABAPStreamDescriptor) outputOMSStreams.elementAt(i);
                t.updateIndex(i);
            }
        }
    } // -----------------------------------------------------------------------

    /**
     * Serves server requests for procedure long data. While the reply carries an AbapIStream part,
     * the first stream info names a table ID, and the matching putval writes up to the requested
     * row count into a stream command whose reply is examined next. An SQLException is turned into
     * a stream error reply when the connection produces one, and that reply is returned; if it
     * produces none, the exception propagates without the streams being closed. On return every
     * procedure putval is closed.
     */
    private ReplyPacket processProcedureStreams(ReplyPacket packet, JdbcCommunication session) throws SQLException {
        ReplyPacket erg = null;
        try {
            while (packet.existsPart(PartKind.AbapIStream_C)) {
                StreamInfo[] streaminfos = packet.parseStreamInfos();

                // only one streaminfo structure should be passed back for procedures
                StreamInfo info = streaminfos[0];

                int tabid = info.getTabId();
                // Table IDs are positions in inputProcedureLongs, so anything outside 0 to size -
                // 1 is rejected.
                if (tabid < 0 || tabid >= inputProcedureLongs.size()) {
                    throw SQLExceptionSapDB.generateSQLException("error.unknown.procedurelong", Integer.toString(tabid));
                }

                AbstractProcedurePutval pv = (AbstractProcedurePutval) inputProcedureLongs.elementAt(tabid);

                RequestPacket requestPacket = connection.getRequestPacket(session);
                DataPart dataPart = requestPacket.initStreamCommand(connection.m_transaction.m_autocommit);
                pv.transferStream(dataPart, info.getRowCount());

                dataPart.close();
                packet = connection.execute(requestPacket, false, false, this, ConnectionSapDB.GC_NONE, session, false);
            }
            erg = packet;
        } catch (SQLException sqlEx) {
            // add stream error info to reply packet
            ReplyPacket tmppacket = connection.sendStreamErrorPacket(sqlEx, session);
            if (tmppacket == null) {
                throw sqlEx;
            }
            erg = tmppacket;
        }

        for (int k = 0; k < inputProcedureLongs.size(); k++) {
            AbstractProcedurePutval pv = (AbstractProcedurePutval) inputProcedureLongs.elementAt(k);
            pv.closeStream();
        }
        return erg;
    } // -----------------------------------------------------------------------

    /**
     * Answers the server's stream requests until a reply has neither an input nor an output stream
     * part. An input request gets the next piece of the putval named by the table ID; output data
     * is appended to the matching getval and acknowledged with a return code. Afterwards each
     * getval joins the pieces it collected.
     */
    private ReplyPacket processOMSStreams(ReplyPacket replyPacket, JdbcCommunication session) throws SQLException {
        while (true) {
            if (replyPacket.existsPart(PartKind.AbapIStream_C)) {
                int tabid = replyPacket.parseABAPTabIDForInput();
                AbstractABAPStreamPutval pv = (AbstractABAPStreamPutval) inputOMSStreams.elementAt(tabid);

                // A putval with nothing left cannot answer another request, so the exchange stops
                // with an eof error naming the table ID.
                if (pv.atEnd()) {
                    throw SQLExceptionSapDB.generateSQLException("error.stream.eof", Integer.toString(tabid));
                }

                RequestPacket requestPacket = connection.getRequestPacket(session);
                DataPart dataPart = requestPacket.initStreamCommand(connection.m_transaction.m_autocommit);
                pv.transferStream(dataPart);
                dataPart.close();
                replyPacket = connection.execute(requestPacket, false, false, this, ConnectionSapDB.GC_NONE, session, false);
            } else if (replyPacket.existsPart(PartKind.AbapOStream_C)) {
                int tabid = replyPacket.parseABAPTabIDForOutput();
                AbstractABAPStreamGetval gv = (AbstractABAPStreamGetval) outputOMSStreams.elementAt(tabid);

                boolean eos = gv.addReplyData(replyPacket);
                RequestPacket requestPacket = connection.getRequestPacket(session);
                DataPart datapart = requestPacket.initStreamCommand(connection.m_transaction.m_autocommit);
                // Return code 100 is sent when the getval reports the end of its stream, 0
                // otherwise.
                if (eos) {
                    // end of stream
                    datapart.fillWithOMSReturnCode(100);
                } else {
                    datapart.fillWithOMSReturnCode(0);
                }
                datapart.close();

                replyPacket = connection.execute(requestPacket, false, false, this, ConnectionSapDB.GC_NONE, session, false);
            } else { // neither OMS put nor get requested => done
                break;
            }
        } // while(true)

        // collect the individual data in the AbstractABAPStreamGetvals
        if (outputOMSStreams != null) {
            for (int i = 0; i < outputOMSStreams.size(); i++) {
                AbstractABAPStreamGetval gv = (AbstractABAPStreamGetval) outputOMSStreams.elementAt(i);

                if (gv != null) {
                    gv.coalesceReply();
                }
            }
        }

        return replyPacket;

    } // -----------------------------------------------------------------------

    /**
     * Hands LOB locator IDs from the reply to the putvals that still have data, in inputLongs
     * order: the n-th descriptor goes to the n-th unfinished putval. The counts must match
     * exactly. Example: of three putvals the second has finished, so two descriptors are needed; a
     * third descriptor raises ToManyLOBDescriptors, and a single one raises LOBDescriptorMissing.
     */
    private void getChangedPutvalDescriptors(ReplyPacket replyPacket) throws SQLException {
        byte[][] descriptorArray = replyPacket.parseLongDescriptors();
        int i, descIndex = 0;

        for (i = 0; i < inputLongs.size(); i++) {
            Putval putval = (Putval) inputLongs.elementAt(i);
            if (!putval.atEnd()) {
                if (descriptorArray.length <= descIndex) {
                    throw SQLExceptionSapDB.generateSQLException("error.internal.LOBDescriptorMissing");
                }

                putval.setLOBLocatorID(descriptorArray[descIndex++]);
            }
        }
        if (descriptorArray.length > descIndex) {
            throw SQLExceptionSapDB.generateSQLException("error.internal.ToManyLOBDescriptors");
        }
    } // -----------------------------------------------------------------------

    /**
     * Sends the rest of the long values that did not fit into the execute request, repeating
     * putval requests until the putval with the highest buffer position is drained, and returns
     * the last reply. Each request carries, for as many open putvals as fit, a 21-byte descriptor
     * followed by the putval's next piece of data. Without putvals the reply is returned
     * unchanged.
     */
    private ReplyPacket handleStreamsForPutval(ReplyPacket replyPacket, JdbcCommunication session) throws SQLException {
        if ((inputLongs == null) || (inputLongs.size() == 0)) {
            return replyPacket;
        }

        // The first RowsAffected part of the reply gives the row count for non-selects; the scan
        // stops at it.
        PartEnumeration pe = replyPacket.partEnumeration();
        while (pe.hasMoreElements()) {
            pe.nextElement();
            int partKind = pe.partKind();
            if (partKind != PartKind.RowsAffected_C) {
                continue;
            }
            if (!parseinfo.isSelect) {
                rowsAffected = replyPacket.rowsAffected(true);
                hasRowCount = true;
            }

            break;
        }
        // lastStream is the putval with the highest buffer position; the loop ends once it is
        // drained, and it receives the end marker.
        Putval lastStream = (Putval) inputLongs.lastElement();
        Putval lastGoodPutval = null;
        int firstOpenStream = 0;
        int count = inputLongs.size();
        boolean requiresTrailingPacket = false;
        int putvalshandled = 0;
        DataPart dataPart;

        // Read the LOB descriptors returned by the server
        if (lastStream.atEnd() == false)
            getChangedPutvalDescriptors(replyPacket);

        // Each pass builds one putval request; firstOpenStream skips putvals that have already
        // finished, so a pass starts at the first one still open.
        while (lastStream.atEnd() == false) {
            putvalshandled = 0;
            RequestPacket requestPacket = connection.getRequestPacket(session);
            dataPart = requestPacket.initPutval(false, connection.getStatementContext());

            // Add as many Putvals as possible to the DataPart
            for (int i = firstOpenStream;
                 (i < count) && dataPart.hasRoomFor(21);
                 i++) {
                // The loop runs only while the data part has room for another 21-byte entry, the
                // same length registered with addArg below.
                Putval putval = (Putval) inputLongs.elementAt(i);

                if (putval.atEnd() || putval.isDescriptorUpdated() == false) {
                    // Skip streams that have been finished already
                    // or don't have a descriptor.
                    firstOpenStream++;
                    continue;
                }

                // The descriptor is written at the current end of the part, and this putval's data
                // follows it.
                int descriptorPos = dataPart.getExtent();
                putval.putDescriptor(dataPart, descriptorPos);
                putvalshandled++;
                lastGoodPutval = putval;
                dataPart.addArg(descriptorPos, 21);

                if (canceled) {
                    // Streams must be finished in case of cancel, otherwise
                    // no further commands can be sent.
                    putval.markErrorStream();
                    firstOpenStream++;
                } else {
                    // send next block of putval records
                    putval.transferStream(dataPart, i);
                    if (putval.atEnd()) {
                        firstOpenStream++;
                    }
                }
            } // for

            if (putvalshandled == 0) {
                if (lastGoodPutval == null) {
                    // No putval with a valid descriptor is left; stop here to
                    // avoid an endless loop.
                    return replyPacket;
                }
                // There are descriptors that we can use, but the put area of
                // the send packet is too small. Mark the last putval so that
                // the end of the streams is transferred to the database.
                try {
                    lastGoodPutval.markAsLast(dataPart);
                } catch (ArrayIndexOutOfBoundsException exc) {
                    // The marker does not fit; send it in a trailing packet.
                    requiresTrailingPacket = true;
                    lastStream = lastGoodPutval;
                }
            } else if (lastStream.atEnd() && !canceled) {
                // Signal the last putval containing stream data;
                // this is vital for NULL streams.
                try {
                    lastStream.markAsLast(dataPart);
                } catch (ArrayIndexOutOfBoundsException exc) {
                    // The marker does not fit; send it in a trailing packet.
                    requiresTrailingPacket = true;
                }
            }


            // The array part counts one argument for each putval handled in this pass.
            dataPart.closeArrayPart(putvalshandled);

            dataPart.close();
            // The reply to each putval request becomes the method's result once the loop ends.
            replyPacket = connection.execute(requestPacket, this,
                    ConnectionSapDB.GC_DELAYED,
                    session,
                    false);
            // The end marker goes in a request of its own; the reply to that request is not kept.
            if (requiresTrailingPacket && !canceled) {
                requestPacket = connection.getRequestPacket(session);
                dataPart = requestPacket.initPutval(false, connection.getStatementContext());
                lastStream.markAsLast(dataPart);
                dataPart.close();
                connection.execute(requestPacket, this,
                        ConnectionSapDB.GC_DELAYED,
                        session,
                        /* autoCloseSession */ false);
            }
        } // while

        // On cancel all streams above are still finished first, and only then is the cancel
        // reported as an error.
        if (canceled) {
            throw SQLExceptionSapDB.generateSQLException("error.statement.cancelled");
        }

        return replyPacket;
    } // -----------------------------------------------------------------------

    public void registerOutParameter(int parameterIndex, int sqlType) throws java.sql.SQLException {
        // Registers with scale -1, which getObject reads as no scale.
        this.registerOutParameter(parameterIndex, sqlType, -1);
    } // -----------------------------------------------------------------------

    /**
     * Records the expected SQL type and scale per 1-based index in arrays of length parameter
     * count + 1, allocated on first use, so index 0 is never used. Only the upper bound is
     * checked: with 3 parameters the arrays have length 4 and index 4 raises unexpectedoutput. The
     * scale is narrowed to a byte, so 200 is stored as -56.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws java.sql.SQLException {
        if (outPutTypes == null) {
            outPutTypes = new short[parseinfo.paramInfos.length + 1];
            outPutScale = new byte[parseinfo.paramInfos.length + 1];
        }

        if (parameterIndex >= outPutTypes.length) {
            throw SQLExceptionSapDB.generateSQLException("error.internal.unexpectedoutput", new Integer(parameterIndex));
        }

        outPutTypes[parameterIndex] = (short) sqlType;
        outPutScale[parameterIndex] = (byte) scale;
    } // -----------------------------------------------------------------------

    public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException {
        // The type name is ignored, and no scale is registered.
        this.registerOutParameter(paramIndex, sqlType, -1);
    } // -----------------------------------------------------------------------

    /**
     * Builds a parse request for sqlCmd with the statement's result set type and holdability and
     * sends it; parseAgain is passed into the request.
     */
    ReplyPacket sendCommand(RequestPacket requestPacket, String sqlCmd, int gcFlags, boolean parseAgain, JdbcCommunication session) throws java.sql.SQLException {
        requestPacket.initParseCommand(sqlCmd, true, parseAgain, resultSetType, resultSetHoldability, connection.getStatementContext());
        return connection.execute(requestPacket, false, true, this, gcFlags, session, false);
    } // -----------------------------------------------------------------------

    public void setArray(int i, java.sql.Array x) throws java.sql.SQLException {
        // Array values are not supported; this setter always throws.
        throw SQLExceptionSapDB.generateSQLException("error.array.unsupported");
    } // -----------------------------------------------------------------------

    /**
     * Index setters convert the value with the parameter's translator and store the result in the
     * 1-based slot; a bad index fails in findColInfo before anything is stored.
     */
    public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {

        Object arg = findColInfo(parameterIndex).transAsciiStreamForInput(x, length);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setBigDecimal(int parameterIndex, java.math.BigDecimal x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transBigDecimalForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transBinaryStreamForInput(x, length);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setBlob(int i, java.sql.Blob x) throws java.sql.SQLException {
        Object arg = findColInfo(i).transBlobForInput(x, connection);
        inputArgs[i - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setBoolean(int parameterIndex, boolean x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transBooleanForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setByte(int parameterIndex, byte x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transByteForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setBytes(int parameterIndex, byte x[]) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transBytesForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, length);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setClob(int i, java.sql.Clob x) throws java.sql.SQLException {
        Object arg = findColInfo(i).transClobForInput(x, connection);
        inputArgs[i - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setDate(int parameterIndex, java.sql.Date x) throws java.sql.SQLException {
        this.setDate(parameterIndex, x, null);
    } // -----------------------------------------------------------------------

    public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws java.sql.SQLException {
        Object arg;
        // A null calendar is replaced by Calendar.getInstance(), so the value is converted in the
        // default time zone and locale.
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        arg = findColInfo(parameterIndex).transDateForInput(x, cal);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setDouble(int parameterIndex, double x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transDoubleForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setFloat(int parameterIndex, float x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transFloatForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setInt(int parameterIndex, int x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transIntForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setLastWasNull(boolean wasNull) {
        lastWasNull = wasNull;
    } // -----------------------------------------------------------------------

    public void setLong(int parameterIndex, long x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transLongForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    /**
     * Stores null without asking the translator and ignores sqlType; null counts as a set value,
     * unlike the marker string, so execute passes it to put.
     */
    public void setNull(int parameterIndex, int sqlType) throws java.sql.SQLException {
        inputArgs[parameterIndex - 1] = null;
    } // -----------------------------------------------------------------------

    public void setDefault(int parameterIndex) throws java.sql.SQLException {
        // Stores a fixed marker string instead of a converted value; execute passes it to the
        // translator's put like any other value.
        inputArgs[parameterIndex - 1] = "DefaultValue";
    } // -----------------------------------------------------------------------

    public void setNull(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException {
        setNull(paramIndex, sqlType);
    } // -----------------------------------------------------------------------

    public void setObject(int parameterIndex, Object x) throws java.sql.SQLException {
        // Converting an arbitrary object is left entirely to the translator.
        Object arg = findColInfo(parameterIndex).transObjectForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setObject(int parameterIndex, Object x, int targetSqlType) throws java.sql.SQLException {
        // Numbers go through the typed setters: an INTEGER target takes intValue, so 3.9 becomes 3
        // and a Long of 5000000000 becomes 705032704. A non-number falls through both cases to
        // setObject(parameterIndex, x), as does any other target type.
        switch (targetSqlType) {
            case Types.INTEGER:
                if (x instanceof Number) {
                    Number n = (Number) x;
                    setInt(parameterIndex, n.intValue());
                    return;
                }
                // if not a Number, we fall through !!!
            case Types.BIGINT:
                if (x instanceof Number) {
                    Number n = (Number) x;
                    setLong(parameterIndex, n.longValue());
                    return;
                }
                // if not a Number, we fall through !!!
        }
        setObject(parameterIndex, x);
    } // -----------------------------------------------------------------------

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws java.sql.SQLException {
        // scale is not used by this driver
        setObject(parameterIndex, x, targetSqlType);
    } // -----------------------------------------------------------------------

    public void setRef(int i, java.sql.Ref x) throws java.sql.SQLException {
        // Ref values are not supported; this setter always throws.
        throw SQLExceptionSapDB.generateSQLException("error.ref.unsupported");
    } // -----------------------------------------------------------------------

    public void setShort(int parameterIndex, short x) throws java.sql.SQLException {
        Object arg = findColInfo(parameterIndex).transShortForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setString(int parameterIndex, String x) throws java.sql.SQLException {
        assertOpen();
        Object arg = findColInfo(parameterIndex).transStringForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setTime(int parameterIndex, java.sql.Time x) throws java.sql.SQLException {
        this.setTime(parameterIndex, x, null);
    } // -----------------------------------------------------------------------

    public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws java.sql.SQLException {

        Object arg;
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        arg = findColInfo(parameterIndex).transTimeForInput(x, cal);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws java.sql.SQLException {
        this.setTimestamp(parameterIndex, x, null);
    } // -----------------------------------------------------------------------

    public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws java.sql.SQLException {
        Object arg;
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        arg = findColInfo(parameterIndex).transTimestampForInput(x, cal);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {

        Object arg = findColInfo(parameterIndex).transUnicodeStreamForInput(x);
        inputArgs[parameterIndex - 1] = arg;
    } // -----------------------------------------------------------------------

    public boolean wasNull() throws java.sql.SQLException {
        return lastWasNull;
    } // -----------------------------------------------------------------------

    protected FetchInfo getFetchInfo(Cursor cursorName, DBTechTranslator[] infos) throws java.sql.SQLException {
        // Keeps one fetch info per cursor name: the same cursor reuses it, and a different one
        // replaces it, using the encoding given by packetEncodingUnicode.
        if (fetchInfo == null) {
            fetchInfo = new FetchInfo(connection, cursorName, infos, packetEncodingUnicode);
        } else if (fetchInfo.getCursorName().equals(cursorName) == false) {
            fetchInfo = new FetchInfo(connection, cursorName, infos, packetEncodingUnicode);
        }
        return fetchInfo;
    } // -----------------------------------------------------------------------

    public void close() throws java.sql.SQLException {
        // Drops the output data and the open result set; parse IDs are dropped only when the parse
        // info is not held by the connection's cache.
        replyMem = null;
        if (connection != null) {
            closeResultSet(false);
            if (parseinfo != null) {
                if (!parseinfo.cached) {
                    parseinfo.dropParseIDs();
                }
            }
        }
    } // -----------------------------------------------------------------------

    protected void closeForFinalize() {
        // The result set is not closed here; it is only marked as not using a cursor before the
        // parse IDs of an uncached parse info are dropped.
        if ((connection != null) && (parseinfo != null)) {
            if (parseinfo.cached == false) {
                if (currentResultSet != null) {
                    currentResultSet.setCursorType(StatementSapDB.Cursor_not_used);
                }
                parseinfo.dropParseIDs();
            }
        }
    } // -----------------------------------------------------------------------

    protected void resetPutvals(Vector inpLongs) {
        // A null vector is allowed and does nothing; each putval is reset so its data can be sent
        // again after a reconnect.
        if (inpLongs != null) {
            Enumeration putvals = inpLongs.elements();
            while (putvals.hasMoreElements()) {
                Putval putval = (Putval) putvals.nextElement();
                putval.reset();
            }
        }
    } // -----------------------------------------------------------------------

    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        this.registerOutParameter(parameterName, sqlType, -1);
    } // -----------------------------------------------------------------------

    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        // Named setters and registrations turn the name into the translator's 0-based column index
        // and add 1 to call the index method, so they work only for procedure calls.
        this.registerOutParameter(findParamInfo(parameterName).getColIndex() + 1, sqlType, scale);
    } // -----------------------------------------------------------------------

    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        this.registerOutParameter(parameterName, sqlType, -1);

    } // -----------------------------------------------------------------------

    public java.net.URL getURL(int parm1) throws java.sql.SQLException {
        // URL values are not supported; this getter always throws.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getURL", "CallableStatementSapDB");
    } // -----------------------------------------------------------------------

    public void setURL(String parm1, java.net.URL parm2) throws java.sql.SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "setURL", "CallableStatementSapDB");
    } // -----------------------------------------------------------------------

    public void setNull(String parameterName, int sqlType) throws SQLException {
        this.setNull(findParamInfo(parameterName).getColIndex() + 1, sqlType);
    } // -----------------------------------------------------------------------

    public void setDefault(String parameterName) throws SQLException {
        this.setDefault(findParamInfo(parameterName).getColIndex() + 1);
    } // -----------------------------------------------------------------------

    public void setBoolean(String parameterName, boolean x) throws SQLException {
        this.setBoolean(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setByte(String parameterName, byte x) throws SQLException {
        this.setByte(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setShort(String parameterName, short x) throws SQLException {
        this.setShort(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setInt(String parameterName, int x) throws SQLException {
        this.setInt(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setLong(String parameterName, long x) throws SQLException {
        this.setLong(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setFloat(String parameterName, float x) throws SQLException {
        this.setFloat(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setDouble(String parameterName, double x) throws SQLException {
        this.setDouble(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        this.setBigDecimal(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setString(String parameterName, String x) throws SQLException {
        this.setString(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setBytes(String parameterName, byte[] x) throws SQLException {
        this.setBytes(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setDate(String parameterName, Date x) throws SQLException {
        this.setDate(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setTime(String parameterName, Time x) throws SQLException {
        this.setTime(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        this.setTimestamp(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
        this.setAsciiStream(findParamInfo(parameterName).getColIndex() + 1, x, length);
    } // -----------------------------------------------------------------------

    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        this.setBinaryStream(findParamInfo(parameterName).getColIndex() + 1, x, length);
    } // -----------------------------------------------------------------------

    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        this.setObject(findParamInfo(parameterName).getColIndex() + 1, x, targetSqlType, scale);
    } // -----------------------------------------------------------------------

    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        this.setObject(findParamInfo(parameterName).getColIndex() + 1, x, targetSqlType);
    } // -----------------------------------------------------------------------

    public void setObject(String parameterName, Object x) throws SQLException {
        this.setObject(findParamInfo(parameterName).getColIndex() + 1, x);
    } // -----------------------------------------------------------------------

    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        this.setCharacterStream(findParamInfo(parameterName).getColIndex() + 1, reader, length);
    } // -----------------------------------------------------------------------

    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        this.setDate(findParamInfo(parameterName).getColIndex() + 1, x, cal);
    } // -----------------------------------------------------------------------

    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        this.setTime(findParamInfo(parameterName).getColIndex() + 1, x, cal);
    } // -----------------------------------------------------------------------

    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        this.setTimestamp(findParamInfo(parameterName).getColIndex() + 1, x, cal);
    } // -----------------------------------------------------------------------

    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        this.setNull(findParamInfo(parameterName).getColIndex() + 1, sqlType, typeName);
    } // -----------------------------------------------------------------------

    public String getString(String parameterName) throws SQLException {
        assertOpen();
        // Named getters resolve through findParamInfo and so fail for statements that are not
        // procedure calls.
        return findParamInfo(parameterName).getString(this, getReplyData());
    } // -----------------------------------------------------------------------

    public boolean getBoolean(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getBoolean(this, getReplyData());
    } // -----------------------------------------------------------------------

    public byte getByte(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getByte(this, getReplyData());
    } // -----------------------------------------------------------------------

    public short getShort(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getShort(this, getReplyData());
    } // -----------------------------------------------------------------------

    public int getInt(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getInt(this, getReplyData());
    } // -----------------------------------------------------------------------

    public long getLong(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getLong(this, getReplyData());
    } // -----------------------------------------------------------------------

    public float getFloat(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getFloat(this, getReplyData());
    } // -----------------------------------------------------------------------

    public double getDouble(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getDouble(this, getReplyData());
    } // -----------------------------------------------------------------------

    public byte[] getBytes(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getBytes(this, getReplyData());
    } // -----------------------------------------------------------------------

    public Date getDate(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getDate(this, getReplyData(), null);
    } // -----------------------------------------------------------------------

    public Time getTime(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getTime(this, getReplyData(), null);
    } // -----------------------------------------------------------------------

    public Timestamp getTimestamp(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getTimestamp(this, getReplyData(), null);
    } // -----------------------------------------------------------------------

    public Object getObject(String parameterName) throws SQLException {
        assertOpen();
        // Unlike getObject by index, this ignores the registered output type and uses the
        // translator's own getObject.
        return findParamInfo(parameterName).getObject(this, getReplyData());
    } // -----------------------------------------------------------------------

    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getBigDecimal(this, getReplyData());
    } // -----------------------------------------------------------------------

    public Object getObject(String parameterName, Map map) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "CallableStatement", "getObject");
    } // -----------------------------------------------------------------------

    public Ref getRef(String parameterName) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.ref.unsupported");
    } // -----------------------------------------------------------------------

    public Blob getBlob(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getBlob(this, getReplyData(), getReplyData());
    } // -----------------------------------------------------------------------

    public Clob getClob(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getClob(this, getReplyData(), getReplyData());
    } // -----------------------------------------------------------------------

    public Array getArray(String parameterName) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.array.unsupported");
    } // -----------------------------------------------------------------------

    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getDate(this, getReplyData(), cal);
    } // -----------------------------------------------------------------------

    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getTime(this, getReplyData(), cal);
    } // -----------------------------------------------------------------------

    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getTimestamp(this, getReplyData(), cal);
    } // -----------------------------------------------------------------------

    public java.net.URL getURL(String parm1) throws java.sql.SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.url.unsupported");
    } // -----------------------------------------------------------------------

    public void setURL(int parm1, java.net.URL parm2) throws java.sql.SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.url.unsupported");
    } // -----------------------------------------------------------------------

    public ParameterMetaData getParameterMetaData() throws SQLException {
        // Metadata is built from the parameter infos of the parse; no server round trip is
        // involved.
        return ParameterMetaDataSapDB.createParameterMetaDataSapDB(parseinfo.getParamInfo());
    } // -----------------------------------------------------------------------

    public AbstractABAPStreamGetval getOMSGetval(int index) throws SQLException {
        int i;
        // Returns null when the last execute set up no output streams; otherwise it scans the
        // getvals in order, and an index without a getval raises colindex.notfound.
        if (outputOMSStreams == null) {
            return null;
        }

        for (i = 0; i < outputOMSStreams.size(); i++) {
            AbstractABAPStreamGetval t = (AbstractABAPStreamGetval) outputOMSStreams.elementAt(i);
            if ((t != null) && (index == t.getColIndex())) {
                return t;
            }
        }

        throw SQLExceptionSapDB.generateSQLException("error.colindex.notfound", Integer.toString(index));
    } // -----------------------------------------------------------------------

    boolean isParameterSet(int parameterIndex) {
        // Reference comparison: only the marker object itself counts as unset, so null and every
        // other value count as set.
        return (initialParamValue != inputArgs[parameterIndex - 1]);
    } // -----------------------------------------------------------------------

    void unsetParameter(int parameterIndex) {
        // Puts the marker back, so execute treats the slot as missing again.
        inputArgs[parameterIndex - 1] = initialParamValue;
    } // -----------------------------------------------------------------------

    Object[] getInputArgs() {
        // Returns the live array, not a copy; addBatch replaces it, so a caller holding the old
        // array sees the queued row.
        return inputArgs;
    } // -----------------------------------------------------------------------

    public String toString() {
        return super.toString() + "[" + parseinfo + "]";
    } // -----------------------------------------------------------------------

    public Parseinfo getParseinfo() {
        return parseinfo;
    } // -----------------------------------------------------------------------

    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        // Both data arguments of the translator receive the reply data, as with blob and clob.
        return findColInfo(parameterIndex).getCharacterStream(this, getReplyData(), getReplyData());
    }

    public Reader getCharacterStream(String parameterName) throws SQLException {
        assertOpen();
        return findParamInfo(parameterName).getCharacterStream(this, getReplyData(), getReplyData());
    }

    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        // National-character getters reuse the plain character stream and string paths.
        return getCharacterStream(parameterIndex);
    }

    public Reader getNCharacterStream(String parameterName) throws SQLException {
        return getCharacterStream(parameterName);
    }

    public NClob getNClob(int parameterIndex) throws SQLException {
        return findColInfo(parameterIndex).getNClob(this, getReplyData(), getReplyData());
    }

    public NClob getNClob(String parameterName) throws SQLException {
        return findParamInfo(parameterName).getNClob(this, getReplyData(), getReplyData());
    }

    public String getNString(int parameterIndex) throws SQLException {
        return getString(parameterIndex);
    }

    public String getNString(String parameterName) throws SQLException {
        return getString(parameterName);
    }

    public RowId getRowId(int parameterIndex) throws SQLException {
        // RowId and SQLXML access are not supported; these methods always throw.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getRowId", "CallableStatementSapDB");
    }

    public RowId getRowId(String parameterName) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getRowId", "CallableStatementSapDB");
    }

    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getSQLXML", "CallableStatementSapDB");
    }

    public SQLXML getSQLXML(String parameterName) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getSQLXML", "CallableStatementSapDB");
    }

    public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
        // Stream setters without a length pass UNLIMITED_STREAM_LENGTH, that is -1, as the length.
        this.setAsciiStream(findParamInfo(parameterName).getColIndex() + 1, x, UNLIMITED_STREAM_LENGTH);
    }

    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
        this.setAsciiStream(findParamInfo(parameterName).getColIndex() + 1, x, length);
    }

    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        this.setBinaryStream(findParamInfo(parameterName).getColIndex() + 1, x);
    }

    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        this.setBinaryStream(findParamInfo(parameterName).getColIndex() + 1, x, length);
    }

    public void setBlob(String parameterName, Blob x) throws SQLException {
        this.setBlob(findParamInfo(parameterName).getColIndex() + 1, x);
    }

    public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
        this.setBlob(findParamInfo(parameterName).getColIndex() + 1, inputStream);
    }

    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
        this.setBlob(findParamInfo(parameterName).getColIndex() + 1, inputStream, length);
    }

    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
        this.setCharacterStream(findParamInfo(parameterName).getColIndex() + 1, reader);
    }

    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        this.setCharacterStream(findParamInfo(parameterName).getColIndex() + 1, reader, length);
    }

    public void setClob(String parameterName, Clob x) throws SQLException {
        this.setClob(findParamInfo(parameterName).getColIndex() + 1, x);
    }

    public void setClob(String parameterName, Reader reader) throws SQLException {
        this.setClob(findParamInfo(parameterName).getColIndex() + 1, reader);
    }

    public void setClob(String parameterName, Reader reader, long length) throws SQLException {    
        this.setClob(findParamInfo(parameterName).getColIndex() + 1, reader, length);
    }

    public void setNCharacterStream(String parameterName, Reader value) throws SQLException {
        this.setCharacterStream(parameterName, value);
    }

    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {
        this.setNCharacterStream(parameterName, value);
    }

    public void setNClob(String parameterName, NClob value) throws SQLException {
        // National-character setters reuse the plain clob, string and character stream paths.
        this.setClob(parameterName, value);
    }

    public void setNClob(String parameterName, Reader reader) throws SQLException {
        this.setClob(parameterName, reader);
    }

    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
        this.setClob(parameterName, reader, length);
    }

    public void setNString(String parameterName, String value) throws SQLException {
        this.setString(parameterName, value);
    }

    public void setRowId(String parameterName, RowId x) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "setRowId", "CallableStatementSapDB");
    }

    public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "setSQLXML", "CallableStatementSapDB");
    }

    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {

        // Casting -1 to long selects the translator's long-length overload.
        Object arg = findColInfo(parameterIndex).transAsciiStreamForInput(x, (long) UNLIMITED_STREAM_LENGTH);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        Object arg = findColInfo(parameterIndex).transAsciiStreamForInput(x, length);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {

        Object arg = findColInfo(parameterIndex).transBinaryStreamForInput(x, (long) UNLIMITED_STREAM_LENGTH);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        Object arg = findColInfo(parameterIndex).transBinaryStreamForInput(x, length);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {

        // A blob given as a stream goes through the binary stream conversion.
        Object arg = findColInfo(parameterIndex).transBinaryStreamForInput(inputStream, (long) UNLIMITED_STREAM_LENGTH);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {

        Object arg = findColInfo(parameterIndex).transBinaryStreamForInput(inputStream, length);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {

        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, (long) UNLIMITED_STREAM_LENGTH);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, length);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        // A clob given as a reader goes through the character stream conversion.
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, (long) UNLIMITED_STREAM_LENGTH);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, length);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, (long) UNLIMITED_STREAM_LENGTH);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setNCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, length);
        inputArgs[parameterIndex - 1] = arg;
    }
    public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        Object arg = findColInfo(parameterIndex).transCharacterStreamForInput(reader, length);
        inputArgs[parameterIndex - 1] = arg;
    }

    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        this.setClob(parameterIndex, value);
    }

    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        this.setClob(parameterIndex, reader);
    }

    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        this.setClob(parameterIndex, reader, length);
    }

    public void setNString(int parameterIndex, String value) throws SQLException {
        this.setString(parameterIndex, value);
    }

    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "setRowId", "CallableStatementSapDB");
    }

    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "setSQLXML", "CallableStatementSapDB");
    }

    public JdbcCommunication getSession(boolean avoidOpenSession, boolean handleTransaction) throws SQLException {

        // Chooses the session and stores it in m_Session. When the connection distributes
        // statements and the last parse gave table locations, a positive first volume ID selects
        // the pooled session for that volume, while a non-positive one leaves m_Session as it was.
        // With avoidOpenSession no session is opened and m_Session is not changed: the pooled
        // session or the current one is returned. Otherwise a missing session is opened, with the
        // primary session as fallback. Without routing the primary session is used.
        if ((connection.m_distributionMode >= ConnectionSapDB.DISTRIBUTION_STATEMENT_ONLY) && ((m_tableLocations != null) && (m_tableLocations.length > 0))) {
            int volumeID = m_tableLocations[0];
            if (volumeID > 0) {
                JdbcCommunication session = connection.m_sessionPool.getSession(volumeID);

                if (avoidOpenSession) {
                    return session != null
                            ? session : m_Session;
                } else if (session == null) {
                    session = connection.openSession(volumeID);
                    if (session != null) {
                        // A newly opened session is flagged to send session context information.
                        session.setSendSessionContextInfo(true);
                    } else {
                        session = connection.m_sessionPool.getPrimarySession(); // Fall back to the primary session
                    }
                }
                m_Session = session;
            }
        } else {
            m_Session = connection.m_sessionPool.getPrimarySession();
        }

        if (handleTransaction) {
            // With handleTransaction the transaction is told whether the function code is a write
            // before the session is returned.
            connection.m_transaction.handleXATransaction(connection, m_Session, Transaction.isWriteOperation(parseinfo.functionCode));
        }

        return m_Session;
    } // -----------------------------------------------------------------------

    public boolean hasDirectRecordPassing() {
        // Returns false before any parse.
        if (parseinfo != null) {
            return parseinfo.hasDirectRecordPassing;
        }
        return false;
    } // -----------------------------------------------------------------------

    /**
     * Returns the value of getObject if it is an instance of the requested class; there is no
     * further conversion.
     */
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        return castObject(getObject(parameterIndex), type);
    } // -----------------------------------------------------------------------

    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        // Same check as the index variant, applied to the value from getObject by name.
        return castObject(getObject(parameterName), type);
    } // -----------------------------------------------------------------------

    private static <T> T castObject(Object value, Class<T> type) throws SQLException {
        // Null passes for any type. Otherwise no conversion takes place, so an Integer requested
        // as Long.class fails with error.conversion.sqljava, naming both classes.
        if (value != null && !type.isInstance(value)) {
            throw SQLExceptionSapDB.generateSQLException("error.conversion.sqljava", value.getClass().getName(), type.getName());
        }
        return type.cast(value);
    } // -----------------------------------------------------------------------

}
