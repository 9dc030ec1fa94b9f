/*
 * Converts a timestamp stored as an 8-byte count of seconds, offset by one, to and from
 * java.sql.Timestamp. Reading splits the count into whole days and time of day. It then turns the
 * day number into a Gregorian year, month and day through a Julian day computation.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

public class SecondDateTranslator extends LongDateTranslator {
	final static long sdSecondFactor = 1;
	final static long sdMinuteFactor = 60 * sdSecondFactor;
	final static long sdHourFactor = 60 * sdMinuteFactor;
	final static long sdDayFactor = 24 * sdHourFactor;

	public SecondDateTranslator (int aSQLType, int aparKind, int aDbcType,
	int aLogicalLength, int aIndLen, int aIndBufpos, int aBufpos,
	boolean readOnly, boolean autoIncr) {
	    super(aSQLType, aparKind, aDbcType, aLogicalLength, aIndLen, aIndBufpos, aBufpos, readOnly, autoIncr);
	}
	public SecondDateTranslator (int aSQLType, int aparKind, int aDbcType,
	int aLogicalLength, int aIndLen, int aIndBufpos, int aBufpos) {
	    this (aSQLType, aparKind, aDbcType, aLogicalLength, aIndLen, aIndBufpos, aBufpos, false, false);
	}
	@Override
	public Timestamp getTimestamp (SQLParamController overallConv,DataPart mem, Calendar cal)
	throws SQLException{
		long value;
		if (isNull (overallConv,mem))
			return null;
		value = mem.getInt8(bufpos_output);
		// The stored value is seconds plus one, mirroring the +1 in transTimestampForInput. For
		// example, stored 90062 gives 90061, which is day 1 plus 3661 seconds, so 01:01:01.
		value -= 1;
		long datevalue  = value / sdDayFactor;
		long timevalue  = value - datevalue * sdDayFactor;
		int hour   = (int) (timevalue / sdHourFactor);
		timevalue -= hour * sdHourFactor;
		int minute = (int) (timevalue / sdMinuteFactor);
		timevalue -= minute * sdMinuteFactor;
		int second = (int) (timevalue / sdSecondFactor);
		timevalue -= second * sdSecondFactor;
		// Day numbers are shifted by ZEITENWENDE into Julian day numbers; from JGREG on, the
		// Gregorian leap-year correction applies.
		long julian = datevalue + ZEITENWENDE;
		long ja;
		if (julian >= JGREG)
		{
			long jalpha = (int) (((double)(julian - 1867216) - 0.25) / 36524.25);
			ja = julian + 1 + jalpha - (int) (0.25 * jalpha);
		}
		else
			ja = julian;
		long jb = ja + 1524;
		long jc = (int) (6680.0 + ((double)(jb-2439870) - 122.1) / 365.25);
		long jd = (int) (365 * jc + (0.25 * jc));
		long je = (int) ((double)(jb - jd) / 30.6001);
		int day = (int) (jb - jd - (int) (30.6001 * je));
		int month = (int) (je - 1);
		if (month > 12)
			month -=12;
		int year = (short) (jc - 4715);
		if (month > 2)
			year--;
		// There is no year zero, so results at or below zero move back one more year.
		if (year <= 0)
			year--;

		// Without a calendar, the deprecated constructor reads the fields in the default time
		// zone; with one, they are read in the calendar's zone.
		if (cal == null)
			return new Timestamp (year - 1900, month - 1, day,
					hour, minute, second, 0);
		else {  // use calendar 
			cal.clear();
			cal.set(year, month-1, day, hour, minute, second); 
			return CalendarUtil.getTimestampFromCalendar(cal, 0);
		}
	}

	@Override
	public Object transTimestampForInput (Timestamp val, Calendar cal)
	throws SQLException {
		if (val == null) return null;
		// cal must be non-null here. The zone offset is added so the count holds local wall time
		// rather than UTC; dividing by 1000 drops milliseconds and nanos.
		cal.setTime(val);
		TimeZone tz = cal.getTimeZone();
		long timeInMillis = cal.getTimeInMillis();
		int offset = tz.getOffset(timeInMillis);
		long ts  = ((timeInMillis + 62135769600000L + offset) / 1000L) + 1;

		// One type byte, followed by the 8-byte value at offset 1.
		byte value[] = new byte[9];
		value[0] = (byte) 62;
		dataFormat.putInt8 (value, ts, 1);
		return value;
	}


	@Override
	public int getPrecision()
	{
	    return 19;
	}
	public int getColumnDisplaySize()
	{
        return 19;
	}

}
