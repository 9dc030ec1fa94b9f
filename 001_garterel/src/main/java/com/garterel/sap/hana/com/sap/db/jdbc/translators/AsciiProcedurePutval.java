/*
 * Ascii procedure stream value that adds nothing to BasisProcedurePutval; the byte-array
 * constructor wraps the array and passes -1, so all of it is sent.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;

public class AsciiProcedurePutval extends BasisProcedurePutval {

	public AsciiProcedurePutval(DBTechTranslator translator, byte[] bytes) throws SQLException {
		this(translator, new ByteArrayInputStream(bytes), -1L);
	}

	public AsciiProcedurePutval(DBTechTranslator translator, InputStream stream, long length) throws SQLException {
		super(translator, stream, length);
	}
}
