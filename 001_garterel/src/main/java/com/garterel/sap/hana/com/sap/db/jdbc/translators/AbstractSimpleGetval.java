/*
 * Shared base for readers of plain values without locators: all write methods are final and throw
 * UnsupportedOperationException, the two positional stream getters throw an unsupported-method
 * SQLException, and free does nothing.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

public class AbstractSimpleGetval {
	/**
	 * These methods are final, so subclasses cannot enable writing; callers get an unchecked
	 * exception carrying the translated not-implemented message.
	 */
	public final int setBytes(long pos, byte[] bytes) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setbytes.notimplemented"));
	}

	public final int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setbytes.notimplemented"));
	}

	public final OutputStream setBinaryStream(long pos) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setbinarystream.notimplemented"));
	}

	public final void truncate(long len) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.truncate.notimplemented"));
	}

	public final int setString(long pos, String str) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setstring.notimplemented"));
	}

	public final int setString(long pos, String str, int offset, int len) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setstring.notimplemented"));
	}

	public final OutputStream setAsciiStream(long pos) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setasciistream.notimplemented"));
	}

	public final Writer setCharacterStream(long pos) throws SQLException {
		throw new UnsupportedOperationException(MessageTranslator.translate("error.setcharacterstream.notimplemented"));
	}

	/**
	 * The message arguments name GetvalChar and GetvalCharByte as they stand, whichever subclass
	 * is called; because these two methods are not final, subclasses can override them.
	 */
	public Reader getCharacterStream(long pos, long length) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getCharacterStream", "GetvalChar");
	}

	public InputStream getBinaryStream(long pos, long length) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getBinaryStream", "GetvalCharByte");
	}

	public void free() throws SQLException {
		// simply ignore this method, because it should not have any impact on simple
		// datatypes without locators.
	}
}
