/*
 * Reads and writes a row-oriented data part in which each field carries its own length or null
 * marker, so a field can only be found by scanning the fields before it. One cursor, the inherited
 * extent, serves both reading and writing. On reads, nextField adds the previous field's length
 * and asks getFieldLength to decode the next header. nextRow skips the rest of a record, and
 * moveColumnPointer rewinds to the record start through resetColumn when a lower column is asked
 * for. The typed getters place the cursor on a column and read at extent, while the put methods
 * ignore their offset arguments and append at extent. A DataFormatDescription must be set, by
 * constructor or setDataFormatDescription, before reset or any navigation, since initRecord reads
 * its field count.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.DataType;
import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DataFormatDescription;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.SQLParamController;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

public class DataPartNGDB extends DataPart {

	// This class is used for NG.

	private int fieldCount = 0;
	/**
	 * 1-based number of the record the cursor is in: initRecord increments it, so after reset it
	 * is 1, and nextRow stops once it reaches argCount.
	 */
	private int currentArgCount = 0;
	/**
	 * Number of fields of the current record entered so far; after the first nextField it is 1,
	 * and getFieldLength passes this 1-based value to getDataTypeCode.
	 */
	private int currentFieldCount = 0;

	/**
	 * Data length decoded for the current field, or NULL_VALUE_INDICATOR; it is added to extent on
	 * moving on only when positive, because getFieldLength already moves extent past a null
	 * field's bytes.
	 */
	private int currentPhysicalFieldLen = 0;

	/**
	 * Value of extent where the current record begins; resetColumn returns the cursor here.
	 */
	private int currentRecordOffset = 0;
	private DataFormatDescription dataFormat;

	/**
	 * Taken from the format; selects the narrower widths for the small integer, date and time
	 * cases in getFieldLength.
	 */
	private boolean isCompleteDatatypeSupported;

	public DataPartNGDB(final StructuredMem rawMem, final RequestPacket requestPacket) throws SQLException {
		super(rawMem, requestPacket);
		// This constructor leaves dataFormat unset and does not reset, so a format must arrive
		// through setDataFormatDescription before any reading.
		argCount = 1;
	}

	public DataPartNGDB(final StructuredMem rawMem, final int argCount, final DataFormatDescription format,
			final boolean lastPart, final boolean isClosed) throws SQLException {
		super(rawMem, lastPart, isClosed);
		dataFormat = format;
		this.argCount = argCount;
		isCompleteDatatypeSupported = format.isCompleteDatatypeSupported();

		// reset reaches initRecord, which reads dataFormat.getNumberOfFields, so dataFormat must
		// be assigned before this call.
		reset(); // must be done after initialization

	}

	public DataPartNGDB(final StructuredMem rawMem, final int argCount, final boolean lastPart, final boolean isClosed)
			throws SQLException {
		super(rawMem, lastPart, isClosed);
		this.argCount = argCount;
	}

	@Override
	public void setDataFormatDescription(final DataFormatDescription dfd) throws SQLException {
		dataFormat = dfd;
		isCompleteDatatypeSupported = dfd.isCompleteDatatypeSupported();
		reset();
	}

	@Override
	protected void reset() throws SQLException {
		extent = 0;
		massExtent = 0;
		fieldCount = 0;
		currentArgCount = 0;
		currentRecordOffset = 0;
		resetColumn();
		initRecord();
	}

	/**
	 * Returns to the start of the current record with no field entered, so the next nextField
	 * decodes field 1 again.
	 */
	protected void resetColumn() {
		currentFieldCount = 0;
		currentPhysicalFieldLen = 0;
		extent = currentRecordOffset;
	}

	/**
	 * Starts a record at the current extent; callers must already have moved extent past the
	 * previous record's last field.
	 */
	protected void initRecord() {
		currentArgCount++;
		fieldCount = dataFormat.getNumberOfFields();
		currentFieldCount = 0;
		currentPhysicalFieldLen = 0;
		currentRecordOffset = extent;
	}

	@Override
	public boolean nextRow() throws SQLException {
		if (currentArgCount >= argCount) {
			return false;
		} else {
			for (int i = currentFieldCount; i < fieldCount; i++) {
				nextField();
			}
			// The loop leaves the last field's length unapplied, because nextField adds a field's
			// length only when the following field is entered.
			if (currentPhysicalFieldLen > 0) {
				extent += currentPhysicalFieldLen;
			}
			initRecord();
			return true;
		}
	}

	@Override
	public boolean nextField() throws SQLException {
		if (currentFieldCount >= fieldCount) {
			return false;
		}
		currentFieldCount++;
		if (currentPhysicalFieldLen > 0) {
			extent += currentPhysicalFieldLen;
		}
		currentPhysicalFieldLen = getFieldLength();
		return true;
	}

	private int getCurrentFieldLen() {
		return currentPhysicalFieldLen;
	}

	public int getCurrentOffset() {
		return extent;
	}

	@Override
	public void addArg(final int pos, final int len) {
	}

	@Override
	public void addRow(final int fieldCount) {
	}

	/**
	 * Decodes the header at extent for the type of field currentFieldCount. For a non-null value
	 * it leaves extent at the data start and returns the data length. For a null value it moves
	 * extent past all of the field's bytes and returns NULL_VALUE_INDICATOR, since the caller will
	 * add no length for it.
	 */
	public int getFieldLength() throws SQLException {
		switch (dataFormat.getDataTypeCode(currentFieldCount)) {
		// Types 1 to 3 have a one-byte indicator where 0 means null; a non-null value is 1, 2 or 4
		// bytes with complete types, otherwise 8. Example: type 2 with indicator 1 advances extent
		// by 1 and returns 2.
		case 1:
			if (0 == mem.getUInt1(extent)) {
				extent++;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				extent++;
				if (isCompleteDatatypeSupported) {
					return 1;
				} else {
					return 8;
				}
			}
		case 2:
			if (0 == mem.getUInt1(extent)) {
				extent++;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				extent++;
				if (isCompleteDatatypeSupported) {
					return 2;
				} else {
					return 8;
				}
			}
		case 3:
			if (0 == mem.getUInt1(extent)) {
				extent++;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				extent++;
				if (isCompleteDatatypeSupported) {
					return 4;
				} else {
					return 8;
				}
			}
		case 4:
			if (0 == mem.getUInt1(extent)) {
				extent++;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				extent++;
				return 8;
			}
		// A 16-byte value with no indicator: it is null when all bits 0x70 of its byte at offset
		// 15 are set; otherwise extent stays at the value start.
		case 5:
			final int erg1 = mem.getInt1((extent + 15));
			if (0x70 == (erg1 & 0x70)) {
				extent += 16;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				return 16;
			}

		// Types 6 and 7 are 4- and 8-byte values that mean null when they read as -1.
		case 6:
			if (-1 == mem.getInt4(extent)) {
				extent += 4;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				return 4;
			}

		case 7:
			if (-1L == mem.getInt8(extent)) {
				extent += 8;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				return 8;
			}

		// For these types the first byte is the length itself up to
		// DataLengthIndicator_Max1ByteLength. Above that it selects a following 2- or 4-byte
		// length, or null; any other value raises an SQLException. Example: the 2-byte marker
		// followed by 300 moves extent 3 bytes and returns 300.
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 29:
		case 30:
		case 33:
		case 35:
		case 52:
		case 55:
			int erg = mem.getUInt1(extent);
			extent++;
			if (erg > Packet.DataLengthIndicator_Max1ByteLength) {
				if (erg == Packet.DataLengthIndicator_2ByteLength) {
					erg = mem.getInt2(extent);
					extent += 2;
				} else if (erg == Packet.DataLengthIndicator_4ByteLength) {
					erg = mem.getInt4(extent);
					extent += 4;
				} else if (erg == Packet.DataLengthIndicator_NullValue) {
					erg = DataFormatDescription.NULL_VALUE_INDICATOR;
				} else {
					throw SQLExceptionSapDB.generateSQLException("error.internal.illegalFieldLength");
				}
			}

			return erg;

		// Dates have no indicator: a clear 0x80 bit in byte 1 means null. With complete types the
		// value is 4 bytes; otherwise it is 8, and null only when 0x80 is also clear in byte 4.
		case 14: {
			int dateNull;
			int timeNull;
			if (isCompleteDatatypeSupported) {
				dateNull = mem.getInt1(extent + 1) & 0x80;
				if (0 == dateNull) {
					extent += 4;
					return DataFormatDescription.NULL_VALUE_INDICATOR;
				} else {
					return 4;
				}
			} else {
				dateNull = mem.getInt1(extent + 1) & 0x80;
				timeNull = mem.getInt1(extent + 4) & 0x80;
				if (0 == dateNull && 0 == timeNull) {
					extent += 8;
					return DataFormatDescription.NULL_VALUE_INDICATOR;
				} else {
					return 8;
				}
			}
		}
		// With complete types this tests bit 0x80 of byte 0 of a 4-byte value; otherwise it uses
		// the same 8-byte two-byte test as type 14.
		case 15:
			if (isCompleteDatatypeSupported) {
				final int timeNull = mem.getInt1(extent) & 0x80;
				if (0 == timeNull) {
					extent += 4;
					return DataFormatDescription.NULL_VALUE_INDICATOR;
				} else {
					return 4;
				}
			} else {
				final int dateNull = mem.getInt1(extent + 1) & 0x80;
				final int timeNull = mem.getInt1(extent + 4) & 0x80;
				if (0 == dateNull && 0 == timeNull) {
					extent += 8;
					return DataFormatDescription.NULL_VALUE_INDICATOR;
				} else {
					return 8;
				}
			}
		case 16: {
			final int dateNull = mem.getInt1(extent + 1) & 0x80;
			final int timeNull = mem.getInt1(extent + 4) & 0x80;
			if (0 == dateNull && 0 == timeNull) {
				extent += 8;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				return 8;
			}
		}
		// These fields begin with a descriptor: a 1 at byte 1 marks null, and only those 2 bytes
		// are skipped. Otherwise the length is 32 plus the 4-byte count at offset 28, so a count
		// of 100 gives 132; getLOBDataPointer reads from offset 32.
		case 25:
		case 26:
		case 27:
		case 31:
		case 32:
		case 51: {
			final byte nullByte = mem.getInt1(extent + 1);
			if (1 == nullByte) {
				extent += 2;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			} else {
				final int chunkLen = mem.getInt4(extent + 28);
				return 32 + chunkLen;
			}
		}
		// Types 61 and 62 are 8-byte and 63 and 64 are 4-byte values with no indicator; a null is
		// skipped in full.
		case 61:
			// the special value and zero both mark NULL
			final long val = mem.getInt8(extent);
			if (3155380704000000001L != val && 0 != val) {
				return 8;
			} else {
				extent += 8;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			}
		case 62:
			// the special value and zero both mark NULL
			final long val2 = mem.getInt8(extent);
			if (315538070401L != val2 && 0 != val2) {
				return 8;
			} else {
				extent += 8;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			}
		case 63: {
			final int val4 = mem.getInt4(extent);
			if (3652062 != val4 && 0 != val4) {
				return 4;
			} else {
				extent += 4;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			}
		}
		case 64: {
			final int val5 = mem.getInt4(extent);
			if (86402 != val5 && 0 != val5) {
				return 4;
			} else {
				extent += 4;
				return DataFormatDescription.NULL_VALUE_INDICATOR;
			}
		}

		// Any other type code raises an SQLException naming the type through
		// DataType.stringValuesC.
		default:
			throw SQLExceptionSapDB.generateSQLException("error.conversion.sqljava",
					DataType.stringValuesC[dataFormat.getDataTypeCode(currentFieldCount)],

					"unsupported evaluation type");
		}
	}

	@Override
	public int putBigUnicode(final char[] value, final int offsetInBytes, final int lenInBytes) {

		final int vallen = value.length * 2;
		final int erg = super.putBigUnicode(value, extent, vallen);
		extent += vallen;
		return erg;

	}

	@Override
	public int putBytes(final byte[] value, final int offset, final int len) {
		final int vallen = value.length;
		final int erg = super.putBytes(value, extent, vallen);
		extent += vallen;
		return erg;
	}

	public int putBytes(final byte[] value, final int offset) {
		final int len = value.length;
		final int erg = super.putBytes(value, extent);
		extent += len;
		return erg;
	}

	@Override
	public int putInt1(final int value, final int offset) {
		final int erg = super.putInt1(value, extent);
		extent += 1;
		return erg;
	}

	@Override
	public int putInt2(final int value, final int offset) {
		final int erg = super.putInt2(value, extent);
		extent += 2;
		return erg;
	}

	@Override
	public int putInt4(final int value, final int offset) {
		final int erg = super.putInt4(value, extent);
		extent += 4;
		return erg;
	}

	@Override
	public int putInt8(final long value, final int offset) {
		final int erg = super.putInt8(value, extent);
		extent += 8;
		return erg;
	}

	@Override
	public int putString(final String value, final int offset, final int length) {
		final int result = super.putString(value, extent, length);
		extent += length;
		return result;
	}

	@Override
	public int putString(final String value, final int offset) {
		final int len = value.length();
		final int result = super.putString(value, extent, len);
		extent += len;
		return result;
	}

	@Override
	public int putStringBytes(final byte[] value, final int offset, final int length) {
		final int len = value.length;
		final int erg = super.putStringBytes(value, extent, len);
		extent += len;
		return erg;
	}

	@Override
	public int putUnicodeBytes(final byte[] value, final int offset, final int length) {
		final int len = value.length;
		final int erg = super.putUnicodeBytes(value, extent, len);
		extent += len;
		return erg;
	}

	@Override
	public int putNull(final int pos, final int len, final int datatypecode) {
		int erg;
		switch (datatypecode) {
		case 55:
			erg = super.putInt1(136, extent);
			extent += 1;
			addArg(pos, len);
			return erg;
		case 61:
		case 62:
			erg = super.putInt1(144, extent);
			extent += 1;
			addArg(pos, len);
			return erg;
		case 63:
			erg = super.putInt1(142, extent);
			extent += 1;
			addArg(pos, len);
			return erg;
		case 64:
			erg = super.putInt1(143, extent);
			extent += 1;
			addArg(pos, len);
			return erg;
		default:
			erg = super.putInt1(datatypecode + 0x80, extent);
			extent += 1;
			addArg(pos, len);
			return erg;
		}

	}

	@Override
	public void putDefault(final int pos, final int len) {
		super.putInt1(Packet.csp1_fi_default_value_C, extent);
		extent += 1;
		addArg(pos, len);
	}

	@Override
	public StructuredMem putDescriptor(final int pos, final byte[] descriptor) {
		final int offset = extent + 1;
		if (-1 == this.putBytes(descriptor, extent)) {
			return null;
		}

		return mem.getPointer(offset);
	}

	@Override
	public boolean fillWithOMSReader(final Reader stream, final int rowSize) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "DataPartVariable",
				"fillWithOMSReader");
	}

	@Override
	public boolean fillWithProcedureReader(final Reader reader, final short rowCount) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "DataPartVariable",
				"fillWithProcedureReader");
	}

	@Override
	public boolean fillWithProcedureStream(final InputStream stream, final short rowCount) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "DataPartVariable",
				"fillWithProcedureStream");
	}

	@Override
	public void fillWithOMSReturnCode(final int returncode) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "DataPartVariable",
				"fillWithOMSReturnCode");
	}

	@Override
	public boolean fillWithOMSStream(final InputStream stream, final boolean asciiForUnicode) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "DataPartVariable",
				"fillWithOMSStream");
	}

	@Override
	public boolean fillWithOMSStream(final InputStream stream, final short rowCount) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "DataPartVariable",
				"fillWithOMSStream");
	}

	@Override
	public void putRawData(final byte[] value, final int offset) {
		final int len = value.length;
		super.putBytes(value, extent);
		extent += len;
	}

	@Override
	public void moveRecordPointer(final int offset, final int recordSize) throws SQLException {
		final int destRecord = currentArgCount + offset;
		if (destRecord < currentArgCount) {
			reset();
		}
		while (currentArgCount < destRecord) {
			if (!nextRow()) {
				break;
			}
		}
	}

	@Override
	public DataPart getRecordPointer() throws SQLException {
		return new DataPartNGDB(getPointer(extent), argCount, dataFormat, isLastPart(), isResultSetClosedOnServer());
	}

	@Override
	public boolean isNull(final SQLParamController controller, final int bufpos) throws SQLException {
		moveColumnPointer(bufpos);
		final boolean erg = getCurrentFieldLen() == DataFormatDescription.NULL_VALUE_INDICATOR;
		controller.setLastWasNull(erg);
		return erg;
	}

	/**
	 * Places the cursor on a 1-based column of the current record: a lower column rewinds with
	 * resetColumn first, and the current column is left in place. SQLExceptions from decoding
	 * become IllegalStateException because this method and its getters declare none.
	 */
	private void moveColumnPointer(final int colindex) {
		try {
			if (colindex < currentFieldCount) {
				resetColumn();
			} else if (colindex > fieldCount) {

			}
			while (currentFieldCount < colindex) {
				if (!nextField()) {
					break;
				}
			}
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public byte[] getBytesFillUp(final int offset, final int len) {
		moveColumnPointer(offset);
		final byte[] erg = new byte[len];
		mem.getBytes(erg, getCurrentOffset(), getCurrentFieldLen());

		return erg;
	}

	@Override
	public byte[] getBytes(final int offset, final int len) {
		moveColumnPointer(offset);

		return mem.getBytes(getCurrentOffset(), getCurrentFieldLen());
	}

	@Override
	public StructuredMem getLOBDataPointer(final int offset) {
		moveColumnPointer(offset);

		return mem.getPointer(getCurrentOffset() + 32);

	}

	@Override
	public byte getBoolean(final int offset) {
		moveColumnPointer(offset);
		if (getCurrentFieldLen() == 0) {
			return 0;
		}

		return mem.getInt1(getCurrentOffset());

	}

	@Override
	public byte getInt1(final int offset) {
		moveColumnPointer(offset);

		return mem.getInt1(getCurrentOffset());

	}

	@Override
	public int getUInt1(final int offset) {

		moveColumnPointer(offset);
		return mem.getUInt1(getCurrentOffset());

	}

	@Override
	public int getInt2(final int offset) {

		moveColumnPointer(offset);
		return mem.getInt2(getCurrentOffset());

	}

	@Override
	public int getInt4(final int offset) {

		moveColumnPointer(offset);
		return mem.getInt4(getCurrentOffset());

	}

	@Override
	public long getInt8(final int offset) {
		moveColumnPointer(offset);
		return mem.getInt8(getCurrentOffset());

	}

	@Override
	public String getString(final int offset, final int len) {

		moveColumnPointer(offset);

		return mem.getString(getCurrentOffset(), getCurrentFieldLen());

	}

	@Override
	public byte[] getStrippedBytes(final int offset, final int len) {

		moveColumnPointer(offset);

		return mem.getStrippedBytes(getCurrentOffset(), getCurrentFieldLen());
	}

	@Override
	public String getStrippedUnicodeString(final int offset, final int len) {

		moveColumnPointer(offset);

		return mem.getStrippedUnicodeString(getCurrentOffset(), getCurrentFieldLen());

	}

	@Override
	public String getStrippedString(final int offset, final int len) {
		moveColumnPointer(offset);
		return mem.getStrippedString(getCurrentOffset(), getCurrentFieldLen());
	}

	@Override
	public char getBigUnicodeChar(final int offset) {
		moveColumnPointer(offset);
		return mem.getBigUnicodeChar(getCurrentOffset());
	}

	@Override
	public char[] getBigUnicode(final int offset, final int lenInBytes) {

		moveColumnPointer(offset);
		return mem.getBigUnicode(getCurrentOffset(), getCurrentFieldLen());
	}

	@Override
	public int checkDefineByte(final SQLParamController controller, final DataPart mem, final int bufpos) {
		moveColumnPointer(bufpos);
		final int defByte = getCurrentFieldLen();
		switch (defByte) {
		case DataFormatDescription.SPECIAL_NULL_VALUE_INDICATOR:
			controller.setLastWasNull(false);
			return 2;
		case DataFormatDescription.NULL_VALUE_INDICATOR:
			controller.setLastWasNull(true);
			return 1;
		default:
			controller.setLastWasNull(false);
		}
		return -1;
	}

}
