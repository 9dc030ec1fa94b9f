package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLOutput;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Collects data for structures from a java.sql.Struct or java.sql.SQLData <br>
 * isDataComplete() returns true if all elements have been written and a call to getData() 
 * returns an accepteable byte buffer, else the buffer is rejected and a exception is thrown
 * to tell the driver, that not all data is collected.
 */
public class StructureSQLOutput implements SQLOutput {

	private StructuredBytes data;
	private StructureTranslator translator;
	private int fieldIndex;

	/**
	 * Constructs a SQLOutput stream for writing in a byte buffer
	 * @param translator to describe the Data
	 */
	public StructureSQLOutput(StructureTranslator translator) {
		this.translator = translator;
		this.data = new StructuredBytes(translator.logicalLength);
		// Starts at 0, so after n successful writeByte calls it holds n.
		this.fieldIndex = 0;
	}
	
	/** Checks whether all elements have been written, returns true, else false... */
	public boolean isDataComplete() {
		// Complete means fieldIndex equals the member count, for example 3 for a three-member
		// structure.
		return fieldIndex == translator.parameterStructure.getMemberCount();
	}
	
	/** Returns a dataset as byte buffer.
	 * @throws SQLException if not all data from writing is gathered in the storage  
	 */
	public byte[] getData() throws SQLException {
		// Refuses to hand out a partially filled buffer, so an incomplete record is never
		// returned.
		if (!isDataComplete()) {
			// database conversion error
			throw SQLExceptionSapDB.generateSQLException("error.structure.incomplete");
		}
		return data.bytes();
	}
	
	/**
	 * Throws when the count is beyond the member count, so no field can be counted once the
	 * structure is complete.
	 */
	private void checkDataComplete() throws SQLException {
		if (fieldIndex > translator.parameterStructure.getMemberCount()) {
			// database conversion error
			throw SQLExceptionSapDB.generateSQLException("error.structure.complete");
		}
	}
	/** Advances to the next field; the byte value itself is not stored. */
	public void writeByte(byte x) throws SQLException {
		// The index is advanced first and then checked. If that takes it beyond the member count,
		// it is put back, so a rejected call leaves the count unchanged.
		try {
			fieldIndex++;
			checkDataComplete();
		} catch (SQLException sqlEx) {
			fieldIndex--;
			throw sqlEx;
		}
	}
	/** Not implemented; the double value is ignored. */
	public void writeDouble(double x) throws SQLException {
	}
	/** Not implemented; the float value is ignored. */
	public void writeFloat(float x) throws SQLException {
	}
	/** Not implemented; the int value is ignored. */
	public void writeInt(int x) throws SQLException {
	}
	/** Not implemented; the long value is ignored. */
	public void writeLong(long x) throws SQLException {
	}
	/** Not implemented; the short value is ignored. */
	public void writeShort(short x) throws SQLException {
	}
	/** Not implemented; the boolean value is ignored. */
	public void writeBoolean(boolean x) throws SQLException {
	}
	/** Not implemented; the bytes[] value is ignored. */
	public void writeBytes(byte[] x) throws SQLException {
	}
	/** Not implemented; the AsciiStream value is ignored. */
	public void writeAsciiStream(InputStream x) throws SQLException {
	}
	/** Not implemented; the BinaryStream value is ignored. */
	public void writeBinaryStream(InputStream x) throws SQLException {
	}
	/** Not implemented; the Reader value is ignored. */
	public void writeCharacterStream(Reader x) throws SQLException {
	}
	
	/** Not implemented; the String value is ignored. */
	public void writeString(String x) throws SQLException {
	}
	
	/** Not implemented; the BigDecimal value is ignored. */
	public void writeBigDecimal(BigDecimal x) throws SQLException {
	}
	/** Not implemented; the URL value is ignored. */
	public void writeURL(URL x) throws SQLException {
	}
	/** Not implemented; the Array value is ignored. */
	public void writeArray(Array x) throws SQLException {
	}
	/** Not implemented; the Blob value is ignored. */
	public void writeBlob(Blob x) throws SQLException {
	}
	/** Not implemented; the Clob value is ignored. */
	public void writeClob(Clob x) throws SQLException {
	}
	/** Not implemented; the Date value is ignored. */
	public void writeDate(Date x) throws SQLException {
	}
	/** Not implemented; the Ref value is ignored. */
	public void writeRef(Ref x) throws SQLException {
	}
	/** Not implemented; the SQLData value is ignored. */
	public void writeObject(SQLData x) throws SQLException {
	}
	/** Not implemented; the Struct value is ignored. */
	public void writeStruct(Struct x) throws SQLException {
	}
	/** Not implemented; the Time value is ignored. */
	public void writeTime(Time x) throws SQLException {
	}
	/** Not implemented; the Timestamp value is ignored. */
	public void writeTimestamp(Timestamp x) throws SQLException {
	}
	/** Not implemented; the NClob value is ignored. */
	public void writeNClob(NClob x) throws SQLException {
	}
	/** Not implemented; the NString value is ignored. */
	public void writeNString(String x) throws SQLException {
	}
	/** Not implemented; the RowId value is ignored. */
	public void writeRowId(RowId x) throws SQLException {
	}
	/** Not implemented; the SQLXML value is ignored. */
	public void writeSQLXML(SQLXML x) throws SQLException {
	}
}
