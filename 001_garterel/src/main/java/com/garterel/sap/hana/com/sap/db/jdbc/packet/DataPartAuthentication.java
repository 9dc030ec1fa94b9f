package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.SQLParamController;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Variable-length data part. Each record starts with a two-byte field count, and each field with a
 * length indicator. The indicator is one byte (a length of 0 to 245, or a marker) or three bytes
 * (a marker plus a two-byte length). Reads walk these indicators from the start of a record, and
 * writes append at extent.
 */
public class DataPartAuthentication extends DataPart {
	// Standard Values

	public final static int NULL_VALUE_INDICATOR = -1;

	/**
	 * Returned by getFieldLength for indicator byte 251. checkDefineByte reports it as 2, and it
	 * does not count as null.
	 */
	public final static int SPECIAL_NULL_VALUE_INDICATOR = -2;

	/**
	 * Returned for indicator byte 249. nextField expands it into a two-byte physical length
	 * followed by an inner length indicator.
	 */
	public final static int MAX_LENGTH_INDICATOR = -3;

	// Help variables for moving pointers
	private int fieldCount = 0;
	/**
	 * Counts the records entered so far. It is already 1 once reset has read the first record.
	 */
	private int currentArgCount = 0;
	private int currentFieldCount = 0;
	private int currentFieldLen = 0;
	private int currentPhysicalFieldLen = 0;
	/**
	 * Offset just past the current record's field count, where resetColumn rewinds to.
	 */
	private int currentRecordOffset = 0;

	/**
	* 
	* Constructor.<br>
	* 
	* Construct the datapartvariable from a memory representation of a datapart.
	* The memory reference to the datapart is specified with the memory parameter.
	* 
	* @see StructuredMem
	*/
	public DataPartAuthentication(StructuredMem rawMem,
			RequestPacket requestPacket) throws SQLException {

		super(rawMem, requestPacket);
	}

	/**
	* 
	* Constructor.<br>
	* 
	* Construct the datapartvariable from a memory representation of a datapart.
	* The memory reference to the datapart is specified with the memory parameter.
	* 
	* @see StructuredMem
	*/
	public DataPartAuthentication(StructuredMem rawMem, int argCount)
			throws SQLException {

		super(rawMem, /* requestPacket = */null);
		this.argCount = argCount;
		// reset reads the first record's field count at offset 0, so the memory must already hold
		// a record.
		reset();
	}

	/**
	* Resets the datapart
	**/
	protected void reset() throws SQLException {

		extent = 0;
		massExtent = 0;
		fieldCount = 0;
		currentArgCount = 0;
		currentRecordOffset = 0;

		// Order matters: resetColumn sets extent to currentRecordOffset, which is 0 here, so
		// initRecord then reads the first field count at offset 0.
		resetColumn();
		initRecord();
	}

	/**
	* Resets the column pointer to the beginning of the current record
	**/
	protected void resetColumn() {

		currentFieldCount = 0;
		currentFieldLen = 0;
		currentPhysicalFieldLen = 0;
		extent = currentRecordOffset;
	}

	/**
	* Start a new record and read the number or fields in it
	**/
	protected void initRecord() {

		// Expects extent at a record's two-byte field count, and leaves extent and
		// currentRecordOffset at its first field indicator.
		currentArgCount++;
		fieldCount = mem.getInt2(extent);
		extent += 2;
		currentFieldCount = 0;
		currentFieldLen = 0;
		currentPhysicalFieldLen = 0;
		currentRecordOffset = extent;
	}

	/**
	* Moves to the next record.
	*
	* @return false if there is no further record
	**/
	public boolean nextRow() throws SQLException {

		// currentArgCount is already 1 after reset, so with argCount 3 this returns true twice,
		// for records 2 and 3.
		if (currentArgCount >= argCount) {
			return false;
		}

		// Fully process current record
		for (int i = currentFieldCount; i < fieldCount; i++) {
			// Fields are walked one by one because only their indicators give the record's length.
			nextField();
		}

		// Skips the last field's data. Null, special-null and empty fields carry no data, hence
		// the check for a positive length.
		if (currentPhysicalFieldLen > 0) {
			extent += currentPhysicalFieldLen;
		}

		initRecord();
		return true;
	}

