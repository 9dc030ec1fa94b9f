/*
 * Translates ASCII long columns: output is read as a stream or a string through StreamTranslator,
 * and input from streams, readers or strings becomes single-byte data for sending.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

public class AsciiStreamTranslator extends StreamTranslator {

	protected AsciiStreamTranslator(int mode, int ioType, int dataType, int len, int ioLen, int bufpos_in,
			int bufpos_out, boolean readOnly, boolean autoIncr) {
		super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
		characterDatatypePostfix = " ASCII";
	}

	public InputStream getAsciiStream(SQLParamController controller, DataPart mem, StructuredMem longData)
			throws SQLException {
		return getStream(controller, mem, longData);
	}

	public Object getObject(SQLParamController controller, DataPart mem) throws SQLException {
		return getString(controller, mem);
	}

	public Object transAsciiStreamForInput(InputStream stream, long length) throws SQLException {
		return transStreamForInput(stream, length, 2);
	}

	public Object transCharacterStreamForInput(Reader reader, long length) throws SQLException {
		if (reader == null) {
			return reader;
		}
		// A reader is adapted to a byte stream and then handled like an ASCII stream, but with a
		// different code passed to transStreamForInput.
		InputStream stream = new ReaderInputStream(reader, false);
		return transStreamForInput(stream, length, 3);
	}

	public Object transStringForInput(String val) throws SQLException {
		if (val == null) {
			return null;
		}
		// Strings are encoded as ISO-8859-1, one byte per character, and sent as a Putval at the
		// input buffer position.
		return new Putval(StringUtil.bytes_iso8859_1(val), this.bufpos_input, 2);
	}

	/**
	 * ASCII columns always report a non-Unicode packet encoding.
	 */
	boolean isPackectEncodingUnicode() {
		return false;
	}

}
