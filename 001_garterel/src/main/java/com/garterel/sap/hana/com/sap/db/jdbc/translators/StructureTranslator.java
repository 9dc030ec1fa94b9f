/*
 * Converts structured (object-typed) parameter values between JDBC objects and a packed byte image
 * in the data part. On input, byte arrays pass through with a length check. Object[] values,
 * Struct attributes and SQLData objects are packed member by member into a buffer of
 * physicalLength - 1 bytes, the same length putSpecific writes. On output the stored bytes are
 * unpacked by the same member translators into a Structure. The member translators and the type
 * name come from setProcParamInfo, which must run before any member values can be converted.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.Struct;

/**
 * Special translator for structured/object parameters
 */
public class StructureTranslator extends LegacyTranslator
{

	/**
	 * Passed to the member translator factory in setProcParamInfo.
	 */
	boolean unicode;
	DBProcParameterInfo parameterStructure;
	/**
	 * Empty until setProcParamInfo runs, so until then only zero-length attribute arrays pass the
	 * length check in transObjectArrayForInput.
	 */
	StructMemberTranslator[] structureConverter;

	public StructureTranslator(int mode, int ioType, int dataType, int len, int ioLen, int bufpos_in, int bufpos_out, boolean unicode, boolean readOnly, boolean autoIncre) {
		super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncre);

		this.unicode = unicode;

		structureConverter = new StructMemberTranslator[0];
	}

	protected int putSpecific(DataPart dataPart, Object data) throws SQLException  {
		byte[] bytes = (byte[]) data;
		// Writes exactly physicalLength - 1 bytes at bufpos_input, matching the buffer size that
		// transObjectArrayForInput allocates.
		return dataPart.putBytes(bytes, bufpos_input, physicalLength - 1);
	}

	public byte getByte(SQLParamController controller, DataPart mem)throws SQLException {
		byte[] result = null;
		// SQL NULL yields 0, so a stored zero byte and NULL look the same to callers of this
		// method.
		if (isNull(controller, mem)) {
			return 0;
		}
		else {
			result = mem.getBytes(bufpos_output, 1);
			return result[0];
		}
	}
	public byte[] getBytes(SQLParamController controller, DataPart mem)throws SQLException {
		byte[] result = null;
		if (!isNull(controller, mem)) {
			// Reads logicalLength bytes. SQL NULL leaves the result null, and getObject and
			// getBinaryStream pass that null on.
			result=mem.getBytes(bufpos_output, logicalLength);
		}
		return result;
	}

	public Object getObject(SQLParamController controller, DataPart mem)
		throws SQLException
	{
		byte[] ba = getBytes(controller, mem);
		if (ba != null) {
			Object[] objArr = new Object[structureConverter.length];
			StructuredBytes sb = new StructuredBytes(ba);
			for (int i = 0; i < objArr.length; i++) {
				// Every member translator reads from the same StructuredBytes wrapper and is given
				// offset 0. The result array follows the order of structureConverter.
				objArr[i] = structureConverter[i].getObject(sb, 0);
			}
			return new Structure(objArr,  parameterStructure.getSQLTypeName());
		}
		else return null;
	}

	public Object transByteForInput(byte val) throws SQLException {
		byte[] barr = new byte[1];
		barr[0] = val;
		return transBytesForInput(barr);
	}

	public Object transBytesForInput(byte[] arg) throws SQLException {
		if (arg == null) return arg;

		checkFieldLimits(arg.length);

		return arg;
	}

	/**
	 * Dispatches on the runtime type; any other type, including null, yields null rather than an
	 * error.
	 */
	public Object transSpecificForInput(Object obj) throws SQLException
	{
		Object result = null;
		if (obj instanceof byte[]) {
			result = transBytesForInput((byte[]) obj);
		}
		else if (obj instanceof Object[]) {
			result = transObjectArrayForInput((Object[]) obj);
		}
		else if (obj instanceof Struct) {
			result = transObjectArrayForInput((((Struct) obj).getAttributes()));
		}
		else if (obj instanceof SQLData) {
			result = transSQLDataForInput((SQLData) obj);
		}
		return result;
	}

	public Object transSQLDataForInput(SQLData sqlData) throws SQLException {
		// The SQLData writes its attributes through a StructureSQLOutput bound to this translator,
		// which then supplies the packed result.
		StructureSQLOutput sqlOutput = new StructureSQLOutput(this);
		sqlData.writeSQL(sqlOutput);
		return sqlOutput.getData();
	}

	public Object transObjectArrayForInput(Object[] objectArray) throws SQLException {
		// Example: with three member translators, a two-element array fails, reporting the
		// expected count 3 and the actual count 2.
		if (objectArray.length != structureConverter.length) {
			throw SQLExceptionSapDB.generateSQLException("error.structure.arraywronglength", new Integer(structureConverter.length), new Integer(objectArray.length));
		}
		StructuredBytes sb = new StructuredBytes(physicalLength - 1);
		for (int i = 0; i < objectArray.length; i++) {
			// Null members are rejected with a 1-based position, so a null at index 0 is reported
			// as element 1.
			if (objectArray[i] == null) throw SQLExceptionSapDB.generateSQLException("error.structure.element.null", new Integer(i + 1));
			structureConverter[i].putObject(sb, objectArray[i]);
		}
		return sb.bytes();
	}

	public Object transCharacterStreamForInput(Reader stream, long length) throws SQLException {
		// A zero or negative length produces null without reading the stream.
		if (length <= 0) return null;
		try {
			if (length > Integer.MAX_VALUE) throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", "Streams that size is longer than Integer.MAX_VALUE are not supported");
			char[] ba = new char[(int) length];
			// Reads until the declared length is filled or the stream ends.
			int r = 0;
			int n;
			while (r < ba.length && (n = stream.read(ba, r, ba.length - r)) != -1) {
				r += n;
			}
			// A stream that ends early is truncated to what was read; for example, length 20 with
			// 12 characters available gives a 12-character string.
			if (r != length) {
				char[] ba2 = ba;
				ba = new char[r];
				System.arraycopy(ba2, 0, ba, 0, r);
			}
			// The text goes to the inherited transStringForInput conversion.
			return transStringForInput(new String(ba));
		}
		catch (IOException ioex) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
		}
	}