	/**
	* Moves to the next field of the current record.
	*
	* @return false if there is no further field
	**/
	public boolean nextField() throws SQLException {

		if (currentFieldCount >= fieldCount) {
			return false;
		}

		currentFieldCount++;
		// Passes the previous field's data before this field's indicator is read.
		if (currentPhysicalFieldLen > 0) {
			extent += currentPhysicalFieldLen;
		}

		currentPhysicalFieldLen = getFieldLength(extent);
		currentFieldLen = currentPhysicalFieldLen;
		// Indicators for lengths above 245 take three bytes, and the negative markers take one.
		extent += currentPhysicalFieldLen > Packet.csp1_fi_max_1byte_length_C ? 3 : 1;

		// Example: byte 249, then a two-byte 101, then inner indicator 100. The physical length
		// drops to 100 once the one inner byte is passed, and the field length is 100.
		if (currentPhysicalFieldLen == MAX_LENGTH_INDICATOR) {
			currentPhysicalFieldLen = mem.getInt2(extent);
			extent += 2;
			currentFieldLen = getFieldLength(extent);

			if (currentFieldLen > Packet.csp1_fi_max_1byte_length_C) {
				extent += 3;
				currentPhysicalFieldLen -= 3;
			} else {
				extent++;
				currentPhysicalFieldLen--;
			}
		}
		return true;
	}

	/**
	* @return The currentFieldLen value
	**/
	public int getCurrentFieldLen() {

		return currentFieldLen;
	}

	/**
	* @return The currentOffset value
	**/
	public int getCurrentOffset() {

		return extent;
	}

	// Methods in base class

	/**
	* 
	* called when an argument is added to the datapart
	*/
	public void addArg(int pos, int len) {

		// Only counts here, and extent is left alone because every put in this class already
		// advances it.
		argCount++;
	}

	/**
	* add a row to array part *
	*/
	public void addRow(int fieldCount) {

		// Writes the field count that initRecord reads back.
		super.putInt2(fieldCount, extent);
		extent += 2;
	}

	/**
	* Reads the length indicator of a field.
	*
	* @param offset
	*          the offset of the length indicator
	* @return The fieldLength value
	* @exception SQLException
	*              if the length indicator is not valid
	**/
	public int getFieldLength(int offset) throws SQLException {

		// 0 to 245 is the length itself, and 246, which putFieldLength writes, or 255 is followed
		// by a two-byte length. 254, 251 and 249 map to the three negative indicators, and any
		// other byte is rejected.
		int erg = mem.getUInt1(offset);

		if (erg <= Packet.csp1_fi_max_1byte_length_C) {
			return erg;
		}

		if (erg == Packet.csp1_fi_2byte_length_C || erg == Packet.DataLengthIndicator_2ByteLength) {
			return mem.getInt2(offset + 1);
		}

		if (erg == Packet.csp1_fi_null_value_C) {
			return NULL_VALUE_INDICATOR;
		}

		if (erg == Packet.csp1_fi_special_null_C) {
			return SPECIAL_NULL_VALUE_INDICATOR;
		}

		if (erg == Packet.csp1_fi_max_length_C) {
			return MAX_LENGTH_INDICATOR;
		}

		throw SQLExceptionSapDB
				.generateSQLException("error.internal.illegalFieldLength");
	}

	/**
	* Writes the length indicator of a field.
	*
	* @param value
	*          the length
	* @param offset
	*          the offset where to write
	* @return the number of bytes written
	**/
	public int putFieldLength(int value, int offset) {

		// Example: 200 fits in one byte, while 300 takes marker 246 plus two bytes, three bytes in
		// all.
		if (value <= Packet.csp1_fi_max_1byte_length_C) {
			super.putInt1(value, offset);
			return 1;
		}

		super.putInt1(Packet.DataLengthIndicator_2ByteLength, offset);
		super.putInt2(value, offset + 1);
		return 3;
	}

	/**
	* 
	* Method to put a unicode field into the datapart at the current extent.
	* 
	* @param value
	*          The string to put
	* @param offsetInBytes
	*          Ignored
	* @param lenInBytes
	*          Ignored
	* @return the number of bytes added
	*/
	public int putBigUnicode(char[] value, int offsetInBytes, int lenInBytes) {

		int erg = 0;

		// Two bytes per char: 200 chars give 400 bytes, a three-byte indicator and a return of
		// 403.
		int vallen = value.length * 2;
		erg += putFieldLength(vallen, extent);
		extent += erg;
		if (-1 == super.putBigUnicode(value, extent, vallen)) {
			return -1;
		}
		extent += vallen;
		return erg + vallen;
	}

