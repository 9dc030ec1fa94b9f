package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * The <code>UpdatableResultSetSapDB</code> class provides an
 * implementation of a JDBC 2.0 Updatable ResultSet.
 */
public class UpdatableResultSetSapDB extends ResultSetSapDB implements ResultSet {

    // table name
    private String tableName;
    // prepared statements
    private CallableStatementSapDB insertCmd;
    private CallableStatementSapDB updateCmd;
    private CallableStatementSapDB deleteCmd;
    /**
     * Null until the first moveToInsertRow or updateXXX call, and briefly null inside updateRow.
     * During a partial update it points at the one-off statement.
     */
    private CallableStatementSapDB currentChangeCmd; // pointing to one of the above
    // column mapping for use with current change cmd
    private int[] updateColMapping;
    // position save points
    private int savedCurrentRow;
    /**
     * Copy of positionState taken on entering the insert row, read only by moveToCurrentRow.
     */
    private int savedPositionState;
    // modes
    private static final int MODE_READ = 0x00;
    private static final int MODE_INSERT = 0x01;
    private static final int MODE_UPDATE = 0x02;
    /**
     * READ means no pending values. UPDATE follows an updateXXX call on a normal row, with
     * updateCmd selected. INSERT follows moveToInsertRow, with insertCmd selected. Cursor moves
     * and updateRow return to READ.
     */
    private int currentMode = MODE_READ;

    // constructors
    /**
     * Constructs a new <code>UpdatableResultSetSapDB</code>. Called for FETCH ALL
     *
     * The fetch info from the reply packet must
     * be passed to this instance.
     *
     * @param connection   the <code>ConnectionSapDB</code> object related to this
     *    data source
     * @param dataInfo     the information about the data
     * @param producer     the issuing <code>StatementSapDB</code> object
     * @param fetchSize    the number of rows to be fetched
     * @param maxRow       the maximum number of rows to be fetched
     * @param tableName    the name of the table to be updated
     * @param type         the resulset type: Forward Only, Update, Scroll insensitive, Scroll Sensitive
     * @param origPacket   the original reply data packet (FETCH ALL RESPONSE)
     *
     * @throws  SQLException  always, as updatable result sets are not supported
     */
    UpdatableResultSetSapDB(ConnectionSapDB connection,
                            FetchInfo dataInfo,
                            StatementSapDB producer,
                            int fetchSize,
                            int maxRow,
                            String tableName,
                            int type,
                            DataPart origPacket)
    throws SQLException {
        // The base class is fully initialised, then construction always fails with a
        // feature-unsupported error, so no instance ever reaches a caller.
        super(connection, 
                dataInfo, 
                producer, 
                fetchSize, 
                maxRow, 
                type, 
                origPacket);
        this.tableName = tableName;
        throw  SQLExceptionSapDB.
                generateSQLException("error.feature.unsupported", "Updatable resultset");
    }

    /**
     * Constructs a new <code>UpdatableResultSetSapDB</code>
     *
     *The cursor can either be
     * read or written before constructing this object; the cursor
     * is open.
     *
     * @param connection   the <code>ConnectionSapDB</code> object related to this
     *    data source
     * @param cursor       the cursor used to fetch rows
     * @param columnInfos  the associated <code>SQLColumnInfo</code> objects
     * @param columnLabels the column labels; these may either be column name
     *                     aliases (if provided) or actual names; the labels
     *                     can be used to access columns on an updatable resultset
     * @param producer     the issuing <code>StatementSapDB</code> object
     * @param fetchSize    the number of rows to be fetched
     * @param maxRow       the maximum number of rows to be fetched
     * @param tableName    the name of the table to be updated
     * @param type         the result set type (see subclasses)
     * @param origPacket   the original reply data packet (FETCH <NUM> RESPONSE)
     * @throws  SQLException  always, as updatable result sets are not supported
     */
    UpdatableResultSetSapDB (ConnectionSapDB connection,
                             Cursor cursor,
                             DBTechTranslator [] columnInfos,
                             ColumnInfo [] columnLabels,
                             StatementSapDB producer,
                             int fetchSize,
                             int maxRow,
                             String tableName,
                             int type,
                             DataPart origPacket)
        throws SQLException {
        // Same as the other constructor: the base class is initialised with the open cursor, then
        // construction always fails.
        super(connection, cursor, columnInfos, columnLabels, producer, fetchSize, maxRow, type,origPacket);
        this.tableName = tableName;
        throw  SQLExceptionSapDB.
                generateSQLException("error.feature.unsupported", "Updatable resultset");
    }

    // public methods
    /**
     * Moves the cursor to the given row number in
     * this <code>ResultSetSapDB</code> object.
     *
     * If the row number is negative, the cursor moves to
     * the absolute row position with respect to
     * the end of the result set.  For example, calling
     * <code>absolute(-1)</code> positions the
     * cursor on the last row; calling <code>absolute(-2)</code>
     * moves the cursor to the next-to-last row, and so on.
     *
     * An attempt to position the cursor beyond the last row
     * in the result set puts it after the last row.
     * An attempt to position it before the first row in
     * the result set puts it before the first row.
     *
     * Note: Calling <code>absolute(1)</code> is the same
     * as calling <code>first()</code>.  Calling <code>absolute(-1)</code>
     * is the same as calling <code>last()</code>.
     *
     * @param row the position to which the cursor is to be moved.
     * @return <code>true</code> if the cursor is on the result set;
     *         <code>false</code> otherwise.
     * @throws SQLException
     * @see Statement
     */
    public boolean absolute(int row) throws SQLException {
        // Moving the cursor discards pending updateXXX values and leaves update or insert mode. On
        // the insert row this drops the insert values without going back to the saved position.
        internalCancelRowUpdates();
        return super.absolute(row);
    }

