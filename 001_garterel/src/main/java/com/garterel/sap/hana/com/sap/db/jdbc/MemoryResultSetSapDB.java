/*
 * Serves a fixed table of values held in memory through the JDBC ResultSet interface, reading
 * forward only. The caller passes in column headings and a two-dimensional row array, and can also
 * pass per-column database type codes and Java type names, which are handed to a new metadata
 * object on every getMetaData call. The cursor starts before the first row. next moves it one row
 * at a time, and getObject, getString and the typed getObject read cells from the current row,
 * with names turned into 1-based indexes by findColumn. Cursor moves other than next, and every
 * update method, throw an SQLException built from a message key by a private helper or inline.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * A ResultSet that is fully populated in memory. Note that not all methods are
 * implemented.
 */
public class MemoryResultSetSapDB extends ConnectionItem implements ResultSet {

    /**
     * Heading at array position i names column i + 1. findColumn scans it in order and getMetaData
     * passes it on, but cell reads never check a row's width against its length.
     */
    private String[] colHeadings;
    /**
     * Per-column database type codes, given only to the metadata object. They are an empty array
     * when the two-argument constructor is used.
     */
    private int[] colDbTypes;
    /**
     * Per-column Java type names, used like colDbTypes: passed to metadata only, and empty when
     * built without types.
     */
    private String[] colJavaTypes;
    /**
     * Indexed as rows[row][column - 1]. Each inner array is read by position alone, so rows may
     * differ in width; a row shorter than the requested column gives an invalid-column error for
     * that row only.
     */
    private Object[][] rows;
    /**
     * Zero-based index into rows, starting at -1 so that the first next lands on row 0. next is
     * the only method that changes it, and it never goes beyond rows.length - 1.
     */
    private int currentRow;
    /**
     * Set only by close and returned only by isClosed.
     */
    private boolean isClosed = false;

    /**
     * Builds a table without type details: both type arrays are set to length zero, so the
     * metadata object gets headings and two empty type arrays. The cursor starts before the first
     * row, as in the other constructor.
     */
    public MemoryResultSetSapDB(String[] colHeadings, Object[][] rows) {
        super(null);
        this.colHeadings = colHeadings;
        this.colDbTypes = new int[0];
        this.colJavaTypes = new String[0];
        this.rows = rows;
        this.currentRow = -1;
    }

    /**
     * Keeps the caller's arrays as given, with no copy made here. Later changes the caller makes
     * to them show up in cell reads and in each new metadata object. The constructor does not
     * check that the three column arrays have matching lengths.
     */
    public MemoryResultSetSapDB(String[] colHeadings, int colDbTypes[], String[] colJavaTypes, Object[][] rows) {
        super(null);
        this.colHeadings = colHeadings;
        this.colDbTypes = colDbTypes;
        this.colJavaTypes = colJavaTypes;
        this.rows = rows;
        this.currentRow = -1;
    }

    /**
     * throwNotSupportedMethod always throws, but the compiler cannot see that through the call, so
     * a return statement is still needed. It never runs. The same pattern repeats in every
     * non-void method that calls a throwing helper.
     */
    public boolean absolute(int row) throws SQLException {
        throwNotSupportedMethod("absolute");
        return false;
    }

    /**
     * Only next can move the cursor. This and the other explicit positioning methods throw an
     * unsupported-method SQLException naming this class and the method.
     */
    public void afterLast() throws SQLException {
        throwNotSupportedMethod("afterLast");
    }

    public void beforeFirst() throws SQLException {
        throwNotSupportedMethod("beforeFirst");
    }

    public void cancelRowUpdates() throws SQLException {
        throwNotSupportedMethod("cancelRowUpdates");
    }

