/*
 * Converts date, time and timestamp values between the packed byte layout in a data part and the
 * java.sql types. Reading goes through getTimestamp, which decodes an eight-byte layout; getDate
 * and getTime derive their results from it. getString, getCharacterStream and getAsciiStream
 * format those results as text according to dataType. Input values of the java.sql types,
 * java.util.Date and strings are routed to typed trans methods, and streams are first read fully
 * into a string. Subclasses override getTime or the trans methods to change which part of the
 * value is used.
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Class <code>TimestampTranslator</code> to convert Date, Time and Timestamp
 * information, fields can be read-only (e.g. current date), default value
 * or autoincrement.
 *
 */
public class TimestampTranslator extends VariableDataLengthTranslator
{
	TimestampTranslator(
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

	protected TimestampTranslator(int mode,
								  int ioType,
								  int dataType,
								  int len,
								  int ioLen,
								  int bufpos_in,
								  int bufpos_out) {
		this(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, false, false);
	}

	public Object getObject(SQLParamController controller, DataPart mem) throws SQLException {
		switch (dataType) {
			// Only 14 and 15 select Date and Time. Every other code yields a Timestamp, including
			// 63 and 64, which getString treats as date and time.
			case 14: return getDate(controller, mem, null);
			case 15: return getTime(controller, mem, null);
			default: return getTimestamp(controller, mem, null);
		}
	}

	public Date getDate(SQLParamController controller, DataPart mem,	Calendar cal) throws SQLException	{
		Timestamp timestamp = getTimestamp(controller, mem, cal);
		Date result = null;
		if (timestamp != null) {
			// Keeps the full millisecond value of the timestamp, time of day included.
			result = new Date(timestamp.getTime());
		}
		return result;
	}

	public Time getTime(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException	{
		Timestamp timestamp = getTimestamp(controller, mem, cal);
		Time result = null;
		if (timestamp != null) {
			// Drops fractional seconds and uses only hour, minute and second.
			result = new Time(timestamp.getHours(), timestamp.getMinutes(), timestamp.getSeconds());
		}
		return result;
	}

	public String getString(SQLParamController controller, DataPart mem) throws SQLException {
		switch (dataType) {
			// Codes 14 and 63 format as yyyy-mm-dd, codes 15 and 64 as hh:mm:ss, and all others as
			// the full timestamp text.
			case 14: case 63: {
				Date timestamp = getDate(controller, mem, null);
				if (timestamp == null) return null;
				return Date2String(timestamp);
			}
			case 15: case 64: {
				Time timestamp = getTime(controller, mem, null);
				if (timestamp == null) return null;
				return Time2String(timestamp);
			}
			default: {
				Timestamp timestamp = getTimestamp(controller, mem, null);
				if (timestamp == null) return null;
				return Timestamp2String(timestamp);
			}
		}
}

public static String Timestamp2String(Timestamp ts) {
	int year = ts.getYear() + 1900;
	int month = ts.getMonth() + 1;
	int day = ts.getDate();
	int hour = ts.getHours();
	int minute = ts.getMinutes();
	int second = ts.getSeconds();
	int nanos = ts.getNanos();

	StringBuffer buf = new StringBuffer(29);
	int absyear;

	// A negative year is written as a minus sign followed by the absolute year, e.g. -44 becomes
	// "-0044".
	if (year < 0) {
		absyear = -1 * year;
		buf.append('-');
	}
	else {
		absyear = year;
	}

	// Pads the year to four digits: year 5 gives "0005" and year 987 gives "0987". Years above
	// 9999 are written in full.
	if (absyear < 10) buf.append("000");
	else if (absyear < 100) buf.append("00");
	else if (absyear < 1000) buf.append("0");
	buf.append(absyear);
	buf.append('-');

	if (month < 10) buf.append("0");
	buf.append(month);

	buf.append('-');
	if (day < 10) buf.append("0");
	buf.append(day);
	buf.append(' ');
	if (hour < 10) buf.append("0");
	buf.append(hour);
	buf.append(':');
	if (minute < 10) buf.append("0");
	buf.append(minute);
	buf.append(':');
	if (second < 10) buf.append("0");
	buf.append(second);
	buf.append('.');
	// Pads nanos to nine digits, so a value with 5000 nanos ends in ".000005000" and one with 0
	// nanos ends in ".000000000".
	if (nanos < 10) buf.append("00000000");
	else if (nanos < 100) buf.append("0000000");
	else if (nanos < 1000) buf.append("000000");
	else if (nanos < 10000)	buf.append("00000");
	else if (nanos < 100000) buf.append("0000");
	else if (nanos < 1000000)	buf.append("000");
	else if (nanos < 10000000)	buf.append("00");
	else if (nanos < 100000000)	buf.append("0");
	buf.append(nanos);
	return buf.toString();
}

/**
 * Uses the same year, month and day formatting as Timestamp2String, without the time part.
 */
static String Date2String(Date ts) {
	int year = ts.getYear() + 1900;
	int month = ts.getMonth() + 1;
	int day = ts.getDate();

	StringBuffer buf = new StringBuffer(29);
	int absyear;

	if (year < 0) {
		absyear = -1 * year;
		buf.append('-');
	}
	else {
		absyear = year;
	}

	if (absyear < 10) buf.append("000");
	else if (absyear < 100) buf.append("00");
	else if (absyear < 1000) buf.append("0");
	buf.append(absyear);
	buf.append('-');

	if (month < 10) buf.append("0");
	buf.append(month);

	buf.append('-');
	if (day < 10) buf.append("0");
	buf.append(day);
	return buf.toString();
	}

	/**
	 * Each field is padded to two digits, e.g. 9:05:07 gives "09:05:07".
	 */
	static String Time2String(Time ts) {
		int hour = ts.getHours();
		int minute = ts.getMinutes();
		int second = ts.getSeconds();
		StringBuffer buf = new StringBuffer(29);
		if (hour < 10) buf.append("0");
		buf.append(hour);
		buf.append(':');
		if (minute < 10) buf.append("0");
		buf.append(minute);
		buf.append(':');
		if (second < 10) buf.append("0");
		buf.append(second);
		return buf.toString();
}

	public Timestamp getTimestamp(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException
	{
		Timestamp result = null;
		if (!isNull(controller, mem)) {
			// Layout read here: bytes 0-1 hold the year, 2 the month, 3 the day, 4 the hour, 5 the
			// minute, and 6-7 seconds times 1000 plus milliseconds.
			byte[] buffer = mem.getBytes(bufpos_output, physicalLength - 1);
			int millisec =
				((buffer[6] & 0xFF) | ((buffer[7] << 8) & 0xFF00));
			int min = buffer[5];
			int hour = buffer[4];
			int day = buffer[3];
			int month = buffer[2];
			// convert unsigned short value without using java.lang.Short
			int year =
				((buffer[0] & 0xFF) | ((buffer[1] << 8) & 0xFF00));
			if ((year & 0x8000) != 0) {
				// unset value-available bit
				year = (year & 0x7FFF);
			}
			if ((hour & 0x80) != 0) {
				// unset value-available bit
				hour = (hour & 0x7F);
			}
			if ((year & 0x4000) != 0) {
				year |= 0x8000;
			}
			// Without a calendar, the fields go straight into the deprecated Timestamp
			// constructor, which takes years since 1900. With a calendar, the calendar is cleared
			// first so no field from an earlier use carries over. Nanos are then supplied
			// separately, since the calendar is set only to whole seconds.
			if (cal == null) {
				result =
					new Timestamp(
						year - 1900, month, day, hour, min, (millisec / 1000), (millisec % 1000) * 1000000);
			}
			else {
				cal.clear();
				cal.set(year, month, day, (hour), min, millisec / 1000);
				result =
					DBTechTranslator.CalendarUtil.getTimestampFromCalendar(cal, (millisec % 1000) * 1000000);
			}
		}
		return result;
	}

	public Reader getCharacterStream(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException {
		// The text comes from getString, so its format follows dataType; SQL NULL gives a null
		// reader.
		String asString = getString(controller, mem);
		if (asString == null) return null;
		return new StringReader(asString);
	}

	public InputStream getAsciiStream(SQLParamController controller, DataPart mem, StructuredMem longData) throws SQLException {
		String asString = getString(controller, mem);
		if (asString == null) return null;
		// StringBufferInputStream keeps only the low eight bits of each character. That is enough
		// for the digits, dashes, colons and dots that getString produces.
		InputStream result = new StringBufferInputStream(asString);
		return result;
	}

	public boolean isCaseSensitive() {
		return false;
	}

	public Object transSpecificForInput(Object obj) throws SQLException {
		Object result = null;
		// Order matters: Timestamp, Time and java.sql.Date all extend java.util.Date, so the more
		// specific checks must come first. Unrecognised types give null.
		if (obj instanceof Timestamp) {
			result = transTimestampForInput((Timestamp) obj, Calendar.getInstance());
		}
		else if (obj instanceof Time) {
			result = transTimeForInput((Time) obj, Calendar.getInstance());
		}
		else if (obj instanceof Date) {
			result = transDateForInput((Date) obj, Calendar.getInstance());
		}
		else if (obj instanceof java.util.Date) {
			java.util.Date utilDate = (java.util.Date) obj;
			// A plain java.util.Date is treated as a date and keeps its millisecond value.
			result = transDateForInput(new Date(utilDate.getTime()), Calendar.getInstance());
		}
		else if (obj instanceof String) {
			String utilString = (String) obj;
			result = transStringForInput(utilString);
		}
		return result;
	}

	public Object transStringForInput(String val) throws SQLException {
		if (val == null) return null;
		try {
			// Timestamp.valueOf requires yyyy-mm-dd hh:mm:ss with optional fractional seconds. Any
			// other text, including a date-only string, becomes an invalid-argument SQLException.
			Timestamp dateVal = Timestamp.valueOf(val);
			return transTimestampForInput(dateVal, Calendar.getInstance());
		}
		catch (IllegalArgumentException e) {
			throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", val);
		}
	}

	public Object transCharacterStreamForInput(Reader stream, long length) throws SQLException
	{
		// Zero or negative lengths give null without touching the stream. Lengths beyond
		// Integer.MAX_VALUE are refused before any buffer is allocated.
		if (length <= 0) return null;
		// Read all data
		try {
			if (length > Integer.MAX_VALUE) throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", "Streams that size is longer than Integer.MAX_VALUE are not supported");
			char[] ba = new char[(int) length];
			// Reads until length characters have arrived or the stream ends.
			int r = 0;
			int n;
			while (r < ba.length && (n = stream.read(ba, r, ba.length - r)) != -1) r += n;
			// Example: length 23 on a reader holding 19 characters leaves a 19-character string,
			// which must then parse as a timestamp.
			if (r != length) {
				// stream is smaller than length
				char[] ba2 = ba;
				ba = new char[r];
				System.arraycopy(ba2, 0, ba, 0, r);
			}
			return transStringForInput(new String(ba));
		}
		catch (IOException ioex) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
		}
	}

	public Object transAsciiStreamForInput(InputStream stream, long length) throws SQLException {
		if (length <= 0) return null;
		// Read all data
		try {
			if (length > Integer.MAX_VALUE) throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", "Streams that size is longer than Integer.MAX_VALUE are not supported");
			byte[] ba = new byte[(int) length];
			int r = 0;
			int n;
			while (r < ba.length && (n = stream.read(ba, r, ba.length - r)) != -1) r += n;
			if (r != length) {
				// stream is smaller than length
				byte[] ba2 = ba;
				ba = new byte[r];
				System.arraycopy(ba2, 0, ba, 0, r);
			}
			// new String(byte[]) decodes the bytes with the platform default charset.
			return transStringForInput(new String(ba));
		}
		catch (IOException ioex) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
		}
	}

	public int getPrecision() {
		return 23;
	}
}