    /**
     * Moves the cursor to the end in
     * this <code>ResultSetSapDB</code> object, just after the last
     * row.  This method has no effect if the result set contains
     * no rows.
     *
     * @throws SQLException
     * @see Statement
     */
    public void afterLast() throws SQLException {
        // Pending values are discarded before moving, as in absolute.
        internalCancelRowUpdates();
        super.afterLast();
        
    }

    /**
     * Moves the cursor to the beginning in
     * this <code>ResultSetSapDB</code> object, just before the
     * first row. This method has no effect if the result set contains
     * no rows.
     *
     * @throws SQLException
     * @see Statement
     */
    public void beforeFirst() throws SQLException {
        // Pending values are discarded before moving, as in absolute.
        internalCancelRowUpdates();
        super.beforeFirst();
        
    }

    /**
     * Cancels the updates made to a row.  This method may only be called
     * after calling the <code>updateXXX</code> methods.
     *
     * @throws SQLException
     * @see Statement
     */
    public void cancelRowUpdates() throws SQLException {
        // On the insert row the values are not cancelled here. Leaving the insert row through
        // moveToCurrentRow or a cursor move clears them.
        if ( currentMode == MODE_INSERT ) {
            throw  SQLExceptionSapDB.
                    generateSQLException("error.cancelupdates.insertrow");
        }
        internalCancelRowUpdates();
    }

    /**
     * Variant of cancelRowUpdates for internal use.
     * Can be called when not in an update mode
     */
    private void internalCancelRowUpdates() throws SQLException {
       // Works in any mode. With no change statement selected yet, only the mode is reset.
       if ( currentChangeCmd != null ) {
           currentChangeCmd.clearParameters();
       }
       currentMode = MODE_READ;
    }

    /**
     * Deletes the current row.
     *
     * When the cursor is on the insert row, <code>deleteRow</code> generates an
     * exception.
     *
     * @throws SQLException
     */
    public void deleteRow() throws SQLException {
        assertNotClosed();
        // The insert row has no database position to delete.
        if ( currentMode == MODE_INSERT ) {
            throw  SQLExceptionSapDB.
                    generateSQLException("error.deleterow.insertrow");
        }
        int i = getRow();
        // getRow returning 0 means the cursor is not on a row.
        if ( i == 0 ) {
            throw  SQLExceptionSapDB.
                    generateSQLException("error.deleterow.norow");
        }
        if ( deleteCmd == null ) {
            // Built on first use and reused for later deletes. The row is addressed by its
            // position in this result set's cursor, whose name is wrapped in double quotes.
            String cmdString = new StringBuffer().
                                    append("DELETE FROM ").
                                    append(tableName).
                                    append(" WHERE POS OF \"").
                                    append(getCursorName()).
                                    append("\" IS ? ").toString();
            deleteCmd = (CallableStatementSapDB)connection.prepareStatement(cmdString);
        }
        // The single parameter is the row number read above.
        deleteCmd.setInt(1, i);
        deleteCmd.execute();
        initializeFields();
        // After the delete, the fields are reset and the cursor is moved to the same row number.
        // absolute also discards pending update values.
        absolute(i);    // recover position
    }

    /**
     * returns the column no in the internal updateColMapping. Also performs checks.
     *
     * @param colIndex  column index
     */
    private int findUpdateColumn(int colIndex) throws SQLException {
        assertNotClosed();
        // Every updateXXX call goes through here. The first one on a normal row therefore switches
        // to UPDATE mode and builds updateCmd if needed, even when the index later proves invalid.
        // On the insert row, prepareUpdate leaves insertCmd selected.
        prepareUpdate();
        int result=0;
        boolean outOfBoundExceptionCatched = false;
        // A negative index, or one past the end of the mapping, raises
        // ArrayIndexOutOfBoundsException, which is treated like a 0 entry.
        try {
            result = updateColMapping[colIndex];
        } catch (ArrayIndexOutOfBoundsException exc) {
            outOfBoundExceptionCatched = true;
        }
        if ( (result == 0) || outOfBoundExceptionCatched ) {
            // no mapping, check if columnIndex is in range
            if ( colIndex > 0 && colIndex <= getColInfo().length ) {
                throw  SQLExceptionSapDB.
                        generateSQLException("error.updaterow.columnnotupdatable",
                                             getColInfo() [colIndex-1].getColumnName());
            } else {
                throw  SQLExceptionSapDB.
                        generateSQLException("error.invalidcolumnindex",
                                             Integer.toString(colIndex));
            }
        }
        return  result ;
    }

    /**
     * returns the column no in the internal updateColMapping. Also performs checks.
     *
     * @param colName  column name
     */
    private int findUpdateColumn(String colName) throws SQLException {
        // getColIndex is 0-based, while findUpdateColumn(int) expects a 1-based index.
        int index = findColumnInfo(colName).
                    getColIndex();
        return  findUpdateColumn(index + 1);
    }

