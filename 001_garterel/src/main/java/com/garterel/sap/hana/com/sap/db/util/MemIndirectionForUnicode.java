package com.garterel.sap.hana.com.sap.db.util;

public class MemIndirectionForUnicode extends MemIndirection {

	public MemIndirectionForUnicode(StructuredMem rawMem) {
		super(rawMem);
	}

	// Reads the bytes as big-endian UTF-16 characters
	public String getString(int offset, int lenInBytes) {
		char[] chars = mem.getBigUnicode(offset,lenInBytes);
		return new String(chars);
	}
	
	/**
	 * Uses this class's getString so trimming happens after UTF-16 decoding, not on raw bytes.
	 */
	public String getStrippedString(int offset, int lenInBytes) {
		return StringUtil.trimRight(getString(offset, lenInBytes));
	}
	
	// Pointers into unicode memory are wrapped so they decode the same way
	public StructuredMem getPointer(int offset) {
		StructuredMem rawPointer = mem.getPointer(offset);
		return new MemIndirectionForUnicode(rawPointer);
	}
}
