package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Translation of the data type <em>LongDate</em>. <p>
 *
 * <code>Timestamp</code> with nanosecond precision are supported.
 */
public class LongDateTranslator
	extends TimestampTranslator {

    /**
     * number of fractions per second
     */
    static final long ldSecondFactor = 10000000; // 10M

    /**
     * number of fractions per minute
     */
    static final long ldMinuteFactor = 60 * ldSecondFactor; // 600M

    /**
     * number of fractions per hour
     */
    static final long ldHourFactor = 60 * ldMinuteFactor; // 36b

    /**
     * number of fractions per day
     */
    static final long ldDayFactor = 24 * ldHourFactor; // 864b

	/**
	 * Calls the super constructor.
	 *
	 * @param mod translation mode
	 * @param doT type of data towards the data base
	 * @param dt data type in the buffer unequal to type in result set
	 * @param len field length
	 * @param byteL length in bytes
	 * @param bufpos_in position in the input buffer
	 * @param bufpos_out position in the output buffer
	 * @param isReadOnly corresponding field of a result set is not updateable
	 * @param isAutoIncr corresponding field of a result set is um Autowert
	 */

	public LongDateTranslator(
		int mod,
		int doT,
		int dt,
		int len,
		int byteL,
		int bufpos_in,
		int bufpos_out,
		boolean isReadOnly,
		boolean isAutoIncr) {

		super(
			mod,
			doT,
			dt,
			len,
			byteL,
			bufpos_in,
			bufpos_out,
			isReadOnly,
			isAutoIncr);
	}

	/**
	 * Calls the super constructor.
	 *
	 * @param mod translation mode
	 * @param doT type of data towards the data base
	 * @param dt data type in the buffer unequal to type in result set
	 * @param len field length
	 * @param byteL length in bytes
	 * @param bufpos_in position in the input buffer
	 * @param bufpos_out position in the output buffer
	 */

	public LongDateTranslator(
		int mod,
		int doT,
		int dt,
		int len,
		int byteL,
		int bufpos_in,
		int bufpos_out) {

		this(
			mod,
			doT,
			dt,
			len,
			byteL,
			bufpos_in,
			bufpos_out,
			false,
			false);

	}

	/**
	 * Gets a <code>Timestamp</code> from the correspondent <code>ColumnContext</code>
	 * in the buffer {@link DataPart} which has the following structure:
	 * <XMP>
	 *      ColumnContext:
	 *          data part
	 * </XMP>
	 *
	 * @param paramCtrl parameter controller
	 * @param mem buffer part with the data
	 *
	 * @return the value represented by <code>paramCtrl</code>
	 */

	public Timestamp getTimestamp(
		SQLParamController paramCtrl,
		DataPart mem,
		java.util.Calendar cal)
		throws SQLException {

		if (isNull(paramCtrl, mem)) {
			return null;
		}

		long value = mem.getInt8(bufpos_output);

		// The stored value is one above the fraction count, matching the +1 added in
		// transTimestampForInput; subtracting it restores the count.
		value = value - 1;

		// A fraction is 100 ns (10M per second). Example: 900000000050 splits into 1 day, 1 hour,
		// 0 minutes, 0 seconds and fraction 50, which is 5000 ns.
		long datevalue = value / ldDayFactor;
		long timevalue = value - datevalue * ldDayFactor;

		int hour = (int) (timevalue / ldHourFactor);
		timevalue = timevalue - hour * ldHourFactor;

		int minute = (int) (timevalue / ldMinuteFactor);
		timevalue = timevalue - minute * ldMinuteFactor;

		int second = (int) (timevalue / ldSecondFactor);
		timevalue = timevalue - second * ldSecondFactor;

		int fraction = (int) timevalue;

		// Turns the day count into a Julian day number and then into year, month and day below;
		// the branch adds a correction only for day numbers at or above its threshold.
		long julian = datevalue + ZEITENWENDE;
		if (julian >= JGREG) {
			long jalpha =
				(int) (((julian - 1867216L) - 0.25D) / 36524.25D);
			julian = ((julian + 1L) + jalpha) - (int) (0.25D * jalpha);
		}

		long jb = julian + 1524L;
		long jc = (int) (6680.0D + (jb - 2439870L - 122.1D) / 365.25D);
		long jd = (int) (365.0D * jc + 0.25D * jc);
		long je = (int) ((jb - jd) / 30.6001D);
		int day = (int) (jb - jd - (int) (30.6001D * je));
		int month = (int) (je - 1);
		if (month > 12) {
			month -= 12;
		}
		// Months after February belong to the year before jc - 4715, so they step back one.
		int year = (int) (jc - 4715);
		if (month > 2) {
			--year;
		}
		// There is no year 0: a computed 0 or negative year is moved down by one.
		if (year <= 0) {
			--year;
		}

		// Without a calendar the fields are read in the JVM default time zone; fraction * 100
		// turns 100 ns units into nanoseconds.
		if (cal == null) {
			return new Timestamp(
				year - 1900,
				month - 1,
				day,
				hour,
				minute,
				second,
				(fraction * 100));
		} else {
			// clear() drops fields left from earlier use of the caller's calendar, such as
			// milliseconds, before the new fields are set.
			cal.clear();
			cal.set(year, month - 1, day, hour, minute, second);
			return CalendarUtil.getTimestampFromCalendar(cal, fraction * 100);
		}

	}

	/**
	 * Takes a <code>java.sql.Timestamp</code> object and returns a data
	 * structure which can be written at position
	 * <code>bufpos_input</code> in a data part. <p>
	 *
	 * The data structure looks like this:
	 * <XMP>
	 *      ParameterValue:
	 *          Header, value
	 * </XMP>
	 *
	 * @param val parameter value given by user
	 * @param cal calendar used to translate the value
	 */
	public Object transTimestampForInput(Timestamp val, Calendar cal)
		throws SQLException {

		long ts;

		// A null value returns before cal is touched; a non-null value with a null cal throws
		// NullPointerException at setTime, as there is no fallback like in getTimestamp.
		if (val == null) {
			return null;
		}

		// The parsing of the java.sql.Timestamp is done on base of the
		// java.sql.Calendar
		cal.setTime(val);
		TimeZone tz = cal.getTimeZone();
		long timeInMillis = cal.getTimeInMillis();
		// The zone offset at that instant is added so the stored value counts local wall-clock
		// time, not UTC.
		int offset = tz.getOffset(timeInMillis);

		// Nanoseconds are cut to 100 ns units; anything below 100 ns is dropped.
		int nanos = val.getNanos() / 100;

		// Millis are truncated to whole seconds before scaling, so sub-second precision comes only
		// from nanos and is not counted twice. The +1 is undone on read.
		ts =
			((timeInMillis + (62135769600000L + offset)) / 1000)
				* ldSecondFactor
				+ nanos
				+ 1;
		// Byte 0 holds the type code, bytes 1 to 8 the 8-byte value.
		byte[] value = new byte[9];

		byte dbType = (byte) 0x3d;
		value[0] = dbType;

		dataFormat.putInt8(value, ts, 1);

		return value;
	}

	/**
	 * Returns the maximal length of values of columns of this type.
	 */

	public int getPrecision() {

		return 27;
	}

	/**
	 * @see DBTechTranslator#getColumnDisplaySize
	 */
	public int getColumnDisplaySize() {		   
		return 27;
	}
}