	/**
	* 
	* Method to put a byte-length field into the datapart at the current extent.
	* 
	* @param value
	*          The bytes to put
	* @param offset
	*          Ignored
	* @param len
	*          Ignored
	* @return the number of bytes added, -1 on failure
	*/
	public int putBytes(byte[] value, int offset, int len) {

		int vallen = value.length;
		int erg = putFieldLength(vallen, extent);
		extent += erg;
		if (-1 == super.putBytes(value, extent, vallen)) {
			return -1;
		}
		extent += vallen;
		return erg + vallen;
	}

	/**
	* 
	* Method to put a byte[] field into the datapart.
	* 
	* @param value
	*          The value
	* @param offset
	*          Ignored
	* @return the number of bytes put into the buffer
	*/
	public int putBytes(byte[] value, int offset) {

		int len = value.length;
		int erg = putFieldLength(len, extent);
		extent += erg;
		if (-1 == super.putBytes(value, extent)) {
			return -1;
		}
		extent += len;
		return erg + len;
	}

	/**
	* 
	* Method to put an int (1 byte) into the datapart.
	* 
	* @param value
	*          The value
	* @param offset
	*          Ignored
	* @return the number of bytes put into the buffer
	*/
	public int putInt1(int value, int offset) {

		int len = 1;
		int erg = putFieldLength(len, extent);
		extent += erg;
		if (-1 == super.putInt1(value, extent)) {
			return -1;
		}
		extent += len;
		return erg + len;
	}

	/**
	* 
	* Method to put an int (2 bytes) into the datapart.
	* 
	* @param value
	*          The value
	* @param offset
	*          Ignored
	* @return the number of bytes put into the buffer
	*/
	public int putInt2(int value, int offset) {

		int len = 2;
		int erg = putFieldLength(len, extent);
		extent += erg;
		if (-1 == super.putInt2(value, extent)) {
			return -1;
		}
		extent += len;
		return erg + len;
	}

	/**
	* 
	* Method to put an int (4 bytes) into the datapart.
	* 
	* @param value
	*          The value
	* @param offset
	*          Ignored
	* @return the number of bytes put into the buffer
	*/
	public int putInt4(int value, int offset) {

		int len = 4;
		int erg = putFieldLength(len, extent);
		extent += erg;

		if (-1 == super.putInt4(value, extent)) {
			return -1;
		}

		extent += len;

		return erg + len;
	}

	/**
	* 
	* Method to put a long (8 bytes) into the datapart.
	* 
	* @param value
	*          The value
	* @param offset
	*          Ignored
	* @return the number of bytes put into the buffer
	*/
	public int putInt8(long value, int offset) {

		int len = 8;
		int erg = putFieldLength(len, extent);
		extent += erg;
		if (-1 == super.putInt8(value, extent)) {
			return -1;
		}
		extent += len;
		return erg + len;
	}

	/**
	* 
	* Method to put an ascii string field into the datapart at the current
	* extent.
	* 
	* @param value
	*          The string to put
	* @param offset
	*          Ignored
	* @param length
	*          The length passed on to the underlying put
	* @return the result of the underlying put
	*/
	public int putString(String value, int offset, int length) {

		// The underlying put writes exactly length bytes, truncated or blank-filled, so the
		// indicator and extent use length. The result is that of the underlying put.
		int len = length;
		extent += putFieldLength(len, extent);
		int result = super.putString(value, extent, length);
		extent += len;
		return result;
	}

	/**
	* 
	* Method to put a string field in a 0x00 coded format
	* 
	* @param value
	*          the value of the field
	* @param offset
	*          Ignored
	* @return the result of the underlying put
	*/
	public int putString(String value, int offset) {

		int len = value.length();

		extent += putFieldLength(len, extent);
		int result = super.putString(value, extent, len);
		extent += len;

		return result;
	}

	/**
	* 
	* Method to put a bytearray. The bytes are transferred in ASCII coded format
	* to the backend.
	* 
	* @param value
	*          A byte array coded in ASCII
	* @param offset
	*          Ignored
	* @param length
	*          Ignored
	* @return the number of bytes put;
	*/
	public int putStringBytes(byte[] value, int offset, int length) {

		int len = value.length;
		int erg = putFieldLength(len, extent);
		extent += erg;
		if (-1 == super.putStringBytes(value, extent, len)) {
			return -1;
		}
		extent += len;
		return erg + len;
	}

	/**
	* 
	* Method to put a unicode bytearray.
	* 
	* @param value
	*          A byte array
	* @param offset
	*          Ignored
	* @param length
	*          Ignored
	* @return the number of bytes put
	*/
	public int putUnicodeBytes(byte[] value, int offset, int length) {

		int len = value.length;
		int erg = putFieldLength(len, extent);
		extent += erg;
		if (-1 == super.putUnicodeBytes(value, extent, len)) {
			return -1;
		}
		extent += len;
		return erg + len;
	}