    /**
     * Moves the cursor to the first row in
     * this <code>ResultSetSapDB</code> object.
     *
     * @return <code>true</code> if the cursor is on a valid row;
     *         <code>false</code> if there are no rows in the result set.
     * @throws SQLException
     * @see Statement
     */
    public boolean first() throws SQLException {
        // Pending values are discarded before moving, as in absolute.
        internalCancelRowUpdates();
        return  super.first();
    }

    /**
     *
     * Retrieves the concurrency mode of this <code>ResultSetSapDB</code> object.
     *
     * @return always <code>CONCUR_UPDATABLE</code>
     * @throws SQLException
     */
    public int getConcurrency() throws SQLException {
        // Reported whether or not any column turned out to be updatable.
        assertNotClosed();
        return  CONCUR_UPDATABLE ;
    }

    /**
     * Inserts the contents of the insert row into this
     * <code>ResultSetSapDB</code> object and into the database.
     * The cursor must be on the insert row when this method is called.
     *
     * @throws SQLException
     */
    public void insertRow() throws SQLException {
        // Valid only on the insert row. The mode stays INSERT afterwards, so the cursor remains on
        // the insert row.
        if (currentMode == MODE_INSERT) {
            insertCmd.executeUpdate();
            currentMode = MODE_INSERT;
        } else {
            throw new SQLException(MessageTranslator.translate("error.insertrow.insertrow"));
        }
    }

    /**
     * Moves the cursor to the last row in
     * this <code>ResultSetSapDB</code> object.
     *
     * @return <code>true</code> if the cursor is on a valid row;
     *         <code>false</code> if there are no rows in the result set.
     * @throws SQLException
     * @see Statement
     */
    public boolean last() throws SQLException {
        // Pending values are discarded before moving, as in absolute.
        internalCancelRowUpdates();
        return  super.last();
    }

    /**
     * Moves the cursor to the insert row.
     * The current cursor position is remembered while
     * the cursor is positioned on the insert row.
     *
     * The insert row is a special row associated with an updatable
     * result set.  It is essentially a buffer where a new row may
     * be constructed by calling the <code>updateXXX</code> methods
     * prior to inserting the row into the result set.
     *
     * @throws SQLException
     */
    public void moveToInsertRow() throws SQLException {
        assertNotClosed();
        // A second call while already on the insert row matches no case, so the current values and
        // the saved position are kept.
        switch (currentMode) {
            case MODE_UPDATE:
                // Pending update values are dropped before the insert row is entered; the
                // fall-through then does the same setup as from READ.
                internalCancelRowUpdates();
                // fall through
            case MODE_READ:
                // Built once and reused; its DEFAULT or NULL presets are applied only when it is
                // built.
                if (insertCmd == null ) {
                    insertCmd = prepareHelper(MODE_INSERT);
                }
                //remember position
                savedPositionState = positionState;
                // Saved before the mode changes, so moveToCurrentRow can restore the position held
                // before entering the insert row.
                savedCurrentRow = getRow();
                currentChangeCmd = insertCmd;
                currentMode = MODE_INSERT;
        }
    }

    /**
     * Moves the cursor to the remembered cursor position, usually the
     * current row.  This method has no effect if the cursor is not on
     * the insert row.
     *
     * @throws SQLException
     */
    public void moveToCurrentRow() throws SQLException {
        assertNotClosed();
        // Outside the insert row there is no saved position to restore.
        if ( currentMode != MODE_INSERT ) {
            return;
        }
        if ( currentChangeCmd != null ) {
            currentChangeCmd.clearParameters();
        }
        // reset position
        currentMode = MODE_READ;
        // State 1 is restored through beforeFirst and 3 through afterLast. 0 leaves the cursor as
        // it is, and any other value repositions to the saved row number. Each navigation call
        // here also clears parameters and sets READ again.
        switch ( savedPositionState ) {
            case POSITION_BEFORE_FIRST:
                beforeFirst();
                break;
            case POSITION_AFTER_LAST:
                afterLast();
                break;
            default:
                if ( savedPositionState != 0 ) {
                    absolute(savedCurrentRow);
                }
                break;
        }
    }

