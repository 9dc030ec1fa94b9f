package com.garterel.sap.hana.com.sap.db.util;

import java.io.PrintStream;
import java.sql.SQLException;

/**
 * Helper routines for structured memory access
 */
public interface StructuredMem {

	/**
	 * Index into the two-element lengths array of getChar and getCharArray. This slot holds the
	 * bytes still to read and is reduced by the bytes consumed.
	 */
	public static final int BYTE_LENGTH = 0;	// array position for byte indicator in getCharArray call
	/**
	 * This slot holds the chars still to read and is reduced by the number of chars returned.
	 */
	public static final int CHAR_LENGTH = 1;	// array position for character number indicator in getCharArray call	
	
    /**
     * Matches the -1 that putBytes, the putIntN methods and the fixed-length putString return when
     * the buffer is too small. On that result they have written nothing.
     */
    public static final int ARRAY_INDEX_OUT_OF_BOUNDS = -1;


    /*
     * Get a byte buffer at the given location. The length
     * parameter specifies the number of bytes to be copied.
     */
    public byte[] getBytes(int offset, int len);


    /*
     * Copy len bytes at the given location into the given byte buffer.
     */
    public void getBytes(byte[] result, int offset, int len);


    /**
     * Get a C compatible int1 at the given location
     */
    public byte getInt1(int offset);



    /**
     * Get a C compatible usigned int1 at the given location
     * Even if a UInt1 fields is logically an unsigned value between 0-255 we
     * return it as a signed integer, because java uses signed types only.
     */
    public int getUInt1(int offset);

    /**
     * Get a C compatible Int2 at the given location
     */
    public int getInt2(int offset);

    /**
     * Get a C compatible int4 at the given location
     */
    public int getInt4(int offset);


    /**
     * Returns a view over the same bytes whose offset 0 is this view's offset. Writes through
     * either view are visible in both.
     */
    public StructuredMem getPointer(int offset);

    /**
     * Get a string decoded from CESU-8 from len bytes at the given offset.
     */
    public String getString(int offset, int len);


     /*
    * Get a string from len bytes at the given offset in the given encoding
    * (CESU-8, UTF-16BE or UTF-8).
    */
    public String getString(int offset, int len, int encoding);

    /* WARNING: NEVER CALL METHOD WITHOUT REALLY CHECKING UNWANTED COMPATIBILITY!!!
     * Get a byte array starting from offset with given length but cut off all zero bytes at the end of the given boundaries
     */
    public byte[] getStrippedBytes(int offset, int len);

    /* WARNING: NEVER CALL METHOD WITHOUT REALLY CHECKING UNWANTED COMPATIBILITY!!!
     * Get a string from len bytes at the given offset and strip blanks at the end of it
     */
    public String getStrippedString(int offset, int len);

    /* WARNING: NEVER CALL METHOD WITHOUT REALLY CHECKING UNWANTED COMPATIBILITY!!!
     * Get a unicode string based on the offset and strip blanks at the end of it
     */
    public String getStrippedUnicodeString(int offset, int len);

    /**
	* Helper routine for getting a Unicode char.
	* The internal encoding is Java, that is BigEndian!
	*/
    public char getBigUnicodeChar(int offset);



    /**
	* Read one CESU-8 encoded char at the given offset and move the base past it.
	* @param lengths has two elements {length, noOfChars}; both are decreased
	* by the bytes and the char read
	*/
    public char getChar(int offset, int[] lengths) throws SQLException;

  /**
   * Get a char array from offset into the dstBuf with a given byte length and a given number of characters
   * length and noOfChars tell the number to retrieve. neither length nor multiByte row length nor charArrayLength
   * have to match ...
   * @param dstBuf - the destination array 
   * @param offset - the integer offset into the byte stream where the first byte of the steam is located
   * @param lengths - an array with {0:length, 1:noOfChars}	
   * @param dstPos - the destination array position the characters will be written to
   * @return int - the number of characters being read
   */
    public int getCharArray(final char dstBuf [], int dstPos, int offset, int [] lengths) throws SQLException;

  /**
   * Get up to length characters from offset into the byte array dstBuf, one byte per char;
   * chars above 255 are written as '?'.
   * @param dstBuf - the destination array 
   * @param offset - the integer offset into the byte stream where the first byte of the steam is located
   * @param dstPos - the destination array position the characters will be written to
   * @param length - the number of characters to read
   * @return int - the destination position after the last byte written
   */
    public int getAsciiBytes(final byte dstBuf [], int dstPos, int offset, int length) throws SQLException;



    /**
	* Copy an Unicode buffer to a char buff at a given offset
	*/
    public char[] getBigUnicode(int offset, int lenInBytes);

    /**
	* Base move
	*/
    public void moveBase(int offset);


    /**
	* Put the given byte buffer at the given offset.
	* The number of bytes written is returned.
	* If the buffer is not large enough, the return
	* value is -1. 
	*/
    public int putBytes(byte[] value, int offset);
    
    /**
	* Put the given byte buffer at the given offset with length specification 
	* as fill-size if not byte array not large enough and strip otherwise.
	* Filled up parts are padded with zeros.
	* If the buffer is not large enough at all, the return
	* value is -1. 
	*/
    public int putBytes(byte[] value, int offset, int len);


    /**
	* Put the given byte buffer at the given offset. If a size parameter is given
     * the value is filled up with IBM437 blanks or truncated to the given length.
     * The other given bytes are transferred as they are, WITHOUT any change of case etc.
	*/
    public int putStringBytes(byte[] value, int offset, int len);


    /**
	* Put the given byte buffer at the given offset.
	* If a size parameter is given the value is filled up with
     * Unicode blanks or truncated to the given length.
     *
	* If the buffer is not large enough, the return
	* value is -1. 
	*/
    public int putUnicodeBytes(byte[] value, int offset, int len);


    /**
	* Put the given Unicode buffer at the given offset and return its length
	*/
    public int putBigUnicode(char[] sBuf, int startOffset, int lenInChars);



    /**
	* Put an Int1 constant at the given offset
	*/
    public int putInt1(int value, int offset);


    /**
	* Put an Int2 constant at the given offset
	*/
    public int putInt2(int value, int offset);

    /**
	* Put an Int4 constant at the given offset
	*/
    public int putInt4(int value, int offset);

    /**
	* Put a String with variable lenght at the given offset
	*/
    public int putString(String value, int offset) throws SQLException;

    /**
     * Put a String with variable lenght followed by a zero termination byte.
     */
    int putStringNTS(String value, int offset) throws SQLException;

    /**
	* Put a String with fixed lenght at the given offset
	*/
    public int putString(String sBuf, int offset, int len);


    /**
	* Size of the valid buffer range, that is the internal buuffer size - base offset
	*/
    public int size();


    /**
	* Print the current trace context
	*/
    public void traceOn(PrintStream outstream);


    /**
	* Print the current trace context
	*/
    public void traceOn(PrintStream outstream, int maxBuf);


    /**
	* Print the current trace context
	*/
    public void traceOn(PrintStream outstream, int from, int to);


    /**
     * Reads a signed 64-bit value with the most significant byte first. It is the counterpart of
     * putInt8.
     */
    public long getInt8(int offset);


    /**
     * Writes value in eight bytes, most significant first. Returns 8, or -1 when fewer than eight
     * bytes of the array remain at that offset.
     */
    public int putInt8(long value, int offset);

    /**
     * Resizing of the underlying data store
     */
    public void resize();
}
