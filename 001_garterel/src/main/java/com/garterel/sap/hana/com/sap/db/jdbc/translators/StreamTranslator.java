/*
 * Translates long column values between the packet buffers and JDBC stream and Blob/Clob objects.
 * On output, the column slot holds a descriptor of logicalLength bytes at bufpos_output, which
 * getLob and getStream wrap in a GetvalLob bound to the connection, the reply long data and a
 * session; getBinaryStream, getBlob and getClob all go through these two. String and timestamp
 * reads run getString, then getCharacterStream, then getAsciiStream, and getAsciiStream here
 * always throws, so those reads yield data only where a subclass overrides it. On input, Blob,
 * Clob and streams become Putval objects or a server-side copy, whose descriptor putSpecific later
 * writes into the request, and cloneObjectForBatch copies them for each batch row.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.StreamIOException;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.RawByteReader;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp001.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

abstract class StreamTranslator extends BinaryDataTranslator {

    protected StreamTranslator(int mode, int ioType, int dataType, int len, int ioLen, int bufpos_in, int bufpos_out,
            boolean readOnly, boolean autoIncr) {
        super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
    }

    public InputStream getAsciiStream(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.asciireadfromlong");
    }

    public InputStream getBinaryStream(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {

        return getStream(controller, mem, longData);
    }

    public Blob getBlob(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {

        return getLob(controller, mem, longData);
    }

    public Reader getCharacterStream(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {

        Reader result = null;
        InputStream byteStream = getAsciiStream(controller, mem, longData);
        // A null stream stands for a NULL column value and is passed on as a null Reader.
        if (byteStream == null) {
            return null;
        }

        result = new RawByteReader(byteStream);
        return result;
    }

    public Clob getClob(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {

        return getLob(controller, mem, longData);
    }

    public int getColumnDisplaySize() {

        // Every data type gets the same fixed display size, because the switch has only a default
        // branch.
        switch (dataType) {
        default:
            return 2147475455;
        }
    }

    public GetvalLob getLob(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {

        GetvalLob result = null;

        // A NULL column returns null without reading the buffer; otherwise the logicalLength bytes
        // at bufpos_output are the descriptor handed to GetvalLob, together with the session from
        // getSession(true, false).
        if (!isNull(controller, mem)) {
            byte[] descriptor = mem.getBytes(bufpos_output, logicalLength);
            result = new GetvalLob(controller.getConnectionSapDB(), descriptor, longData, controller.getSession(true,
                    false));
        }

        return result;
    }

    public int getPrecision() {
        return Integer.MAX_VALUE;
    }

    public InputStream getStream(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {
        InputStream result = null;

        AbstractGetval getval = null;
        if (!isNull(controller, mem)) {
            byte[] descriptor = mem.getBytes(bufpos_output, logicalLength);
            getval =
                    new GetvalLob(controller.getConnectionSapDB(), descriptor, longData, controller
                            .getSession(true, false));
            // The stream comes from getAsciiStream of the GetvalLob, even though getBinaryStream
            // is the caller; a NULL column yields null.
            result = getval.getAsciiStream();
        }
        return result;
    }

    public Timestamp getTimestamp(SQLParamController controller, DataPart mem, Calendar cal)
            throws SQLException {

        Timestamp result = null;
        String strValue = getString(controller, mem);

        if (strValue == null) {
            result = null;
        } else {
            try {
                // Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.f...] form; anything
                // else throws IllegalArgumentException and falls through to the date-only parse.
                Timestamp ts = Timestamp.valueOf(strValue);
                if (cal == null) {
                    result = ts;
                } else {
                    // With a calendar, the parsed fields are moved into cal and rebuilt by
                    // CalendarUtil, passing the nanoseconds separately because Calendar cannot
                    // hold them.
                    cal.setTime(ts);
                    result = DBTechTranslator.CalendarUtil.getTimestampFromCalendar(cal, ts.getNanos());
                }
            } catch (IllegalArgumentException tsExc) {
                try {
                    // A value in yyyy-mm-dd form becomes a timestamp at midnight with zero
                    // nanoseconds; if both parses fail, a parse exception naming the string is
                    // thrown.
                    Date dateValue = Date.valueOf(strValue);
                    if (cal == null) {
                        result = new Timestamp(dateValue.getTime());
                    } else {
                        cal.setTime(dateValue);
                        result = DBTechTranslator.CalendarUtil.getTimestampFromCalendar(cal, 0);
                    }
                } catch (IllegalArgumentException dateExc) {
                    throw newParseException(strValue, "Timestamp");
                }
            }
        }
        return result;
    }

    public String getString(SQLParamController controller, DataPart mem)
            throws SQLException {

        // This is the chunk size in chars used to drain the reader; the whole value is collected
        // in memory.
        int bufSizeC = 4096;

        int charsRead;
        StringBuffer result = new StringBuffer();
        // controller.getReplyData() supplies the long data for getCharacterStream, and a null
        // reader means a NULL column.
        Reader reader = this.getCharacterStream(controller, mem, controller.getReplyData());

        if (reader == null) {
            return null;
        }
        try {
            char[] buf = new char[bufSizeC];
            // Read chunks until the stream ends.
            do {
                charsRead = reader.read(buf);
                // A return of either 0 or -1 ends the reading.
                if (charsRead <= 0) {
                    break;
                }
                result.append(new String(buf, 0, charsRead));
            } while (charsRead > 0);
        } catch (StreamIOException streamExc) {
            // A StreamIOException carries an SQLException, which is rethrown as it is; other I/O
            // errors are wrapped with their message.
            throw streamExc.getSqlException();
        } catch (IOException ioExc) {
            throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioExc.getMessage());
        }

        return result.toString();
    }

    public boolean isCaseSensitive() {
        return true;
    }

    abstract boolean isPackectEncodingUnicode();

    protected int putSpecific(DataPart dataPart, Object data) {
        Putval putval = (Putval) data;
        // data must be a Putval or the cast throws; its descriptor is written one position before
        // bufpos_output.
        return putval.putDescriptor(dataPart, bufpos_output - 1);
    }

    public Object transAsciiStreamForInput(InputStream stream, long length)
            throws SQLException {
        // Ascii streams, binary streams, byte arrays and strings are all refused in this class;
        // values come in as Blob, Clob or through transStreamForInput.
        throw SQLExceptionSapDB.generateSQLException("error.asciiputtolong");
    }

    public Object transBinaryStreamForInput(InputStream stream, long length)
            throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.binaryputtolong");
    }

    public Object transBytesForInput(byte[] val)
            throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.binaryputtolong");
    }

    public Object transBlobForInput(Blob blob, ConnectionSapDB conn)
            throws SQLException {
        if (blob == null) {
            return null;
        }

        // With lob locator support and a Blob read through this same connection, the value is
        // copied on the server by its descriptor, so no data is streamed from the client.
        if (conn.isKernelFeaturesupported(Feature.sp1f_loblocators)) {
            if (blob instanceof AbstractGetval) {
                AbstractGetval getVal = (AbstractGetval) blob;
                ConnectionSapDB blobConn = getVal.getConnection();
                if (blobConn.equals(conn)) {
                    return new PutvalBlobCopy(getVal.getDescriptor(), -1, bufpos_input);
                }
            }
        }

        // Any other Blob is sent by streaming its binary content, with length -1 and type code 1.
        return new Putval(blob.getBinaryStream(), -1L, bufpos_input, 1);
    }

    public Object transClobForInput(Clob clob, ConnectionSapDB conn)
            throws SQLException {

        if (clob == null) {
            return null;
        }

        // Check if the current CLOB object can be copied on the server side
        if (conn.isKernelFeaturesupported(Feature.sp1f_loblocators)) {
            if (clob instanceof AbstractGetval) {
                AbstractGetval getVal = (AbstractGetval) clob;
                ConnectionSapDB blobConn = getVal.getConnection();
                // A Clob copy by descriptor also needs both sides to agree on isUnicodeColumn;
                // otherwise the code falls back to streaming.
                if (blobConn.equals(conn) && isUnicodeColumn() == getVal.isUnicodeColumn()) {
                    return new PutvalBlobCopy(getVal.getDescriptor(), -1, bufpos_input);
                }
            }
        }

        // The Clob is streamed through its ascii stream, with type code 3 instead of the 1 used
        // for a Blob.
        return new Putval(clob.getAsciiStream(), -1L, bufpos_input, 3);
    }

    public Object transSpecificForInput(Object obj)
            throws SQLException {

        Object result = null;

        // An InputStream goes to transAsciiStreamForInput, which throws in this class; every other
        // object gives null.
        if (obj instanceof InputStream) {
            result = transAsciiStreamForInput((InputStream) obj, -1);
        }
        return result;
    }

    public Object transStreamForInput(InputStream stream, long length, int dataType) throws SQLException {
        if (stream == null) {
            return null;
        } else {
            // length and dataType go to the Putval unchanged, and a null stream binds null.
            return new Putval(stream, length, bufpos_input, dataType);
        }
    }

    public Object transStringForInput(String val)
            throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.asciiputtolong");
    }

    public Object cloneObjectForBatch(Object object) {

        if (object == null) {
            return null;
        }
        try {
            // A Putval is cloned through cloneForBatch so that each batch row gets its own copy;
            // for an object of any other type the cast fails and the object is returned as it is.
            Putval pv = (Putval) object;
            return pv.cloneForBatch();
        } catch (ClassCastException ccex) {
            return object;
        }
    }

}
