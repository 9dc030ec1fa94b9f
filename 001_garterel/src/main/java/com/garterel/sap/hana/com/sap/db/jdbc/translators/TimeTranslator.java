/*
 * Narrows TimestampTranslator to time-of-day values. getObject returns a Time, strings are parsed
 * in hh:mm:ss form, and java.sql.Date input is refused. A Timestamp input is encoded as a
 * five-byte value holding only hour, minute and seconds.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class TimeTranslator extends TimestampTranslator {

	TimeTranslator(
		int mode,
		int ioType,
		int dataType,
		int len,
		int ioLen,
		int bufpos_in,
		int bufpos_out,
		boolean readOnly,
		boolean autoIncr) {
		super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	protected TimeTranslator(
		int mode,
		int ioType,
		int dataType,
		int len,
		int ioLen,
		int bufpos_in,
		int bufpos_out) {
		this(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, false, false);
	}

	public Object getObject(SQLParamController controller, DataPart mem)	throws SQLException
	{
		// Uses the inherited getTime unless a subclass such as Time2Translator overrides it.
		return getTime(controller, mem, null);
	}

	public boolean isCaseSensitive() {
		return false;
	}

	public Object transTimestampForInput(Timestamp val, Calendar cal) throws SQLException
	{
		if (val == null) return null;
		// cal must be non-null; transSpecificForInput and transStringForInput pass
		// Calendar.getInstance().
		cal.setTime(val);
		byte[] value = new byte[5];
		value[0] = 15;
		// The hour gets the 0x80 bit that the readers clear. For example, 13:45:07 gives hour
		// 0x8D, minute 45 and milli 7000; any fractional seconds are lost.
		byte hour = (byte) (cal.get(Calendar.HOUR_OF_DAY) | 0x80);
		byte minute = (byte) cal.get(Calendar.MINUTE);
		short milli = (short) (cal.get(Calendar.SECOND) * 1000);
		dataFormat.putInt1(value, hour, 1);
		dataFormat.putInt1(value, minute, 2);
		dataFormat.putInt2(value, milli, 3);
		return value;
	}

	public Object transStringForInput(String val) throws SQLException {
		if (val == null) return null;
		try {
			// Time.valueOf accepts only hh:mm:ss; any other format becomes an invalid-argument
			// SQLException carrying the text.
			Time dateVal = Time.valueOf(val);
			return transTimeForInput(dateVal, java.util.Calendar.getInstance());
		}
		catch (IllegalArgumentException e) {
			throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", val);
		}
	}

	public int getPrecision() {
		// 8 matches the length of the hh:mm:ss text that Time2String produces.
		return 8;
	}

	public Object transDateForInput(Date val, Calendar cal) throws SQLException
	{
		// Null still converts to null; any non-null Date is rejected.
		if (val==null) return null;
		throw newSetException("java.sql.Date");
	}
}
