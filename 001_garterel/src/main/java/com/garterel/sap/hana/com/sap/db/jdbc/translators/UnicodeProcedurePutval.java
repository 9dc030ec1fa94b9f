package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Use a character stream to transfer large data.
 */

public class UnicodeProcedurePutval extends AbstractProcedurePutval {

	private Reader reader;

	private boolean atBegin;

	private boolean marksupported = false;

	private long length;

	public UnicodeProcedurePutval(DBTechTranslator dbtechtrans, char[] a) {
		this(dbtechtrans, new CharArrayReader(a), -1L);
	}

	public UnicodeProcedurePutval(DBTechTranslator dbtechtrans, Reader reader,
			long length) {
		super(dbtechtrans);
		// A negative length is treated as unknown. In that case Integer.MAX_VALUE is used,
		// both as the nominal length and as the mark limit.
		if (length < 0) {
			this.reader = reader;
			this.length = Integer.MAX_VALUE;
		} else {
			this.reader = new ReaderFilter(reader, length);
			this.length = length;
		}
		atBegin = true;
		// This is decided once, on the reader actually used, which is the ReaderFilter when a
		// length of 0 or more was given.
		marksupported = this.reader.markSupported();
	}

	public void transferStream(DataPart dp, short rowCount) throws SQLException {

		// -2 asks to repeat the last transfer from the start of the stream
		if (rowCount == STREAM_RESET) {

			// When nothing has been sent yet, the stream is still at its start and there is
			// nothing to rewind.
			if (!atBegin) {
				if (!marksupported) {
					throw SQLExceptionSapDB.generateSQLException(
							"error.reset.stream");
				} else {
					try {
						reader.reset();
						atBegin = true;
						// Reader.mark only takes an int limit, so lengths above Integer.MAX_VALUE
						// cannot be marked.
						if (length > Integer.MAX_VALUE) {
							throw SQLExceptionSapDB
									.generateSQLException(
											"error.stream.ioexception",
											"Cannot mark stream since length is bigger than Integer.MAX_VALUE");
						}
						// Marks again after the rewind so that a later repeat request can return
						// to this same start.
						reader.mark((int) length);
					} catch( IOException ioEx ){
						throw SQLExceptionSapDB.generateSQLException(
								"error.stream.ioexception", ioEx.getMessage());
					}
				}
			}
			// The repeat request is passed on to fillWithProcedureReader as 32767.
			rowCount = Short.MAX_VALUE;
		} else if( atBegin && marksupported ){
			try {
				if (length > Integer.MAX_VALUE) {
					throw SQLExceptionSapDB
							.generateSQLException(
									"error.stream.ioexception",
									"Cannot mark stream since length is bigger than Integer.MAX_VALUE");
				}
				reader.mark((int) length);
			} catch (IOException ex) {
				throw SQLExceptionSapDB.generateSQLException(
						"error.stream.ioexception", ex.getMessage());
			}
		}
		
		dp.fillWithProcedureReader(reader, rowCount);
		// Cleared after every fill, so the next -2 event has to rewind.
		atBegin = false;
	}

	public void closeStream() throws SQLException {
		try {
			this.reader.close();
		} catch (IOException ex) {
			throw SQLExceptionSapDB.generateSQLException(
					"error.stream.ioexception", ex.getMessage());
		}
	}
}
