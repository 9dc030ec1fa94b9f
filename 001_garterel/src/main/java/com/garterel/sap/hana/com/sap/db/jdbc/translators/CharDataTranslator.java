package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 *  <pre>
 *  This class is the superclass of all translator classes for character like
 *  datatypes. It provides the <i>putSpecific()</i> implementation and the
 *  conversions of character data to dates, times and timestamps.
 *  
 *  The class is abstract so that this class can not be used directly.
 *
 *  
 *  </pre>
 */
abstract class CharDataTranslator extends LegacyTranslator
{

    /**
     * Initializes all fields of the Translator. The fields hold all information
     * needed for any action a translator may have to perform.
     * 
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
    protected CharDataTranslator(int mode, int ioType, int dataType, int len, int ioLen,int bufpos_in, int bufpos_out, boolean readOnly, boolean autoIncr) {
        super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
        // Marks this translator's character type as ASCII; the base class leaves the postfix
        // empty.
        this.characterDatatypePostfix = " ASCII";
    }

    /**
     * Allways true for CHAR and VARCHAR
     */
    public boolean isCaseSensitive()
    {
        // Character data is reported as case sensitive, while the base class default is false.
        return true;
    }

    /**
     * This is the default Put method.
     */
    @Override
    protected int putSpecific(DataPart dataPart, Object data) throws SQLException {
        // Any object is accepted. Its toString text is encoded as ISO-8859-1 before it is written.
        byte[] bytes = StringUtil.bytes_iso8859_1(data.toString());
        // The limit check runs before anything is written and sees the encoded byte count, not the
        // character count. A subclass can throw here to reject an oversized value.
        checkFieldLimits(bytes.length);
        return dataPart.putStringBytes(bytes, this.bufpos_input, this.physicalLength -1);

    }

    /**
     *   <pre>
     *   A Date is represented as a character string and can be parsed by <i>java.sql.Date</i>
     *   
     *   If the conversion of the String by method <i>java.sql.Date.valueOf()</i>
     *   is not possible this method tries to convert by <i>java.sql.Timestamp.valueOf()</i>
     *   </pre>
     *
     */
    @Override
    public Date getDate(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
    {
        String strValue = getString(controller, mem);
        if(null == strValue )
            return null;
        try {
            // Date.valueOf accepts only yyyy-[m]m-[d]d. A full "yyyy-mm-dd hh:mm:ss" string fails
            // here and takes the Timestamp fallback.
            Date dateValue = Date.valueOf(strValue);
            if(null == cal )
                return dateValue;
            // The caller's calendar is overwritten with the parsed instant, and a new Date is
            // built from it.
            cal.setTime(dateValue);
            return CalendarUtil.getDateFromCalendar(cal);
        } catch (IllegalArgumentException dateExc) {
            try {
                // This accepts yyyy-mm-dd hh:mm:ss[.f...]. Without a calendar, the returned Date
                // keeps only the date part, at midnight local time.
                Timestamp tsValue = Timestamp.valueOf(strValue);
                if(null == cal )
                    return new Date(tsValue.getYear(), tsValue.getMonth(), tsValue.getDate());
                cal.setTime(tsValue);
                return CalendarUtil.getDateFromCalendar(cal);
            } catch (IllegalArgumentException tsExc) {
                // This is reached only when neither form parses. The message names "Date", not the
                // column type.
                throw newParseException(strValue, "Date");
            }
        }
    }

    /**
     *  A Time is represented as a character string and is parsed by <i>java.sql.Time</i>.
     *  If that fails, the string is parsed by <i>java.sql.Timestamp</i>.
     */
    @Override
    public Time getTime(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
    {
        String strValue = getString(controller, mem);
        if(null == strValue )
            return null;
        try {
            // Time.valueOf accepts only hh:mm:ss, so timestamp strings fall through to the second
            // parse.
            Time dateValue = Time.valueOf(strValue);
            if(null == cal )
                return dateValue;
            cal.setTime(dateValue);
            return CalendarUtil.getTimeFromCalendar(cal);
        } catch (IllegalArgumentException dateExc) {
            try {
                // A Time built from a timestamp string keeps the full instant, date part included.
                Timestamp dateValue = Timestamp.valueOf(strValue);
                if(null == cal )
                    return new Time(dateValue.getTime());
                cal.setTime(dateValue);
                return CalendarUtil.getTimeFromCalendar(cal);
            } catch (IllegalArgumentException dateExc1) {
                throw newParseException(strValue, "Time");
            }            
        }
    }

    /**
     *   <pre>
     *   A Timestamp is represented as a character string and can be parsed by <i>java.sql.Timestamp</i>
     *   
     *   If the conversion of the string by method <i>java.sql.Timestamp.valueOf()</i>
     *   is not possible this method tries to convert by <i>java.sql.Date.valueOf()</i>
     *   </pre>

     */
    @Override
    public Timestamp getTimestamp(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
    {
        String strValue = getString(controller, mem);
        if(null == strValue )
            return null;
        try {
            // Timestamp.valueOf needs both a date and a time, so a date-only string fails here.
            Timestamp ts = Timestamp.valueOf(strValue);
            if(null == cal )
                return ts;
            cal.setTime(ts);
            // Rebuilding from the calendar keeps only milliseconds, so the parsed nanos are put
            // back.
            return CalendarUtil.getTimestampFromCalendar(cal, ts.getNanos());
        } catch (IllegalArgumentException tsExc) {
            // also allow date strings
            try {
                // A date-only string becomes midnight of that day with zero nanos.
                Date dateValue = Date.valueOf(strValue);
                if(null == cal )
                    return new Timestamp(dateValue.getTime());
                cal.setTime(dateValue);
                return CalendarUtil.getTimestampFromCalendar(cal, 0);
            } catch (IllegalArgumentException dateExc) {
                throw newParseException(strValue, "Timestamp");
            }            
        }
    }
    
    public int getFieldLength(DataPart mem) throws SQLException
    {
        // This always fails because field length is not supported for character translators.
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getFieldLength", getClass().toString());
    }
    
    protected static final byte[] HighTime_C = {'0','0','0','0','0','0','0','0','0','0','1','1','1','1','1','1','1','1','1','1','2','2','2','2','2','2','2','2','2','2','3','3' };

    protected static final byte[] LowTime_C  = {'0','1','2','3','4','5','6','7','8','9','0','1','2','3','4','5','6','7','8','9','0','1','2','3','4','5','6','7','8','9','0','1' };

}