    /**
     * create one of the pre-defined statements depending on the given mode
     */
    private CallableStatementSapDB prepareHelper(int mode) throws SQLException {
        // Statement shapes for table T with columns A and B are INSERT INTO T SET "A" = ?, "B" = ?
        // and UPDATE T SET "A" = ?, "B" = ? WHERE POS OF "cursor name" IS ?. The prelude ends, and
        // the finale starts, with the double quote that wraps the column list.
        String prelude;
        String finale;
        switch (mode) {
            case MODE_INSERT:
                prelude = new StringBuffer().
                        append("INSERT INTO ").
                        append(tableName).
                        append(" SET \"").
                        toString();
                finale = "\" = ?";
                break;
            case MODE_UPDATE:
                prelude = new StringBuffer().
                        append("UPDATE ").
                        append(tableName).
                        append(" SET \"").
                        toString();
                finale = new StringBuffer().
                        append("\" = ? WHERE POS OF \"").
                        append(getCursorName()).
                        append("\" IS ? ").
                        toString();
                break;
            default:
                // Any mode other than insert or update yields null; callers pass only those two.
                return null;
        }
        CallableStatementSapDB result = null;
        DBTechTranslator[] colInfo = getColInfo();
        int colinfo_length = colInfo.length;
        // validColumns starts in result column order, and removals keep that order. As a result,
        // parameter indices rise with column indices. generatePartialUpdateStatement relies on
        // this when it packs the set values by parameter order.
        Vector validColumns = new Vector(colinfo_length);
        for (int i = 0; i < colinfo_length; i++) {
            validColumns.addElement(colInfo[i].getColumnName());
        }
        int colcount = colinfo_length;
        // Each pass prepares the statement with the columns still listed, then drops the rejected
        // column and tries again. colcount caps the attempts at the number of result columns. This
        // ends the loop even when the extracted name is not in the list and removeElement removes
        // nothing.
        while (result == null && validColumns.size() > 0 && colcount > 0) {
            --colcount;
            // The separator closes one quoted name and opens the next: A and B join to A" = ?, "B,
            // which the prelude and finale then complete.
            String columns = StringUtil.join(validColumns.elements(), "\" = ?, \"");
            String sqlCmd = new StringBuffer().
                    append(prelude).
                    append(columns).
                    append(finale).
                    toString();
            try {
                result = (CallableStatementSapDB)getConnection().
                        prepareCall(sqlCmd);
                result.statementType = StatementSapDB.Statement_UpdatableResultSet;
            } catch (SQLException sqlExc) {
                // This error code is passed through unchanged, and no attempt is made to drop a
                // column.
                if (sqlExc.getErrorCode() == -7032) {
                    // this exception cannot be handled here, just throw it
                    throw sqlExc;
                }
                int errPos;
                try {
                    // the error position names the column that cannot be used;
                    // drop it and try again with the remaining columns
                    Method getPosMeth = sqlExc.getClass().getMethod("getErrorPos", (Class[])null);
                    Integer err = (Integer)getPosMeth.
                                  invoke(sqlExc, (Object[]) null);
                    // The error position is taken as a 1-based offset into sqlCmd pointing at the
                    // first character of the rejected column name. Subtracting one turns it into a
                    // String index. Example with table T and columns A and B: the text is UPDATE T
                    // SET "A" = ?, "B" = ? WHERE ..., B sits at index 23, the reported position is
                    // 24, and errPos becomes 23.
                    errPos = err.intValue() - 1;
                    // An offset inside the prelude points at the table name or keywords rather
                    // than at a column, so there is nothing to drop. This exception is thrown
                    // inside the try and caught by the Throwable handler, so both paths end in the
                    // same internal error carrying sqlExc.
                    if (errPos < prelude.length()) {
                        // we use highly sql specific knowledge here
                        throw  SQLExceptionSapDB.
                                generateSQLException("error.internal.preparehelper",
                                                     sqlExc);
                    }
                    // The name runs up to the next double quote after errPos. In the example
                    // indexOf returns 24 and substring(23, 24) yields B. If no quote follows,
                    // indexOf gives -1, substring throws, and the catch below turns that into the
                    // internal prepare error.
                    int endCol = sqlCmd.indexOf('\"',
                                                errPos);
                    String colName = sqlCmd.substring(errPos,
                                                      endCol);
                    validColumns.removeElement(colName);
                } catch (Throwable e) {
                    throw  SQLExceptionSapDB.
                            generateSQLException("error.internal.preparehelper",
                                                 sqlExc);
                }
            }
        }
        // No statement here means every column was dropped or the attempts ran out.
        if (result == null) {
            throw  SQLExceptionSapDB.
                    generateSQLException("error.nocolumns.updatable");
        }
        // set the column mapping
        int count = validColumns.size();
        // Slot 0 stays 0 and never stands for a result column. The array is replaced on every
        // call, so it describes whichever statement, insert or update, was built last.
        updateColMapping = new int[colinfo_length + 1];
        boolean useDefaultValue = Driver.getBooleanProperty(connection.getConnectProperties(), "useDefaultValueForUpdatableRS", false);
        for (int i = 0; i < count; i++) {
            DBTechTranslator current = findColumnInfo((String)validColumns.elementAt(i));
            current.allowWrites();
            // updateColMapping maps a 1-based result column to a 1-based parameter index of the
            // prepared statement; 0 means the column is not updatable. getColIndex is treated as
            // 0-based here, hence the +1. Example: columns A, B and C with B dropped leave
            // validColumns as A, C. That gives mapping[1] = 1, mapping[2] = 0 and mapping[3] = 2,
            // and in the update statement the row position then becomes parameter 3.
            updateColMapping[current.getColIndex() + 1] = i + 1;
            // Only the insert statement gets every parameter preset, so columns never touched by
            // an updateXXX call still carry DEFAULT or NULL when insertRow executes. The connect
            // property useDefaultValueForUpdatableRS picks between the two and is false unless
            // set.
            if (mode == MODE_INSERT) {
                if ( useDefaultValue ) {
                    result.setDefault(i + 1);
                } else {
                    result.setNull(i + 1, Types.OTHER);
                }
            }
        }
        return  result;
    }

    /**
     *
     * Ensures, that the updateCmd is set up correctly.
     * This method may be called by every DataUpdate method.
     */
    private void prepareUpdate() throws SQLException {
        // Only a switch from READ selects updateCmd. In UPDATE mode it is already selected, and on
        // the insert row insertCmd stays selected, so updateXXX calls there fill the insert
        // statement.
        if ( currentMode == MODE_READ ) {
            if ( updateCmd == null ) {
                updateCmd = prepareHelper(MODE_UPDATE);
            }
            currentChangeCmd = updateCmd;
            currentMode = MODE_UPDATE;
        }
    }

