package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.SQLParamController;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Fixed-length data part. Each field sits at a known offset with a define byte just before it, so
 * reads go straight to an offset.
 */
public class DataPartFixed extends DataPart {

	/**
	 * 
	 * Constructor.<br>
	 * 
	 * Construct the datapartfixed from a memory representation of a datapart.The memory
	 * reference to the datapart is specified with the memory parameter.
	 * 
	 * @see StructuredMem
	 */
	DataPartFixed(StructuredMem rawMem, RequestPacket requestPacket) {
		super(rawMem, requestPacket);
	}

	/**
	 * 
	 * Constructor.<br>
	 * 
	 * Construct the datapart from a memory representation of a datapart.The memory reference to
	 * the datapart is specified with the memory parameter.
	 * 
	 * @see StructuredMem
	 */
	public DataPartFixed(StructuredMem rawMem, int argCount) {
		super(rawMem, null);
		this.argCount = argCount;
	}

	/**
	 * 
	 * Put a datadefine byte in a fixed data prebuilt DataPart.
	 * 
	 * @param value
	 *            the  byte value
	 * @param offset
	 *            the offset of the position to put
	 */
	public void putDefineByte(int value, int offset) {

		putInt1(value, offset);
	}

	/**
	 * Nothing happens
	 * 
	 * @param fieldCount
	 *            not used
	 */
	public void addRow(int fieldCount) {
	}

	/**
	 * 
	 * called when an argument is added to the fixed datapart
	 * 
	 * @param offset
	 *            the position of the argument
	 * @param recordSize
	 *            the length of the argument
	 */
	public void addArg(int offset, int recordSize) {
		argCount++;
		extent = Math.max(extent, offset + recordSize);
	}

	/**
	 * 
	 * Put a null value into a field.
	 * 
	 * @param offset
	 *            the start position of the field
	 * @param recordSize
	 *            the number of bytes to put if fixed dataformat
	 * @param typeCode
	 *            the typecode of the datatype to put
	 * @return the number of bytes to put; -1 if overflow
	 */
	public int putNull(int offset, int recordSize, int typeCode) {
		// Define byte -1 at offset - 1 marks null. The field's bytes are zeroed so the record
		// keeps its size.
		putInt1(-1, offset - 1);
		int erg = putBytes(new byte[recordSize], offset);
		addArg(offset, recordSize);
		// Counts the define byte too: a 4-byte field returns 5.
		return erg == -1 ? erg : (1 + recordSize);
	}

	/**
	 * 
	 * Put the -3 value for the DataDefineByte
	 * 
	 * @param offs
	 *            the offset of the data defintion byte
	 * @param len
	 *            the max length of the input datatype
	 */
	public void putDefault(int offs, int len) {
		// Define byte -3 marks the default value, and the field is zeroed like a null.
		putInt1(-3, offs-1);
		putBytes(new byte[len], offs);
		addArg(offs, len);
	}

	/**
	 * 
	 * Put of a descriptor into the DataPart, preceded by a 0 define byte.
	 * 
	 * @param offset
	 *            offset of the define byte.
	 * @param descriptor
	 *            array containing the descriptor.
	 * @return StructuredMem containing the descriptor.
	 */
	public StructuredMem putDescriptor(int offset, byte[] descriptor) {
		// Define byte 0 goes at offset and the descriptor right after it. The returned pointer
		// starts at the descriptor.
		putDefineByte(0, offset++);
		putBytes(descriptor, offset);
		return getPointer(offset);
	}

