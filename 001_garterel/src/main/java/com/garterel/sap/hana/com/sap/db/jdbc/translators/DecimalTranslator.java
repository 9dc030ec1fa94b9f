package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;

/**
 * Reads the 16-byte decimal written by DataFormatFullSwap.putBigDecimal: taken as one
 * little-endian 128-bit number, bits 0 to 112 hold the coefficient, bits 113 to 126 the exponent
 * 6176 - scale and bit 127 the sign.
 */
public class DecimalTranslator extends NumericTranslator {

	public DecimalTranslator(int mode, int ioType, int dataType, int len, int frac, int ioLen, int bufpos_in,
			int bufpos_out, boolean readOnly, boolean autoIncr) {
		super(mode, ioType, dataType, len, frac, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	public BigDecimal getBigDecimal(SQLParamController controller, DataPart mem) throws SQLException {
		switch (checkDefineByte(controller, mem)) {
		case nullDefineByte: return null;
		case specialNullValueDefineByte: throw SQLExceptionSapDB.generateSQLException("error.conversion.SpecialNullValue");
		}
		byte[] buffer = mem.getBytes(bufpos_output, 16);
		// The coefficient is turned big-endian for BigInteger; its top bit 112 is bit 0 of byte 14.
		byte[] coefficient = new byte[15];
		for (int i = 0; i < 14; i++) {
			coefficient[14 - i] = buffer[i];
		}
		coefficient[0] = (byte) (buffer[14] & 0x01);
		int exponent = ((buffer[15] & 0x7F) << 7) | ((buffer[14] & 0xFF) >> 1);
		BigDecimal result = new BigDecimal(new BigInteger(1, coefficient), 6176 - exponent);
		return buffer[15] < 0 ? result.negate() : result;
	}

	public Object getObject(SQLParamController controller, DataPart mem) throws SQLException {
		return getBigDecimal(controller, mem);
	}

	/**
	 * Plain notation, so 1E+3 reads as 1000.
	 */
	public String getString(SQLParamController controller, DataPart mem) throws SQLException {
		BigDecimal value = getBigDecimal(controller, mem);
		return value == null ? null : value.toPlainString();
	}
}
