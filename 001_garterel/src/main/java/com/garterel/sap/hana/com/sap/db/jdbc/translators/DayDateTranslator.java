package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Translation of the data type <em>DayDate</em>: a 4-byte day count since 0001-01-01 plus one, on
 * the same day scale as SecondDateTranslator (Julian calendar before 1582-10-15).
 */
public class DayDateTranslator extends DateTranslator {

	public DayDateTranslator(int mode, int ioType, int dataType, int len, int ioLen, int bufpos_in,
			int bufpos_out, boolean readOnly, boolean autoIncr) {
		super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	/**
	 * The days are added to 0001-01-01 in the calendar's zone (default zone without one), so the
	 * result is local midnight.
	 */
	public Timestamp getTimestamp(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException {
		if (isNull(controller, mem)) return null;
		int days = mem.getInt4(bufpos_output) - 1;
		if (cal == null) cal = new GregorianCalendar();
		cal.clear();
		cal.set(1, 0, 1);
		cal.add(Calendar.DATE, days);
		return CalendarUtil.getTimestampFromCalendar(cal, 0);
	}

	/**
	 * Like SecondDateTranslator, the zone offset is added so the local wall-clock date counts.
	 * 1970-01-01 gives 719164 days, stored as 719165.
	 */
	public Object transDateForInput(Date val, Calendar cal) throws SQLException {
		if (val == null) return null;
		cal.setTime(val);
		long timeInMillis = cal.getTimeInMillis();
		int offset = cal.getTimeZone().getOffset(timeInMillis);
		byte[] value = new byte[5];
		value[0] = (byte) 63;
		dataFormat.putInt4(value, (int) ((timeInMillis + offset + 62135769600000L) / 86400000L) + 1, 1);
		return value;
	}
}
