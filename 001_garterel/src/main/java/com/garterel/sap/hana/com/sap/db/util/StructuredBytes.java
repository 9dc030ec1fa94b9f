package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

/**
 * Big-endian, C-style view over a byte array that starts at a movable base offset. Every offset
 * argument is relative to that base. The constructors and getPointer share the array rather than
 * copying it.
 */
public class StructuredBytes implements StructuredMem, Traceable {

	public static final String sapdbEncodingC = "ISO8859_1";  				// name of the java encoding for ISO 8859-1

	public static final String sapdbCESUEncodingC = "UTF-8";  				// name of the java encoding for CESU_8 UTF8 encodings

	protected byte[] data;													// data buffer
	protected int ptrOffs;													// base offset into the data buffer
	protected int byteSize;													// size; must be equal to data.lenght - ptrOffs

	protected static final byte blank_C = ' ';								// blank

	public static final char[] hexDigits_C = 
		new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd','e', 'f' };

	private static final int fillBufSizeC = 1024;							// size of byte buffers for filling blanks etc.
	private static final int unicodeWidthC = 2;								// Unicode single byte width
	static byte [] zeroBytes = new byte [fillBufSizeC];							// filling with zero bytes
	static byte [] blankBytes = new byte [fillBufSizeC];						// filling with IBM437 blanks
	static byte [] blankUnicodeBytes = new byte [fillBufSizeC*unicodeWidthC];	// filling with Unicode blanks
	
	static {
		int i;
		// The loop steps by two and sets both bytes of each pair, so the Unicode filler holds 0x00
		// 0x20 pairs, which is a big-endian blank. Only the first fillBufSizeC bytes of each table
		// are set, and fill never reads beyond them.
		for (i = 0; i < fillBufSizeC; i += 2) {
			zeroBytes[i+1] = zeroBytes[i] = 0;
			blankBytes[i+1] = blankBytes[i] = blank_C;
			blankUnicodeBytes[i] = 0;
			blankUnicodeBytes[i+1] = blank_C;
		}
	}

	public StructuredBytes(byte [] data) {
		this.data = data;
		ptrOffs = 0;
		byteSize = data.length;
	}

	/**
	 * The given offset becomes the base, and the size is the rest of the array after it.
	 */
	public StructuredBytes(byte [] data, int offset) {
		this.data = data;
		ptrOffs = offset;
		byteSize = data.length - ptrOffs;
	}

	/**
	 * The base stays at its default of 0.
	 */
	public StructuredBytes(int size) {
		data = new byte [size];
		byteSize = size;
	}

	public byte[] bytes() {
		return data;
	}

	public byte[] getBytes(int offset, int len) {
		byte[] result = new byte[len];
		System.arraycopy(data, offset + ptrOffs, result, 0, len);
		return result;
	}

	/**
	* Copy len bytes at the given location into the given byte buffer.
	*/
	public void getBytes(byte[] result, int offset, int len) {
		System.arraycopy(data, offset + ptrOffs, result, 0, len);
	}