    /**
     * Updates the designated column with an ascii stream value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateAsciiStream(int columnIndex, 
                                  InputStream x, 
                                  int length) 
        throws SQLException {
        // findUpdateColumn must run before currentChangeCmd is used, because it may select or
        // build the statement. The value it returns is a parameter index of that statement, not
        // the column index; every updateXXX method follows this pattern.
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setAsciiStream(updIndex, x, length);
    }

    /**
     *  Updates the designated column with an ascii stream value.
     *
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateAsciiStream(String columnName, 
                                  InputStream x, 
                                  int length) 
        throws SQLException {
        // Same as the index variant, with the name first resolved to a 1-based column index.
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setAsciiStream(updIndex, x, length);
    }

    /**
     *
     * Updates the designated column with a <code>java.math.BigDecimal</code>
     * value.  The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBigDecimal(int columnIndex, 
                                 BigDecimal x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBigDecimal(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a
     * <code>java.math.BigDecimal</code> value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBigDecimal(String columnName, 
                                 BigDecimal x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBigDecimal(updIndex, x);
    }

    /**
     * Updates the designated column with a binary stream value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateBinaryStream(int columnIndex, 
                                   InputStream x, 
                                   int length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBinaryStream(updIndex, x, length);
    }

    /**
     * Updates the designated column with a binary stream value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateBinaryStream(String columnName, 
                                   InputStream x, 
                                   int length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBinaryStream(updIndex, x, length);
    }

    /**
     *  Updates the designated column with a boolean value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBoolean(int columnIndex, 
                              boolean x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBoolean(updIndex, x);
    }

    /**
     *  Updates the designated column with a boolean value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBoolean(String columnName, 
                              boolean x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBoolean(updIndex, x);
    }

    /**
     *  Updates the designated column with a byte value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateByte(int columnIndex, 
                           byte x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setByte(updIndex, x);
    }

    /**
     *  Updates the designated column with a byte value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateByte(String columnName, 
                           byte x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setByte(updIndex, x);
    }

    /**
     *  Updates the designated column with a byte array value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     *  <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBytes(int columnIndex, 
                            byte[] x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBytes(updIndex, x);
    }

    /**
     *  Updates the designated column with a byte array value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     *  <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBytes(String columnName, 
                            byte[] x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBytes(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a character stream value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateCharacterStream(int columnIndex, 
                                      Reader x, 
                                      int length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setCharacterStream(updIndex, x, length);
    }

    /**
     * Updates the designated column with a character stream value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param reader       the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateCharacterStream(String columnName, 
                                      Reader reader, 
                                      int length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setCharacterStream(updIndex, reader, length);
    }

    /**
     *  Updates the designated column with a <code>java.sql.Date</code>
     *  value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     *
     *  <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateDate(int columnIndex, 
                           Date x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setDate(updIndex, x);
    }

    /**
     *
     *
     *  Updates the designated column with a <code>java.sql.Date</code> value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     *  <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateDate(String columnName, 
                           Date x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setDate(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a double value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateDouble(int columnIndex, 
                             double x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setDouble(updIndex, x);
    }

    /**
     * Updates the designated column with a double value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateDouble(String columnName, 
                             double x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setDouble(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a float value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateFloat(int columnIndex, 
                            float x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setFloat(updIndex, x);
    }

    /**
     *
     *
     *
     *  Updates the designated column with a float value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateFloat(String columnName, 
                            float x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setFloat(updIndex, x);
    }

    /**
     *
     * Updates the designated column with an <code>int</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateInt(int columnIndex, 
                          int x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setInt(updIndex, x);
    }

    /**
     * Updates the designated column with an <code>int</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateInt(String columnName, 
                          int x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setInt(updIndex, x);
    }

    /**
     * Updates the designated column with a <code>long</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateLong(int columnIndex, 
                           long x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setLong(updIndex, x);
    }

    /**
     * Updates the designated column with a <code>long</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateLong(String columnName, 
                           long x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setLong(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a null value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @throws SQLException
     */
    public void updateNull(int columnIndex) throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        // Types.NULL is used for an explicit null, whereas the insert presets in prepareHelper use
        // Types.OTHER.
        currentChangeCmd.setNull(updIndex, Types.NULL);
    }

    /**
     *
     * Updates the designated column with a null value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the Sql name of the column to update
     *  @throws SQLException
     */
    public void updateNull(String columnName) throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setNull(updIndex, Types.NULL);
    }

    /**
     *
     * Updates the designated column to its DEFAULT-Value.
     *
     *  @param columnName   the Sql name of the column to update
     *  @throws SQLException
     */
    public void updateDefault(String columnName) throws SQLException {
    	int updIndex = findUpdateColumn(columnName);
        // Sets the parameter to the column default, the same value the insert presets use when
        // useDefaultValueForUpdatableRS is on.
        currentChangeCmd.setDefault(updIndex);
    }
    
    /**
     *
     *
     *  Updates the designated column to its DEFAULT-Value.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @throws SQLException
     */
    public void updateDefault(int columnIndex) throws SQLException {
    	int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setDefault(updIndex);
    }

    /**
     *
     * Updates the designated column with an <code>Object</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateObject(int columnIndex, Object x) throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setObject(updIndex, x);
    }

    /**
     *
     * Updates the designated column with an <code>Object</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @param scale         for java.sql.Types.DECIMAL or java.sql.Types.NUMERIC types,
     *                      this is the number of digits after the decimal.  For
     *                      all other types this value will be ignored.
     *  @throws SQLException
     */
    public void updateObject(int columnIndex, 
                             Object x, 
                             int scale) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setObject(updIndex, x, scale);
    }

    /**
     * Updates the designated column with an <code>Object</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param x           the new column value
     *   @throws SQLException
     */
    public void updateObject(String columnName, Object x) throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setObject(updIndex, x);
    }

    /**
     *
     * Updates the designated column with an <code>Object</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     * @param columnName    the Sql name of the column to update
     * @param x             the new column value
     * @param scale         for java.sql.Types.DECIMAL or java.sql.Types.NUMERIC types,
     *                      this is the number of digits after the decimal.  For
     *                      all other types this value will be ignored.
     * @throws SQLException
     */
    public void updateObject(String columnName, 
                             Object x, 
                             int scale) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setObject(updIndex, x, scale);
    }

    
    /**
     * Generate an UPDATE sql statement that contains only
     * the columns whose parameters are set.
     */
    private CallableStatementSapDB generatePartialUpdateStatement()
        throws SQLException {

        // The generated text has the same shape as the full update statement from prepareHelper,
        // just with fewer columns.
        StringBuffer tmpStmtString = new StringBuffer(
            new StringBuffer().
            append( "UPDATE " ).
            append( tableName ).
            append( " SET \"" ).toString());
        Object[] args = updateCmd.getInputArgs();
        DBTechTranslator[] colInfo = getColInfo();
        String delimiter = "";
        // Columns are visited in result order starting at 1, matching the 1-based mapping; colInfo
        // is 0-based, hence i-1. Only updatable columns whose parameter has been set enter the SET
        // list.
        for (int i=1 ; i<updateColMapping.length; i++ ) {
            int colind = updateColMapping [i];
            if ( colind != 0 && updateCmd.isParameterSet(colind) ) {
                tmpStmtString.append(delimiter);
                // Names are placed between double quotes exactly as in prepareHelper.
                tmpStmtString.append(colInfo[i-1].getColumnName());
                delimiter = "\" = ?, \"";
            }
        }
        tmpStmtString.append(new StringBuffer().
            append("\" = ? WHERE POS OF \"").
            append(getCursorName()).
            append("\" IS ? ").
            toString());
        CallableStatementSapDB updCmd = null;
        try {
            // A prepare failure is reported as the same internal error prepareHelper uses. No
            // column dropping is tried here, since only columns that already prepared are listed.
            updCmd = (CallableStatementSapDB) connection.prepareCall(tmpStmtString.toString());
        }
        catch(SQLException sql) {
            throw SQLExceptionSapDB.generateSQLException("error.internal.preparehelper", sql);
        }

        // copy parameter 
        Object[] newargs = updCmd.getInputArgs();
        int j=0;
        // Values are packed in parameter order. With A, B and C as parameters 1 to 3 and only A
        // and C set, args[0] goes to newargs[0] and args[2] to newargs[1]. The loop also visits
        // the old position parameter. If that is still set from an earlier update, its value lands
        // in the new position slot, and updateRow then overwrites it with setInt.
        for( int i=0; i<args.length; i++ ) {
            if ( updateCmd.isParameterSet( i+1 ) ) {
                newargs[j++] = args[i];
            }
        }
        return updCmd;
    }
    
    /**
     *
     * Updates the underlying database with the new contents of the
     * current row of this <code>ResultSetSapDB</code> object.
     * This method cannot be called when the cursor is on the insert row.
     *
     * @throws SQLException
     */
    public void updateRow() throws SQLException {
        // updCmd starts as the full statement and is replaced by a one-off statement when some
        // columns are unset.
        CallableStatementSapDB updCmd = updateCmd;
        
        // reset currentChangeCmd while reading the row position
        int safeCurrentMode = currentMode;
        CallableStatementSapDB saveCurrentChangeCmd = currentChangeCmd;
        currentChangeCmd = null;
        // If getRow reaches one of the navigation overrides in this class,
        // internalCancelRowUpdates runs. With currentChangeCmd null it cannot clear the pending
        // update values, and the saved mode is put back right after.
        int row = getRow();        
        
        // now restore currentChangeCmd
        currentMode = safeCurrentMode;
        currentChangeCmd = saveCurrentChangeCmd;
        // A row number of 0 means there is no current row to update.
        if ( row == 0 ) {
            throw  SQLExceptionSapDB.
                    generateSQLException("error.updaterow.norow");
        }
        
        if (currentMode == MODE_UPDATE) {
            
            // check if a partial update must be performed,
            // i.e. if some of the update values are not set 
            
            Object[] args = updateCmd.getInputArgs();
            boolean needPartialUpdate = false;
            // Only parameters 1 to args.length - 1 are checked, because the last parameter is the
            // row position, which is set below. Example: three updatable columns give four
            // arguments, so parameters 1, 2 and 3 are checked. If any of them is unset, only the
            // set ones go into the statement.
            for (int i = 1; i < args.length; i++) {
                if ( !updateCmd.isParameterSet(i) ) {
                    needPartialUpdate = true;
                    break;
                }
            }
            
            if ( needPartialUpdate ) {
                // generate a statement containing only set columns
                updCmd = generatePartialUpdateStatement();
                // currentChangeCmd points at the one-off statement while it executes, so cancel()
                // reaches the statement that is actually running.
                currentChangeCmd = updCmd;
            }

            // inputCount is used as the index of the last parameter, the WHERE POS OF placeholder,
            // in both the full and the partial statement.
            try {
                updCmd.setInt(updCmd.parseinfo.inputCount, row);

                updCmd.executeUpdate();
            } finally {
                // currentChangeCmd must be back on updateCmd before absolute runs, because absolute
                // clears the parameters of the current change statement. Otherwise the pending values
                // on updateCmd would carry over into the next update.
                if ( needPartialUpdate ) {
                    currentChangeCmd = saveCurrentChangeCmd;
                    updCmd.close();
                }
            }
            // Moving back to the same row number also clears the update values and sets READ mode
            // through internalCancelRowUpdates.
            absolute(row);
            currentMode = MODE_READ;
            modifiedKernelPos = row;
            return;
        }
        // In READ mode, with no pending values, updateRow returns without doing anything.
        if (currentMode == MODE_INSERT) {
            throw  SQLExceptionSapDB.
                    generateSQLException("error.updaterow.insertrow");
        }
    }

    /**
     *
     * Updates the designated column with a short value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateShort(int columnIndex, 
                            short x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setShort(updIndex, x);
    }

    /**
     * Updates the designated column with a short value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     *
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param x           the new column value
     *  @throws SQLException
     */
    public void updateShort(String columnName, 
                            short x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setShort(updIndex, x);
    }

    /**
     * Updates the designated column with a <code>String</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateString(int columnIndex, 
                             String x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setString(updIndex, x);
    }

    /**
     *
     *
     *
     *  Updates the designated column with a <code>String</code> value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     *  <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param x           the new column value
     *  @throws SQLException
     */
    public void updateString(String columnName, 
                             String x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setString(updIndex, x);
    }

   /**
     *
     * Updates the designated column with a <code>java.sql.Time</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateTime(int columnIndex, 
                           Time x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setTime(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a <code>java.sql.Time</code> value.
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code>
     *  or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param x           the new column value
     *  @throws SQLException
     */
    public void updateTime(String columnName, 
                           Time x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setTime(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a <code>java.sql.Timestamp</code>
     * value.  The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateTimestamp(int columnIndex, 
                                Timestamp x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setTimestamp(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a <code>java.sql.Timestamp</code>
     * value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the SQL name of the column to update
     *  @param x           the new column value
     *  @throws SQLException
     */
    public void updateTimestamp(String columnName, 
                                Timestamp x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setTimestamp(updIndex, x);
    }

    /**
     * Updates the designated column with a <code>Blob</code> value.
     *
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateBlob(int columnIndex, 
                           Blob x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBlob(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a <code>Blob</code> value.
     *
     *
     *  The updateXXX methods are used to update column values in the
     *  current row, or the insert row.  The updateXXX methods do not
     *  update the underlying database, instead the <code>updateRow</code> or
     *  <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the SQL name of the column to update
     *  @param x           the new column value
     *  @throws SQLException
     */
    public void updateBlob(String columnName, 
                           Blob x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBlob(updIndex, x);
    }

    /**
     *
     * Updates the designated column with a <code>Clob</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @throws SQLException
     */
    public void updateClob(int columnIndex, 
                           Clob x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setClob(updIndex, x);
    }

    /**
     *
     *
     * Updates the designated column with a <code>Clob</code> value.
     * The updateXXX methods are used to update column values in the
     * current row, or the insert row.  The updateXXX methods do not
     * update the underlying database, instead the <code>updateRow</code>
     * or <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param x           the new column value
     *  @throws SQLException
     */
    public void updateClob(String columnName, 
                           Clob x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setClob(updIndex, x);
    }

    /*
    * Cancels the current change statement.
    */
    public void cancel() throws SQLException {
        // currentChangeCmd is null until moveToInsertRow or an updateXXX call has selected a
        // change statement, and also during the getRow call inside updateRow.
        currentChangeCmd.cancel();
    }

    /*
    * Fills the meta data with the table name
    */
    public ResultSetMetaData getMetaData() throws SQLException {
        assertNotClosed();
        // tableName is passed so the metadata can report the table being changed.
        return  new ResultSetMetaDataSapDB(fetchInfo.getColInfo(),
                                           tableName);
    }

    /**
     * Updates the designated column with an ascii stream value, which will have
     *  the specified number of bytes.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateAsciiStream(int columnIndex, 
                                  InputStream x, 
                                  long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setAsciiStream(updIndex, x, length);
    }

    /**
     * Updates the designated column with an ascii stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     * @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateAsciiStream(int columnIndex, 
                                  InputStream x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setAsciiStream(updIndex, x);
    }

    /**
     * Updates the designated column with an ascii stream value, which will have
     *  the specified number of bytes.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the SQL name of the column to update
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateAsciiStream(String columnName, 
                                  InputStream x, 
                                  long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setAsciiStream(updIndex, x, length);
    }

    /**
     * Updates the designated column with an ascii stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the SQL name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateAsciiStream(String columnName, 
                                  InputStream x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setAsciiStream(updIndex, x);
    }

    /**
     * Updates the designated column with a binary stream value, which will have
     *  the specified number of bytes.
     * The <code>updateXXX</code > methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x             the new column value
     *  @param length        the length of the stream
     *  @throws SQLException
     */
    public void updateBinaryStream(int columnIndex, 
                                   InputStream x, 
                                   long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBinaryStream(updIndex, x, length);
    }

    /**
     * Updates the designated column with a binary stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBinaryStream(int columnIndex, 
                                   InputStream x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBinaryStream(updIndex, x);
    }

    /**
     * Updates the designated column with a binary stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the SQL name of the column to update
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateBinaryStream(String columnName, 
                                   InputStream x, 
                                   long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBinaryStream(updIndex, x, length);
    }

    /**
     * Updates the designated column with a binary stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the SQL name of the column to update
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateBinaryStream(String columnName, 
                                   InputStream x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBinaryStream(updIndex, x);
    }

   /**
     * Updates the designated column with a <code>Blob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> methods are
     * called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param inputStream An object that contains the data to update the column
     *   specified by <code>columnIndex</code>
     *  @param length the length of inputStream, in bytes
     *  @throws SQLException
     */
    public void updateBlob(int columnIndex, 
                           InputStream inputStream, 
                           long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        // A Blob given as a stream is bound as a binary stream on the change statement.
        currentChangeCmd.setBinaryStream(updIndex, inputStream, length);
    }

   /**
     * Updates the designated column with a <code>Blob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> methods are
     * called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param inputStream An object that contains the data to update the column
     *
     *  @throws SQLException
     */
    public void updateBlob(int columnIndex, 
                           InputStream inputStream) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setBinaryStream(updIndex, inputStream);
    }

    /**
     * Updates the designated column with a <code>Blob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> methods are
     * called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param inputStream An object that contains the data to set the parameter
     *   value to.
     *  @param length the number of bytes in the stream
     *  @throws SQLException
     */
    public void updateBlob(String columnName, 
                           InputStream inputStream, 
                           long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBinaryStream(updIndex, inputStream, length);
    }

   /**
     * Updates the designated column with a <code>Blob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> methods are
     * called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param inputStream An object that contains the data to set the parameter
     *   value to.
     *  @throws SQLException
     */
    public void updateBlob(String columnName, 
                           InputStream inputStream) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setBinaryStream(updIndex, inputStream);
    }

   /**
     * Updates the designated column with a character stream value, which will have 
     * the specified number of bytes.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateCharacterStream(int columnIndex, 
                                      Reader x, 
                                      long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setCharacterStream(updIndex, x, length);
    }

   /**
     * Updates the designated column with a character stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param x            the new column value
     *  @throws SQLException
     */
    public void updateCharacterStream(int columnIndex, 
                                      Reader x) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setCharacterStream(updIndex, x);
    }

   /**
     * Updates the designated column with a character stream value, which will have 
     * the specified number of bytes.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the SQL name of the column to update
     *  @param reader       the <code>java.io.Reader</code> object to
     *                      update the column with
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateCharacterStream(String columnName, 
                                      Reader reader, 
                                      long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setCharacterStream(updIndex, reader, length);
    }

   /**
     * Updates the designated column with a character stream value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code> methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName   the SQL name of the column to update
     *  @param reader       the <code>java.io.Reader</code> object to
     *                      update the column with
     *  @throws SQLException
     */
    public void updateCharacterStream(String columnName, 
                                      Reader reader) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setCharacterStream(updIndex, reader);
    }

   /**
     * Updates the designated column with a <code>Clob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param reader       the <code>java.io.Reader</code> object to
     *                      update the column with
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateClob(int columnIndex, 
                           Reader reader, 
                           long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        // A Clob given as a Reader is bound as a character stream.
        currentChangeCmd.setCharacterStream(updIndex, reader, length);
    }

   /**
     * Updates the designated column with a <code>Clob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnIndex the first column is 1, the second 2
     *  @param reader       the <code>java.io.Reader</code> object to
     *                      update the column with
     *  @throws SQLException
     */
    public void updateClob(int columnIndex, 
                           Reader reader) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnIndex);
        currentChangeCmd.setCharacterStream(updIndex, reader);
    }

   /**
     * Updates the designated column with a <code>Clob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the SQL name of the column to update
     *  @param reader       the <code>java.io.Reader</code> object to
     *                      update the column with
     *  @param length       the length of the stream
     *  @throws SQLException
     */
    public void updateClob(String columnName, 
                           Reader reader, 
                           long length) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setCharacterStream(updIndex, reader, length);
    }

   /**
     * Updates the designated column with a <code>Clob</code> value.
     * The <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row.  The <code>updateXXX</code>  methods do not
     * update the underlying database, instead the <code>updateRow</code> or
     * <code>insertRow</code> methods are called to update the database.
     *
     *  @param columnName  the Sql name of the column to update
     *  @param reader       the <code>java.io.Reader</code> object to
     *                      update the column with
     *  @throws SQLException
     */
    public void updateClob(String columnName, 
                           Reader reader) 
        throws SQLException {
        int updIndex = findUpdateColumn(columnName);
        currentChangeCmd.setCharacterStream(updIndex, reader);
    }

}
