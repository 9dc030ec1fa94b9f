package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.util.MemIndirection;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp001.PartAttributes;

/**
 * This class represents commons functionality of data parts that exist in fixed and variable length variants.
 * 
 */
public class DataPartBase extends MemIndirection {
	
	/**
	 * Caps argCount at Short.MAX_VALUE, since close stores it in two bytes.
	 */
	private static final int maxArgCount = Short.MAX_VALUE;
	protected int argCount = 0;
	protected int extent = 0;
	protected int massExtent = 0;
	
	StructuredMem originalMem;
	RequestPacket requestPacket;

	/**
	 * 
	 * Constructor.<br>
	 * 
	 * 
	 * @see StructuredMem
	 */
	DataPartBase(StructuredMem rawMem,
		RequestPacket requestPacket) {
		super(rawMem);

		// Taken at construction, so close still writes to the part's own start after
		// moveRecordBase has moved the base.
		originalMem = rawMem.getPointer(0);
		this.requestPacket = requestPacket;
	}

	/**
	 * Add an argument to the currently being build part.
	 * 
	 * @param pos
	 *            the position within the part
	 * @param len
	 *            lenght of the argument item.
	 */
	public void addArg(int pos, int len) {

		argCount++;
		// extent only grows to the furthest end written, so adding arguments out of order never
		// shrinks it.
		extent = Math.max(extent, pos + len);
	}

	/**
	 * Called after arguments have been added to the part. This will update the arguments counter
	 */
	public void close() {

		int argCountOffs = -14;
		// Writes argCount as two bytes, 14 bytes before the start of the data.
		originalMem.putInt2(argCount, argCountOffs);
		requestPacket.closePart(massExtent + extent, argCount);
	}

	/**
	 * Called after arguments have been added to the part. This will update the argcount and the mass
	 * data part size.
	 * 
	 * 
	 * @param argCount
	 *            the number of arguments to commit
	 */
	public void closeArrayPart(int argCount) {

		int argCountOffs = -14;
		originalMem.putInt2(argCount, argCountOffs);
		// Here extent is the size of one record: 5 rows of 20 bytes report 100 plus massExtent.
		requestPacket.closePart(massExtent + extent * argCount, argCount);
	}

	/**
	 * returns the maximum size that can be put into a data part.
	 * 
	 * @return the free size minus an 8 byte reserve
	 */
	protected int getMaxDataSize() {

		return this.size() - extent - 8;
	}

	/**
	 * Check if there is room enough in the buffer for recordSize bytes + reserve
	 * 
	 * @param recordSize
	 *            is the amount of room needed
	 * @param reserve
	 *            is extra room needed, e.g. for a parameterinfo part
	 * @return true there is room enough in the buffer
	 */
	public boolean hasRoomFor(int recordSize, int reserve) {
		// The free space must exceed the request, so an exact fit is refused.
		return (argCount < maxArgCount) && ((this.size() - extent) > (recordSize + reserve));
	}

	/**
	 * Usage: check whether a buffer can accomodate a certain number of bytes.
	 * Precondition: packet has been initalized with correct prototype
	 * 
	 * @param recordSize
	 *            the number of bytes required
	 * @return true if the memory buffer supports recordSize bytes.
	 */
	public boolean hasRoomFor(int recordSize) {
		return (argCount < maxArgCount) && ((this.size() - extent) > recordSize);
	}

	/**
	 * Put a null value into the datapart: a -1 define byte followed by recordSize zero bytes.
	 * 
	 * @param offset the offset of the start of the current argument.
	 * @param recordSize the size of the following data.
	 */
	public void putNull(int offset, int recordSize) {
		putInt1(-1, offset - 1);
		putBytes(new byte[recordSize], offset);
		addArg(offset, recordSize);
	}

	/**
	 * returns the current position where data can be added to the data part.
	 * 
	 * @return the current extent
	 */
	public int getExtent() {
		return extent;
	}

	/**
	 * Marks this part as the first part of the request.
	 */
	public void setFirstPart() {
		requestPacket.addPartAttribute(PartAttributes.FirstPacket_E);
	}

	/**
	 * This method will simply notify the request that this will be the last datapart in the request.
	 * Only one call to this method per request should occur.
	 */
	public void setLastPart() {

		requestPacket.addPartAttribute(PartAttributes.LastPacket_E);
	}

	/**
	 * Move the base pointer of the data part to the current extent, then reset the extent.
	 */
	public void moveRecordBase() {
		int base = extent;
		moveBase(base);
		// massExtent keeps the bytes moved past, so close reports the total. Moving at 100 and
		// then adding 50 gives closePart 150.
		massExtent += base;
		extent = 0;
	}
}