	/**
	* Get a C compatible usigned int1 array (int[]) at the given location.
	*/
	public int[] getIntArray(int offset, int len) {	
		int[] result = new int[len];
		for (int i=0; i < len; i++) { 
			result[i] = getUInt1(offset+i);
		}
		return result;
	}


/**
 * Get a C compatible int1 at the given location
 */
public byte getInt1(int offset) {
	return data[offset + ptrOffs];
}


/**
 * Get a C compatible usigned int1 at the given location
 * Even if a UInt1 fields is logically an unsigned value between 0-255 we
 * return it as a signed integer, because java uses signed types only.
 */
public int getUInt1(int offset) {
	// Java bytes are signed, so adding 256 maps them to 0-255; for example 0xFF goes from -1 to
	// 255.
	int result = data[offset + ptrOffs];
	if (result < 0) {
		result +=256;
	}
	return result;
}


/**
 * Get a C compatible Int2 at the given location
 */
public int getInt2(int offset) {
	int ofs = offset + ptrOffs;
	int lowerByte = data[ofs+1];
	if (lowerByte < 0) {
		lowerByte += 256;
	}
	// Only the high byte keeps its sign, so the result is a signed 16-bit value: 0xFF 0xFE gives
	// -1 * 256 + 254 = -2.
	return data[ofs] * 256 + lowerByte;
}

/**
 * Get a C compatible int4 at the given location
 */
public int getInt4(int offset) {
	byte[] d =  data;
	int ofs = offset + ptrOffs;
	int result = 0;
	for (int i=0; i < 4; i++) { 
		int oneByte = d[ofs+i];
		if (oneByte < 0) {
			oneByte += 256;
		}
		// Bytes are read most significant first, and int overflow wraps. So 0xFF 0xFF 0xFF 0xFF
		// yields -1, which matches the signed 32-bit value.
		result = result * 256;
		result = result + oneByte;
	}
	return result;
}


public StructuredMem getPointer(int offset) {
	// The new view shares the array, and its base is relative to this one's. Moving either base
	// leaves the other unchanged.
	return new StructuredBytes(data, ptrOffs+offset);
}

/**
 * Get a string decoded from CESU-8 from len bytes at the given offset.
 * If decoding fails, the bytes are taken as they are.
 */
public String getString(int offset, int len) {
    try {
       return StringUtil.getStringFromCesu8(data, offset + ptrOffs, len);
    } catch(Exception e) {
    	// In the fallback, each byte becomes the char with the same value, 0-255.
    	return new String(data, 0, offset + ptrOffs, len);
    }
}

public String getString(int offset, int len, int encoding) {

      try {
      // Code 1 reads UTF-16BE and code 2 reads UTF-8. Code 0 and any other code read CESU-8, as
      // does the fallback when the charset is not available.
      switch (encoding) {
      case 1:
          return new String(data, offset + ptrOffs, len, "UTF-16BE");
      case 2:
          return new String(data, offset + ptrOffs, len, "UTF-8");
      case 0:
          return getString(offset, len);
      default:
          return getString(offset, len);
      }
  	} catch (UnsupportedEncodingException e) {
	  return getString(offset, len);
	}
}


@Override
public byte[] getStrippedBytes(int offset, int len) {
    // Trailing zero bytes are dropped, so an all-zero field gives an empty array.
    while (len > 0 && data[offset+ptrOffs+len-1] == 0) {
        len--;
    }
    return getBytes(offset, len);
}

@Override
public String getStrippedUnicodeString(int offset, int len) {
    // Trailing big-endian blanks (0x00 0x20 pairs) are dropped before the remaining bytes are
    // decoded two per char.
    while (len > 1 && data[offset+ptrOffs+len-1] == blank_C && data[offset+ptrOffs+len-2] == 0) {
        len -= 2;
    }
    return new String(UnicodeUtil.bigUnicode2Chars(data, offset+ptrOffs, len));
}

/*
 * Get a string without trailing blanks for the first number of bytes
 */
public String getStrippedString(int offset, int len) {
    // Only trailing 0x20 bytes are removed, and this happens before the CESU-8 decoding.
    while (len > 0 && data[offset+ptrOffs+len-1] == blank_C) {
        len--;
    }
    return getString(offset, len);
}


/**
 * Helper routine for getting a Unicode char.
 * The internal encoding is Java, that is BigEndian!
 */
public char getBigUnicodeChar(int offset) {
	int high, low, result;
	offset = ptrOffs + offset;
	high = data[offset];
	if (high < 0) {
		high = high + 0x100;
	}
	low = data[offset+1];
	if (low < 0) {
		low = low + 0x100;
	}
	// The high byte comes first: 0x00 0xE9 gives 0x00E9.
	result = (high << 8) + low;
	return (char) result;
}