	/**
	* 
	* Method to set a field to null at the current extent.
	* 
	* @return the number of bytes the field needs
	*/
	public int putNull(int pos, int len, int datatypecode) {

		// getFieldLength reads byte 254 back as NULL_VALUE_INDICATOR, and no data follows it.
		int erg = super.putInt1(Packet.csp1_fi_null_value_C, extent);
		extent++;
		addArg(pos, len);
		return erg == -1 ? -1 : 1;
	}

	/**
	* 
	* Method to set a field to a default value at the current extent.
	* 
	* @param pos
	*          position of the field to be put to default value
	* @param len
	*          the max length of the input datatype
	*/
	public void putDefault(int pos, int len) {

		super.putInt1(Packet.csp1_fi_default_value_C, extent);
		extent++;
		addArg(pos, len);
	}

	/**
	* 
	* Put of a descriptor into the DataPart.
	* 
	* @param pos
	*          Ignored
	* @param descriptor
	*          The descriptor to put
	* @return a Pointer to the descriptor behind its one byte length indicator
	*/
	public StructuredMem putDescriptor(int pos, byte[] descriptor) {

		// Points past a one-byte indicator, which holds only for descriptors of at most 245 bytes.
		int offset = extent + 1;

		if (-1 == putBytes(descriptor, extent)) {
			return null;
		}

		return mem.getPointer(offset);
	}