    /**
     * Only sets the flag. The rows and headings stay referenced by this object.
     */
    public void close() throws SQLException {
        isClosed = true;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#deleteRow()
     */
    public void deleteRow() throws SQLException {
        throwNotSupportedMethod("deleteRow");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#findColumn(java.lang.String)
     */
    public int findColumn(String columnName) throws SQLException {
        // Linear, case-sensitive scan that returns the first match plus one, so duplicate headings
        // always resolve to the earliest. Example: headings {"ID", "NAME"} give 2 for "NAME",
        // while "name" or a name not present falls through to the exception. A null name matches
        // no non-null heading.
        for (int i = 0; i < colHeadings.length; i++) {
            if (colHeadings[i].equals(columnName))
                return i + 1;
        }
        // did not find it, throw an exception
        throw SQLExceptionSapDB.generateSQLException("error.invalidcolumnindex", columnName);
    }

    public boolean first() throws SQLException {
        throwNotSupportedMethod("first");
        return false;
    }

    public Array getArray(int i) throws SQLException {
        // Throws inline rather than through throwNotSupportedMethod. It passes the same key and
        // arguments, so the caller sees the same kind of SQLException, and no dead return is
        // needed.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getArray");
    }

    public Array getArray(String colName) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getArray");
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        return null;
    }

    public InputStream getAsciiStream(String columnName) throws SQLException {
        return null;
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        // This overload throws, while the scale-taking overload below returns without reading any
        // row.
        throwNotSupportedMethod("getBigDecimal");
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBigDecimal(int, int)
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBigDecimal(java.lang.String)
     */
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        throwNotSupportedMethod("getBigDecimal");
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBigDecimal(java.lang.String, int)
     */
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return null;
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        return null;
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {
        return null;
    }

    public Blob getBlob(int i) throws SQLException {
        // LOB access is refused with an unsupported-method SQLException. Cell values are reachable
        // only as plain objects through getObject.
        throwNotSupportedMethod("getBlob");
        return null;
    }

    public Blob getBlob(String colName) throws SQLException {
        throwNotSupportedMethod("getBlob");
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBoolean(int)
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        return false;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBoolean(java.lang.String)
     */
    public boolean getBoolean(String columnName) throws SQLException {
        return false;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getByte(int)
     */
    public byte getByte(int columnIndex) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getByte(java.lang.String)
     */
    public byte getByte(String columnName) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBytes(int)
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getBytes(java.lang.String)
     */
    public byte[] getBytes(String columnName) throws SQLException {
        return null;
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        throwNotSupportedMethod("getCharacterStream");
        return null;
    }

    public Reader getCharacterStream(String columnName) throws SQLException {
        throwNotSupportedMethod("getCharacterStream");
        return null;
    }

    public Clob getClob(int i) throws SQLException {
        throwNotSupportedMethod("getClob");
        return null;
    }

    public Clob getClob(String colName) throws SQLException {
        throwNotSupportedMethod("getClob");
        return null;
    }

    /**
     * Reports unsupported instead of a concurrency mode. The update methods further down refuse
     * writes in any case.
     */
    public int getConcurrency() throws SQLException {
        throwNotSupportedMethod("getConcurrency");
        return 0;
    }

    public String getCursorName() throws SQLException {
        return "";
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getDate(int)
     */
    public Date getDate(int columnIndex) throws SQLException {
        return null;
    }

    /**
     * Calendar-taking date, time and timestamp getters throw inline with the class name and the
     * method name.
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getDate");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getDate(java.lang.String)
     */
    public Date getDate(String columnName) throws SQLException {
        return null;
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getDate");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getDouble(int)
     */
    public double getDouble(int columnIndex) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getDouble(java.lang.String)
     */
    public double getDouble(String columnName) throws SQLException {
        return 0;
    }

    /**
     * Fetch direction and fetch size can be neither read nor set, since all rows are already in
     * memory.
     */
    public int getFetchDirection() throws SQLException {
        throwNotSupportedMethod("getFetchDirection");
        return 0;
    }

    public int getFetchSize() throws SQLException {
        throwNotSupportedMethod("getFetchSize");
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getFloat(int)
     */
    public float getFloat(int columnIndex) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getFloat(java.lang.String)
     */
    public float getFloat(String columnName) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getInt(int)
     */
    public int getInt(int columnIndex) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getInt(java.lang.String)
     */
    public int getInt(String columnName) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getLong(int)
     */
    public long getLong(int columnIndex) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getLong(java.lang.String)
     */
    public long getLong(String columnName) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getMetaData()
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        // Builds a new metadata object on each call from the three column arrays. For a table
        // built with the two-argument constructor, the type arrays it receives have length zero.
        return new MemoryResultSetMetaDataSapDB(colHeadings, colDbTypes, colJavaTypes);
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getObject(int)
     */
    public Object getObject(int columnIndex) throws SQLException {
        try {
            // Both array lookups sit inside the try. Column index 0 maps to position -1, and an
            // index past the row's width also fails. A call before the first next (currentRow -1)
            // or on an empty table likewise raises ArrayIndexOutOfBoundsException, and all of
            // these are turned into the same invalid-column SQLException.
            return rows[currentRow][columnIndex - 1];
        } catch (ArrayIndexOutOfBoundsException exc) {
            // The message carries the caller's 1-based index as text, not the zero-based position
            // that failed.
            throw SQLExceptionSapDB.generateSQLException("error.invalidcolumnindex", Integer.toString(columnIndex));
        }
    }

    public Object getObject(int i, Map map) throws SQLException {
        // Type maps are not supported, so custom mapping is refused rather than ignored.
        throwNotSupportedMethod("getObject");
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getObject(java.lang.String)
     */
    public Object getObject(String columnName) throws SQLException {
        // findColumn throws for an unknown name before any row is touched. A known name then reads
        // exactly as the index form does.
        return getObject(findColumn(columnName));
    }

    public Object getObject(String colName, Map map) throws SQLException {
        throwNotSupportedMethod("getObject");
        return null;
    }

    public Ref getRef(int i) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getRef");
    }

    public Ref getRef(String colName) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getRef");
    }

    public int getRow() throws SQLException {
        // There is no public way to read the cursor position. Callers count their own next calls
        // if they need it.
        throwNotSupportedMethod("getRow");
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getShort(int)
     */
    public short getShort(int columnIndex) throws SQLException {
        return 0;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getShort(java.lang.String)
     */
    public short getShort(String columnName) throws SQLException {
        return 0;
    }

    public Statement getStatement() throws SQLException {
        // No owning Statement is exposed. Asking for it throws instead of returning null.
        throwNotSupportedMethod("getStatement");
        return null;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getString(int)
     */
    public String getString(int columnIndex) throws SQLException {
        // Reads through getObject, so the same invalid-column errors apply. A stored null stays
        // null and anything else is turned to text with toString. For example, an Integer 42 gives
        // "42" and a Boolean true gives "true".
        Object value = getObject(columnIndex);
        String result;
        if (value == null) {
            result = null;
        } else {
            result = value.toString();
        }
        return result;
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getString(java.lang.String)
     */
    public String getString(String columnName) throws SQLException {
        // Name lookup happens first, so an unknown heading fails in findColumn before getString
        // runs.
        return getString(findColumn(columnName));
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getTime(int)
     */
    public Time getTime(int columnIndex) throws SQLException {
        return null;
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getTime");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#getTime(java.lang.String)
     */
    public Time getTime(String columnName) throws SQLException {
        return null;
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getTime");
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return null;
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getTimestamp");
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        return null;
    }

    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", "getTimestamp");
    }

    public int getType() throws SQLException {
        // The result set type is not reported. Callers must treat the set as forward-only from how
        // next and the positioning methods behave.
        throwNotSupportedMethod("getType");
        return 0;
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        return null;
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {
        return null;
    }

    public void insertRow() throws SQLException {
        // Rows cannot be added. Together with deleteRow and updateRow, this leaves the array given
        // to the constructor as the only source of rows.
        throwNotSupportedMethod("insertRow");
    }

    public boolean isAfterLast() throws SQLException {
        // Position queries throw. The only cursor feedback is the boolean that next returns.
        throwNotSupportedMethod("isAfterLast");
        return false;
    }

    public boolean isBeforeFirst() throws SQLException {
        throwNotSupportedMethod("isBeforeFirst");
        return false;
    }

    public boolean isFirst() throws SQLException {
        throwNotSupportedMethod("isFirst");
        return false;
    }

    public boolean isLast() throws SQLException {
        throwNotSupportedMethod("isLast");
        return false;
    }

    public boolean last() throws SQLException {
        throwNotSupportedMethod("last");
        return false;
    }

    public void moveToCurrentRow() throws SQLException {
        throwNotSupportedMethod("moveToCurrentRow");
    }

    public void moveToInsertRow() throws SQLException {
        throwNotSupportedMethod("moveToInsertRow");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#next()
     */
    public boolean next() throws SQLException {
        boolean result;
        // On an empty table, rows.length - 1 is -1, so -1 < -1 is false and the first next returns
        // false. With two rows, next moves -1→0 and 0→1, returning true each time, then returns
        // false and leaves currentRow at 1.
        if (currentRow < (rows.length) - 1) {
            currentRow++;
            result = true;
        } else {
            // The cursor stays on the last row instead of moving past it. After next returns
            // false, getObject still reads that last row.
            result = false;
        }
        return result;
    }

    public boolean previous() throws SQLException {
        // Backward movement is refused. With absolute, relative, first and last also throwing,
        // next is the only way to traverse.
        throwNotSupportedMethod("previous");
        return false;
    }

    public void refreshRow() throws SQLException {
        throwNotSupportedMethod("refreshRow");
    }

    public boolean relative(int rows) throws SQLException {
        throwNotSupportedMethod("relative");
        return false;
    }

    public boolean rowDeleted() throws SQLException {
        throwNotSupportedMethod("rowDeleted");
        return false;
    }

    public boolean rowInserted() throws SQLException {
        throwNotSupportedMethod("rowInserted");
        return false;
    }

    public boolean rowUpdated() throws SQLException {
        throwNotSupportedMethod("rowUpdated");
        return false;
    }

    public void setFetchDirection(int direction) throws SQLException {
        // Setting fetch hints throws instead of being ignored, so callers that always set them
        // must catch SQLException.
        throwNotSupportedMethod("setFetchDirection");
    }

    public void setFetchSize(int rows) throws SQLException {
        throwNotSupportedMethod("setFetchSize");
    }

    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        // The int-length stream updates use throwNotSupportedMethod, while the long-length and
        // unlengthed forms further down use throwNotUpdatable. Both throw SQLException, but with
        // different message keys.
        throwNotSupportedMethod("updateAsciiStream");
    }

    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
        throwNotSupportedMethod("updateAsciiStream");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateBigDecimal(int, java.math.BigDecimal)
     */
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        // Like every update method in this class, it throws before any cell is touched. The stored
        // rows are never changed through this interface.
        throwNotSupportedMethod("updateBigDecimal");

    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateBigDecimal(java.lang.String, java.math.BigDecimal)
     */
    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
        throwNotSupportedMethod("updateBigDecimal");
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        throwNotSupportedMethod("updateBinaryStream");
    }

    public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
        throwNotSupportedMethod("updateBinaryStream");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateBoolean(int, boolean)
     */
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        throwNotSupportedMethod("updateBoolean");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateBoolean(java.lang.String, boolean)
     */
    public void updateBoolean(String columnName, boolean x) throws SQLException {
        throwNotSupportedMethod("updateBoolean");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateByte(int, byte)
     */
    public void updateByte(int columnIndex, byte x) throws SQLException {
        throwNotSupportedMethod("updateByte");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateByte(java.lang.String, byte)
     */
    public void updateByte(String columnName, byte x) throws SQLException {
        throwNotSupportedMethod("updateByte");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateBytes(int, byte[])
     */
    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        throwNotSupportedMethod("updateBytes");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateBytes(java.lang.String, byte[])
     */
    public void updateBytes(String columnName, byte[] x) throws SQLException {
        throwNotSupportedMethod("updateBytes");
    }

    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        throwNotSupportedMethod("updateCharacterStream");
    }

    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
        throwNotSupportedMethod("updateCharacterStream");
    }

    public void updateDate(int columnIndex, Date x) throws SQLException {
        // Date, time and timestamp updates go through the unsupported-method helper like the other
        // typed updates.
        throwNotSupportedMethod("updateDate");
    }

    public void updateDate(String columnName, Date x) throws SQLException {
        throwNotSupportedMethod("updateDate");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateDouble(int, double)
     */
    public void updateDouble(int columnIndex, double x) throws SQLException {
        throwNotSupportedMethod("updateDouble");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateDouble(java.lang.String, double)
     */
    public void updateDouble(String columnName, double x) throws SQLException {
        throwNotSupportedMethod("updateDouble");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateFloat(int, float)
     */
    public void updateFloat(int columnIndex, float x) throws SQLException {
        throwNotSupportedMethod("updateFloat");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateFloat(java.lang.String, float)
     */
    public void updateFloat(String columnName, float x) throws SQLException {
        throwNotSupportedMethod("updateFloat");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateInt(int, int)
     */
    public void updateInt(int columnIndex, int x) throws SQLException {
        throwNotSupportedMethod("updateInt");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateInt(java.lang.String, int)
     */
    public void updateInt(String columnName, int x) throws SQLException {
        throwNotSupportedMethod("updateInt");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateLong(int, long)
     */
    public void updateLong(int columnIndex, long x) throws SQLException {
        throwNotSupportedMethod("updateLong");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateLong(java.lang.String, long)
     */
    public void updateLong(String columnName, long x) throws SQLException {
        throwNotSupportedMethod("updateLong");
    }

    public void updateNull(int columnIndex) throws SQLException {
        // Null cannot be written either, so even setting a cell to null throws.
        throwNotSupportedMethod("updateNull");
    }

    public void updateNull(String columnName) throws SQLException {
        throwNotSupportedMethod("updateNull");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateObject(int, java.lang.Object)
     */
    public void updateObject(int columnIndex, Object x) throws SQLException {
        // Generic object updates with or without a scale are refused the same way as the typed
        // forms.
        throwNotSupportedMethod("updateObject");
    }

    public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
        throwNotSupportedMethod("updateObject");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateObject(java.lang.String, java.lang.Object)
     */
    public void updateObject(String columnName, Object x) throws SQLException {
        throwNotSupportedMethod("updateObject");
    }

    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        throwNotSupportedMethod("updateObject");
    }

    public void updateRow() throws SQLException {
        throwNotSupportedMethod("updateRow");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateShort(int, short)
     */
    public void updateShort(int columnIndex, short x) throws SQLException {
        throwNotSupportedMethod("updateShort");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateShort(java.lang.String, short)
     */
    public void updateShort(String columnName, short x) throws SQLException {
        throwNotSupportedMethod("updateShort");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateString(int, java.lang.String)
     */
    public void updateString(int columnIndex, String x) throws SQLException {
        throwNotSupportedMethod("updateString");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#updateString(java.lang.String, java.lang.String)
     */
    public void updateString(String columnName, String x) throws SQLException {
        throwNotSupportedMethod("updateString");
    }

    public void updateTime(int columnIndex, Time x) throws SQLException {
        throwNotSupportedMethod("updateTime");
    }

    public void updateTime(String columnName, Time x) throws SQLException {
        throwNotSupportedMethod("updateTime");
    }

    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        throwNotSupportedMethod("updateTimestamp");
    }

    public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
        throwNotSupportedMethod("updateTimestamp");
    }

    /* (non-Javadoc)
     * @see java.sql.ResultSet#wasNull()
     */
    public boolean wasNull() throws SQLException {
        // Always reports false. Callers should test getObject or getString for null instead.
        return false;
    }

    public URL getURL(int columnIndex) throws SQLException {
        // Throws UnsupportedOperationException through throwNotImplementedMethod. That is an
        // unchecked exception, not an SQLException, so a caller that catches only SQLException
        // will not catch it.
        throwNotImplementedMethod("getURL");
        return null;
    }

    public URL getURL(String columnName) throws SQLException {
        throwNotImplementedMethod("getURL");
        return null;
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
        // Ref, Blob, Clob and Array updates report that the result set is not updatable instead of
        // reporting an unsupported method.
        throwNotUpdatable();
    }

    public void updateRef(String columnName, Ref x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBlob(String columnName, Blob x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateClob(String columnName, Clob x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateArray(String columnName, Array x) throws SQLException {
        throwNotUpdatable();
    }

    private void throwNotImplementedMethod(String methodName) {
        // Because UnsupportedOperationException is unchecked, this helper needs no throws clause.
        // The message text comes from MessageTranslator using the given key and the method name.
        throw new UnsupportedOperationException(MessageTranslator.translate("error.memoryresult.method.notimplemented", methodName));
    }

    private void throwNotUpdatable() throws SQLException {
        // Builds the not-updatable SQLException from a key with no arguments, so the message does
        // not say which method was called.
        throw SQLExceptionSapDB.generateSQLException("error.resultset.notupdatable");
    }

    private void throwNotSupportedMethod(String methodName) throws SQLException {
        // Passes the class name and then the method name as message arguments. Every non-void
        // caller still needs its own dead return after the call.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "MemoryResultSetSapDB", methodName);
    }

    public int getHoldability() throws SQLException {
        // Returns the fixed ResultSet constant for holding cursors over commit, with no check
        // against any connection.
        return HOLD_CURSORS_OVER_COMMIT;
    }

    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        // National-character getters throw inline. Their message arguments give the method name
        // first and the class name second.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getNCharacterStream", "MemoryResultSetSapDB");
    }

    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getNCharacterStream", "MemoryResultSetSapDB");
    }

    public NClob getNClob(int columnIndex) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getNClob", "MemoryResultSetSapDB");
    }

    public NClob getNClob(String columnLabel) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getNClob", "MemoryResultSetSapDB");
    }

    public String getNString(int columnIndex) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getNString", "MemoryResultSetSapDB");
    }

    public String getNString(String columnLabel) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getNString", "MemoryResultSetSapDB");
    }

    public RowId getRowId(int columnIndex) throws SQLException {
        // Row identifiers are not available, and neither is SQLXML access further down.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getRowId", "MemoryResultSetSapDB");
    }

    public RowId getRowId(String columnLabel) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getRowId", "MemoryResultSetSapDB");
    }

    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getSQLXML", "MemoryResultSetSapDB");
    }

    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getSQLXML", "MemoryResultSetSapDB");
    }

    public boolean isClosed() throws SQLException {
        // Returns the flag that close sets; it is false from construction until close is called.
        return isClosed;
    }

    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        // All JDBC 4 stream and LOB update overloads from here on throw the not-updatable
        // SQLException through throwNotUpdatable.
        throwNotUpdatable();
    }

    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throwNotUpdatable();
    }

    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        throwNotUpdatable();
    }

    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        throwNotUpdatable();
    }

    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {

        throwNotUpdatable();
    }

    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throwNotUpdatable();

    }

    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNClob(int columnIndex, NClob clob) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNClob(String columnLabel, NClob clob) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNString(int columnIndex, String string) throws SQLException {
        throwNotUpdatable();
    }

    public void updateNString(String columnLabel, String string) throws SQLException {
        throwNotUpdatable();
    }

    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        // Row identifiers and XML values cannot be written, which matches their getters, which
        // also throw.
        throwNotUpdatable();
    }

    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throwNotUpdatable();
    }

    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
        throwNotUpdatable();
    }

    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
        throwNotUpdatable();
    }

    /**
     * Returns the stored value if it is an instance of the requested class; there is no further
     * conversion.
     */
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        // Goes through the index-based getObject, so the cursor and column errors come before any
        // type check.
        Object value = getObject(columnIndex);
        // A null cell passes without a check, and type.cast(null) returns null. For a non-null
        // cell, isInstance also accepts subclasses, so a stored Integer requested as Number
        // passes, while the same Integer requested as String throws with the names
        // java.lang.Integer and java.lang.String. A primitive class such as int.class never passes
        // isInstance, so any non-null cell throws.
        if (value != null && !type.isInstance(value)) {
            throw SQLExceptionSapDB.generateSQLException("error.conversion.sqljava", value.getClass().getName(), type.getName());
        }
        // No conversion takes place: the cast returns the same stored object, now typed as T.
        return type.cast(value);
    }

    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        // Resolves the label with findColumn's case-sensitive, first-match scan, then applies the
        // same type check as the index form.
        return getObject(findColumn(columnLabel), type);
    }

}