 public char getChar(int offset, int[] lengths) throws SQLException {
  char dstBuf;
  int byteLen = 0;
  offset = ptrOffs + offset;
  	
  // Decodes one CESU-8 char of one to three bytes. A supplementary char arrives as two three-byte
  // surrogates and needs two calls. A four-byte lead byte or a stray continuation byte throws.
  if ((data[offset]&0x80)==0) {
    dstBuf = (char)data[offset]; // codepoint 0000-007F
    byteLen ++;
  } else if ((data[offset]&0xE0)==0xC0) { // codepoint 0080-07FF
	assertThat ((data[offset+1]&0xC0) == 0x80);
    // Example: 0xC3 0xA9 gives (0x03 << 6) + 0x29 = 0xE9.
    dstBuf = (char)((short)((data[offset]&0x1F)<<6) + (short)(data[offset+1] &0x3F));
    byteLen += 2;
  } else if ((data[offset]&0xF0)==0xE0) { // codepoint 0800-FFFF
    assertThat ( (data[offset+1]&0xC0) == 0x80);
    assertThat ( (data[offset+2]&0xC0) == 0x80);
    dstBuf = (char)((short)((data[offset]&0x0F)<<12) +
           (short)((data[offset+1]&0x3F)<<6) +
           (short)(data[offset+2]&0x3F));
    byteLen += 3;
  } else {// invalid
    throw SQLExceptionSapDB.generateSQLException("error.invalid.cesu8");
  }
  // The base moves past the char, so the caller reads the next one with the same offset. The
  // lengths indexes follow BYTE_LENGTH and CHAR_LENGTH.
  moveBase(byteLen);
  lengths[0] = lengths[0] - byteLen;	// byteLength
  lengths[1] = lengths[1] - 1;			// charLength
  return dstBuf;
 }

  public int getCharArray(final char dstBuf [], int dstPos, int offset, int [] lengths) throws SQLException {
  int charCnt = 0, byteCnt = 0;
  offset = ptrOffs + offset;
  int startPos = offset;
  int charLength = lengths[StructuredMem.CHAR_LENGTH];
  int byteLength = lengths[StructuredMem.BYTE_LENGTH];
  // Stops at whichever runs out first: the chars wanted, the room in dstBuf, or the input bytes.
  // lengths is reduced by what was consumed, so the caller can continue from there.
  while (charCnt < charLength && dstPos <  dstBuf.length && byteCnt < byteLength)
  {
    if ((data[offset]&0x80)==0) {
      dstBuf[dstPos++] = (char)data[offset++]; // codepoint 0000-007F
      byteCnt ++;
    } else if ((data[offset]&0xE0)==0xC0) { // codepoint 0080-07FF
      assertThat ( (data[offset+1]&0xC0) == 0x80);
      dstBuf[dstPos++] = (char)((short)((data[offset]&0x1F)<<6) + (short)(data[offset+1] &0x3F));
      byteCnt += 2;
      offset += 2;
    } else if ((data[offset]&0xF0)==0xE0) { // codepoint 0800-FFFF
        assertThat ( (data[offset+1]&0xC0) == 0x80);
        assertThat ( (data[offset+2]&0xC0) == 0x80);
      dstBuf[dstPos++] = (char)((short)((data[offset]&0x0F)<<12) +
               (short)((data[offset+1]&0x3F)<<6) +
               (short)(data[offset+2]&0x3F));
      byteCnt += 3;
      offset += 3;
    } else {// invalid
      throw SQLExceptionSapDB.generateSQLException("error.invalid.cesu8");
    }
    charCnt++;
  }
  moveBase(offset - startPos); // advance the base by the number of bytes consumed
  lengths[0] = lengths[0] - byteCnt;
  lengths[1] = lengths[1] - charCnt;
  return charCnt;
 }

