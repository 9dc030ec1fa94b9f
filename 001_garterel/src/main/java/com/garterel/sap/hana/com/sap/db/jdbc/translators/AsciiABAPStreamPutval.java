/*
 * Feeds an input stream of character data to the server as a single input stream column, one data
 * part per call, and closes the stream once it is exhausted.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.vsp00.StreamHandle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class AsciiABAPStreamPutval extends AbstractABAPStreamPutval {

	private InputStream stream;
	private boolean isUnicodeConnection;

	public AsciiABAPStreamPutval(ABAPStreamTranslator translator, byte[] bs, boolean isUnicodeConnection) {
		this(translator, new ByteArrayInputStream(bs), -1L, isUnicodeConnection);
	}

	public AsciiABAPStreamPutval(ABAPStreamTranslator translator, InputStream stream, long length,
			boolean isUnicodeConnection) {
		super(translator);
		this.isUnicodeConnection = isUnicodeConnection;
		// a negative length means the stream is read to its end
		if (length >= 0) {
			// InputStreamFilter limits the read to length bytes; the byte-array constructor passes
			// -1, so the whole array is sent.
			this.stream = new InputStreamFilter(stream, length);
		} else {
			this.stream = stream;
		}

		// Any columns set up by the superclass are dropped, so this value is described only by the
		// input column added next.
		clearColumns();
		addColumn(StreamHandle.Stream_IN_C, StreamHandle.StreamType_Char_C, 1, 0, 1, 0);
	}

	public void transferStream(DataPart dataPart) throws SQLException {
		// fillWithOMSStream is told whether the connection is Unicode; a true result means the
		// stream has nothing left.
		boolean streamExhausted = dataPart.fillWithOMSStream(this.stream, isUnicodeConnection);

		if (streamExhausted) {
			try {
				stream.close();
			} catch (IOException ioex) {
				throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
			}

			// atEnd checks for this null, so callers know to stop calling transferStream.
			stream = null;
		}
	}

	public boolean atEnd() {
		return (stream == null);
	}
}