	/**
	* 
	* Not supported; always throws.
	* 
	* @exception SQLException
	*              always
	*/
	public boolean fillWithOMSReader(Reader stream, int rowSize)
			throws SQLException {

		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported",
				"DataPartVariable", "fillWithOMSReader");
	}

	/**
	* 
	* Not supported; always throws.
	* 
	* @exception SQLException
	*              always
	*/
	public boolean fillWithProcedureReader(Reader reader, short rowCount)
			throws SQLException {

		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported",
				"DataPartVariable", "fillWithProcedureReader");
	}

	/**
	* 
	* Not supported; always throws.
	* 
	* @exception SQLException
	*              always
	*/
	public boolean fillWithProcedureStream(InputStream stream, short rowCount)
			throws SQLException {

		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported",
				"DataPartVariable", "fillWithProcedureStream");
	}

	/**
	* 
	* Not supported; always throws.
	* 
	* @exception SQLException
	*              always
	*/
	public void fillWithOMSReturnCode(int returncode) throws SQLException {

		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported",
				"DataPartVariable", "fillWithOMSReturnCode");
	}

	/**
	* 
	* Not supported; always throws.
	* 
	* @exception SQLException
	*              always
	*/
	public boolean fillWithOMSStream(InputStream stream, boolean asciiForUnicode)
			throws SQLException {

		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported",
				"DataPartVariable", "fillWithOMSStream");
	}

	/**
	* 
	* Not supported; always throws.
	* 
	* @exception SQLException
	*              always
	*/
	public boolean fillWithOMSStream(InputStream stream, short rowCount)
			throws SQLException {

		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported",
				"DataPartVariable", "fillWithOMSStream");
	}

	// Additional methods

	/**
	* 
	* Writes a raw value at the current extent, without a length indicator.
	* 
	* @param value
	*          the bytes to write
	* @param offset
	*          Ignored
	*/
	public void putRawData(byte[] value, int offset) {

		// No length indicator is written, so nextField cannot step over this data by itself.
		int len = value.length;

		super.putBytes(value, extent);
		extent += len;
	}

	/**
	* 
	* Move the record offset by 'offset' rows. For datapart variable this is
	* right now for just moving forward and backward.
	* 
	* @param offset
	*          the number of rows to move
	* @param recordSize
	*          Ignored
	*/
	public void moveRecordPointer(int offset, int recordSize)
			throws SQLException {

		int destRecord = currentArgCount + offset;

		// Records can only be walked forwards, so a backward move restarts at the first record.
		// Example: at record 3, offset -1 resets to record 1 and then calls nextRow once.
		if (destRecord < currentArgCount) {
			reset();
		}

		// Stops early at the last record when the move goes past it.
		while (currentArgCount < destRecord && nextRow()) {
			;
		}
	}

	/**
	* 
	* Get a pointer pointing to current record. Must be initialized with a
	* following moveRecordPointer.
	* 
	* @return the record pointer
	**/
	public DataPart getRecordPointer() throws SQLException {
		// Right after initRecord, extent - 2 is the current record's field count, which the new
		// part's reset reads at offset 0.
		return new DataPartAuthentication(getPointer(extent - 2), argCount);
	}

	// Methods inherited from SQLParamController

	/**
	* Returns if a given field is null or not
	*
	* @param controller
	*          receives the null state
	* @param bufpos
	*          the column index
	**/
	public boolean isNull(SQLParamController controller, int bufpos)
			throws SQLException {

		moveColumnPointer(bufpos);

		// Only length -1 (byte 254) counts as null here, not the -2 special null.
		boolean erg = (getCurrentFieldLen() == NULL_VALUE_INDICATOR);

		controller.setLastWasNull(erg);
		return erg;
	}

	/**
	* Positions the column pointer for a given field
	*
	* @param colindex
	*          the column index
	**/
	private void moveColumnPointer(int colindex) {

		try {
			// Fields are numbered from 1: after stepping onto field k, currentFieldCount is k. A
			// backward move rewinds to the start of the record.
			if (colindex < currentFieldCount) {
				resetColumn();
			} else if (colindex > fieldCount) {
			}

			// Stops on the last field when colindex lies beyond it.
			while (currentFieldCount < colindex && nextField()) {
				;
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public byte[] getBytesFillUp(int offset, int len) {

		moveColumnPointer(offset);
		byte[] erg = new byte[len];
		mem.getBytes(erg, getCurrentOffset(), getCurrentFieldLen());
		return erg;
	}

	public byte[] getBytes(int offset, int len) {

		moveColumnPointer(offset);
		return mem.getBytes(getCurrentOffset(), getCurrentFieldLen());
	}

	public byte getBoolean(int offset) {

		moveColumnPointer(offset);

		// An empty field reads as 0 instead of reading the byte that follows it.
		if (getCurrentFieldLen() == 0) {
			return (byte) 0;
		}

		return mem.getInt1(getCurrentOffset());
	}

	public byte getInt1(int offset) {

		moveColumnPointer(offset);
		return mem.getInt1(getCurrentOffset());
	}

	public int getUInt1(int offset) {

		moveColumnPointer(offset);
		return mem.getUInt1(getCurrentOffset());
	}

	public int getInt2(int offset) {

		moveColumnPointer(offset);
		return mem.getInt2(getCurrentOffset());
	}

	public int getInt4(int offset) {

		moveColumnPointer(offset);
		return mem.getInt4(getCurrentOffset());
	}

	public long getInt8(int offset) {

		moveColumnPointer(offset);
		return mem.getInt8(getCurrentOffset());
	}

	public String getString(int offset, int len) {

		moveColumnPointer(offset);
		return mem.getString(getCurrentOffset(), getCurrentFieldLen());
	}

	public byte[] getStrippedBytes(int offset, int len) {

		moveColumnPointer(offset);
		return mem.getStrippedBytes(getCurrentOffset(), getCurrentFieldLen());
	}

	public String getStrippedUnicodeString(int offset, int len) {

		moveColumnPointer(offset);
		return mem.getStrippedUnicodeString(getCurrentOffset(),
				getCurrentFieldLen());
	}

	public String getStrippedString(int offset, int len) {

		moveColumnPointer(offset);
		return mem.getStrippedString(getCurrentOffset(), getCurrentFieldLen());
	}

	public char getBigUnicodeChar(int offset) {

		moveColumnPointer(offset);
		return mem.getBigUnicodeChar(getCurrentOffset());
	}

	public char[] getBigUnicode(int offset, int lenInBytes) {

		moveColumnPointer(offset);
		return mem.getBigUnicode(getCurrentOffset(), getCurrentFieldLen());
	}

	/**
	* Checks the datapart for a define byte in the user data buffer
	*
	* @param controller
	*          controller of the packet
	* @param mem
	*          pointer to the packet data
	* @param bufpos
	*          offset into this user buffer
	* @return 2 for special null, 1 for null, -1 otherwise
	**/
	public int checkDefineByte(SQLParamController controller, DataPart mem,
			int bufpos) {

		moveColumnPointer(bufpos);

		// The define byte is the decoded length indicator of the field.
		int defByte = getCurrentFieldLen();

		switch (defByte) {
		case SPECIAL_NULL_VALUE_INDICATOR:
			controller.setLastWasNull(false);
			return 2;
		case NULL_VALUE_INDICATOR:
			controller.setLastWasNull(true);
			return 1;
		default:
			controller.setLastWasNull(false);
			return -1;
		}
	}

	/**
	* @return always null
	**/
	public StructuredMem getLOBDataPointer(int offset) {

		return null;
	}
}
