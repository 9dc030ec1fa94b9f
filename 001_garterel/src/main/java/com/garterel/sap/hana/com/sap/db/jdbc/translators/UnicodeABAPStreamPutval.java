/*
 * Feeds character data from a Reader into request packets one chunk at a time. Once a fill reports
 * the reader drained, the reader is closed and dropped, which is the state atEnd reports.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.vsp00.StreamHandle;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Use a character stream to transfer large data.
 */

public class UnicodeABAPStreamPutval extends AbstractABAPStreamPutval {

	private Reader stream;

	public UnicodeABAPStreamPutval(ABAPStreamTranslator abapStreamTranslater,
			char[] value) {
		this(abapStreamTranslater, new CharArrayReader(value), -1L);
	}

	public UnicodeABAPStreamPutval(ABAPStreamTranslator abapStreamTranslater,
			Reader stream, long length) {
		super(abapStreamTranslater);
		// A length of 0 or more caps reading at that many characters through ReaderFilter. The
		// char[] constructor passes -1, so the whole array is read.
		if (length >= 0) {
			this.stream = new ReaderFilter(stream, length);
		} else {
			this.stream = stream;
		}
		// Replaces whatever columns the superclass set up with one input column.
		clearColumns();
		addColumn(StreamHandle.Stream_IN_C, StreamHandle.StreamType_WYDE_C, 2, 0, 1, 0);
	}

	public void transferStream(DataPart mem) throws SQLException {
		boolean streamExhausted = mem.fillWithOMSReader(stream, rowSize);

		if (streamExhausted) {
			try {
				this.stream.close();
			} catch (IOException ex) {
				throw SQLExceptionSapDB.generateSQLException(
						"error.stream.ioexception", ex.getMessage());
			}
			// Clearing the field is the only signal that atEnd checks.
			this.stream = null;
		}
	}

	public boolean atEnd() {
		return (stream == null);
	}
}
