/*
 * Implements StructuredMem and Traceable by forwarding each call, with the same arguments, to one
 * wrapped StructuredMem, so all data and state live in that wrapped object. Subclasses change
 * selected reads by overriding single methods, as MemIndirectionForUnicode does for getString,
 * getStrippedString and getPointer, while every other call still reaches the wrapped memory
 * unchanged.
 */
package com.garterel.sap.hana.com.sap.db.util;

import java.io.PrintStream;
import java.sql.SQLException;

public class MemIndirection implements StructuredMem, Traceable {

	/**
	 * Protected so subclasses can call the wrapped memory directly and skip their own overrides;
	 * the constructor sets it and nothing here replaces it.
	 */
	protected StructuredMem mem;

	public MemIndirection(StructuredMem rawMem) {
		this.mem = rawMem;
	}

	/**
	 * Returns the wrapped object itself, so reads through it bypass any decoding a subclass adds.
	 */
	public StructuredMem getBase() {
		return mem;
	}
	
	public byte[] getBytes(int offset, int len) {
		return mem.getBytes(offset,len);
	}

	public byte getInt1(int offset) {
		return mem.getInt1(offset);
	}

	public int getUInt1(int offset) {
		return mem.getUInt1(offset);
	}

	public int getInt2(int offset) {
		return mem.getInt2(offset);
	}

	public int getInt4(int offset) {
		return mem.getInt4(offset);
	}

	public long getInt8(int offset) {
		return mem.getInt8(offset);
	}

	/**
	 * The pointer comes back unwrapped, so reads through it lose a subclass's overrides unless
	 * that subclass wraps it again.
	 */
	public StructuredMem getPointer(int offset) {
		return mem.getPointer(offset);
	}

	public String getString(int offset, int len) {
		return mem.getString(offset, len);
	}

	public String getString(int offset, int length, int encoding) {
		return mem.getString(offset, length, encoding);
	}

	public byte[] getStrippedBytes(int offset, int len) {
		return mem.getStrippedBytes(offset,len);
	}
	
	public String getStrippedUnicodeString(int offset, int len) {
		return mem.getStrippedUnicodeString(offset, len);
	}
	
	/**
	 * Goes straight to the wrapped memory, not through this object's getString, so a subclass
	 * overriding getString must override this too to stay consistent.
	 */
	public String getStrippedString(int offset, int len) {
		return mem.getStrippedString(offset, len);
	}

	public char getBigUnicodeChar(int offset) {
		return mem.getBigUnicodeChar(offset);
	}
	
	public char getChar(int offset, int[] lengths) throws SQLException
	{
		return mem.getChar(offset, lengths);
	}
	
	public int getCharArray(char[] dstBuf, int dstPos, int offset, int[] lengths) throws SQLException
	{
		return mem.getCharArray(dstBuf, dstPos, offset, lengths);
	}

	public int getAsciiBytes(byte[] dstBuf, int dstPos, int offset, int length) throws SQLException
	{
		return mem.getAsciiBytes(dstBuf, dstPos, offset, length);
	}
	
	public char[] getBigUnicode(int offset, int lenInBytes) {
		return mem.getBigUnicode(offset, lenInBytes);
	}

	/**
	 * Whatever state moveBase changes belongs to the wrapped object, so other holders of that same
	 * object see the change too.
	 */
	public void moveBase(int offset) {
		mem.moveBase(offset);
	}

	public int putBytes(byte[] value, int offset) {
		return mem.putBytes(value,offset);
	}

	public int putBytes(byte[] value, int offset, int len) {
		return mem.putBytes(value, offset, len);
	}

	public int putStringBytes(byte[] value, int offset, int len) {
		return mem.putStringBytes(value, offset, len);
	}

	public int putUnicodeBytes(byte[] value, int offset, int len) {
		return mem.putUnicodeBytes(value,offset,len);
	}

	public int putBigUnicode(char[] value, int offsetInBytes, int lenInBytes) {
		return mem.putBigUnicode(value,offsetInBytes,lenInBytes);
	}

	public int putInt1(int value, int offset) {
		return mem.putInt1(value, offset);
	}

	public int putInt2(int value, int offset) {
		return mem.putInt2(value, offset);
	}

	public int putInt4(int value, int offset) {
		return mem.putInt4(value, offset);
	}

	public int putInt8(long value, int offset) {
		return mem.putInt8(value, offset);
	}

	public int putString(String value, int offset) throws SQLException {
		return mem.putString(value, offset);
	}

	public int putStringNTS(String value, int offset) throws SQLException {
		return mem.putStringNTS(value, offset);
	}

	public int putString(String value, int offset, int len) {
		return mem.putString(value, offset, len);
	}

	public int size() {
		return mem.size();
	}

	public void traceOn(PrintStream outstream) {
		mem.traceOn(outstream);
	}

	public void traceOn(PrintStream outstream, int maxBuf) {
		mem.traceOn(outstream, maxBuf);
	}

	public void traceOn(PrintStream outstream, int from, int to) {
		mem.traceOn(outstream, from, to);
	}

	public void getBytes(byte[] buf, int offset, int len) {
		mem.getBytes(buf, offset, len);
	}

	/**
	 * Like every write here, this acts on the wrapped memory and leaves this wrapper pointing at
	 * the same object.
	 */
	public void resize() {
		mem.resize();
	}

}
