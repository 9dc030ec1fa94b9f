/*
 * Builds and reads a packet part that holds a sequence of typed options, each a one-byte name, a
 * one-byte type code and a value sized by the type. The add methods append at extent and count
 * options in argCount. close writes that count at offset -14 and passes extent and count to the
 * RequestPacket, which only the package-private constructor supplies. Reading uses a separate
 * cursor, m_currentOffset with m_currentArg: findOption rewinds it, nextOption advances it, and
 * the getOption methods decode the option under it.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.util.MemIndirection;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.sql.SQLException;

public class OptionsPart extends MemIndirection {

	protected StructuredMem originalMem;
	protected RequestPacket requestPacket;
	/**
	 * Options written so far, or the count given for reading.
	 */
	protected int argCount = 0;
	protected int extent = 0;
	/**
	 * Byte offset of the option under the read cursor; it is separate from extent, which marks the
	 * write position.
	 */
	int m_currentOffset = 0;
	int m_currentArg = 0;

	OptionsPart(StructuredMem rawMem, RequestPacket requestPacket) {

		super(rawMem);
		this.originalMem = rawMem.getPointer(0);
		this.requestPacket = requestPacket;
	}

	public OptionsPart(StructuredMem rawMem, int argCnt) {

		super(rawMem);
		this.originalMem = rawMem.getPointer(0);
		this.requestPacket = null;
		this.argCount = argCnt;
	}

	/**
	 * Calls closePart on requestPacket, which the argCount constructor sets to null.
	 */
	public void close() {
		int argCountOffs = -14;

		originalMem.putInt2(argCount, argCountOffs);
		requestPacket.closePart(extent, argCount);
	}

	/**
	 * 3 bytes: name, type 28, then 1 or 0.
	 */
	public void addBoolOption(int option, boolean optionValue) {
		originalMem.putInt1(option, extent);
		originalMem.putInt1(28, (extent + 1));
		originalMem.putInt1(optionValue ? 1 : 0, (extent + 2));
		argCount++;
		extent += 3;
	}

	/**
	 * 6 bytes: name, type 3 and a 4-byte value; addLongOption uses type 4 and 10 bytes.
	 */
	public void addIntOption(int option, int optionValue) {

		originalMem.putInt1(option, extent);
		originalMem.putInt1(3, (extent + 1));
		originalMem.putInt4(optionValue, (extent + 2));
		argCount++;
		extent += 6;

	}

	public void addLongOption(int option, long optionValue) {

		originalMem.putInt1(option, extent);
		originalMem.putInt1(4, (extent + 1));
		originalMem.putInt8(optionValue, (extent + 2));
		argCount++;
		extent += 10;

	}

	/**
	 * The value is written first, at extent + 4, so that the byte length returned by putString can
	 * fill the 2-byte length at extent + 2. A 5-byte encoding advances extent by 9.
	 */
	public void addStringOption(int option, String optionValue) throws SQLException {

		originalMem.putInt1(option, extent);
		originalMem.putInt1(29, (extent + 1));
		int len = originalMem.putString(optionValue, (extent + 4));
		originalMem.putInt2(len, (extent + 2));
		extent += 4 + len;
		argCount++;

	}

	public void addBinaryOption(int option, byte[] optionValue) throws SQLException {

		// extent advances by the count that putBytes returns, after the 4-byte header.
		originalMem.putInt1(option, extent);
		originalMem.putInt1(33, (extent + 1));
		originalMem.putInt2(optionValue.length, (extent + 2));
		extent += 4;
		extent += originalMem.putBytes(optionValue, extent);
		argCount++;

	}

	/**
	 * Rewinds to the first option and tests each in turn; when none matches it returns false,
	 * leaving the cursor on the last option examined.
	 */
	public boolean findOption(int option) {

		boolean rc;

		m_currentOffset = 0;
		m_currentArg = 0;

		do {
			if (getOptionName() == option) {
				return true;
			}
		} while (rc = nextOption());

		return rc;
	}

	/**
	 * m_currentArg counts the options already passed, 0 on the first. Returns false for an unknown
	 * type, whose size cannot be known, and when the cursor moves past the last option.
	 */
	public boolean nextOption() {
		if (m_currentArg >= argCount) {
			return false;
		}

		switch (getOptionType()) {
		case 3: {
			m_currentOffset += (6);
			break;
		}
		case 4: {
			m_currentOffset += (10);
			break;
		}
		case 7: {
			// name, type and an 8-byte value
			m_currentOffset += (10);
			break;
		}
		case 28: {
			m_currentOffset += (3);
			break;
		}
		case 29:
		case 33: {
			int len = originalMem.getInt2(m_currentOffset + 2);
			m_currentOffset += (4);
			m_currentOffset += (len);

			break;
		}
		default: {
			return false;
		}
		}
		m_currentArg++;
		if (m_currentArg >= argCount) {
			return false;
		}
		return true;
	}

	public int getOptionName() {
		return originalMem.getInt1(m_currentOffset);
	}

	public int getOptionType() {
		return originalMem.getInt1(m_currentOffset + 1);
	}

	public String getOptionTypeString() {

		switch (getOptionType()) {
		case 3:
			return "INT";
		case 4:
			return "BIGINT";
		case 7:
			return "DOUBLE";
		case 28:
			return "BOOL";
		case 29:
			return "STRING";
		case 33:
			return "BSTRING";
		}

		return "UNKNOWN";
	}

	public int getOptionIntValue() {
		return originalMem.getInt4(m_currentOffset + 2);
	}

	public long getOptionLongValue() {
		return originalMem.getInt8(m_currentOffset + 2);
	}

	public boolean getOptionBoolValue() {
		return (originalMem.getInt1(m_currentOffset + 2) > 0);
	}

	/**
	 * Builds the bit pattern from 8 bytes with byte 0 least significant; masking each shifted byte
	 * keeps sign extension from filling the higher bits.
	 */
	public double getOptionDoubleValue() {

		byte bytes[] = mem.getBytes(m_currentOffset + 2, 8);
		double value = Double
				.longBitsToDouble((((long) bytes[0] & 0xffL) | (((long) bytes[1] << 8) & 0xff00L)
						| (((long) bytes[2] << 16) & 0xff0000L) | (((long) bytes[3] << 24) & 0xff000000L)
						| (((long) bytes[4] << 32) & 0xff00000000L) | (((long) bytes[5] << 40) & 0xff0000000000L)
						| (((long) bytes[6] << 48) & 0xff000000000000L) | (((long) bytes[7] << 56) & 0xff00000000000000L)));

		return value;
	}

	public String getOptionStringValue() {
		int len = originalMem.getInt2(m_currentOffset + 2);
		return originalMem.getString(m_currentOffset + 4, len);
	}

	public byte[] getOptionBinaryValue() {
		int len = originalMem.getInt2(m_currentOffset + 2);
		return originalMem.getBytes(m_currentOffset + 4, len);
	}

	/**
	 * Boxes the value according to its type code; an unknown type gives null.
	 */
	public Object getOptionValue() {
		switch (getOptionType()) {
		case 3: {
			return new Integer(getOptionIntValue());
		}
		case 4: {
			return new Long(getOptionLongValue());
		}
		case 7: {
			return new Double(getOptionDoubleValue());
		}
		case 28: {
			return new Boolean(getOptionBoolValue());
		}
		case 29: {
			return getOptionStringValue();
		}
		case 33: {
			return getOptionBinaryValue();
		}
		default:
			return null;
		}

	}

}