public Object transBinaryStreamForInput(InputStream stream, long length) throws SQLException {
	if (length <= 0) return null;
	try {
		if (length > Integer.MAX_VALUE) throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", "Streams that size is longer than Integer.MAX_VALUE are not supported");
		byte[] ba = new byte[(int) length];
		int r = 0;
		int n;
		while (r < ba.length && (n = stream.read(ba, r, ba.length - r)) != -1) {
			r += n;
		}
		if (r != length) {
			// stream is smaller than length
			byte[] ba2 = ba;
			ba = new byte[r];
			System.arraycopy(ba2, 0, ba, 0, r);
		}
		// Routed through transBytesForInput so that checkFieldLimits applies to the length
		// actually read.
		return transBytesForInput(ba);
	}
	catch (IOException ioex) {
		throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception", ioex.getMessage());
	}
}

	public InputStream getBinaryStream(SQLParamController controller, DataPart mem, StructuredMem longData)throws SQLException {
		byte[] asBytes = getBytes(controller, mem);
		if (asBytes == null) return null;
		return new ByteArrayInputStream(asBytes);
	}

	public void setProcParamInfo(DBProcParameterInfo info) throws SQLException {
		parameterStructure = info;
		// Replaces the type info and the member translators together; getObject needs
		// parameterStructure for the SQL type name.
		structureConverter = StructMemberTranslator.createStructMemberTranslators(info, unicode);
	}

	public int getFieldLength(DataPart mem) throws SQLException {
		// Always throws, reporting the method name and this class.
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getFieldLength", getClass().toString());
	}	
}
