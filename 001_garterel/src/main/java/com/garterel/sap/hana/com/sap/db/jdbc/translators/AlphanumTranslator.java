/*
 * Decodes alphanumeric column values and restores the leading zeros that are not stored for purely
 * numeric values.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

public class AlphanumTranslator extends StringTranslator {

	private static final String ZEROS_127 = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

	private static final int ALPHANUM_LENGTH_MASK = 127;

	private static final int ALPHANUM_PURELY_NUMERIC = 128;

	public AlphanumTranslator(int mode, int ioType, int dataType, int len, int ioLen, int bufpos_in, int bufpos_out,
			boolean readOnly, boolean autoIncr) {
		super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	/**
	 * Returns null for SQL NULL; otherwise it reads logicalLength - 1 bytes, whose first byte
	 * holds flags and whose rest is a CESU-8 string.
	 */
	public String getString(SQLParamController controller, DataPart mem) throws SQLException {
		String result = null;

		if (!isNull(controller, mem)) {
			result = "";
			byte[] alphanumBytes = mem.getBytes(bufpos_output, logicalLength - 1);
			byte flags = alphanumBytes[0];
			String value = StringUtil.getStringFromCesu8(alphanumBytes, 1, alphanumBytes.length - 1);

			// purely numeric values are padded with leading zeros
			if ((flags & ALPHANUM_PURELY_NUMERIC) > 0) {
				int alphalen = (flags & ALPHANUM_LENGTH_MASK);
				int datalen = value.length();
				int zerolen = alphalen - datalen;
				// A stored length shorter than the decoded value is a format error, reported with
				// the raw bytes in hex; ZEROS_127 covers the largest length the 7-bit mask allows.
				if (alphalen < datalen) {
					throw SQLExceptionSapDB.generateSQLException("error.invaliddataformat",
							Tracer.Hex2String(alphanumBytes));
				} else {
					result = ZEROS_127.substring(0, zerolen);
				}
			}

			result = new StringBuffer().append(result).append(value).toString();
		}

		return result;
	}
}
