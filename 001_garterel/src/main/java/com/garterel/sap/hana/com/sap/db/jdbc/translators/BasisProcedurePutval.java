/*
 * Sends an input stream for a procedure parameter and can replay it from the start when asked. The
 * constructor marks the start of the stream if marking is supported. transferStream fills each
 * data part from the stream and, on STREAM_RESET, first rewinds to that mark. closeStream closes
 * the stream when the caller is done with it.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

abstract class BasisProcedurePutval extends AbstractProcedurePutval {
	protected InputStream stream;

	protected boolean marksupported;

	protected long length;

	protected boolean atBegin = true;

	public BasisProcedurePutval(DBTechTranslator translator, InputStream stream, long length) throws SQLException {
		super(translator);

		// a length of -1 means the stream is read to its end
		if (length == -1) {
			this.stream = stream;
			this.marksupported = this.stream.markSupported();
			// Integer.MAX_VALUE then serves as the mark read limit, so a reset stays possible for
			// up to that many bytes read.
			this.length = Integer.MAX_VALUE;
		} else {
			this.stream = new InputStreamFilter(stream, length);
			this.marksupported = this.stream.markSupported();
			this.length = length;
		}

		if (marksupported) {

			if (length > Integer.MAX_VALUE) {
				throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
						"Streams that size is longer than " + "Integer.MAX_VALUE are not supported");
			}
			this.stream.mark((int) this.length);
		}
	}

	public void transferStream(DataPart dataPart, short rowCount) throws SQLException {
		// On STREAM_RESET a stream that has already been read from is rewound to its mark, or the
		// call fails when marking is unsupported; the stream is then marked again and filled with
		// Short.MAX_VALUE as the row count.
		if (rowCount == STREAM_RESET) {
			if (!this.atBegin) {
				if (marksupported) {
					try {
						stream.reset();
					} catch (IOException ioEx) {
						throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioEx.getMessage());
					}
				} else {
					throw SQLExceptionSapDB.generateSQLException("error.reset.stream");
				}
				this.atBegin = true;
				if (length > Integer.MAX_VALUE) {
					throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
							"Streams that size is longer than " + "Integer.MAX_VALUE are not supported");
				}
				stream.mark((int) length);
			}
			rowCount = Short.MAX_VALUE;
		} else if (atBegin && marksupported) {
			if (length > Integer.MAX_VALUE) {
				throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
						"Streams that size is longer than " + "Integer.MAX_VALUE are not supported");
			}
			stream.mark((int) length);
		}

		boolean streamExhausted = dataPart.fillWithProcedureStream(stream, rowCount);

		if (streamExhausted) {
		}
		// After any fill the stream counts as started, so the next STREAM_RESET has to rewind it.
		atBegin = false;
	}

	public void closeStream() throws SQLException {
		try {
			stream.close();
		} catch (IOException ioex) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
		}
	}
}
