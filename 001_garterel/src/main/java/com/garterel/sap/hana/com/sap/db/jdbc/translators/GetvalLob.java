package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.StreamIOException;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Reader of a binary LOB locator. The first chunk comes with the row; further chunks are fetched
 * by nextChunk from the item position in longPosition. Positions count bytes here and characters
 * in GetvalCLOB; as a Clob the bytes are read as ISO-8859-1 characters.
 */
public class GetvalLob extends AbstractGetval implements Blob, Clob {

	/**
	 * Items of the current chunk already read.
	 */
	protected int chunkPos = 0;

	public GetvalLob(ConnectionSapDB connection, byte[] descriptor, StructuredMem longData, JdbcCommunication session) {
		super(connection, descriptor, longData, 1, session);
		// Without the data that came with the row, reading starts with a request at position 1.
		if (longData == null) {
			itemsInBuffer = 0;
			lastChunk = false;
		}
	}

	protected boolean isReReadEnabled() {
		return false;
	}

	protected boolean isBinary() {
		return true;
	}

	public byte[] transSearchPattern(String searchString) {
		return StringUtil.bytes_iso8859_1(searchString);
	}

	public long length() throws SQLException {
		return lengthInBytes();
	}

	/**
	 * Number of items in the current chunk.
	 */
	protected int chunkItems() throws IOException {
		return itemsInBuffer;
	}

	/**
	 * Moves to the next chunks until one has unread items; false at the end of the LOB. After the
	 * end the current chunk stays read, so later calls return false again.
	 */
	protected boolean ensureData() throws IOException {
		while (chunkPos >= chunkItems()) {
			longPosition = currentChunkStartPos + chunkItems();
			if (!nextChunk()) {
				return false;
			}
			chunkPos = 0;
		}
		return true;
	}

	/**
	 * Sets the 0-based item position of the next read. A position behind the last chunk is the
	 * end; any other position outside the current chunk drops it, so the next read requests the
	 * data from the server.
	 */
	protected void seek(long pos) throws IOException {
		if (pos >= currentChunkStartPos && (pos <= currentChunkStartPos + chunkItems() || lastChunk)) {
			chunkPos = (int) Math.min(pos - currentChunkStartPos, chunkItems());
		} else {
			currentChunkStartPos = pos;
			itemsInBuffer = 0;
			chunkPos = 0;
			lastChunk = false;
			atEnd = false;
		}
	}

	/**
	 * Reads the bytes from the current position on.
	 */
	protected InputStream openStream() {
		return new InputStream() {
			public int read() throws IOException {
				byte[] one = new byte[1];
				return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
			}

			public int read(byte[] b, int off, int len) throws IOException {
				if (len == 0) return 0;
				if (!ensureData()) return -1;
				int n = Math.min(len, itemsInBuffer - chunkPos);
				System.arraycopy(streamBuffer.getBytes(chunkPos, n), 0, b, off, n);
				chunkPos += n;
				return n;
			}
		};
	}

	protected Reader openReader() {
		return new InputStreamReader(openStream(), StandardCharsets.ISO_8859_1);
	}

	private void seekChecked(long pos) throws SQLException {
		isValid();
		if (pos < 1) {
			throw SQLExceptionSapDB.generateSQLException("error.illegalparam", Integer.valueOf(1), Long.valueOf(pos));
		}
		try {
			seek(pos - 1);
		} catch (StreamIOException exc) {
			throw exc.getSqlException();
		} catch (IOException exc) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", exc.getMessage());
		}
	}

	public InputStream getBinaryStream() throws SQLException {
		seekChecked(1);
		return openStream();
	}

	public InputStream getBinaryStream(long pos, long length) throws SQLException {
		seekChecked(pos);
		return new InputStreamFilter(openStream(), length);
	}

	public InputStream getAsciiStream() throws SQLException {
		return getBinaryStream();
	}

	public Reader getCharacterStream() throws SQLException {
		seekChecked(1);
		return openReader();
	}

	public Reader getCharacterStream(long pos, long length) throws SQLException {
		seekChecked(pos);
		return new ReaderFilter(openReader(), length);
	}

	public byte[] getBytes(long pos, int length) throws SQLException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			getBinaryStream(pos, length).transferTo(out);
		} catch (StreamIOException exc) {
			throw exc.getSqlException();
		} catch (IOException exc) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", exc.getMessage());
		}
		return out.toByteArray();
	}

	public String getSubString(long pos, int length) throws SQLException {
		StringWriter out = new StringWriter();
		try {
			getCharacterStream(pos, length).transferTo(out);
		} catch (StreamIOException exc) {
			throw exc.getSqlException();
		} catch (IOException exc) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", exc.getMessage());
		}
		return out.toString();
	}

	public long position(byte[] pattern, long start) throws SQLException {
		isValid();
		return getPositionGetval(pattern, start);
	}

	public long position(Blob pattern, long start) throws SQLException {
		return position(pattern.getBytes(1, (int) pattern.length()), start);
	}
}
