/*
 * Converts a time of day stored as a 4-byte count of seconds since midnight, offset by one, to and
 * from Time and Timestamp values.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class SecondTimeTranslator extends TimeTranslator {
	public SecondTimeTranslator (int aSQLType, int aparKind, int aDbcType,
	int aLogicalLength, int aIndLen, int aIndBufpos, int aBufpos,
	boolean readOnly, boolean autoIncr) {
	    super(aSQLType, aparKind, aDbcType, aLogicalLength, aIndLen, aIndBufpos, aBufpos, readOnly, autoIncr);
	}
	public SecondTimeTranslator (int aSQLType, int aparKind, int aDbcType,
	int aLogicalLength, int aIndLen, int aIndBufpos, int aBufpos) {
	    this (aSQLType, aparKind, aDbcType, aLogicalLength, aIndLen, aIndBufpos, aBufpos, false, false);
	}

	/**
	 *
	 * @param val - the time value to be converted and copied to the db structures
	 * @param cal - the specific Calendar for the time value
	 * @return an Object representing the time in a byte array
	 */
	@Override
	public Object transTimeForInput (Time val, Calendar cal)
	            throws SQLException {
	    if (val == null) return null;
	    cal.setTime(val);
	    // Five bytes: one type byte, then the 4-byte value at offset 1.
	    byte[] value = new byte[5];
	    /* Assign parameter type */
	    value[0] = (byte) 64;
	
	    int hour = cal.get(Calendar.HOUR_OF_DAY);
	    int minute = cal.get(Calendar.MINUTE);
	    int second = cal.get(Calendar.SECOND);
	
	    // For example, 01:01:01 gives 3600 + 60 + 1 + 1 = 3662; the added one is removed again
	    // when reading.
	    dataFormat.putInt4(value, (hour*60*60)+(minute*60)+second+1, 1);
	
	    return value;
	}
	
	/** {@inheritDoc} */
	@Override
	public Timestamp getTimestamp (SQLParamController overallConv, DataPart mem, Calendar cal) throws SQLException {
	    Timestamp result = null;
	    if (!isNull(overallConv, mem)) {
	        // For example, stored 3662 gives 3661, so seconds 1, minutes 1 and hours 1.
	        int secondtime = mem.getInt4(bufpos_output) - 1;
	        int seconds = secondtime % 60;
	        secondtime /= 60;
	        int minutes = secondtime % 60;
	        int hours   = secondtime /60;
	
	        // truncate the current time to the start of its day (UTC)
	        final long ONE_DAY = 86400000;
	        // The date part is today's date at UTC midnight; the deprecated setters then place
	        // hour, minute and second in the default time zone.
	        long now = (System.currentTimeMillis()/ONE_DAY)*ONE_DAY;
	
	        result = new Timestamp (now);
	        result.setHours(hours);
	        result.setMinutes(minutes);
	        result.setSeconds(seconds);
	        // With a calendar, the instant is read again through it, so the calendar's zone
	        // governs the fields.
	        if (cal != null){ // use calendar 
	            cal.clear();
	            cal.setTimeInMillis(result.getTime());
	            result = CalendarUtil.getTimestampFromCalendar(cal, 0);
	        }
	    }
	    return result;
	}

	/** {@inheritDoc} */
	@Override
	public Time getTime (SQLParamController overallConv, DataPart mem, Calendar cal) throws SQLException {
	    Time result = null;
	    if (!isNull(overallConv, mem)) {
	    	int secondtime = mem.getInt4(bufpos_output)-1;
	    	int seconds = secondtime % 60;
	    	secondtime /= 60;
	    	int minutes = secondtime % 60;
	    	int hours = secondtime /60;
	    	// The deprecated constructor fixes the date at 1 January 1970 in the default time
	    	// zone.
	    	result = new Time (hours, minutes, seconds);
	    	if (cal != null){ // use calendar
	    		cal.clear();
	    		cal.setTimeInMillis(result.getTime());
	    		result = CalendarUtil.getTimeFromCalendar(cal);
	    	}
	    }
	    return result;
	}

	/**
	 * Eight characters, matching the form hh:mm:ss.
	 */
	@Override
	public int getPrecision ()
	{
	    return 8;
	}
	@Override
	public int getColumnDisplaySize()
	{
	    return 8;
	}
}
