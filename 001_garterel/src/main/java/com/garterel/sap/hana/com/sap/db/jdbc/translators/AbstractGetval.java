/*
 * Reads a server-side LOB through its locator in chunks and searches it for a byte pattern, while
 * refusing every write operation. The constructor takes the column's descriptor bytes and the
 * first data part, and copies the totals, the item count, the last-chunk flag and the 8-byte
 * locator into fields. Subclasses read streamBuffer and call nextChunk for more data; nextChunk
 * sends a read-LOB request starting at longPosition and puts the reply data in place of the
 * buffer. position sends a search request built from the subclass's transSearchPattern. Both paths
 * first check that the session context count still matches the one captured at construction.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.InternalReconnectException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.StreamIOException;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp00.LongDesc;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public abstract class AbstractGetval {

	/**
	 * Upper bound on the items asked for in each read-LOB call, written at offset 16 of every
	 * nextChunk request.
	 */
	static final int maxLOBReadChunkSize = 200000;
	/**
	 * Size of the first chunk's range: the constructor sets currentChunkEndPos to 1023 for it, and
	 * with re-read enabled nextChunk trims the first reply to this many items.
	 */
	static final int firstChunkCapacity = 1024;

	protected ConnectionSapDB connection;
	protected byte[] descriptor;
	protected StructuredMem streamBuffer;
	protected int itemsInBuffer;
	protected boolean atEnd;
	protected boolean firstChunk = true;
	protected boolean lastChunk = false;
	protected long currentChunkStartPos;
	protected long currentChunkEndPos;
	protected long longPosition = 0;

	/**
	 * Both totals start at -1 but are always overwritten from the descriptor in the constructor;
	 * lengthInBytes and lengthInCharacters just return them.
	 */
	protected long totalLOBCharacterLength = -1;
	protected long totalLOBByteLength = -1;

	protected boolean packetEncodingUnicode = false;
	protected boolean isUnicodeColumn = false;
	protected int sourceType = 0;
	
	protected long m_sessionContextCount = 0;     // handle session context
	protected JdbcCommunication m_session;
	/**
	 * Throws the closed-object error once the session's context count differs from the value
	 * captured at construction, so nextChunk and position stop with an error instead of using the
	 * locator.
	 */
	protected void isValid() throws SQLException {
		if (m_sessionContextCount != m_session.getSessionContextCount()) {
			throw SQLExceptionSapDB.generateSQLException("error.objectisclosed", this);
		}
	}     // handle session context

	protected abstract boolean isReReadEnabled();

	public AbstractGetval(ConnectionSapDB connection, byte[] descr, StructuredMem dataPart, int itemSize,
			JdbcCommunication session) {
		this.connection = connection;
		m_sessionContextCount = session.getSessionContextCount();     // handle session context
		m_session = session;
		// Descriptor layout read here: byte 0 is the source type, the int at 28 the inline item
		// count, the longs at 4 and 12 the character and byte totals, bytes 20 to 27 the locator,
		// and bit 4 of byte 1 the last-chunk flag.
		sourceType = descr[0];
		itemsInBuffer = DBTechTranslator.dataFormat.getInt4(descr, 28);
		totalLOBCharacterLength = DBTechTranslator.dataFormat.getInt8(descr, 4);
		totalLOBByteLength = DBTechTranslator.dataFormat.getInt8(descr, 12);

		streamBuffer = dataPart;

		// Only the 8-byte locator is kept, and it is copied into every request built by nextChunk
		// and getPositionGetval.
		descriptor = new byte[8];
		System.arraycopy(descr, 20, descriptor, 0, 8);

		lastChunk = ((descr[1] & 4) != 0);
		currentChunkStartPos = 0;
		currentChunkEndPos = longPosition + firstChunkCapacity - 1;
	}

	// set when the previously read chunk contained no data
	boolean m_lastChunkWasEmpty = false;

	/**
	 * Reads the next chunk of LOB data from the server.
	 * 
	 * @return false if there is no more data to read
	 * @throws StreamIOException
	 */
	protected boolean nextChunk() throws StreamIOException {
		try {
			isValid();
			// Once the last chunk has been delivered, atEnd latches, so later calls return false
			// without contacting the server.
			if (lastChunk || atEnd) {
				atEnd = true;
				return false;
			}
			firstChunk = false;
			RequestPacket requestPacket = connection.getRequestPacket(m_session);
			DataPart longpart = requestPacket.initReadLOB(connection.getAutoCommit(), connection.getStatementContext());
			// Request layout: the locator at 0, the 1-based start position longPosition + 1 at 8,
			// and the chunk limit at 16; for example, longPosition 1024 asks for data from
			// position 1025.
			longpart.putBytes(descriptor, 0, descriptor.length);
			longpart.putInt8(longPosition + 1, 8);
			longpart.putInt4(maxLOBReadChunkSize, 16);
			// add args
			longpart.addArg(0, 24);
			longpart.close();
			ReplyPacket replyPacket;
			try {
				replyPacket = connection.execute(requestPacket, this, 2, m_session, false);
			} catch (SQLExceptionSapDB sqlExc) {
				throw new StreamIOException(sqlExc);
			}
			// The reply must hold a read-LOB part; its option byte sits 8 bytes into the part
			// data, the item count at 9 and the data itself at 16.
			if (-1 == replyPacket.findPart(PartKind.ReadLOBReply_C)) {
				throw new StreamIOException(
						SQLExceptionSapDB.generateSQLException("error.longdata.expected"));
			}
			int dataPos = replyPacket.getPartDataPos();
			byte options = replyPacket.getInt1(dataPos + 8);
			itemsInBuffer = replyPacket.getInt4(dataPos + 9);

			// if we receive 2 empty chunks in a row, we abort this attempt to read 
			// the stream with an exception
			if (itemsInBuffer == 0) {
				if (m_lastChunkWasEmpty) {
					// second empty chunk in a row
					throw new StreamIOException(
							SQLExceptionSapDB.generateSQLException("error.stream.emptyChunk"));				
				}
				// first empty chunk
				m_lastChunkWasEmpty = true;
			} else {
				m_lastChunkWasEmpty = false;
			}

			// adjust itemsInBuffer in case of REREAD and first chunk
			if (isReReadEnabled()) {
				// Example: with totalLOBByteLength 5000, the first read gives itemsInBuffer 1024
				// whatever the server sent; with 800 the server's count stays.
				if ((longPosition == 0) && (totalLOBByteLength >= firstChunkCapacity)) {
					itemsInBuffer = firstChunkCapacity;
				}    
			}
			
			streamBuffer = replyPacket.getPointer(dataPos + 16);
			lastChunk = ((options & 4) != 0);
			// change lastChunk if itemsInBuffer is smaller than saved LOB size 
			// in case of reread and this is the first packet.
			if (isReReadEnabled() && (longPosition == 0) && ((totalLOBByteLength > firstChunkCapacity))) {
				// For a 5000-byte LOB the first reply is then never treated as the last one, since
				// 0 + 1024 differs from 5000; the test uses >, so a LOB of exactly 1024 bytes
				// keeps the server's flag.
				lastChunk = (lastChunk && ((longPosition + itemsInBuffer) == totalLOBByteLength));
			}
			// longPosition itself is not advanced here and the range is computed from its current
			// value: 0 gives 0..1023, and 1024 with 200000 items gives 1024..201023.
			currentChunkStartPos = longPosition;
			// the first chunk has a different size than the following ones
			currentChunkEndPos = longPosition + ((longPosition == 0) ? firstChunkCapacity : itemsInBuffer) - 1;
			return true;
		} catch (InternalReconnectException e) {       // handle session context
			throw new StreamIOException(SQLExceptionSapDB.generateSQLException("error.objectisclosed", this));   // handle session context
		} catch (SQLException exc) {
			throw new StreamIOException(exc);
		}
	}

	protected long getPositionGetval(byte[] pattern, long start) throws SQLException {
		// start is 1-based and must fit an int because it is written as a 4-byte value; the error
		// names parameter 2 for start and parameter 1 for the pattern.
		if ((start > Integer.MAX_VALUE) || (start < 1)) {
			throw SQLExceptionSapDB.generateSQLException("error.illegalparam", new Integer(2), new Long(start));
		}
		if ((pattern == null) || (pattern.length == 0)) {
			throw SQLExceptionSapDB.generateSQLException("error.illegalparam", new Integer(1),
					new Integer(pattern == null ? 0 : pattern.length));
		}

		int patternLen = pattern.length;
		long result;
		RequestPacket requestPacket = connection.getRequestPacket(m_session);
		DataPart longpart = requestPacket.initReadLOB(connection.getAutoCommit(), connection.getStatementContext());
		// Search request layout: a zero byte at 0, the locator from offset 1, start at 21, the
		// pattern length at 37 and the pattern from 41, so the argument spans 41 + patternLen
		// bytes.
		longpart.putInt1(0, 0);
		longpart.putBytes(descriptor, 1); // fill the descriptor
		longpart.putInt4((int) start, 21);
		longpart.putInt1(11, 28);
		longpart.putInt4(42, 33);
		longpart.putBytes(pattern, 41, patternLen);
		longpart.putInt4(patternLen, 37);
		longpart.addArg(1, 41 + patternLen);
		longpart.close();
		ReplyPacket replyPacket = connection.execute(requestPacket, this, 2, m_session, false);
		// The 41-byte reply descriptor reports a miss through its Valmode field; otherwise its
		// intern position is returned as the match position.
		StructuredBytes descBytes = new StructuredBytes(getDescriptorFromReply(replyPacket));
		// Check if the pattern was found:
		if (descBytes.getInt1(LongDesc.Valmode_O) == LongDesc.NoData_C) { // nothing was found
			result = -1;
		} else {
			result = (descBytes.getInt4(LongDesc.InternPos_O));
		}
		// Restore the old position and LOB options in the descriptor:
		// When descriptor holds a full descriptor rather than the 8-byte locator, it is replaced by
		// the 41 reply bytes, with the earlier intern position and option byte put back.
		if (descriptor.length > LongDesc.Valmode_O) {
			int oldInternPos = LongDesc.getInternPos(descriptor);
			descBytes.putInt4(oldInternPos, LongDesc.InternPos_O);
			descBytes.putInt1(descriptor[LongDesc.Valmode_O], LongDesc.Valmode_O);
			descriptor = descBytes.bytes();
		}

		return result;
	}

	public long lengthInBytes() throws SQLException {
		return totalLOBByteLength; 
	}

	public long lengthInCharacters() throws SQLException {
		return totalLOBCharacterLength;
	}

	/**
	 * Returns the first 41 bytes of the reply's long-data part, and throws when the reply has no
	 * such part.
	 */
	private byte[] getDescriptorFromReply(ReplyPacket replyPacket) throws SQLException {
		if (-1 == replyPacket.findPart(PartKind.Longdata_C)) {
			throw SQLExceptionSapDB.generateSQLException("error.longdata.expected");
		}
		int dataPos = replyPacket.getPartDataPos();
		return replyPacket.getDataBytes(dataPos, 41);
	}

	abstract InputStream getAsciiStream() throws SQLException;

	abstract InputStream getBinaryStream() throws SQLException;

	abstract Reader getCharacterStream() throws SQLException;

	/**
	 * transSearchPattern, supplied by the subclass, turns the string into the byte pattern sent to
	 * the server; a null or empty pattern is rejected by getPositionGetval.
	 */
	public long position(String searchstr, long start) throws SQLException {
		isValid();                    // handle session context
		byte[] pattern = transSearchPattern(searchstr);
		return getPositionGetval(pattern, start);
	}

	/**
	 * Every write-side method is final and throws the unchecked UnsupportedOperationException
	 * rather than SQLException, so a LOB read through this class cannot be changed through it.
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
	 * Reads the whole Clob as one string, so its length must fit an int, and then searches for
	 * that string as position(String, long) does.
	 */
	public long position(Clob lob, long start) throws SQLException {
		isValid();                    // handle session context
		String val = lob.getSubString(1, (int) lob.length());
		return position(val, start);
	}

	public final ConnectionSapDB getConnection() {
		return connection;
	}

	public byte[] getDescriptor() {
		return descriptor;
	}

	public abstract long length() throws SQLException;

	public abstract byte[] transSearchPattern(String searchString);

	/**
	 * Unlike AbstractSimpleGetval, free here fails with an unsupported-method SQLException.
	 */
	public void free() throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "GetvalLob", "free");
	}

	public boolean isUnicodeColumn() {
		return isUnicodeColumn;
	}

	protected abstract boolean isBinary();
}