	/**
	 * 
	 * Method to fill a field with an OMS stream. Only whole rows are transferred.
	 * 
	 * @param stream
	 *            A Reader on a characterstream
	 * @param rowSize
	 *            Rowsize in bytes. Needed to ensure that a number of rows is transmitted and
	 *            no half-row.
	 * @return true if the stream was exhausted
	 * @exception SQLException
	 *                on read errors or if the stream ends within a row
	 */
	public boolean fillWithOMSReader(Reader stream, int rowSize) throws SQLException {

		boolean streamExhausted = false;

		// Rounded down to whole rows: 1000 free bytes with rowSize 6 give 996.
		int maxDataSize = (getMaxDataSize() / rowSize) * rowSize;
		// maximum number of rows which fits into a read buffer
		int readBufSize = (4096 / rowSize) * rowSize;
		// if rowSize is greater than the read buffer, read one row at a time
		if (readBufSize == 0) {
			readBufSize = rowSize;
		}
		char[] readBuf = new char[readBufSize];

		int charsRead = 0;
		int bytesWritten = 0;
		while (!streamExhausted && maxDataSize > 0) {
			charsRead = 0;
			int startPos = 0;

			// Counted in chars, each taking two bytes in the part, hence maxDataSize / 2.
			int charsToRead = Math.min(maxDataSize / 2, readBufSize);
			int currCharsRead = 0;
			while (charsToRead != 0) {
				try {
					currCharsRead = stream.read(readBuf, startPos, charsToRead);
				}
				catch (IOException ioex) {
					throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
							ioex.getMessage());
				}

				if (currCharsRead == -1) {

					// end of stream has been reached
					if (charsRead * 2 % rowSize != 0) // fetch not complete
					{
						// The stream ended inside a row, and only whole rows may be sent.
						throw SQLExceptionSapDB.generateSQLException("error.stream.oddsize");
					}
					charsToRead = 0;
					streamExhausted = true;
					continue; // while loop leaves here
				}
				charsRead += currCharsRead;
				// Stops once the chars read make whole rows, for example 3 chars with rowSize 6.
				// Otherwise it reads the rest of the row into the same buffer.
				if (charsRead > 0 && (charsRead * 2 % rowSize == 0)) // whole rows read
				{
					charsToRead = 0;
					continue; // while loop leaves here
				}
				else // partial row read -> read remaining chars
				{
					charsToRead -= currCharsRead; // remaining chars to read
					startPos += currCharsRead; // store next chars in buffer at end of prev read
				}
			} // end while, read remaining chars into buffer

			// store buffer into the part
			putBigUnicode(readBuf, extent, charsRead * 2);
			extent += charsRead * 2;
			maxDataSize -= charsRead * 2;
			bytesWritten += charsRead * 2;
		}

		// Counts rows: 30 bytes with rowSize 6 give 5.
		argCount = bytesWritten / rowSize;

