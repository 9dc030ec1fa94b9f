package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.vsp00.StreamHandle;

import java.io.Reader;
import java.io.StringReader;
import java.sql.SQLException;

public class AsciiABAPStreamGetval extends AbstractABAPStreamGetval {

	public AsciiABAPStreamGetval(ABAPStreamTranslator translator) {
		super(translator);
		addColumn(StreamHandle.Stream_OUT_C, StreamHandle.StreamType_Char_C, 1, 0, 1, 0);
	}

	/**
	 * Returns the received data as a string.
	 * 
	 * @return String object containing data
	 * 
	 * @exception SQLException
	 *                if no data is available
	 */
	public String getString() throws SQLException {
		// A missing value is an error here rather than a null result.
		if (data == null) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.nodata");
		}

		// All received data is returned as one String.
		return data.getString(0, data.size());
	}

	/**
	 * Returns the received data as a character stream.
	 * 
	 * @return reader over the data
	 * 
	 * @exception SQLException
	 */
	public Reader getCharacterStream() throws SQLException {
		return new StringReader(getString());
	}

	public Object getObject() throws SQLException {
		// Same as getString, so this also throws when no data has arrived.
		return getString();
	}
}