  public int getAsciiBytes(final byte dstBuf [], int dstPos, int offset, int length) throws SQLException {
   int charCnt = 0;
   offset = ptrOffs + offset;
   int startPos = offset;
   // Only the char count limits reading, so length must not exceed the chars actually present in
   // data.
   while (charCnt < length && dstPos <  dstBuf.length) {
     char currChar;
     if ((data[offset]&0x80)==0) {
       currChar = (char)data[offset]; // codepoint 0000-007F
       offset += 1;
     } else if ((data[offset]&0xE0)==0xC0) { // codepoint 0080-07FF
       assertThat ( (data[offset+1]&0xC0) == 0x80);
       currChar = (char)((short)((data[offset]&0x1F)<<6) + (short)(data[offset+1] &0x3F));
       offset += 2;
     } else if ((data[offset]&0xF0)==0xE0) { // codepoint 0800-FFFF
       // Three-byte chars are consumed without checking their continuation bytes and are written
       // as '?'.
       currChar = '?';
       offset += 3;
     } else {// invalid
       throw SQLExceptionSapDB.generateSQLException("error.invalid.cesu8");
     }
     // Chars 0x80-0xFF keep their one-byte value, so the output is ISO 8859-1. Chars above 255
     // become '?'.
     if (currChar <= 255)
       dstBuf[dstPos++] = (byte) currChar;
     else
       dstBuf[dstPos++] = (byte) '?';
     charCnt++;
   }
   moveBase(offset - startPos); // advance the base by the number of bytes consumed
   // Returns the next free position in dstBuf, not a count.
   return dstPos;
  }

/**
 * Copy a Unicode buffer to a char buff at a given offset
 */
public char[] getBigUnicode(int offset, int lenInBytes) {
	offset += ptrOffs;
	return UnicodeUtil.bigUnicode2Chars(data, offset, lenInBytes);
}

/**
 * Base move
 */
public void moveBase(int offset) {
	ptrOffs =  ptrOffs + offset;
	// A base exactly at the end, giving size 0, is allowed. A base past the end throws.
	if (size() < 0) {
		throw new ArrayIndexOutOfBoundsException();
	}
	byteSize -= offset;
}


/**
 * Put the given byte buffer at the given offset.
 * Returns -1 if the buffer is not large enough.
 */
public int putBytes(byte[] value, int offset) {
	int len = value.length;
	int pos = offset + ptrOffs;
	
	// The check is against the whole array, not byteSize. On -1 nothing is written.
	if (pos + len > data.length) {
		return -1;
	}
	System.arraycopy(value, 0, data, pos, len);
	return len;
}

/**
 * Copy <value> to this buffer data at <offset> and truncate or append.
 * If the value is too long, it is truncated.
 * If the value is too short, the remainder is filled with the filler.
 * Returns -1 if the buffer is not large enough.
 *
 * @param value  input data.
 * @param offset position
 * @param len fixed length
 */
private int putBytes(byte[] value, int offset, int len, byte [] filler)
{
	int copyLen = value.length;
	int fillLen = 0;
	int pos = offset + ptrOffs;
	if (copyLen > len) {
		// value too long, string truncated.
		copyLen = len;
	}
	else if (copyLen < len) {
		//value too short, string filled with filler.
		fillLen = len - copyLen;
	}
	// The check happens before any write, so a -1 result leaves the buffer unchanged.
	if (pos + copyLen + fillLen > data.length) { 
		return -1;
	}
	System.arraycopy(value, 0, data, pos, copyLen);
	if (fillLen > 0) {
		// fill adds ptrOffs itself, so it takes the base-relative offset, not pos.
		fill(offset+copyLen, fillLen, filler);
	}
	return copyLen+fillLen;
}

/**
 * Put the given byte buffer at the given offset.
 * The value is filled up with zeroes or truncated to the given length.
 */
public int putBytes(byte[] value, int offset, int len) {
	return putBytes(value, offset, len, zeroBytes);
}

/**
 * Put the given byte buffer at the given offset. If a size parameter is given
 * the value is filled up with IBM437 blanks or truncated to the given length.
 * The other given bytes are transferred as they are, WITHOUT any change of case etc.
 */
public int putStringBytes(byte[] value, int offset, int len) {
	return putBytes(value, offset, len, blankBytes);
}


/**
 * put the given unicode buffer at the given offset.
 * The value is filled up with Unicode blanks or truncated to the given length.
 */
public int putUnicodeBytes(byte[] value, int offset, int len) {
	return putBytes(value, offset, len, blankUnicodeBytes);
}

/**
 * Put the given Unicode buffer at the given offset and return its length
 */
public int putBigUnicode(char[] sBuf, int startOffset, int lenInChars) {
  int code;
  int offset = startOffset + ptrOffs;
  // There is no bounds check: up to 3 * lenInChars bytes are written, and overrunning data throws.
  // Surrogates are written as separate three-byte sequences, as CESU-8 requires.
  for ( int i = 0; i < lenInChars; i++) {
    code = (int)sBuf[i];
    if (code < 0x80) {
       data[offset++] = (byte)(code & 0x7F);
    } else if (code < 0x800) { 
       // Example: 0xE9 becomes 0xC3 0xA9.
       data[offset] = (byte)((code >>> 6) & 0x1F | 0xC0);
       data[offset+1] = (byte)(code & 0x3F | 0x80);
       offset += 2;
    } else {
       data[offset] = (byte)((code >>> 12) & 0x0F | 0xE0);
       data[offset+1] = (byte)((code >>> 6) & 0x3F | 0x80);
       // After the cast to byte, this equals code & 0x3F | 0x80.
       data[offset+2] = (byte)(code & 0x3F | (byte)0xFFFFFF80);
       offset += 3;
    }
  }
  // Returns the number of bytes written, not chars.
  return offset - (startOffset + ptrOffs);
}

/**
 * Put an Int1 value at the given offset
 */
public int putInt1(int value, int offset) {
	int pos = offset + ptrOffs;
	if (data.length < pos+1) {
		return -1;
	}
	data[pos] = (byte) value;
	return 1;
}


/**
 * Put an Int2 value at the given offset
 */
public int putInt2(int value, int offset) {
	int ofs = offset + ptrOffs;
	if (data.length < ofs+2) {
		return -1;
	}
	byte[] d = data;
	if (value == 0) {
		d[ofs + 1] = d[ofs] = 0;
		return 2;
	}
	// The high byte comes first, and only the low 16 bits of value are kept.
	d[ofs] = (byte)((value >> 8) & 0xFF);
	d[ofs + 1] = (byte)(value & 0xFF);
	return 2;
}

/**
 * Put an Int4 value at the given offset
 */
public int putInt4(int value, int offset) {
	int ofs = offset + ptrOffs;
	if (data.length < ofs+4) {
		return -1;
	}
	byte[] d = data;
	if (value == 0) {
		d[ofs + 3] = d[ofs + 2] = d[ofs + 1] = d[ofs] = 0;
		return 4;
	}
	// The high byte comes first: 0x01020304 is written as 01 02 03 04.
	for (int i = 3; i >= 0; i--) {
		d[ofs + i] = (byte) (value & 0xff);
		value = value >> 8;
	}
	return 4;
}

/**
 * Put an Int8 value at the given offset
 */
public int putInt8(long value, int offset) {
    int ofs = offset + ptrOffs;
    if(data.length < ofs + 8) {
        return -1;
    }
    byte[] d = data;
    if(value == 0L) {
        d[ofs + 7] = d[ofs + 6] = d[ofs + 5] = d[ofs + 4] = d[ofs + 3] = d[ofs + 2] = d[ofs + 1] = d[ofs] = 0;
        return 8;
    } else {
        // The same most-significant-first order is used for all eight bytes.
        for(int i = 7; i >= 0; i--) {
            d[ofs + i] = (byte) (value & 255L);
            value >>= 8L;
        }
        return 8;
    }
}

/**
 * Put a String with variable lenght at the given offset
 */
public int putString(String value, int offset) throws SQLException {
	int ofs = offset + ptrOffs;
	return StringUtil.bytes_cesu8(value, data, ofs);
}


/**
 * Put a String with variable lenght at the given offset
 */
public int putStringNTS(String value, int offset) throws SQLException {
	int ofs = offset + ptrOffs;
	int len = StringUtil.bytes_cesu8(value, data, ofs);
	if(len == -1) {
		return -1;
	} else {
		// The zero terminator goes right after the encoded bytes, and the returned length counts
		// it.
		data[ofs + len] = 0;
		return ++len;
	}
}

/**
 * Put String at the given offset with a fixed length of len bytes, one byte per char.
 * Chars above 255 are written as '?'. Longer values are truncated to len,
 * shorter values are filled up with blanks.
 * @param value String which has to be converted to a byte[]
 * @param offset Offset in the byte[] where to write
 * @param len Length of string to be written to the byte[] holding the data.
 * @return length of data written
 */
public int putString(String value, int offset, int len) {
	char [] ca = value.toCharArray();
	int ofs = offset + ptrOffs;
	int strlen = ca.length;

	if (data.length < ofs+len) {
		return -1;
	}
	// Chars up to 255 are stored as their own byte value, so the field is ISO 8859-1. Other chars
	// become '?'.
	if (strlen >= len) {
		for (int i = 0; i < len; i++) {
			char c = ca[i];
			if (c <= 255) {
				data[ofs +i] = (byte) c;
			} else {
				data[ofs +i] = (byte) '?';
			}
		}
	} else {
		for (int i = 0; i < strlen; i++) {
			char c = ca[i];
			if (c <= 255) {
				data[ofs +i] = (byte) c;
			} else {
				data[ofs +i] = (byte) '?';
			}
		}
		// fill is base-relative, so it takes offset, not ofs.
		fill(offset + strlen, len-strlen, blankBytes);
	}
	// Returns len on success. On -1 nothing was written.
	return len;
}

/**
 * Size of the valid buffer range, that is the internal buuffer size - base offset
 */
public int size() {
	// The size is derived from data.length, not from byteSize.
	return data.length - ptrOffs;
}


/**
 * Fill an area of the given buffer with the specified filler
 * by using little (fillBufSizeC) subsequent portion of bytes.
 */
private void fill(int offset, int len, byte [] filler)
{
 	while (len > 0) {
 		// The filler holds fillBufSizeC usable bytes, so large areas are copied in chunks: len
 		// 2500 goes as 1024, 1024 and 452.
 		int chunkLen = Math.min(len, fillBufSizeC);
 		System.arraycopy(filler, 0, data, offset+ptrOffs, chunkLen);
 		len -= chunkLen;
 		offset += chunkLen;
 	}

}

/**
 * Print the current trace context
 */
public void traceOn(PrintStream outstream) {
	// Dumps from the base up to byteSize bytes past it.
	traceOn(outstream, 0, byteSize);
}


/**
 * Print the current trace context
 */
public void traceOn(PrintStream outstream, int maxBuf) {
	traceOn(outstream, 0, maxBuf);
}


/**
 * Print the current trace context
 */
public void traceOn(PrintStream outstream, int from, int to) {
	// from and to are relative to the base.
	outstream.print(StringUtil.hexDump(data, from+ptrOffs, to+ptrOffs));
}

/**
 * Uses the same byte order as putInt4, for building a constant four-byte field.
 */
public static byte [] getInt4Const(int value) {
	byte [] int4bytes = new byte [4];
	for (int i = 3; i >= 0; i--) {
		byte oneByte = (byte)(value & 0xff);
		int4bytes[i] = oneByte ;
		value = value >> 8;
	}
	return int4bytes;
}

public long getInt8(int offset) {
	byte[] d =  data;
	int ofs = offset + ptrOffs;
	long result = 0;
	// Bytes are read most significant first, and long overflow wraps, which gives the signed
	// 64-bit value.
	for (int i=0; i < 8; i++) {
		int oneByte = d[ofs+i];
		if (oneByte < 0) {
			oneByte += 256;
		}
		result = result * 256;
		result = result + oneByte;
	}
	return result;
}

/**
 * Malformed CESU-8 continuation bytes end here as an SQLException that carries no message.
 */
private void assertThat (boolean assertion) throws SQLException {
  if (!assertion) {
	  throw new SQLException();
  }
}

public int getPtrOffs() {
  return ptrOffs;
}

public void resize() 
{
  // Doubles the capacity and keeps both the content and the base. A zero-length array stays empty.
  byte [] newData = new byte [data.length*2];
  System.arraycopy(data, 0, newData, 0, data.length);
  data = newData;
  byteSize = data.length - ptrOffs;
}

}
