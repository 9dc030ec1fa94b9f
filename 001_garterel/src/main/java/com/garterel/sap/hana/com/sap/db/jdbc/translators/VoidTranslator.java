/*
 * Translator for the NULL type: every input setter reduces its argument to either null or the
 * shared ZERO array. Writing into a packet always stores ZERO, whatever value was given. Reading a
 * field length is not supported and always throws.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Calendar;

/**
 * Translator for the datatype NULL.
 */
public class VoidTranslator extends LegacyTranslator {

	/**
	 * Shared by every instance; it is the only non-null value this translator ever returns or
	 * writes.
	 */
	private static final byte[] ZERO = "".getBytes();

	public VoidTranslator(int conv, int col, int typ, int len, int indLen,
			int posIndicator, int posVal, boolean readOnly, boolean autoIncre) {

		super(conv, col, typ, len, indLen, posIndicator, posVal, readOnly, autoIncre);
	}

	protected int putSpecific(DataPart mem, Object val) throws SQLException {

		// The value argument is ignored; ZERO is written at the input buffer position, with 0 as
		// the final argument.
		return mem.putStringBytes(ZERO, bufpos_input, 0);
	}

	protected Object transSpecificForInput(Object x) throws SQLException {
		// A Java null passes through as null; any other object, whatever its type or content,
		// becomes ZERO.
		if (x != null) {
			return ZERO;
		} else {
			return null;
		}
	}

	public Object transAsciiStreamForInput(InputStream x, long length) throws SQLException {
		// The object overloads route through transSpecificForInput, so a null stream, decimal or
		// date gives null rather than ZERO; the length argument is ignored.
		return transSpecificForInput(x);
	}

	public Object transBigDecimalForInput(BigDecimal x) throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transBinaryStreamForInput(InputStream x, long length)
			throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transBlobForInput(java.sql.Blob x, com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB connection)
			throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transBooleanForInput(boolean x) throws SQLException {
		// A primitive argument cannot be null, so the primitive overloads return ZERO directly.
		return ZERO;
	}

	public Object transByteForInput(byte x) throws SQLException {
		return ZERO;
	}

	public Object transBytesForInput(byte[] x) throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transCharacterStreamForInput(java.io.Reader reader, long length)
			throws SQLException {
		return transSpecificForInput(reader);
	}

	public Object transClobForInput(java.sql.Clob x, com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB connection)
			throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transDateForInput(java.sql.Date x, Calendar cal)
			throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transDoubleForInput(double x) throws SQLException {
		return ZERO;
	}

	public Object transFloatForInput(float x) throws SQLException {
		return ZERO;
	}

	public Object transIntForInput(int x) throws SQLException {
		return ZERO;
	}

	public Object transLongForInput(long x) throws SQLException {
		return ZERO;
	}

	public Object transShortForInput(short x) throws SQLException {
		return ZERO;
	}

	public Object transStringForInput(String x) throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transTimeForInput(java.sql.Time x, Calendar cal)
			throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transTimestampForInput(java.sql.Timestamp x, Calendar cal)
			throws SQLException {
		return transSpecificForInput(x);
	}

	public Object transUnicodeStreamForInput(InputStream x) throws SQLException {
		return transSpecificForInput(x);
	}

	public int getFieldLength(DataPart mem) throws SQLException {
		// Calling this on this translator always fails with an unsupported-method SQLException
		// that names the class.
		throw SQLExceptionSapDB.generateSQLException(
				"error.method.unsupported", "getFieldLength", getClass()
				.toString());
	}

}
