package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.DataType;
import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.DataFormatFullSwap;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.VDNNumber;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 *   * <pre>
 *  This class encapsulates concrete datatypes and implements operations that
 *  are type-dependent: reading data from java to the DB or from the DB to java Objects
 *  and some other accessing methods for controlling the behaviour o the different
 *  datatype of dependent actions.
 *  
 *  This is the super class so this class can not be used as it is abstract.
 *  </pre>
 */
public abstract class DBTechTranslator
{
    protected byte mode;
    protected byte ioType;
    protected byte dataType;
    protected int logicalLength;
    protected int physicalLength;
    protected int bufpos_input;
    protected int bufpos_output;
    protected int idxInGroup;
    protected int fieldOffset;
    protected boolean writeAllowed = false;
    protected boolean isReadOnly = false;
    protected boolean isAutoIncrement=false;
    protected String characterDatatypePostfix = "";
    private String tableName;
    private String schemaName;
    private String columnName;
    private String columnLabel;
    
    // define byte contains value NULL
    public static final int nullDefineByte = 1;

    // define byte contains value "not NULL, but some sort of special NULL value
    public static final int specialNullValueDefineByte = 2;

    // define byte contains unknown value
    public static final int unknownDefineByte = -1;  
    
    // used for date conversions
    static final int IGREG = 588829; // Gregorian
    static final int ZEITENWENDE = 1721424;
    static final int JGREG = 2299161;    // Julian

    /**
     *   <pre>
     *  This is the super constructor used by the constructors of all concrete translators.
     *  </pre>
     *  @param mode Rule for null as long as this is unknown
     *  @param ioType Parameter type - IN / INOUT / OUT / RET_VAL
     *  @param dataType DataType code according to <i>com.sap.db.comunication.protocol.DataType</i>
     *  @param len Column length
     *  @param ioLen DB materialization length
     *  @param bufpos_in Entry of the never reread input buffer
     *  @param bufpos_out Entry of the output field
     *  @param readOnly Access mode of that value
     *  @param autoIncr Auto Increment attribute present
     */
    protected DBTechTranslator(int mode, int ioType, int dataType, int len, int ioLen,int bufpos_in, int bufpos_out, boolean readOnly, boolean autoIncr)
    {
        // These narrowing casts keep only the low 8 bits. dataType must stay within 0..127 because
        // it indexes the class name maps in getColumnClassName.
        this.mode = (byte)mode;
        this.ioType = (byte)ioType;
        this.dataType = (byte)dataType;
        this.logicalLength = len;
        this.physicalLength = ioLen;
        this.bufpos_input = bufpos_in;
        this.bufpos_output = bufpos_out;
        this.isReadOnly = readOnly;
        this.isAutoIncrement = autoIncr;
    }


    public void allowWrites(){
        writeAllowed = true;
    }
    