		if (streamExhausted) {
			// The part is marked last only once the whole stream has been delivered.
			setLastPart();
		}
		// returns whether the stream was completely delivered
		return streamExhausted;
	}

	/**
	 * 
	 * Method to fill the part with characters from a reader.
	 * 
	 * @return true if the stream was exhausted
	 */
	public boolean fillWithProcedureReader(Reader reader, short rowCount) throws SQLException {

		boolean streamExhausted = false;

		int maxDataSize = (getMaxDataSize() / 2) * 2;
		int readBufSize = 4096;

		if (readBufSize == 0)
		{
			readBufSize = 2;
		}
		char[] readBuf = new char[readBufSize];
		int charsRead = 0;
		int bytesWritten = 0;

		while ((!streamExhausted) && (maxDataSize > 0)) {
			charsRead = 0;
			int startPos = 0;

			int charsToRead = Math.min(maxDataSize / 2, readBufSize);
			int currCharsRead = 0;
			while (charsToRead != 0) {
				try {
					currCharsRead = reader.read(readBuf, startPos, charsToRead);
				}
				catch (IOException ioex) {
					throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
							ioex.getMessage());
				}

				if (currCharsRead == -1) {
					// end of stream has been reached
					charsToRead = 0;
					streamExhausted = true;
					continue; // while loop leaves here
				}
				charsRead += currCharsRead;
				// One successful read is enough here, since there are no rows to complete.
				if (charsRead > 0)
				{
					charsToRead = 0;
					continue; // while loop leaves here
				}
				else
				{
					charsToRead -= currCharsRead; // remaining chars to read
					startPos += currCharsRead; // store next chars in buffer at end of
					// prev read
				}
			} // end while, read remaining chars into buffer

			// store buffer into the part
			putBigUnicode(readBuf, extent, charsRead * 2);
			extent += charsRead * 2;
			maxDataSize -= charsRead * 2;
			bytesWritten += charsRead * 2;

		}

		// Counts chars, not bytes.
		argCount = bytesWritten / 2;

		if (streamExhausted) {
			setLastPart();
		}

		// returns whether the stream was completely delivered
		return streamExhausted;
	}

	/**
	 * 
	 * Method to fill the procedure return value into a datapart
	 * 
	 * @param returncode
	 *            The returvalue from the procedure execution
	 */
	public void fillWithOMSReturnCode(int returncode) throws SQLExceptionSapDB {
		// Appends the return code as four bytes and counts it as one argument.
		putInt4(returncode, extent);
		extent += 4;
		argCount++;
	}

	/**
	 * 
	 * Method to fill a field with an OMS stream
	 * 
	 * @param stream
	 *            A InputStream on a bytestream
	 * @param asciiForUnicode
	 *            True if the bytestream originally came from an AsciiInpuctStream, false, if it
	 *            came from an binary UnicodeInputStream
	 * @return true if the stream was exhausted
	 * @exception SQLException
	 *                on read errors
	 */
	public boolean fillWithOMSStream(InputStream stream, boolean asciiForUnicode) throws SQLException {

		boolean streamExhausted = false;

		int maxDataSize = getMaxDataSize();
		int readBufSize = 4096;
		byte[] readBuf = new byte[readBufSize];
		byte[] expandbuf = null;
		
		if (asciiForUnicode) {
			// Each ASCII byte becomes two bytes, so this buffer is twice the read buffer.
			expandbuf = new byte[readBufSize * 2];
		}

		int bytesRead = 0;
		int bytesWritten = 0;
		// With expansion, at least two bytes (one char) must be free.
		while ((!streamExhausted) && (maxDataSize >  (asciiForUnicode ? 1 : 0))) {
			bytesRead = 0;
			int startPos = 0;

			// Reads half as many bytes when expanding, so the doubled data still fits.
			int bytesToRead = Math.min(maxDataSize / (asciiForUnicode ? 2 : 1), readBufSize);
			int currBytesRead = 0;
			while (bytesToRead != 0) {
				try {
					currBytesRead = stream.read(readBuf, startPos, bytesToRead);
				}
				catch (IOException ioex) {
					throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
							ioex.getMessage());
				}

				if (currBytesRead == -1) {
					bytesToRead = 0;
					streamExhausted = true;
					continue; // while loop leaves here
				}
				bytesRead += currBytesRead;
				bytesToRead = 0;
			}

			if (asciiForUnicode) {
				// expand each ascii byte to a two byte unicode char
				for (int i = 0; i < bytesRead; i++) {
					// High byte 0 and low byte the ASCII value, so 0x41 becomes 00 41.
					expandbuf[i * 2] = 0;
					expandbuf[i * 2 + 1] = readBuf[i];
				}
				putBytes(expandbuf, extent, bytesRead * 2);
				extent += bytesRead * 2;
				maxDataSize -= bytesRead * 2;
				bytesWritten += bytesRead * 2;
			}
			else {// store buffer into the part
				putBytes(readBuf, extent, bytesRead);
				extent += bytesRead;
				maxDataSize -= bytesRead;
				bytesWritten += bytesRead;
			}

		}

		// Counts chars when expanding and bytes otherwise.
		argCount = bytesWritten / (asciiForUnicode ? 2 : 1);

		if (streamExhausted) {
			setLastPart();
		}

		// returns whether the stream was completely delivered
		return streamExhausted;
	}

	/**
	 * 
	 * Method to fill the part with bytes from a stream.
	 * 
	 * @return true if the stream was exhausted
	 */
	public boolean fillWithProcedureStream(InputStream stream, short rowCount) throws SQLException {

		boolean streamExhausted = false;
		
		int maxDataSize = getMaxDataSize();
		
		// Keeps 8 bytes beyond getMaxDataSize's reserve, and the size is capped at
		// Short.MAX_VALUE.
		maxDataSize -= 8;
		if (maxDataSize > Short.MAX_VALUE) 
			maxDataSize = Short.MAX_VALUE;
		
		// Rows are single bytes, so argCount ends up as the byte count.
		int rowsize = 1;

		int bytesRead = 0;
		int bytesWritten = 0;

		int readBufferSize = 4096;
		byte[] readBuffer = new byte[readBufferSize];
		
		while (!streamExhausted & maxDataSize > rowsize) {
			
			bytesRead = 0;
			int startPos = 0; // start Pos into actual read buffer
			int currBytesRead = 0;
			
			int bytesToRead = Math.min(maxDataSize / rowsize, readBufferSize);

			while (bytesToRead != 0)
			{
				try {
					currBytesRead = stream.read(readBuffer, startPos, bytesToRead);
				}
				catch (IOException ioEx) {
					throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
							ioEx.getMessage());
				}

				if (currBytesRead == -1) // exhausted stream
				{
					streamExhausted = true;
					bytesToRead = 0;
					continue;
				}
				else
				{
					bytesRead += currBytesRead;
					bytesToRead = 0;
				}
			}

			// write buffer into the part
			putBytes(readBuffer, extent, bytesRead);
			extent += bytesRead;
			maxDataSize -= bytesRead;
			bytesWritten += bytesRead;
		}

		argCount = bytesWritten / rowsize;
		if (streamExhausted) {
			setLastPart();
		}
		// returns whether the stream was completely delivered
		return streamExhausted;
	}

	// Additional Methods

	/**
	 * 
	 * Get a pointer to the record at the given index.
	 * 
	 * @param pos
	 *            the record index
	 * @param recordSize
	 *            the size of a record
	 * @return the record pointer
	 */
	public StructuredMem getRecord(int pos, int recordSize) {

		// Example: record 3 of 10 bytes starts at offset 30.
		return getPointer(pos * recordSize);
	}

	/**
	 * 
	 * Get a pointer pointing to current record. Must be initialized with a following
	 * moveRecordPointer.
	 * 
	 * @return the record pointer
	 */
	public DataPart getRecordPointer() {

		return new DataPartFixed(getPointer(extent), argCount);
	}

	/**
	 * 
	 * Move the record pointer of the datapart by offset records.
	 * 
	 * @param offset
	 *            the offset to be moved
	 * @param recordSize
	 *            the size of a record
	 */
	public void moveRecordPointer(int offset, int recordSize) {

		// Moves by whole records, and a negative offset moves back.
		moveBase(offset * recordSize);
	}

	// Methods inherited from SQLParamController

	/**
	 * Returns if a given field is null or not
	 * 
	 * @param controller
	 *            SQLParamController to read the column descriptor
	 * @param bufpos
	 *            Parameterposition(-offset) to read data from
	 */
	public boolean isNull(SQLParamController controller, int bufpos) {

		// The define byte sits one byte before the field, and only -1 means null.
		byte defByte = mem.getInt1(bufpos - 1);

		boolean isNull = (defByte == -1);
		controller.setLastWasNull(isNull);
		return isNull;
	}

	/**
	 * Checks the datapart for a define byte in the user data buffer
	 * 
	 * @param controller
	 *            controller of the packet
	 * @param mem
	 *            pointer to the packet data
	 * @param bufpos
	 *            offset into this user buffer
	 * @return 2 for special null, 1 for null, -1 otherwise
	 */
	public int checkDefineByte(SQLParamController controller, DataPart mem, int bufpos) {

		// -2 is the special null. It is reported as 2 without setting the null flag.
		byte defByte = mem.getInt1(bufpos - 1);
		switch (defByte) {
		case -2:
			controller.setLastWasNull(false);
			return 2;
		case -1:
			controller.setLastWasNull(true);
			return 1;
		default:
			controller.setLastWasNull(false);
			return -1;
		}
	}

	/**
	 * returns a byte from the fixed length record at buffer offset specified by param
	 * 
	 * @param bufpos
	 *            the buffer position to read from.
	 * @return the first byte at the specified offset
	 */
	public byte getBoolean(int bufpos) {

		return super.getInt1(bufpos);
	}



	/**
	 * returns len bytes stored at the specified buffer position.
	 * 
	 * @param bufpos
	 *            the buffer position to read from.
	 * @param len
	 *            the number of bytes to read.
	 */
	public byte[] getBytesFillUp(int bufpos, int len) {

		return super.getBytes(bufpos,len);
	}


	/**
	 * @return always null
	 */
	public StructuredMem getLOBDataPointer(int offset) {
		return null;
	}
}
