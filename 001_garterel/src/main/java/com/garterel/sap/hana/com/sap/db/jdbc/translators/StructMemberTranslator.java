package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo.StructureElement;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp00.StreamHandle;

import java.sql.SQLException;

/**
 * Abstract factory base for structure member data converter.
 */
public abstract class StructMemberTranslator {

	/**
	 * Member descriptor; its length, the two offsets and the SQL type name drive every conversion
	 * below.
	 */
	protected StructureElement structureElement;
	protected int index;
	protected int offset;
	
	/**
	 * Constructs a converter for a structure element.
	 * @param structureElement the structure descriptor
	 * @param index the array index of the current element 
	 * @param unicode the session parameter (do UCS2 conversions take place)
	 */
	public StructMemberTranslator(StructureElement structureElement, int index, boolean unicode) {
		this.structureElement = structureElement;
		this.index = index;
		// The member's position inside a record depends on the session encoding, so it is fixed
		// once here. getObject adds the record start to it, while putObject writes at it
		// unchanged.
		this.offset = unicode ? structureElement.unicodeOffset : structureElement.asciiOffset;
	}
	/**
	 * Retrieves the value of the described structure element from the record buffer
	 * and converts it into a Java object.
	 * @param womStructured the record buffer
	 * @param baseOffset tells the base offset of the record start in <code>womStructured</code>
	 * @return the converted object
	 */
	abstract public Object getObject(StructuredMem womStructured, int baseOffset);

	/**
	 * Puts an object into a DataSet using a specific conversion method for the given field.
	 * @param womStructured the output buffer for storing DataSet Elements.
	 * @param value the value element 
	 * @throws SQLException tells, if conversion is not possible
	 */
	abstract public void putObject(StructuredMem womStructured, Object value) throws SQLException;

	/**
	 * Adds the column description of the given field to an ABAP stream.
	 * @param outData the ABAP stream
	 * @throws SQLException if the column cannot be added
	 */
	abstract public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException;

