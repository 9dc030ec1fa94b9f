/*
 * Reads character column values from the reply buffer as strings, converts them to other Java
 * types, and turns character and byte streams into string input. Every getter starts from
 * getString, which reads the value at bufpos_output with logicalLength or returns null for a NULL
 * column. Numeric getters parse that string through getBigDecimal and narrow it with the
 * bigDecimal2 helpers, while the stream and Reader getters wrap it. On input, a stream is read
 * fully into a String and handed to transStringForInput, and binary input is refused.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringBufferInputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.SQLException;

class StringTranslator extends VariableDataLengthTranslator {

    StringTranslator(int mode, int ioType, int dataType, int len, int ioLen, int bufpos_in, int bufpos_out,
            boolean readOnly, boolean autoIncr) {
        super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
    }

    public Object getObject(SQLParamController controller, DataPart mem)
            throws SQLException {
        // getObject returns the same String as getString, or null.
        return getString(controller, mem);
    }

    public BigDecimal getBigDecimal(SQLParamController controller, DataPart mem)
            throws SQLException {

        BigDecimal result = null;

        String value = getString(controller, mem);

        // A NULL column parses as zero, so getInt, getLong, getDouble and the other numeric
        // getters return 0 for it rather than failing.
        if (value == null) {
            result = BigDecimal.valueOf(0);
        } else {
            try {
                result = new BigDecimal(value);
            } catch (NumberFormatException exc) {
                try {
                    // The retry after trimming lets " 12.5 " parse as 12.5; if the trimmed text is
                    // still not a number, a parse exception names the original value.
                    result = new BigDecimal(value.trim());
                } catch (NumberFormatException ex) {
                    throw newParseException(value, "BigDecimal");
                }
            }
        }

        return result;
    }

    public boolean getBoolean(SQLParamController controller, DataPart mem) throws SQLException {

        boolean result = false;

        String value = getString(controller, mem);

        if (value == null) {
            result = false;
        } else {
            // Boolean.valueOf is true only for "true" in any letter case; other text is read as a
            // number, so "1.5" gives true, "0" and "0.0" give false, and non-numeric text such as
            // "yes" gives false.
            Boolean parsedBool = Boolean.valueOf(value);
            if (parsedBool) {
                result = true;
            } else {
                try {
                    double dval = Double.parseDouble(value);
                    result = dval != 0;
                } catch (NumberFormatException exc) {
                    result = false;
                }
            }
        }
        return result;
    }

    public byte[] getBytes(SQLParamController controller, DataPart mem) throws SQLException {

        byte[] result = null;
        String stringResult = getString(controller, mem);

        if (stringResult != null) {
            // getBytes() encodes with the platform default charset, so the result depends on the
            // machine's encoding.
            result = stringResult.getBytes();
        }
        return result;
    }

    public byte getByte(SQLParamController controller, DataPart mem) throws SQLException {
        // The byte, double, float, int, long and short getters all narrow the BigDecimal from
        // getBigDecimal, so NULL gives 0 and non-numeric text throws the parse exception.
        return bigDecimal2Byte(getBigDecimal(controller, mem));
    }

    public Reader getCharacterStream(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {

        Reader result = null;

        String asString = getString(controller, mem);
        if (asString == null) {
            return null;
        }
        result = new StringReader(asString);
        return result;
    }

    public InputStream getAsciiStream(SQLParamController controller, DataPart mem, StructuredMem longData)
            throws SQLException {
        InputStream result = null;
        String asString = getString(controller, mem);
        if (asString == null) {
            return null;
        }
        // StringBufferInputStream returns the low eight bits of each char as one byte.
        result = new StringBufferInputStream(asString);
        return result;
    }

    public double getDouble(SQLParamController controller, DataPart mem) throws SQLException {
        return bigDecimal2Double(getBigDecimal(controller, mem));
    }

    public float getFloat(SQLParamController controller, DataPart mem) throws SQLException {
        return bigDecimal2Float(getBigDecimal(controller, mem));
    }

    public int getInt(SQLParamController controller, DataPart mem) throws SQLException {
        return bigDecimal2Int(getBigDecimal(controller, mem));
    }

    public long getLong(SQLParamController controller, DataPart mem) throws SQLException {
        return bigDecimal2Long(getBigDecimal(controller, mem));
    }

    public short getShort(SQLParamController controller, DataPart mem) throws SQLException {
        return bigDecimal2Short(getBigDecimal(controller, mem));
    }

    public String getString(SQLParamController controller, DataPart mem) throws SQLException {

        String result = null;

        if (!isNull(controller, mem)) {
            // The value is read from the reply buffer at bufpos_output, with logicalLength as its
            // length.
            result = mem.getString(bufpos_output, logicalLength);
        }

        return result;
    }

    public Object transCharacterStreamForInput(Reader stream, long length) throws SQLException {
        // A null stream or a declared length of 0 binds null, not an empty string; lengths above
        // Integer.MAX_VALUE are rejected because the value must fit in one array.
        if ((stream == null) || (length == 0)) {
            return null;
        }
        try {
            if (length > Integer.MAX_VALUE) {
                throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
                        "Streams that size is longer than Integer.MAX_VALUE are not supported");
            }

            String val;
            int erg;

            // A length of -1 means the length is unknown, so the reader is drained in 128-char
            // chunks until it reports -1.
            if (length == -1) {
                StringBuffer sb = new StringBuffer(128);
                final char ba[] = new char[128];
                while ((erg = stream.read(ba)) != -1) {
                    sb.append(ba, 0, erg);
                }
                val = sb.toString();
            } else {
                int r;
                char ba[] = new char[(int) length];
                // Reads repeat until length chars have arrived or the stream ends. If fewer chars
                // than length arrive, the value keeps just those, and an empty stream gives an
                // empty string.
                r = 0;
                while (r < length && (erg = stream.read(ba, r, (int) length - r)) != -1) {
                    r += erg;
                }
                // For example, if length is 10 but only 4 chars arrive, r is 4 and the array is
                // cut to those 4 before the String is built.
                if (r != length) {
                    final char ba2[] = ba;
                    ba = new char[r];
                    System.arraycopy(ba2, 0, ba, 0, r);
                }
                val = new String(ba);
            }
            // The collected text is converted by transStringForInput, just as a string input would
            // be.
            return transStringForInput(val);
        } catch (IOException ioex) {
            throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
        }
    }

    public Object transAsciiStreamForInput(InputStream stream, long length) throws SQLException {

        // The rules match the character version: a null stream or length 0 gives null, and sizes
        // above Integer.MAX_VALUE are rejected.
        if ((stream == null) || (length == 0)) {
            return null;
        }
        try {

            if (length > Integer.MAX_VALUE) {
                throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
                        "Streams that size is longer than Integer.MAX_VALUE are not supported");
            }
            String val;
            int erg;

            if (length == -1) {
                StringBuffer sb = new StringBuffer(128);
                final byte[] ba = new byte[128];
                while ((erg = stream.read(ba)) != -1) {
                    // Each 128-byte chunk is decoded with the platform default charset on its own
                    // before it is appended.
                    sb.append(new String(ba, 0, erg));
                }
                val = sb.toString();
            } else {
                int r;
                byte[] ba = new byte[(int) length];
                // Reads repeat as in the character version: a stream that ends early truncates the
                // value, and an empty stream gives an empty string.
                r = 0;
                while (r < length && (erg = stream.read(ba, r, (int) length - r)) != -1) {
                    r += erg;
                }
                if (r != length) {
                    final byte ba2[] = ba;
                    ba = new byte[r];
                    System.arraycopy(ba2, 0, ba, 0, r);
                }
                // The bytes that were read are decoded with the platform default charset.
                val = new String(ba);
            }
            return transStringForInput(val);
        } catch (IOException ioex) {
            throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
        }

    }

    public Object transBinaryStreamForInput(InputStream stream, long length) throws SQLException {
        // Binary streams are refused for string columns with a set exception naming the Java type.
        throw newSetException("java.io.InputStream");
    }

    protected Object transSpecificForInput(Object obj) throws SQLException {
        // A byte[] is refused in the same way, and any other object yields null.
        if (obj instanceof byte[]) {
            throw newSetException("byte[]");
        }
        return null;
    }

}