    public InputStream getAsciiStream(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException
    {
        throw newGetException("AsciiStream");
    }

    public BigDecimal getBigDecimal(int scale, SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("BigDecimal");
    }

    public BigDecimal getBigDecimal(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("BigDecimal");
    }

    public InputStream getBinaryStream(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException
    {
        throw newGetException("BinaryStream");
    }

    public Blob getBlob(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException
    {
        throw newGetException("Blob");
    }

    public boolean getBoolean(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("boolean");
    }

    /**
     * Gets the output buffer position of the value in the buffer of
     * the object attached to the host connection.
     * 
     * @return The offset in the buffer of the connection object attached
     * to the host connection the <i>get</i> methods of the translator
     * operate on.
     */
    public int getOutputBufpos()
    {
        return bufpos_output;
    }
    
    
    public byte getByte(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("byte");
    }

    public byte[] getBytes(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("byte []");
    }

    /**
     * Returns the catalogName, always empty
     */
    public String getCatalogName()
    {
        return "";
    }

    public Reader getCharacterStream(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException
    {
        throw newGetException("CharacterStream");
    }

    public Clob getClob(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException
    {
        throw newGetException("Clob");
    }

    public int getColIndex()
    {
        // This is one less than the output position: a position of 1 gives column index 0.
        return bufpos_output - 1;
    }

    public String getColumnClassName()
    {
        // The JDBC 4.0 class name map is used when the driver runs in that mode. Both maps are
        // indexed by the type code.
        if(Driver.isJDBC40)
            return DataType.sqlTypeJavaClassMap40[dataType];
        else
            return DataType.sqlTypeJavaClassMap[dataType];
    }

    public int getColumnDisplaySize()
    {
        switch (this.dataType)
        {
        case 14: // date
            // The text length does not depend on the value: "yyyy-mm-dd" is always 10 characters.
            return new Date(0).toString().length();
        case 15: // time
            // "hh:mm:ss" is 8 characters.
            return new Time(0).toString().length();
        case 16: // timestamp
            // The epoch timestamp prints with one fractional digit as "yyyy-mm-dd hh:mm:ss.0",
            // which is 21 characters. Longer fractions are not counted.
            return new Timestamp(0).toString().length();
        default:
            return this.logicalLength;
        }
    }

    public String getColumnLabel()
    {
        return this.columnLabel;
    }

    public String getColumnName()
    {
        return this.columnName;
    }

    public int getColumnType()
    {
        return DataType.getSQLType(dataType);
    }

    public String getColumnTypeName()
    {
        return DataType.getSQLTypeName(dataType);
    }

    public Date getDate(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
    {
        throw newGetException("Date");
    }

    public double getDouble(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("double");
    }

    public float getFloat(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("float");
    }

    public int getInt(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("int");
    }

    public long getLong(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("long");
    }
    
    /**
     * Returns the reader for the given argument
     * 
     * @throws SQLException
     */
    public Reader getNCharacterStream(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException {
        throw newGetException("NCharacterStream");
    }

    public NClob getNClob(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException
    {
        throw newGetException("NClob");
    }

    public Object getObject(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("Object");
    }

    public int getPhysicalLength()
    {
        return this.physicalLength;
    }

    public int getPrecision()
    {
        return this.logicalLength;
    }

    public Putval getPutvalObject()
    {
        return null;
    }

    public int getScale()
    {
        return 0;
    }

    /**
     * Returns the schemaName
     */
    public String getSchemaName()
    {
        return this.schemaName;
    }

    public short getShort(SQLParamController controllerc, DataPart mem) throws SQLException
    {
        throw newGetException("short");
    }

    public String getString(SQLParamController controller, DataPart mem) throws SQLException
    {
        String result;
        {
            // Any type whose getObject works gets a string form this way. A null object gives a
            // null string, and a throwing getObject makes getString throw too.
            Object rawResult = getObject(controller, mem);
            if (null == rawResult)
            {
                result = null;
            }
            else
            {
                result = rawResult.toString();
            }
        }
        return result;
    }

    /**
     * Returns the tableName
     */
    public String getTableName()
    {
        return this.tableName;
    }

    public Time getTime(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
    {
        throw newGetException("Time");
    }

    public Timestamp getTimestamp(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
    {
        throw newGetException("Timestamp");
    }

    /**
     * @exception SQLException if translation fails
     */
    public InputStream getUnicodeStream(SQLParamController controller, DataPart mem) throws SQLException
    {
        throw newGetException("UnicodeStream");
    }
    
    public int getParameterMode()
    {
        return this.ioType;
    }

    public boolean isAutoIncrement()
    {
        return isAutoIncrement;
    }

    public boolean isCaseSensitive()
    {
        return false;
    }

    /**
     * Returns if the value represents currency, allways false for all supported types.
     * 
     * @return <code>false</code>
     */
    public boolean isCurrency()
    {
        return false;
    }

    public boolean isDefinitelyWritable()
    {
        return false;
    }

    public boolean isInput()
    {
        // put writes nothing when ioType is 4, which matches this check.
        return this.ioType != 4;
    }

    public boolean isOutput()
    {
        // putProcOutput writes nothing when ioType is 1, which matches this check.
        return this.ioType != 1;
    }

    public boolean isLongKind()
    {
        return DataType.isLongKind(dataType);
    }

    public boolean isNull(SQLParamController controller, DataPart mem) throws SQLException
    {
        return mem.isNull(controller, this.bufpos_output);
    }
    
    public int checkDefineByte(SQLParamController controller, DataPart mem) {
    	return mem.checkDefineByte(controller, mem, this.bufpos_output);
    }

    public int isNullable()
    {
        int result;
        // Bit 1 is tested first, so it wins when both bits are set. The results 0, 1 and 2 match
        // ResultSetMetaData columnNoNulls, columnNullable and columnNullableUnknown.
        if ((this.mode & 1) != 0)
        {
            result = 0; // no nulls
        }
        else
        {
            if ((this.mode & 2) != 0)
            {
                result = 1; // nullable
            }
            else
            {
                result = 2; // nullable unknown
            }            
        }
        return result;
    }

    public boolean isReadOnly()
    {
        return this.isReadOnly;
    }

    public boolean isSearchable()
    {
        return true;
    }

    /**
     * Returns if this value is signed
     */
    public boolean isSigned()
    {
        return DataType.isSigned(this.dataType);
    }

    /**
     * Returns if this value is writable
     */
    public boolean isWritable()
    {
        return this.writeAllowed;
    }

    public boolean put(DataPart dataPart, Object data) throws SQLException {
        boolean erg = true;
        // A parameter with ioType 4 writes nothing and still reports success.
        if (ioType != 4) {
            if (null == data) {
                // The result is false only when the data part reports -1.
                erg = -1 != dataPart.putNull(this.bufpos_input, this.physicalLength - 1, this.dataType);
            } else {
                erg = -1 != putSpecific(dataPart, data);
                // The argument is registered after its bytes are written. Null values take the
                // putNull path and skip this call.
                dataPart.addArg(this.bufpos_input, this.physicalLength -1);
            }
        }
        return erg;
    }
    
    public static final String DefaultValue = "DefaultValue";

    /**
     * Writes a procedure parameter. ioType 1 is skipped, null writes a NULL, and the DefaultValue
     * marker writes a default.
     */
    public void putProcOutput(DataPart dataPart, Object data) throws SQLException
    {
        if (ioType != 1) {
            if (null == data) {
            	dataPart.putNull(this.bufpos_input, this.physicalLength -1, this.dataType);
            } else {
                // This is an identity comparison. Only the DefaultValue constant itself selects
                // the default; an equal string built elsewhere is written as ordinary data.
                if (data == DefaultValue) {
                	dataPart.putDefault(this.bufpos_input, this.physicalLength -1);
                } else {
	                putSpecific(dataPart, data);
	                dataPart.addArg(this.bufpos_input, this.physicalLength -1);
                }
            }
        }
    }
	protected abstract int putSpecific(DataPart dataPart, Object data) throws SQLException;

    public void setColName(String atableName, String aschemaName, String acolumnName, String acolumnDisplayName)
    {
        this.tableName = atableName;
        this.schemaName = aschemaName;
        this.columnName = acolumnName;
        this.columnLabel = acolumnDisplayName;
    }

    /**
     * Converts a <i>boolean</i> to its representation in the IO format.
     * @param val The <i>boolean</i>
     * @return <b>b</b> A byte array containing the type code and a single-byte
     * representation of the data in the IO format.
     * 
     * @exception SQLException if translation fails
     */
    public Object transBooleanForInput(boolean val) throws SQLException
    {
        // The result is two bytes: a type code, then 1 for true or 0 for false.
        byte value[] = new byte[2];
        value[0] = 28;
        value[1] = (byte) (val == true ? 1 : 0);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transByteForInput(byte val) throws SQLException
    {
        // The result is three bytes: a type code, the constant 1, then the value itself.
        byte value[] = new byte[3];
        value[0] = 12;
        value[1] = 1;
        value[2] = val;
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transBytesForInput(byte[] val) throws SQLException
    {
        if (null == val)
        {
            return null;
        }
        byte value[] = dataFormat.putBytes(val);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transDoubleForInput(double val) throws SQLException
    {
        // A type code comes first, and the double's 8 bytes follow from offset 1. The float, int,
        // long and short forms use the same layout.
        byte[] value = new byte[9];
        value[0] = 7;
        dataFormat.putDouble(value, val, 1);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transFloatForInput(float val) throws SQLException
    {
        byte[] value = new byte[5];
        value[0] = 6;
        dataFormat.putFloat(value, val, 1);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transIntForInput(int val) throws SQLException
    {
        byte value[] = new byte[5];
        value[0] = 3;
        dataFormat.putInt4(value, val, 1);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transLongForInput(long val) throws SQLException
    {
        byte value[] = new byte[9];
        value[0] = 4;
        dataFormat.putInt8(value, val, 1);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transShortForInput(short val) throws SQLException
    {
        byte value[] = new byte[3];
        value[0] = 2;
        dataFormat.putInt2(value, val, 1);
        return value;
    }

    /**
     * @exception SQLException thrown if setting String fails
     */
    public Object transStringForInput(String val) throws SQLException
    {
        if (null == val)
        {
            return null;
        }
        byte value[] = dataFormat.putString(val);
        return value;
    }


    /**
     * @exception SQLException if translation fails
     */
    public Object transAsciiStreamForInput(InputStream stream, long length) throws SQLException
    {
        if (null == stream)
        {
            return null;
        }
        else
        {
            throw newSetException("java.io.InputStream");
        }
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transBigDecimalForInput(BigDecimal bigDecimal) throws SQLException
    {
        if (null == bigDecimal)
            return null;
        // A type code is followed by 16 data bytes from offset 1.
        byte [] value = new byte[17];
        value[0] = 5;
        dataFormat.putBigDecimal(value, bigDecimal, 1);
        return value;
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transBinaryStreamForInput(InputStream stream, long length) throws SQLException
    {
        if (null == stream)
        {
            return null;
        }
        else
        {
            throw newSetException("java.io.InputStream");
        }
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transBlobForInput(Blob blob, ConnectionSapDB conn) throws SQLException
    {
        if (null == blob)
        {
            return null;
        }
        else
        {
            throw newSetException("java.sql.Blob");
        }
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transCharacterStreamForInput(Reader stream, long length) throws SQLException
    {
        if (null == stream)
        {
            return null;
        }
        else
        {
            throw newSetException("java.io.Reader");
        }
    }

    /**
     * @exception SQLException if translation fails
     */
    public Object transClobForInput(Clob clob, ConnectionSapDB conn) throws SQLException
    {
        if (null == clob)
        {
            return null;
        }
        else
        {
            throw newSetException("java.sql.Clob");
        }
    }

    /**
     * Converts a java.sql.Date to the IO format.
     *
     * @param val The <i>Date</i> to convert
     * @param cal <i>Calendar</i> to use
     * @exception SQLException if translation fails
     *
     * @return <b>Object</b> byte array containing the data in IO format
     */
    public Object transDateForInput(Date val, Calendar cal) throws SQLException
    {
        if (null == val)
        {
            return null;
        }
        // cal must not be null because it is used without a check. It is left holding val's
        // instant.
        cal.setTime(val);
        byte[] value = new byte[5];
        value[0] = 14;
        // The top bit of the 16-bit year is set. For year 2000 the short is 0x87D0, which reads as
        // -30768.
        int date_null = 1 << 15;
        short year = (short) (cal.get(Calendar.YEAR) | date_null);
        // Calendar.MONTH is zero-based, so January goes out as 0. The day of month is 1-based.
        byte month = (byte) cal.get(Calendar.MONTH);
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        dataFormat.putInt2(value, year, 1);
        dataFormat.putInt1(value, month, 3);
        dataFormat.putInt1(value, day, 4);
        return value;
    }

    /**
     * Performs translation from java object to internal database.
     *
     * @exception SQLException if translation fails
     */
    public final Object transObjectForInput(Object val) throws SQLException
    {
        // A null value stays null so that the caller can send a NULL.
        if (null == val)
            return null;

        // The subclass conversion is tried first, and any non-null result is used as is.
        Object result = transSpecificForInput(val);
        if (result != null)
            return result;

        if (val instanceof String)
        {
            result = transStringForInput((String)val);
        }
		if (val instanceof BigDecimal)
		{
			// BigDecimal values go out as plain text via VDNNumber, not through
			// transBigDecimalForInput.
			result = transStringForInput(VDNNumber.bigDecimal2PlainString((BigDecimal)val));
		}
        else
        {
            Class clazz = val.getClass();
            // A byte[] is sent raw and a char[] as a string. Any other array type is rejected.
            if (clazz.isArray())
            {
                String clazzName = clazz.getName();
                if (clazzName.equals("[B"))
                {
                    result = transBytesForInput((byte[]) val);
                }
                else if (clazzName.equals("[C"))
                {
                    result = transStringForInput(new String((char[]) val));
                }
                else
                {
                    throw newSetException(clazzName);
                }
            }
            else
            {
                // Any other object is sent as its toString text.
                result = transStringForInput(val.toString());
            }
        }
        return result;
    }

    protected abstract Object transSpecificForInput(Object val) throws SQLException;

    /**
     * Converts a java.sql.Time object to the IO format.
     *
     * @param val The java.sql.Time value to set
     * @param cal <i>Calendar</i> to use
     * @exception SQLException thrown if setting Time fails
     *
     * @return <b>Object</b> byte array containing the data in IO format
     */
    public Object transTimeForInput(Time val, Calendar cal) throws SQLException
    {
        if (null == val)
        {
            return null;
        }
        cal.setTime(val);
        byte[] value = new byte[5];
        value[0] = 15;
        // The top bit of the hour byte is set, so hour 13 becomes 0x8D, which is -115 as a byte.
        int time_null = 1 << 7;
        byte hour = (byte) (cal.get(Calendar.HOUR_OF_DAY) | time_null);
        byte minute = (byte) cal.get(Calendar.MINUTE);
        // Only whole seconds are kept, and val's milliseconds are dropped. For example, 30 s gives
        // 30000.
        short milli = (short) (cal.get(Calendar.SECOND) * 1000);
        dataFormat.putInt1(value, hour, 1);
        dataFormat.putInt1(value, minute, 2);
        dataFormat.putInt2(value, milli, 3);
        return value;
    }

    /**
     * Converts a java.sql.Timestamp to the IO format.
     *
     * @param val The <i>Timestamp</i> value
     * @param cal Date conversion parameters for DB
     * @exception SQLException thrown if setting Timestamp fails
     *
     * @return <b>Object</b> <code>byte[]</code>containing the data in IO format
     */
    public Object transTimestampForInput(Timestamp val, Calendar cal) throws SQLException
    {
        if (null == val)
        {
            return null;
        }
        byte value[] = new byte[9];
        cal.setTime(val);
        value[0] = 16;
        int date_null = 1 << 15;
        int time_null = 1 << 7;
        short year = (short) (cal.get(Calendar.YEAR) | date_null);
        byte month = (byte) cal.get(Calendar.MONTH);
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        byte hour = (byte) (cal.get(Calendar.HOUR_OF_DAY) | time_null);
        byte minute = (byte) cal.get(Calendar.MINUTE);
        // Seconds and milliseconds share one 16-bit field. For example, 45 s and 500 ms give
        // 45500, which reads as -20036 as a short while the low 16 bits still hold the count.
        // Anything below a millisecond is dropped.
        short milli = (short) (cal.get(Calendar.SECOND) * 1000 + val.getNanos()/1000000);
        dataFormat.putInt2(value, year, 1);
        dataFormat.putInt1(value, month, 3);
        dataFormat.putInt1(value, day, 4);
        dataFormat.putInt1(value, hour, 5);
        dataFormat.putInt1(value, minute, 6);
        dataFormat.putInt2(value, milli, 7);
        return value;
    }

    /**
     * @exception SQLException if the translation fails
     */
    public Object transUnicodeStreamForInput(InputStream stream) throws SQLException
    {
        if (null == stream)
        {
            return null;
        }
        else
        {
            throw newSetException("java.io.InputStream");
        }
    }

    public Object cloneObjectForBatch(Object object)
    {
        // The argument itself is returned; no copy is made.
        return object;
    }

    protected SQLException newGetException(String requestedType)
    {
        return SQLExceptionSapDB.generateSQLException("error.conversion.sqljava", getColumnTypeName(), requestedType);
    }

    protected SQLException newSetException(String requestedType)
    {
        return SQLExceptionSapDB.generateSQLException("error.conversion.javasql", requestedType, getColumnTypeName());
    }

    protected SQLException newParseException(String data, String requestedType)
    {
        // A null type falls back to the column type name in the message.
        if (null == requestedType)
            requestedType = getColumnTypeName();
        return SQLExceptionSapDB.generateSQLException("error.conversion.data", data, requestedType);
    }

    /**
     * null gives 0. intValue drops the fraction, and the byte cast keeps the low 8 bits, so 300
     * becomes 44.
     */
    public byte bigDecimal2Byte(BigDecimal bd) throws SQLException {
        byte erg;
        if (null == bd)
            erg = 0;
        else
            erg = (byte) bd.intValue();
        return erg;
    }

    /**
     * As in the other bigDecimal2 conversions, null gives 0 rather than an error.
     */
    public double bigDecimal2Double(BigDecimal bd) throws SQLException {
        double erg;
        if (null == bd)
            erg = 0;
        else
            erg = bd.doubleValue();
        return erg;
    }

    public float bigDecimal2Float(BigDecimal bd) throws SQLException {
        float erg;
        if (null == bd)
            erg = 0;
        else
            erg = (float) bd.doubleValue();
        return erg;
    }

    /**
     * intValue drops the fraction, so 2.9 becomes 2. Larger values keep only their low 32 bits.
     */
    public int bigDecimal2Int(BigDecimal bd) throws SQLException {
        int erg;
        if (null == bd)
            erg = 0;
        else
            erg = bd.intValue();
        return erg;
    }

    public long bigDecimal2Long(BigDecimal bd) throws SQLException {
        long erg;
        if (null == bd)
            erg = 0;
        else
            erg = bd.longValue();
        return erg;
    }

    /**
     * The short cast keeps the low 16 bits, so 70000 becomes 4464.
     */
    public short bigDecimal2Short(BigDecimal bd) throws SQLException {
        short erg;
        if (null == bd)
            erg = 0;
        else
            erg = (short) bd.intValue();
        return erg;
    }

	/**
	 * putSpecific calls this hook with the encoded byte count. Throw here to reject a value that
	 * does not fit.
	 */
	protected void checkFieldLimits(int byteLength) throws SQLException {
		// no limit checks by default
	}

    /**
     * Returns if the Unicode bit is on.
     *
     * @return true if Unicode
     */
    protected boolean isUnicodeColumn() {
        return false;
    }
    
    /**
     * A single static instance is shared by every translator.
     */
    public static DataFormatFullSwap dataFormat = new DataFormatFullSwap();

    static class CalendarUtil {

        static Timestamp getTimestampFromCalendar(Calendar cal, int nano) {
            // Timestamp(long) keeps only milliseconds. setNanos then replaces the whole fractional
            // second, so nano must be the full nanos value.
            Timestamp ts = new Timestamp(cal.getTime().getTime());
            ts.setNanos(nano);
            return ts;
        }
        
        static Time getTimeFromCalendar(Calendar cal) {
            return new Time(cal.getTime().getTime());
        }

        static Date getDateFromCalendar(Calendar cal) {
            return new Date(cal.getTime().getTime());
        }

    }

    /**
     * Returns <code>true</code> if the target data format is a kind of stream
     * which can be used to transfer a potentially unlimited amount of data 
     * and <code>false</code> otherwise.
     * 
     *  @return <code>true</code> if target stream is a stream format, 
     *  <code>false</code> otherwise 
     */
	public boolean isStreamKind() {
		// default implenetation -> override for stream data formats
		return false;
	}

    /**
     * Empty by default; subclasses that need stored procedure specific information override it.
     * 
     *  @param procParameterInfo Stored procedure specific information
     */
	public void setProcParamInfo (DBProcParameterInfo procParameterInfo) throws SQLException {
	}

    /**
     *  Returns the data type code according to <i>com.sap.db.comunication.protocol.DataType</i>
     *  of the target type.
     * 
     *  @return The data type code 
     */
	public int getDataTypeCode() {
		return dataType;
	}

	/**
	 *  Returns the output buffer offset of the field in the buffer of the current connection.
	 *  For structured types the offset is relative to the beginning of the group.
	 *  For the index within the group @see #getIdxInGroup()
	 * 
	 * @return Output buffer offset consisting of null value indicators, data and length indicator
	 */
	public int getFieldOffset() {
		return fieldOffset;
	}

	/**
	 *  Returns the rank of the field within its group (table columns, array elements of structured types).
	 *  For the buffer offset @see #getFieldOffset()
	 * 
	 *  @return The index of the value in the enclosing structure.
	 */
	public int getIdxInGroup() {
		return idxInGroup;
	}

    /**
     *  Sets the output buffer offset which consists of null value indicators, data and length indicator
     *  
     * @param offset Output buffer offset consisting of null value indicators, data and length indicator
     */
    public void setFieldOffset(int offset) {
        fieldOffset = offset;
    }

	
	/**
	 *  @param index The index of the field within its enclosing group.
	 */
	public void setIdxInGroup(int index) {
		idxInGroup = index;
	}

}