	/**
	 * Throws a conversion error Exception according to a specific JDBC type.
	 * @param sourceObject describes the source type
	 * @throws SQLException a conversion error
	 */
	protected void throwConversionError(String sourceObject) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException(
			"error.structure.element.conversion",
			structureElement.getSQLTypeName(),
			sourceObject);
	}

	/**
	 * Converts a SQL CHAR(..) Byte or Byte[] field from and into a JDBC byte or byte[]
	 */
	static class ByteStructureElementTranslator extends StructMemberTranslator {
		
		public ByteStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		/**
		 * A member of length 1 comes back as a Byte, and any longer one as the raw array of
		 * exactly length bytes. Example: offset 4 in a record starting at 100 reads from byte 104.
		 */
		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			byte [] rawBytes = womStructured.getBytes(byteOffset, structureElement.length);
			StructuredBytes bb = new StructuredBytes(rawBytes);
			bb.traceOn(System.err);
			if (structureElement.length == 1) {
				return new Byte(rawBytes[0]);
			}
			return rawBytes;
		}

		/**
		 * Only byte[] and Byte are accepted. A byte[] is written as given, and its length is not
		 * compared with the member length here. A null value fails with NullPointerException from
		 * getClass.
		 */
		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			if (value instanceof byte[]) {
				byte [] ba = (byte [])value;
				womStructured.putBytes(ba,offset);
			} else  if (value instanceof Byte) {
				byte [] ba = new byte[1];
				ba[0] = ((Byte)value).byteValue();
				womStructured.putBytes(ba,offset);
			} else {
				throwConversionError(value.getClass().getName());
			}
		}
		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C,
								StreamHandle.StreamType_Char_C, 
								structureElement.length, 
								0,
								structureElement.length,
								offset);
		}
		
	}
	/**
	 * Converts a SQL CHAR(..) ASCII field into a JDBC String
	 */
	static class CharAsciiStructureElementTranslator extends StructMemberTranslator {
		public CharAsciiStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		/**
		 * A member of length 1 becomes a Character by casting the byte to char. Longer members
		 * become a String decoded with the platform default charset.
		 */
		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			byte [] rawBytes = womStructured.getBytes(byteOffset, structureElement.length);
			if (structureElement.length == 1) {
				return new Character((char)rawBytes[0]);
			}
			else {
				return new String(rawBytes);
			}
		}

		/**
		 * char[], String and Character are all turned into one String first, so a single ASCII
		 * conversion and a single bounded write serve all three.
		 */
		public void putObject(StructuredMem womStructured, Object value) throws SQLException {

			String convStr = null;
			if (value instanceof char[]) {
				convStr = new String((char[])value);
			} else if (value instanceof String) {
				convStr = (String)value;
			} else if (value instanceof Character) {
				char [] ca = new char [1];
				ca[0] = ((Character)value).charValue();
				convStr = new String(ca);
			} else {
				throwConversionError(value.getClass().getName());
			}
			// convStr is never null here, because throwConversionError always throws.
			byte [] bytes = StringUtil.bytes_ascii7bit(convStr);
			// The write is bounded by the member length in bytes. Padding or cutting of shorter or
			// longer strings is left to putStringBytes.
			womStructured.putStringBytes(bytes,offset,structureElement.length);
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C, 
								StreamHandle.StreamType_Char_C, 
								structureElement.length, 
								0, 
								structureElement.length,
								offset);
		}
		 
	}
	/**
	 * Converts a SQL CHAR(..) UCS2 field into a JDBC String
	 */
	static class WydeStructureElementTranslator extends StructMemberTranslator {
		public WydeStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		/**
		 * Each UCS2 character takes two bytes, so a member of length 10 reads 20 bytes.
		 */
		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			char[] rawChars = womStructured.getBigUnicode(byteOffset, structureElement.length*2); 
			if (structureElement.length == 1) {
				// Character is written to user object as java Char value.
				return new Character(rawChars[0]);
			} else {
				return new String(rawChars);
			}
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {

			String convStr = null;
			if (value instanceof char[]) {
				convStr = new String((char[])value);
			} else if (value instanceof String) {
				convStr = (String)value;
			} else if (value instanceof Character) {
				char [] ca = new char [1];
				ca[0] = ((Character)value).charValue();
				convStr = new String(ca);
			} else {
				throwConversionError(value.getClass().getName());
			}
			// The member length counts characters and the byte bound doubles it. Example: length 8
			// allows 16 bytes.
			womStructured.putBigUnicode(convStr.toCharArray(),offset,structureElement.length*2);
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			// Unlike the ASCII case, the byte size passed is twice the character length, while the
			// fifth argument keeps the character count.
			outData.addColumn(StreamHandle.Stream_OUT_C,
								StreamHandle.StreamType_WYDE_C,
								structureElement.length*2, 
								0, 
								structureElement.length, 
								offset);
		}
		 
	}
	/**
	 * Converts a SQL SMALLINT into a JDBC Short (an object)
	 */
	static class ShortStructureElementTranslator extends StructMemberTranslator {
		public ShortStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			// getInt2 yields an int, so it is narrowed back to short for the returned object.
			int shortval = womStructured.getInt2(byteOffset);
			return new Short((short)shortval);
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			if (value instanceof Short) {
				short sval = ((Short)value).shortValue();
				womStructured.putInt2(sval,offset);
			} else if (value instanceof Number) {
				double dval = ((Number)value).doubleValue();
				if (dval > Short.MAX_VALUE || dval < Short.MIN_VALUE) {
					throw SQLExceptionSapDB.generateSQLException(
						"error.structure.element.overflow",
						structureElement.getSQLTypeName(),
						value.toString());
				}
				short sval = ((Number)value).shortValue();
				womStructured.putInt2(sval,offset);
			} else {
				throwConversionError(value.getClass().getName());
			}
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C, 
								StreamHandle.StreamType_Int2_C,
								2, 
								0,
								1,
								offset);
		}
		 
	}
	/**
	 * Converts a SQL INTEGER field into a JDBC Integer (an object)
	 */
	static class IntStructureElementTranslator extends StructMemberTranslator {
		public IntStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			int val = womStructured.getInt4(byteOffset);
			return new Integer(val);
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			if (value instanceof Integer) {
				int ival = ((Integer)value).intValue();
				womStructured.putInt4(ival,offset);
			} else if (value instanceof Number) {
				double dval = ((Number)value).doubleValue();
				if (dval > Integer.MAX_VALUE || dval < Integer.MIN_VALUE) {
					throw SQLExceptionSapDB.generateSQLException(
						"error.structure.element.overflow",
						structureElement.getSQLTypeName(),
						value.toString());
				}
				int ival = ((Number)value).intValue();
				womStructured.putInt4(ival, offset);
			} else {
				throwConversionError(value.getClass().getName());
			}
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C,
								StreamHandle.StreamType_Int4_C, 
								4, 
								0,
								1,
								offset);
		}
		 
	}
	/**
	 * Converts a SQL Bigint field into a JDBC Long (an object)
	 */
	static class LongStructureElementTranslator extends StructMemberTranslator {
		public LongStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			long val = womStructured.getInt8(byteOffset);
			return new Long(val);
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			if (value instanceof Long) {
				long lval = ((Long)value).longValue();
				womStructured.putInt8(lval,offset);
			} else if (value instanceof Number) {
				double dval = ((Number)value).doubleValue();
				if (dval > Long.MAX_VALUE || dval < Long.MIN_VALUE) {
					throw SQLExceptionSapDB.generateSQLException(
						"error.structure.element.overflow",
						structureElement.getSQLTypeName(),
						value.toString());
				}
				long lval = ((Number)value).longValue();
				womStructured.putInt8(lval, offset);
			} else {
				throwConversionError(value.getClass().getName());
			}
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C, 
								StreamHandle.StreamType_Int8_C, 
								8, 
								0,
								1,
								offset);
		}
		 
	}
	/**
	 * Converts a SQL DOUBLE field into a JDBC Double (an object)
	 */
	static class DoubleStructureElementTranslator extends StructMemberTranslator {
		public DoubleStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			long val = womStructured.getInt8(byteOffset);
			return new Double(Double.longBitsToDouble(val));
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			// Any Number is accepted. It is stored as its IEEE 754 bit pattern through the 8-byte
			// integer writer, and getObject reverses this with longBitsToDouble.
			if (value instanceof Number) {
				double dval = ((Number)value).doubleValue();
				long lval = Double.doubleToLongBits(dval);
				womStructured.putInt8(lval, offset);
			} else {
				throwConversionError(value.getClass().getName());
			}
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C,
								StreamHandle.StreamType_Double_C,
								8, 
								0,
								1,
								offset);
		}
		 
	}
	/**
	 * Converts a SQL Real field into a JDBC Float (an object)
	 */
	static class FloatStructureElementTranslator extends StructMemberTranslator {
		public FloatStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			int val = womStructured.getInt4(byteOffset);
			// The 4-byte integer holds the raw float bits, the mirror of floatToIntBits in
			// putObject.
			return new Float(Float.intBitsToFloat(val));
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			if (value instanceof Float) {
				float fval = ((Float)value).floatValue();
				int ival = Float.floatToIntBits(fval);
				womStructured.putInt4(ival, offset);
			} else if (value instanceof Number) {
				double dval = ((Number)value).doubleValue();
				// The lower bound is -Float.MAX_VALUE, not Float.MIN_VALUE, because MIN_VALUE is
				// the smallest positive float.
				if (dval > Float.MAX_VALUE || dval < -Float.MAX_VALUE) {
					throw SQLExceptionSapDB.generateSQLException(
						"error.structure.element.overflow",
						structureElement.getSQLTypeName(),
						value.toString());
				}
				float fval = ((Number)value).floatValue();
				int ival = Float.floatToIntBits(fval);
				womStructured.putInt4(ival, offset);
			} else {
				throwConversionError(value.getClass().getName());
			}
		}
		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C, 
			                  StreamHandle.StreamType_Float_C, 
			                  4, 
			                  0,
			                  1,
			                  offset);
		}
		 
	}

	/**
	 * Stores a SQL Boolean field into a JDBC Boolean (an object)
	 */
	static class BooleanStructureElementTranslator extends StructMemberTranslator {
		public BooleanStructureElementTranslator(StructureElement structureElement, int index, boolean unicode) {
			super(structureElement, index, unicode);
		}

		public Object getObject(StructuredMem womStructured, int baseOffset) {
			int byteOffset = offset + baseOffset;
			byte b = womStructured.getInt1(byteOffset);
			// Any nonzero byte reads as true, not only 1.
			if (b == 0) return new Boolean(false);
			else return new Boolean(true);
		}

		public void putObject(StructuredMem womStructured, Object value) throws SQLException {
			// Only Boolean is accepted, and it is stored as the byte 1 or 0.
			if (value instanceof Boolean) {
				boolean bval = ((Boolean)value).booleanValue();
				if (bval) {
					womStructured.putInt1(1, offset);
				} else {
					womStructured.putInt1(0, offset); // 0==false
				}
			} else {
				throwConversionError(value.getClass().getName());
			}
		}

		public void addOutStreamDescriptor(AbstractABAPStreamGetval outData) throws SQLException {
			outData.addColumn(StreamHandle.Stream_OUT_C,
			                  StreamHandle.StreamType_Int1_C,
			                  1,
			                  0,
			                  1,
			                  offset);
		}
		 
	}

	/**
	 * Factory method to create the structure element member translator.
	 * 
	 * @param paramInfo the record layout translation information
	 * @param index the field index into the parameter structure
	 * @param unicode tells the client that Unicode is used
	 * @return the translator for the structure element
	 * @throws SQLException if the conversion is not supported
	 */
	public static StructMemberTranslator createStructMemberTranslator(
			DBProcParameterInfo paramInfo, 
			int index, 
			boolean unicode) 
	throws SQLException {

		// Dispatch is on typeName, then on codeType or length. Every combination not matched below
		// falls through to the error at the end.
		StructureElement s = paramInfo.getMember(index);
		if (s.typeName.equals("CHAR")) {
			// char is a string
			if (s.codeType.equals("BYTE")) {
				return new ByteStructureElementTranslator(s, index, unicode);
			} else if (s.codeType.equals("ASCII")) {
				return new CharAsciiStructureElementTranslator(s, index, unicode);
			} 
		} else if (s.typeName.equals("WYDE")) {
			// Unicode String is mapped to WYDE
			if (unicode) {
				return new WydeStructureElementTranslator(s, index, unicode );
			} else {
				return new CharAsciiStructureElementTranslator(s, index, unicode);
			}
		} else if (s.typeName.equals("SMALLINT")) {
			// short values have length == 5,  int values have length 10, bigint have length 19. 
			// Anything else is rejected.
			if (s.length == 5) {
				return new ShortStructureElementTranslator(s, index, unicode);
			} 
		} else if (s.typeName.equals("INTEGER")) {
			// Only lengths 10 and 19 are accepted for INTEGER.
			if (s.length == 10) {
				return new IntStructureElementTranslator(s, index, unicode);
			} else if (s.length == 19) {
				return new LongStructureElementTranslator(s, index, unicode);
			}
		} else if (s.typeName.equals("FIXED")) {
			// FIXED is not mapped to BigDecimal;
			// FIXED (N,0) is mapped to short|int|long depending on N.
			if (s.precision == 0) {
				if (s.length == 5) {
					return new ShortStructureElementTranslator(s, index, unicode);
				} else if (s.length == 10) {
					return new IntStructureElementTranslator(s, index, unicode); 
				} else if (s.length == 19) {
					return new LongStructureElementTranslator(s, index, unicode);
				} 
			}
		} else if (s.typeName.equals("FLOAT")) {
			// float or double depending on length
			if (s.length == 15) {
				return new DoubleStructureElementTranslator(s, index, unicode);
			} else if (s.length==6) {
				return new FloatStructureElementTranslator(s, index, unicode);
			}
		} else if (s.typeName.equals("BOOLEAN")) {
			return new BooleanStructureElementTranslator(s, index, unicode);
		}
		// The message carries the member index and its SQL type name.
		throw SQLExceptionSapDB.generateSQLException(
			"error.conversion.structuretype",
			new Integer(index),
			s.getSQLTypeName());
	}
	
	/**
	 * Factory method to create the array containing the structure element member translators 
	 * @see createStructMemberTranslator
	 */
	public static StructMemberTranslator[] createStructMemberTranslators(
			DBProcParameterInfo info, 
			boolean unicode) throws SQLException {
			
		// One translator per member, in member order, so result[i] matches member i. An
		// unsupported member aborts the whole array with its exception. With zero members the
		// array is empty.
		StructMemberTranslator[] result = new StructMemberTranslator[info.getMemberCount()];
		for (int i=0; i < result.length; i++ ){
			result[i] = createStructMemberTranslator(info, i, unicode);
		}
		return result;
	}
	
}
