package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp00.LongDesc;

import java.sql.SQLException;

/**
 * Writes the descriptor that marks a procedure argument as an insert stream, and keeps a handle to
 * it so the index can be patched later.
 */
public abstract class AbstractProcedurePutval {

	/**
	 * rowCount value that asks transferStream to rewind the stream.
	 */
	public static final short STREAM_RESET = (short) -2;
	private DBTechTranslator translator;
	private StructuredBytes descriptor;
	private StructuredMem descriptorMark;

	public AbstractProcedurePutval(DBTechTranslator translator) {
		this.translator = translator;
		descriptor = new StructuredBytes(LongDesc.Size_C);
		// 40-byte descriptor with byte 25 set to 1.
		descriptor.putInt1(1, 25); // source type
	}

	public void updateIndex(int index) {
		// Valid only after a successful putDescriptor. Before that, descriptorMark is null.
		descriptorMark.putInt2(index, LongDesc.Valind_O);
	}

	/**
	 * Put first descriptor for long data. This the descriptor indicates that the
	 * following argument is an insert stream.
	 * 
	 * @param memory
	 *            the data part to write the descriptor to
	 * 
	 * @return the descriptor length on success, -1 otherwise
	 */
	public int putDescriptor(DataPart memory) {
		// The descriptor goes one byte before the translator's input position. A null mark means
		// it did not fit.
		descriptorMark = memory.putDescriptor(this.translator.bufpos_input - 1, descriptor.bytes());

		if (descriptorMark == null) {
			return -1;
		}

		return descriptor.bytes().length;
	}

	public abstract void transferStream(DataPart dataPart, short rowCount) throws SQLException;

	public abstract void closeStream() throws SQLException;
}
