package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Reads the value as a little-endian 8-byte integer through getInt8. Subclasses for the narrower
 * integer types override getLong (and getBigDecimal); every other getter goes through them.
 */
public class BigIntegerTranslator extends NumericTranslator {

	public BigIntegerTranslator(int mode, int ioType, int dataType, int len, int frac, int ioLen, int bufpos_in,
			int bufpos_out, boolean readOnly, boolean autoIncr) {
		super(mode, ioType, dataType, len, frac, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	public BigDecimal getBigDecimal(SQLParamController controller, DataPart mem) throws SQLException {
		if (isNull(controller, mem))
			return null;
		return BigDecimal.valueOf(getLong(controller, mem));
	}

	public long getLong(SQLParamController controller, DataPart mem) throws SQLException {
		switch (checkDefineByte(controller, mem)) {
		case nullDefineByte: return 0;
		case specialNullValueDefineByte: throw SQLExceptionSapDB.generateSQLException("error.conversion.SpecialNullValue");
		}
		return mem.getInt8(bufpos_output);
	}

	/**
	 * BIGINT gives a Long; the smaller integer types give an Integer, as JDBC maps them.
	 */
	public Object getObject(SQLParamController controller, DataPart mem) throws SQLException {
		if (isNull(controller, mem))
			return null;
		long value = getLong(controller, mem);
		if (dataType == 4)
			return Long.valueOf(value);
		return Integer.valueOf((int) value);
	}
}
