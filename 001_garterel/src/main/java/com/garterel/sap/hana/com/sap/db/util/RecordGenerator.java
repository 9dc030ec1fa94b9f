/*
 * Builds the data part of a request packet as a series of binary records, one column value at a
 * time. After init with a RequestPacket, each insert call routes a parameter by type code:
 * fixed-width values go into the current Record's fixed slot, and variable-width ones go into a
 * VarGroup keyed by field offset. close then writes the record header, the var-slot pointers and
 * the column offset words, and opens the next record. A false return means the value or record did
 * not fit. getPacketVec, getLengthVec and getDataPart read only records 0..recordCount-2, so the
 * still-open record is left out. Record, VarGroup and VarSlotInfo objects are pooled: init resets
 * the counters but keeps the list entries for reuse.
 */
package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.rte.comm.DbPacketLayout;
import com.garterel.sap.hana.com.sap.db.rte.comm.RteSocketPacket;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public class RecordGenerator {
	
	/**
	 * Holds the variable-length columns that share one field offset. Their bytes are packed into
	 * varSlot in idxInGroup order, and each insert adds one VarSlotInfo. compareTo orders groups
	 * by fieldOffset so that Record.sort can put them in ascending offset order.
	 */
	private class VarGroup implements Comparable
	{

		/**
		 * Stores one column's byte length, its position within the group and whether it was null.
		 * compareTo orders by idxInGroup, so sorting lines the entries up with the byte order in
		 * varSlot.
		 */
		public class VarSlotInfo implements Comparable {
			public int fieldLen;
			public int idxInGroup;
			public boolean isNull;

			public int compareTo(Object o) {
				if (this.idxInGroup == ((VarSlotInfo)o).idxInGroup) {
					return 0;
				}
				return this.idxInGroup > ((VarSlotInfo)o).idxInGroup ? 1 : -1;
			}
		}
		
		private int fieldOffset;
		private int varSlotSize;
		/**
		 * Counts the live entries at the front of varSlotInfos. Entries past this count are left
		 * from earlier use and get overwritten instead of removed.
		 */
		private int varSlotInfoCount;
		/**
		 * One past the highest idxInGroup inserted so far. An insert with exactly this index
		 * appends; any other index takes the shifting path.
		 */
		private int nextIdxInGroup;
		private boolean isSorted;
		private RteSocketPacket varSlot  = new RteSocketPacket(RecordGenerator.DEFAULT_VAR_SLOT_BUFFER_SIZE);
		
		private ArrayList varSlotInfos = new ArrayList();

		public VarGroup() {
			init();
		}
		
		public int compareTo(Object o) {
			if (this.fieldOffset == ((VarGroup)o).fieldOffset) {
				return 0;
			}
			return this.fieldOffset > ((VarGroup)o).fieldOffset ? 1 : -1;
		}
		
		/**
		 * Resets only the counters; varSlot bytes and pooled VarSlotInfo objects stay and are
		 * overwritten on reuse.
		 */
		public void init() {
			fieldOffset = 0;
			varSlotSize = 0;
			varSlotInfoCount = 0;
			nextIdxInGroup = 0;
			isSorted = true;
		}
		
		public void sort() {
			if (!isSorted) {
				// subList is a view, so sorting it reorders the live prefix of the backing list in
				// place.
				Collections.sort(varSlotInfos.subList(0, varSlotInfoCount));
				isSorted = true;
			}
		}
		
		public VarSlotInfo getVarSlotInfo(int index) {
			return (VarSlotInfo)varSlotInfos.get(index);
		}
		
		/**
		 * Returns false when the bytes do not fit in varSlot. A null value arrives with length 0,
		 * so only a VarSlotInfo flagged isNull is recorded.
		 */
		public boolean insertVarColumn(byte[] value, int length, int idxInGroup) {
			if (nextIdxInGroup == idxInGroup) {
				if (length > 0) {
					if (varSlot.putBytes(value, varSlotSize, length) == -1) {
						return false;
					}
					varSlotSize += length;
				}
			}
			else {
				// Example: entries idx 0 (3 bytes) and idx 2 (5 bytes) exist and idx 1 arrives
				// with 4 bytes. startOffset becomes 3 and moveLength 5, so bytes 3..7 shift to
				// 7..11 and the new field lands at 3, for a size of 12.
				if (length > 0) {
					// move field
					int startOffset = 0;
					int moveLength = 0;
					for (int i = 0; i < varSlotInfoCount; ++i) {
						VarSlotInfo varSlotInfo = this.getVarSlotInfo(i);
						if (varSlotInfo.idxInGroup <= idxInGroup) {
							startOffset += varSlotInfo.fieldLen;
						}
						else {
							moveLength += varSlotInfo.fieldLen;
						}
					}
					StructuredBytes rawVarSlot = (StructuredBytes)varSlot.getPointer(0);
					// fail if the slot has no room for the new field
					if (varSlotSize + length > rawVarSlot.size()) {
						return false;
					}
					if (moveLength > 0) {
						// arraycopy handles overlapping ranges as if through a temporary copy, so
						// shifting right within the same array keeps the moved bytes intact.
						System.arraycopy(rawVarSlot.bytes(), startOffset, rawVarSlot.bytes(), startOffset + length, moveLength);
					}
					if (varSlot.putBytes(value, startOffset, length) == -1) {
						return false;
					}
					varSlotSize += length;
				}
				// Set even for a zero-length insert, because its VarSlotInfo is appended at the
				// end, out of idxInGroup order.
				this.isSorted = false;
			}
			++varSlotInfoCount;
			if (varSlotInfoCount > varSlotInfos.size()) {
				varSlotInfos.add(new VarSlotInfo());
			}
			VarSlotInfo varSlotInfo = this.getVarSlotInfo(varSlotInfoCount - 1);
			varSlotInfo.fieldLen = length;
			varSlotInfo.idxInGroup = idxInGroup;
			varSlotInfo.isNull = (value == null);
			if (nextIdxInGroup < idxInGroup + 1) {
				nextIdxInGroup = idxInGroup + 1;
			}
			return true;
		}
	};

	/**
	 * Holds one record under construction: a header buffer, a fixed slot that starts with a
	 * null-mask byte and has fixed columns at their field offsets, and pooled var groups. close
	 * reuses headerSize and fixedSlotSize as write cursors.
	 */
	private class Record {
		
		private int headerSize;
		private int fixedSlotSize;
		private int varGroupCount;
		/**
		 * Index of the last group looked up, so repeated inserts at the same offset skip the
		 * search.
		 */
		private int currentVarGroup;
		/**
		 * True while the live groups are in ascending fieldOffset order. This lets a higher offset
		 * be appended without searching.
		 */
		private boolean isSorted;
		private RteSocketPacket header = new RteSocketPacket(RecordGenerator.DEFAULT_HEADER_BUFFER_SIZE);
		private RteSocketPacket fixedSlot = new RteSocketPacket(RecordGenerator.DEFAULT_FIXED_SLOT_BUFFER_SIZE);
		private ArrayList varGroups = new ArrayList();

		public Record() {
			init();
		}

		public void init() {
			headerSize = 0;
			fixedSlotSize = 0;
			varGroupCount = 0;
			currentVarGroup = -1;
			isSorted = true;
		}

		/**
		 * Sorts groups by offset and then each group's entries by index, which is the order close
		 * writes pointers and offset words in.
		 */
		public void sort() {
			if (!isSorted) {
				Collections.sort(varGroups.subList(0, varGroupCount));
				isSorted = true;
			}
			for (int i = 0; i < varGroupCount; ++i) {
				VarGroup varGroup = this.getVarGroupByIndex(i);
				if (!varGroup.isSorted) {
					varGroup.sort();
				}
			}
		}
		
		/**
		 * Counts only groups holding more than 7 bytes. These get their own var slot and a header
		 * entry; smaller groups are inlined into the fixed slot by close.
		 */
		public int getVarGroupCount() {
			int result = 0;
			// use variable length part?
			for (int i = 0; i < varGroupCount; ++i) {
				if (getVarGroupByIndex(i).varSlotSize > 7){
					++result;
				}
			}
			return result;
		}
		
		public int getHeaderSize() {
			// One byte plus two 4-byte fields plus 2 bytes per counted group, matching what close
			// writes: two large groups give 1+4+4+4 = 13.
			return 1 + 4 + 4 + 2*getVarGroupCount();
		}
		
		/**
		 * Each loop pass overwrites result, so the value comes from the last group in list order:
		 * its fieldOffset plus 8 plus 2 per column. For example, offset 20 with 3 columns gives
		 * 34. With no groups it is fixedSlotSize rounded up to even.
		 */
		public int getFixedSlotSize() {
			final int VAR_SLOT_OFFSET_SIZE = 8;
			final int VAR_COLUMN_OFFSET_SIZE = 2;
			int result = fixedSlotSize;
			for (int i = 0; i < varGroupCount; ++i) {
				VarGroup varGroup = getVarGroupByIndex(i);
				result = varGroup.fieldOffset;
				result += VAR_SLOT_OFFSET_SIZE;
				result += VAR_COLUMN_OFFSET_SIZE*varGroup.varSlotInfoCount;
			}
			// add filler bytes for alignment
			if (result % 2 != 0) {
				result += 2 - result % 2;
			}
			return result;
		}

		public int getVarSlotSize() {
			int result = 0;
			for (int i = 0; i < varGroupCount; ++i) {
				VarGroup varGroup = getVarGroupByIndex(i);
				if (varGroup.varSlotSize > 7){
					result += varGroup.varSlotSize;
				}
			}
			return result;
		}
		
		public VarGroup getVarGroupByIndex(int index) {
			return (VarGroup)varGroups.get(index);
		}
		
		/**
		 * Returns the group for fieldOffset, creating or reusing a pooled one if needed. Example:
		 * with sorted groups at 10 and 30, a lookup for 40 appends without searching. A lookup for
		 * 20 searches, fails, appends after 30 and clears isSorted until sort runs.
		 */
		public VarGroup getVarGroupByFieldOffset(int fieldOffset) {
			if (varGroupCount == 0) {
				++varGroupCount;
				if (varGroupCount > varGroups.size()) {
					varGroups.add(new VarGroup());
				}
				else {
					getVarGroupByIndex(0).init();
				}
				VarGroup varGroup = getVarGroupByIndex(0);
				varGroup.fieldOffset = fieldOffset;
				currentVarGroup = 0;
				return varGroup;
			}
			if (getVarGroupByIndex(currentVarGroup).fieldOffset != fieldOffset) {
				boolean isAllocRequired = false;
				if (isSorted && getVarGroupByIndex(varGroupCount-1).fieldOffset < fieldOffset) {
					isAllocRequired = true;
				}
				else {
					int varGroupIdx;
					// search varGroup
					for (varGroupIdx = 0; varGroupIdx < varGroupCount && getVarGroupByIndex(varGroupIdx).fieldOffset != fieldOffset; ++varGroupIdx) {
						// just search
					}
					if (varGroupIdx == varGroupCount) {
						isSorted = false; // as we add the new VarGroup at the end, varGroup can be unsorted
						isAllocRequired = true;
					}
					else {
						currentVarGroup = varGroupIdx;
					}
				}
				
				// allocate new varGroup
				if (isAllocRequired) {
					++varGroupCount;
					if (varGroupCount > varGroups.size()) {
						varGroups.add(new VarGroup());
					}
					else {
						getVarGroupByIndex(varGroupCount-1).init();
					}
					currentVarGroup = varGroupCount - 1;
					// set fieldOffset
					getVarGroupByIndex(currentVarGroup).fieldOffset = fieldOffset;
				}
			}
			return (getVarGroupByIndex(currentVarGroup));
		}
		
		/**
		 * The first call writes a zero null-mask byte at 0, so fixedSlotSize starts at 1. Example:
		 * offset 1 with 4 bytes gives 5; then offset 9 with 2 bytes gives 11, and bytes 5..8 are
		 * not written here.
		 */
		public boolean insertFixedColumn(byte[] value, int length, int fieldOffset) {
			if (fixedSlotSize == 0) {
				// init NullMask
				fixedSlot.putInt1(0, fixedSlotSize);
				++fixedSlotSize;
			}

			if (fieldOffset > fixedSlotSize) {
				fixedSlotSize = fieldOffset;
			}
			// putBytes returning -1 means the write did not fit; fixedSlotSize is left unchanged.
			if (fixedSlot.putBytes(value, fieldOffset, length) == -1) {
				return false;
			}
			fixedSlotSize += length;
			return true;
		}

		public boolean insertVarColumn(byte[] value, int length, int fieldOffset, int idxInGroup) {
			return this.getVarGroupByFieldOffset(fieldOffset).insertVarColumn(value, length, idxInGroup);
		}
	};
	
	private RequestPacket	  packetHeader;
	private DataFormatFullSwap dataFormat   = new DataFormatFullSwap();
	private DbPacketLayout	  packetLayout;
	private ArrayList         records = new ArrayList();
	
	private int recordCount;
	/**
	 * Number of entries getPacketVec and getLengthVec produce. init(RequestPacket, ...) adds 1 for
	 * the packet header, and each close adds varGroupCount+2 for the header, the fixed slot and
	 * one entry per large group.
	 */
	private int packetCount;
	// Packet header length
	private int packetHeaderSize;
	// part of the data buffer
	private int dataPartSize;

	private boolean	hasColumnStoreAccess;
	
	static final int DEFAULT_HEADER_BUFFER_SIZE = 1000;
	static final int DEFAULT_FIXED_SLOT_BUFFER_SIZE = 5000;
	static final int DEFAULT_VAR_SLOT_BUFFER_SIZE = 5000;

	
	public RecordGenerator() {
		this.packetLayout	 = new DbPacketLayout();
		
		init();
	}
	
	public void init() {
		dataPartSize   = 0;
		packetHeaderSize = 0;
		recordCount      = 0;
		packetCount      = 0;
	}
	
	/**
	 * Must run before getPacketVec and getLengthVec, which dereference packetHeader.
	 * packetHeaderSize counts toward the size limit in close.
	 */
	public void init(RequestPacket requestPacket, boolean hasColumnStoreAccess ) {
		init();
		packetHeaderSize = requestPacket.getDataPartOffset();
		packetHeader = requestPacket;
		packetCount++;
		this.hasColumnStoreAccess = hasColumnStoreAccess;
	}
	
	/**
	 * Finalizes the current record. It returns false without writing or counting anything when the
	 * packet's maxDataLength would be exceeded, and the record stays current.
	 */
	public boolean close () {
		// this constants are defined as one byte, but they are stored as two
		final int VF_NUL = 0;
		final int VF_EMB = 16384;
		final int VF_EXT = 49152;
		
		final int VAR_SLOT_OFFSET_SIZE = 8;
		
		Record currentRecord = this.getCurrentRecord();
		// Sorting must come first, because offset words are cumulative in idxInGroup order and
		// var-slot pointers accumulate in group order.
		currentRecord.sort();
		// get variables for sizes
		int varGroupCount = currentRecord.getVarGroupCount();
		int headerSize = currentRecord.getHeaderSize();
		int fixedSlotSize = currentRecord.getFixedSlotSize();
		int varSlotSize = currentRecord.getVarSlotSize();
		int recordSize = fixedSlotSize + varSlotSize;
		
		// check if the record fits in the current packet
		if (dataPartSize + packetHeaderSize + headerSize + fixedSlotSize + varSlotSize > packetLayout.maxDataLength()) {
			return false;
		}
		
		// update record header
		currentRecord.header.putInt1 (0xA4, currentRecord.headerSize);
		++currentRecord.headerSize;
		currentRecord.header.putInt4 (recordSize, currentRecord.headerSize);
		currentRecord.headerSize += 4;
		currentRecord.header.putInt4 (varGroupCount, currentRecord.headerSize);
		currentRecord.headerSize += 4;
		for (int i = 0; i < currentRecord.varGroupCount; ++i) {
			VarGroup varGroup = currentRecord.getVarGroupByIndex(i);
			if (varGroup.varSlotSize > 7) {
				currentRecord.header.putInt2 (varGroup.fieldOffset, currentRecord.headerSize);
				currentRecord.headerSize += 2;
			}
		}
		
		// update fixed slot
		if (currentRecord.varGroupCount > 0) {
			// Var slots follow the fixed slot in group order, so each large group's 8-byte pointer
			// is fixedSlotSize plus the sizes of earlier large groups. Example: a 34-byte fixed
			// slot with groups of 10 and 12 bytes gives 34 and 44.
			int varSlotOffset = 0;
			for (int i = 0; i < currentRecord.varGroupCount; ++i) {
				VarGroup varGroup = currentRecord.getVarGroupByIndex(i);
				// Each group's entries are written starting at its fieldOffset, where 8 bytes are
				// reserved for the pointer or inline bytes.
				currentRecord.fixedSlotSize = varGroup.fieldOffset;
				// varSlot is used
				if (varGroup.varSlotSize > 7) {
					// calculate VarSlotOffset
					currentRecord.fixedSlot.putInt8 (fixedSlotSize + varSlotOffset, currentRecord.fixedSlotSize);
					currentRecord.fixedSlotSize += VAR_SLOT_OFFSET_SIZE;
					varSlotOffset += varGroup.varSlotSize;
					// Set VarColumnOffsets
					int fieldLen = 0;
					// Each word is a flag plus the running end offset. Example: lengths 3, 0
					// (null) and 5 give VF_EXT+3, VF_NUL+3 and VF_EXT+8; a non-null empty value
					// gets VF_EMB.
					for (int j = 0; j < varGroup.varSlotInfoCount; ++j) {
						VarGroup.VarSlotInfo varSlotInfo = varGroup.getVarSlotInfo(j);
						fieldLen += varSlotInfo.fieldLen;
						if (varSlotInfo.fieldLen > 0) {
							currentRecord.fixedSlot.putInt2 (VF_EXT + fieldLen, currentRecord.fixedSlotSize);
						}
						else if (varSlotInfo.isNull) {
							currentRecord.fixedSlot.putInt2 (VF_NUL + fieldLen, currentRecord.fixedSlotSize);
						}
						else {
							currentRecord.fixedSlot.putInt2 (VF_EMB + fieldLen, currentRecord.fixedSlotSize);
						}
						currentRecord.fixedSlotSize += 2;
					}
				}
				else {
					// calculate VarSlot
					// For columns wit size 7 or less, the offset points to that field with always 1
					currentRecord.fixedSlot.putInt1 (1, currentRecord.fixedSlotSize);
					currentRecord.fixedSlotSize += 1;
					// get variable length part into fixed length part. No need to move these bytes (space is reserved)
					StructuredBytes rawVarSlot = (StructuredBytes)varGroup.varSlot.getPointer(0);
					// Copies 7 bytes from the start of varSlot to fill the rest of the 8-byte
					// reserved area after the marker byte.
					currentRecord.fixedSlot.putBytes(rawVarSlot.bytes(), currentRecord.fixedSlotSize, VAR_SLOT_OFFSET_SIZE - 1);
					currentRecord.fixedSlotSize += VAR_SLOT_OFFSET_SIZE - 1;
					// Enter VarColumnOffsets after VarSlot
					int fieldLen = 0;
					// Inlined groups use only the NUL or EXT flag on the running end offset; there
					// is no EMB case here.
					for (int j = 0; j < varGroup.varSlotInfoCount; ++j) {
						VarGroup.VarSlotInfo varSlotInfo = varGroup.getVarSlotInfo(j);
						fieldLen += varSlotInfo.fieldLen;
						if (varSlotInfo.isNull) {
							currentRecord.fixedSlot.putInt2 (VF_NUL + fieldLen, currentRecord.fixedSlotSize);
						}
						else {
							currentRecord.fixedSlot.putInt2 (VF_EXT + fieldLen, currentRecord.fixedSlotSize);
						}
						currentRecord.fixedSlotSize += 2;
					}
				}
			}
		}

		// add filler bytes for alignment
		if (currentRecord.fixedSlotSize % 2 != 0) {
			currentRecord.fixedSlotSize += 2 - currentRecord.fixedSlotSize % 2;
		}

		// update global members
		dataPartSize += headerSize;
		dataPartSize += fixedSlotSize;
		dataPartSize += varSlotSize;
		packetCount  += varGroupCount + 2;
		
		// create next record in records
		++recordCount;
		if (recordCount > records.size()) {
			records.add(new Record());
		}
		else {
			getRecord(recordCount-1).init();
		}
		return true;
	}
	
	public boolean moveRecordBase() {
		return close();
	}

	/**
	 * Discards every column written into the open record.
	 */
	public void resetCurrentRecord() {
		getCurrentRecord().init();
	}

	/**
	 * Lazily creates the first record. The current record is always the last one counted.
	 */
	public Record getCurrentRecord() {
		if (recordCount == 0) {
			++recordCount;
			if (recordCount > records.size()) {
				records.add(new Record());
			}
			else {
				getRecord(0).init();
			}
		}

		return getRecord(recordCount - 1);
	}

	public Record getRecord(int index) {
		return (Record)records.get(index);
	}

	
	/**
	 * Builds a gather list: the packet header base, then for each closed record its header, its
	 * fixed slot and the var slot of each group over 7 bytes. The order matches getLengthVec and
	 * getDataPart.
	 */
	public StructuredMem[] getPacketVec() {
		StructuredMem[] packetVec = new StructuredMem[packetCount];
		packetVec[0] = packetHeader.getBase();
		int count = 1;
		for (int i = 0; i < recordCount - 1; ++i) {
			Record record = getRecord(i);
			packetVec[count++] = record.header;
			packetVec[count++] = record.fixedSlot;
			for (int j = 0; j < record.varGroupCount; ++j) {
				VarGroup varGroup = record.getVarGroupByIndex(j);
				if (varGroup.varSlotSize > 7) {
					packetVec[count++] = varGroup.varSlot;
				}
			}
		}
		return packetVec;
	}

	public int[] getLengthVec() {
		int[] lengthVec = new int[packetCount];
		int count = 1;
		lengthVec[0] = packetHeaderSize;
		for (int i = 0; i < recordCount - 1; ++i) {
			Record record = getRecord(i);
			lengthVec[count++] = record.headerSize;
			lengthVec[count++] = record.fixedSlotSize;
			for (int j = 0; j < record.varGroupCount; ++j) {
				VarGroup varGroup = record.getVarGroupByIndex(j);
				int varSlotSize = varGroup.varSlotSize;
				if (varSlotSize > 7) {
					lengthVec[count++] = varSlotSize;
				}
			}
		}
		// Pads the last entry by the gap between packetHeader.length() and the bytes counted so
		// far.
		int align = packetHeader.length() - (dataPartSize + packetHeaderSize);
		if (align > 0) {
			// add filler bytes for alignment to the last element
			lengthVec[packetCount - 1] += align;
		}
		return lengthVec;
	}

	/**
	 * Concatenates the closed records into one array of dataPartSize bytes, without the packet
	 * header.
	 */
	public byte[] getDataPart() {
		byte[] packet = new byte[dataPartSize];
		int offset = 0;
		for (int i = 0; i < recordCount - 1; ++i) {
			Record record = getRecord(i);
			StructuredBytes part1 = (StructuredBytes)record.header.getPointer(0);
			System.arraycopy(part1.bytes(), 0, packet, offset, record.headerSize);
			offset += record.headerSize;
			StructuredBytes part2 = (StructuredBytes)record.fixedSlot.getPointer(0);
			System.arraycopy(part2.bytes(), 0, packet, offset, record.fixedSlotSize);
			offset += record.fixedSlotSize;
			for (int j = 0; j < record.varGroupCount; ++j) {
				VarGroup varGroup = record.getVarGroupByIndex(j);
				if (varGroup.varSlotSize > 7) {
					StructuredBytes part3 = (StructuredBytes)varGroup.varSlot.getPointer(0);
					System.arraycopy(part3.bytes(), 0, packet, offset, varGroup.varSlotSize);
					offset += varGroup.varSlotSize;
				}
			}
		}
		return packet;
	}

	public int getDataPartSize() {
		return this.dataPartSize;
	}
	
	
	private boolean isFixedColumn(int dataType) {
		switch (dataType) {
		// variable-length data types
		case 9:
		case 11:
		case 13:
		case 29:
		case 30:
		case 33:
		case 35:
			return false;
			
		default:
			return true;
		}
	}
	
	/**
	 * Type codes listed in isFixedColumn go to a var group; all others go to the fixed slot.
	 * Column-store access rejects every insert.
	 */
	public boolean insert(DBTechTranslator paramInfo, Object parameter) throws SQLException {
		if (hasColumnStoreAccess) {
			throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "insert", "RecordGenerator");
		}
		if (isFixedColumn(paramInfo.getDataTypeCode())) {
			return insertFixedColumn(paramInfo, parameter);
		}
		else {
			return insertVarColumn(paramInfo, parameter);
		}
	}
	
	private boolean insertFixedColumn(DBTechTranslator paramInfo, Object parameter) throws SQLException {
		int fieldOffset = paramInfo.getFieldOffset();
		byte[] value = null;
		int length = 0;
		
		if (parameter != null )
		{			
			// The parameter must already be encoded bytes; any other type throws
			// ClassCastException.
			value = (byte[]) parameter;
			length = value.length;
		}
		else
		{
			//get the value's code
			value = transNullForInput(paramInfo);
			length = value.length;
		}
		
		return getCurrentRecord().insertFixedColumn(value, length, fieldOffset);
	}
	
	/**
	 * Unlike the fixed path, a null here has no nullability check; it becomes a zero-length entry
	 * flagged isNull.
	 */
	private boolean insertVarColumn(DBTechTranslator paramInfo, Object parameter) {
		int fieldOffset = paramInfo.getFieldOffset();
		int idxInGroup = paramInfo.getIdxInGroup();
		byte[] value = null;
		int length = 0;
		
		if(parameter != null )
		{			
			value = (byte[]) parameter;
			length = value.length;			
		}
		return getCurrentRecord().insertVarColumn(value, length, fieldOffset, idxInGroup);
	}

	/**
	 * Throws a database exception for a non-nullable column. Otherwise it returns a byte array
	 * whose size depends on the type code, and unknown codes raise an invalid-argument exception.
	 */
	private byte[] transNullForInput(DBTechTranslator paramInfo) throws SQLException {

		if (paramInfo.isNullable() != 1) {
			String state = "HY000";
			int rc = 287;
			int errorPos = 0;
			int[] updCnt = null;
			String errmsg = "cannot insert NULL or update to NULL";
			throw SQLExceptionSapDB.generateDatabaseException("error.databaseexception.woerrpos", state,
					rc, errorPos, 0, updCnt, "" + rc, errmsg);
		}

		// 1 = NULL
		final int NUL_F = 1;
		
		final int PLUS = 0;
		
		byte[] value = null;		
		int dataType = paramInfo.getDataTypeCode();

		switch (dataType) {
		
			case 1:
				value = new byte[2];
				
				// 255 = null
				dataFormat.putInt1(value, 255, 0);
				dataFormat.putInt1(value, 0, 1);
	
				break;
	
			case 2:
				value = new byte[3];
	
				// 3 bytes = null
				dataFormat.putInt2(value, 32767, 0);			
				dataFormat.putInt1(value, 0, 2);		
	
				break;
	
			case 3:
				value = new byte[5];
	
				// 5 bytes = null
				dataFormat.putInt4(value, 2147483647, 0);			
				dataFormat.putInt1(value, 0, 4);
	
				break;
	
			case 4:
				value = new byte[9];
	
				// 9 bytes = null
				dataFormat.putInt8(value, 9223372036854775807L , 0);			
				dataFormat.putInt1(value, 0, 8);
				
				break;
	
			// With scale 0, the value is 16 bytes with the last byte set. Otherwise the precision
			// indexes the table, which has 41 entries, so precision above 40 throws
			// ArrayIndexOutOfBoundsException. Example: precision 5 gives table[5]=3, a 4-byte
			// array, and first byte 0x13.
			case 5:{
				if(paramInfo.getScale() == 0)
				{	
					value = new byte[16];
					value[15] = 112;		
				}
				else	
				{
					int[] table = { 0, 1, 1, 2, 2, 3, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8, 9, 9, 10, 10, 10, 11, 11,
							12, 12, 13, 13, 13, 14, 14, 15, 15, 15, 16, 16, 17, 17 };
					
					int precision = paramInfo.getPrecision();
					int length = table[precision];
					value = new byte[length + 1];
					value[0] = 0;
					value[0] |= (length & 0xF);
					value[0] |= 0x10;	
	
					// 1. bit plus/minus
					value[0] |= PLUS;
		
				}
				break;
			}
	
			case 6:
				value = new byte[4];
	
				// 255 = null
				for (int i = 0; i < 4; i++) {
					value[i] = (byte) 255;
				}
	
				break;
	
			case 7:
				value = new byte[8];
	
				// 255 = null
				for (int i = 0; i < 8; i++) {
					value[i] = (byte) 255;
				}
	
				break;
	
			case 8:
			case 10:
					
			// These three codes share a 2-byte value with NUL_F set in the first byte.
			case 12:
				value = new byte[2];
				value[0] = 0;
	
				value[1] = 0;		
				value[0] |= NUL_F;
	
				break;
	
			case 14:
			case 63:
				value = new byte[4];
	
				dataFormat.putInt4(value, 3652062, 0);
	
				break;
	
			case 15:
			case 64:
				value = new byte[4];
	
				dataFormat.putInt4(value, 86402, 0);
	
				break;
			case 16:			
			case 61:
				value = new byte[8];
	
				dataFormat.putInt8(value, 3155380704000000001L, 0);
	
				break;
	
			case 62:
				value = new byte[8];
	
				dataFormat.putInt8(value, 315538070401L, 0);
	
				break;
			
			default:
				throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", new Integer(dataType));
		}
		return value;
	}
}
