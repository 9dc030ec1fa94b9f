/*
 * Reads a wide-character output stream column back as a Java string.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.vsp00.StreamHandle;

import java.sql.SQLException;

public class UnicodeABAPStreamGetval extends AbstractABAPStreamGetval {

	public UnicodeABAPStreamGetval(ABAPStreamTranslator translator) {
		super(translator);
		addColumn(StreamHandle.Stream_OUT_C, StreamHandle.StreamType_WYDE_C, 2, 0, 1, 0);
	}

	public String getString() throws SQLException {
		if (data == null) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.nodata");
		}
		// Throws when no data has arrived yet; otherwise decodes all of data, from offset 0 to its
		// size, as one string.
		return new String(data.getBigUnicode(0, data.size()));
	}
}
