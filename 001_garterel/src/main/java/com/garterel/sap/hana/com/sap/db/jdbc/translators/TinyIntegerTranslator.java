/*
 * Reads a one-byte integer column through the BigIntegerTranslator interface. It overrides only
 * the BigDecimal and long getters, so that each checks the define byte first and then reads a
 * single byte with getUInt1.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.math.BigDecimal;
import java.sql.SQLException;

public class TinyIntegerTranslator extends BigIntegerTranslator
{
	public TinyIntegerTranslator(int mode,
		int ioType,
		int dataType,
		int len,
		int frac,
		int ioLen,
		int bufpos_in,
		int bufpos_out,
		boolean readOnly,
		boolean autoIncr) {
		super(mode, ioType, dataType, len, frac, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	public BigDecimal getBigDecimal(SQLParamController controller, DataPart mem)
		throws SQLException {
		BigDecimal result = null;

		// 1: NULL value, 2: special NULL value
		switch (checkDefineByte(controller, mem)) {
			// A define byte other than these two cases falls through to the read below.
			case nullDefineByte :
				return result;
			case specialNullValueDefineByte : 
				throw SQLExceptionSapDB.generateSQLException("error.conversion.SpecialNullValue");
		}

		// Reads only the one byte at bufpos_output, whatever len and frac were passed to the
		// constructor.
		long val = mem.getUInt1(bufpos_output);
		result = BigDecimal.valueOf(val);
		return result;
	}	

	public long getLong(SQLParamController controller, DataPart mem)
		throws SQLException 
			{
				long result = 0;
				switch (checkDefineByte(controller, mem)) {
					// SQL NULL returns 0, so callers need a separate null check to tell it apart
					// from a stored 0.
					case nullDefineByte:return result;
					case specialNullValueDefineByte:
						throw SQLExceptionSapDB.generateSQLException("error.conversion.SpecialNullValue");
				}
		
				result = mem.getUInt1(bufpos_output);
				return result;
			}
}
