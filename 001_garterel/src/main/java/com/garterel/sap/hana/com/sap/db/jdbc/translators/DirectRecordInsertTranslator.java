/*
 * Turns Java values into the byte arrays sent for a column, choosing the layout from the inherited
 * dataType code. Each entry point takes one Java type. It encodes directly when the column's code
 * matches that type; otherwise it converts the value and hands it to the method that owns the
 * code. Scale and precision come from the fraction field and the inherited logicalLength, and they
 * steer the decimal layout. Direct placement into a DataPart and boolean input are refused with an
 * SQLException.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Every trans*ForInput method switches on the same dataType. Hand-offs between them always end in
 * the branch of the method whose own type matches that code, so mutual calls stop after one or two
 * hops.
 */
public class DirectRecordInsertTranslator extends DBTechTranslator {
	
    /**
     * Digit count after the decimal point as passed to the constructor. getScale reads it, and the
     * decimal encoder reads it through getScale.
     */
    private int fraction;

    public DirectRecordInsertTranslator(int mode, int ioType, int dataType,
                                        int len, int frac, int ioLen,  
                                        int bufpos_in, int bufpos_out, boolean readOnly, boolean autoIncr) {

        // All column settings except the fraction go to the base class. Only the fraction is kept
        // here.
        super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out, readOnly, autoIncr);
        fraction = frac;
    }
    
    /**
     * Returns the numbers of digits that a column can contain behind the decimal point.
     */
    public int getScale() {
    	// Code 4 always reports 0. Code 5 reports the fraction, except that 32767 maps to 0. Any
    	// other code reports the fraction unchanged.
    	int scale = 0;
        switch(dataType) {
    		case 4:
    		    scale = 0;
    		    break;
    		case 5:
                scale = (fraction == 32767 ? 0 : fraction);
    		    break;
    		default:
    		    scale = fraction;    
    	}
    	return scale;
    }
    
	/** 
	  * Returns the max number of digits allowed for this type.
	  */
    public int getPrecision() {
	    // Codes 14 and 63 give 10, codes 15 and 64 give 8, and codes 16, 61 and 62 give 23. These
	    // are the codes the string path parses as dates, times and timestamps. Every other code
	    // falls back to the inherited logical length, and the decimal encoder uses that as a table
	    // index.
	    switch(dataType) {
	    	case 14 :
	    	case 63 :
	    		return 10;
	    	case 15 :
	    	case 64 :
	    		return 8;
	    	case 16 :
	    	case 61 :
	    	case 62 :
	    		return 23;
	        default :
	    		return logicalLength;
	    }
	}

    /**
     * Direct writes into a DataPart are not offered, so callers must use the trans*ForInput
     * conversions and place the resulting bytes themselves.
     */
    protected int putSpecific(DataPart dataPart, Object data) throws SQLException { 
        throw SQLExceptionSapDB.generateSQLException(
                "error.method.unsupported",
                "putSpecific", "DirectRecordInsertTranslator");
    }
    
    /*****************************************************************************
	 * Conversion for Input 
	 *****************************************************************************/
	public Object transSpecificForInput(Object obj) throws SQLException {
	    // Any object type not tested below leaves result null. This includes Number wrappers other
	    // than BigDecimal.
	    Object result = null;
		// Timestamp and Time are subclasses of java.util.Date, so the checks run from the most
		// specific class down. If the java.util.Date test came first, a Timestamp would lose its
		// time part. Each branch uses a fresh default-zone Calendar.
		if (obj instanceof Timestamp) {
		    result = transTimestampForInput((Timestamp) obj, Calendar.getInstance());
		} else if (obj instanceof Time) {
		    result = transTimeForInput((Time) obj, Calendar.getInstance());
		} else if (obj instanceof Date) {
		    result = transDateForInput((Date) obj, Calendar.getInstance());
		} else if (obj instanceof java.util.Date) {
		    java.util.Date utilDate = (java.util.Date) obj;
		    result = transDateForInput(new Date(utilDate.getTime()), Calendar.getInstance());
		} else if (obj instanceof String) {
		    result = transStringForInput((String) obj); 
		} else if (obj instanceof BigDecimal) {
			result = transBigDecimalForInput((BigDecimal) obj);
		} else if (obj instanceof byte[]) {
			// Raw byte arrays are rejected here, even though transBytesForInput accepts them for
			// string and binary codes.
			throw newSetException("byte[]");
		}
		return result;
	}	

	/**
	 * Booleans have no encoding for any column code, so the call always fails.
	 */
	public Object transBooleanForInput(boolean val) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException(
				"error.method.unsupported",
			"transBooleanForInput", "DirectRecordInsertTranslator");
	}
	
    /**
     * A byte is widened to the type that owns the column code and passed to that encoder. An
     * unknown code throws with the code as the argument.
     */
    public Object transByteForInput(byte val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
			value = (byte[]) transTinyIntForInput(val);
			break;
		case 2 :
			short sval = (short) val;
			value = (byte[]) transShortForInput(sval);
			break;
		case 3 :
			int i_val = (int) val;
			value = (byte[]) transIntForInput(i_val);
			break;
		case 4 :
			long l_val = (long) val;
			value = (byte[]) transLongForInput(l_val);
			break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			float fval = (float) val;
			value = (byte[]) transFloatForInput(fval);
			break;
		case 7 :
			double dval = (double) val;
			value = (byte[]) transDoubleForInput(dval);
			break;
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
            // The single byte is read as a one-byte string in the platform default charset, then
            // re-encoded as UTF-8 by transStringForInput.
            byte[] x = new byte[1];
            x[0] = val;
			value = (byte[]) transStringForInput(new String(x));
			break;
		case 12 :
        case 13 :
        case 33 :
			// For binary codes, the byte goes through unchanged as a one-element array.
			int value_clen = 1;
			byte[] v = new byte[value_clen];
			v[0] = val;
			value = (byte[]) transBStringForInput(v);
			break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
			    "error.invalid.argumentvalue",
			    new Integer(dataType));
		}
		return value;
    }

    /**
     * A null input gives null for any column code. Numeric and date codes are not accepted, and
     * they fail with the column code.
     */
    public Object transBytesForInput(byte[] val) throws SQLException {
    	if (val == null) return null;
    	byte[] value = null;
		switch(dataType) {
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 : 
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(new String(val));
			break;
		case 12 :
        case 13 :
        case 33 :
		    value = (byte[]) transBStringForInput(val);
		    break;
        default :
        	throw SQLExceptionSapDB.generateSQLException(
        			"error.invalid.argumentvalue",
        			new Integer(dataType));
		}
		return value;
    }
    
    /**
     * Numeric codes narrow with Java casts. For example, 3.9 sent to an int column becomes 3, and
     * -3.9 becomes -3.
     */
    public Object transDoubleForInput(double val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
			value = (byte[]) transTinyIntForInput((byte) val);
			break;
		case 2 :
			short sval = (short) val;
			value = (byte[]) transShortForInput(sval);
			break;
		case 3 :
			int i_val = (int) val;
			value = (byte[]) transIntForInput(i_val);
			break;
		case 4 :
			long l_val = (long) val;
			value = (byte[]) transLongForInput(l_val);
			break;
		case 5 :
		    // new BigDecimal(double) keeps the exact binary value, so 0.1 arrives with 55 fraction
		    // digits. Whether they survive depends on the scale rules in transBigDecimalForInput.
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			float fval = (float) val;
			value = (byte[]) transFloatForInput(fval);
			break;
		case 7 :
			// Only this branch writes a double itself: eight bytes through the inherited
			// dataFormat at offset 0.
			value = new byte[8];
			dataFormat.putDouble(value, val, 0);
			break;
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(Double.toString(val));
			break;		
		case 12 :
        case 13 :
        case 33 :
			// The text comes from Double.toString, so 1.0E10 style exponents can appear. getBytes
			// uses the platform default charset.
			byte[] v = Double.toString(val).getBytes();
			value = (byte[]) transBStringForInput(v);
            break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * This mirrors transDoubleForInput. Only code 6 writes bytes here, as four bytes through
     * dataFormat.
     */
    public Object transFloatForInput(float val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
			value = (byte[]) transTinyIntForInput((byte) val);
			break;
		case 2 :
			short sval = (short) val;
			value = (byte[]) transShortForInput(sval);
			break;
		case 3 :
			int i_val = (int) val;
			value = (byte[]) transIntForInput(i_val);
			break;
		case 4 :
			long l_val = (long) val;
			value = (byte[]) transLongForInput(l_val);
			break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			// This is the only branch that ends the chain for float input. Code 7 widens the float
			// and ends in the double encoder instead.
			value = new byte[4];
			dataFormat.putFloat(value, val, 0);
			break;
		case 7 :
			double dval = (double) val;
			value = (byte[]) transDoubleForInput(dval);
			break;
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(Float.toString(val));
			break;
		case 12 :
        case 13 :
        case 33 :
			byte[] v = Float.toString(val).getBytes();
			value = (byte[]) transBStringForInput(v);
            break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Code 3 is written here. All other numeric codes are reached by casting or widening the int.
     */
    public Object transIntForInput(int val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
			value = (byte[]) transTinyIntForInput((byte) val);
			break;
		case 2 :
			value = (byte[]) transShortForInput((short) val);
			break;
		case 3 :
		    int valueLen = 4;
		    // A nullable column gets one extra trailing byte set to 1 after the value. For
		    // example, 7 becomes a five-byte array: four value bytes from putInt4, then 1 at index
		    // 4.
		    if (isNullable() == 1) {
		        valueLen = 5;
		    }
		    value = new byte[valueLen];
			dataFormat.putInt4(value, val, 0);
			if (isNullable() == 1) {
			    dataFormat.putInt1(value, 1, 4);
			}
			break;
		case 4 :
			long l_val = val;
			value = (byte[]) transLongForInput(l_val);
			break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			float f_val = val;
			value = (byte[]) transFloatForInput(f_val);
			break;
		case 7 :
			double d_val = val;
			value = (byte[]) transDoubleForInput(d_val);
			break;
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(Integer.toString(val));
			break;
		case 12 :
        case 13 :
        case 33 :
			byte[] v = Integer.toString(val).getBytes();
			value = (byte[]) transBStringForInput(v);
            break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Code 4 is written here as eight bytes, with the same nullable trailing byte as the int path.
     * Narrower codes cast and may drop high bits.
     */
    public Object transLongForInput(long val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
			value = (byte[]) transTinyIntForInput((byte) val);
			break;
		case 2 :
			value = (byte[]) transShortForInput((short) val);
			break;
		case 3 :
			value = (byte[]) transIntForInput((int) val);
			break;
		case 4 : 
		    // Nine bytes when nullable: the eight value bytes, then 1 at index 8.
		    int valueLen = 8;
		    if (isNullable() == 1) {
		        valueLen = 9;
		    }
			value = new byte[valueLen];
			dataFormat.putInt8(value, val, 0);
            if (isNullable() == 1) {
                dataFormat.putInt1(value, 1, 8);
            }
			break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			float f_val = val;
			value = (byte[]) transFloatForInput(f_val);
			break;
		case 7 :
			double d_val = val;
			value = (byte[]) transDoubleForInput(d_val);
			break;		
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(Long.toString(val));
			break;
		case 12 :
        case 13 :
        case 33 :
			byte[] v = Long.toString(val).getBytes();
			value = (byte[]) transBStringForInput(v);
            break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Code 2 is written here. Codes 3 and 7 take the short directly, because Java widens it to int
     * or double.
     */
    public Object transShortForInput(short val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
			value = (byte[]) transTinyIntForInput((byte) val);
			break;
		case 2 :
		    // Two value bytes, plus a trailing 1 at index 2 when the column is nullable.
		    int valueLen = 2;
		    if (isNullable() == 1) {
		        valueLen = 3;
		    }
			value = new byte[valueLen];
			dataFormat.putInt2(value, val, 0);
            if (isNullable() == 1) {
                dataFormat.putInt1(value, 1, 2);
            }
			break;
		case 3 :
			value = (byte[]) transIntForInput(val);
			break;
		case 4 :
			long l_val = val;
			value = (byte[]) transLongForInput(l_val);
			break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			float f_val = val;
			value = (byte[]) transFloatForInput(f_val);
			break;
		case 7 :
			value = (byte[]) transDoubleForInput(val);
			break;
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(Short.toString(val));
			break;			
		case 12 :
        case 13 :
        case 33 :
			byte[] v = Short.toString(val).getBytes();
			value = (byte[]) transBStringForInput(v);
            break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Code 1 is written here. The other codes widen the byte and pass it on.
     */
    public Object transTinyIntForInput(byte val) throws SQLException {
    	byte[] value = null;
		switch(dataType) {
		case 1 :
		    // One value byte. A nullable column adds a second byte set to 1.
		    int valueLen = 1;
		    if (isNullable() == 1) {
		        valueLen = 2;
		    }
		    value = new byte[valueLen];
			dataFormat.putInt1(value, val, 0);
            if (isNullable() == 1) {
                dataFormat.putInt1(value, 1, 1);
            }
			break;
		case 2 :
			short sval = (short) val;
			value = (byte[]) transShortForInput(sval);
			break;
		case 3 :
			int i_val = (int) val;
			value = (byte[]) transIntForInput(i_val);
			break;
		case 4 :
			long l_val = (long) val;
			value = (byte[]) transLongForInput(l_val);
			break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
			float f_val = val;
			value = (byte[]) transFloatForInput(f_val);
			break;
		case 7 :
			double d_val = val;
			value = (byte[]) transDoubleForInput(d_val);
			break;			
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 29 :
		case 30 :
		case 35 :
			value = (byte[]) transStringForInput(Byte.toString(val));
			break;
		case 12 :
		case 13 :
		case 33 :
			byte[] v = Byte.toString(val).getBytes();
			value = (byte[]) transBStringForInput(v);
			break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Code 12 gets the two-byte length header. Codes 13 and 33 receive the array as is, and the
     * caller's array itself is returned. Any other code throws.
     */
    public Object transBStringForInput(byte[] val) throws SQLException {
	    if (val == null) return null;
    	byte[] value = null;
		switch(dataType) {
		case 12 :
            // The header stores the length in 13 bits. Beyond that, the shift into the second byte
            // loses the high bits, because the mask keeps only eight.
            int ORD_F = 3;
			int byteLen = val.length;
			byte[] destBuf = new byte[byteLen + 2];
			destBuf[0] = 0; destBuf[1] = 0;
			destBuf[0] |= ORD_F;
			// Two-byte header. Bits 0-2 of the first byte hold 3, bits 3-7 hold the low five bits
			// of the length, and the second byte holds the length shifted right by 5. For 5 bytes
			// the header is 0x2B 0x00.
			destBuf[0] |= (byte)((byteLen << 3) & 0xF8);
			destBuf[1] |= (byte)((byteLen >> 5) & 0xFF);
			System.arraycopy(val, 0, destBuf, 2, byteLen);
			value = destBuf;
			break;
		case 13 :
		case 33 :
			value = val;
			break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
	}

	/**
	 * Text is parsed for numeric and temporal codes and UTF-8 encoded for character codes. Numeric
	 * parsing through the wrapper constructors throws NumberFormatException on bad text, uncaught
	 * here. Date and time failures are caught and rethrown as SQLException with the text as the
	 * argument.
	 */
	public Object transStringForInput(String val) throws SQLException {
	    if (val == null) return null;
	    byte[] value = null;
		switch(dataType) { 
		case 1 :
		    Byte bval1 = new Byte(val);
		    value = (byte[]) transTinyIntForInput(bval1.byteValue());
			break;
		case 2 :
    		Short sval = new Short(val);
	    	value = (byte[]) transShortForInput(sval.shortValue());
    		break;
		case 3 :
    		Integer ival = new Integer(val);
	    	value = (byte[]) transIntForInput(ival.intValue());
    		break;
		case 4 :
    		Long lval = new Long(val);
	    	value = (byte[]) transLongForInput(lval.longValue());
    		break;
		case 5 :
		    BigDecimal bdval = new BigDecimal(val);
		    value = (byte[]) transBigDecimalForInput(bdval);
		    break;
		case 6 :
		    Float fval = new Float(val);
		    value = (byte[]) transFloatForInput(fval.floatValue());
		    break;
		case 7 :
		    Double dval = new Double(val);
		    value = (byte[]) transDoubleForInput(dval.doubleValue());
		    break;
		case 8 :
		case 10 : {
		    // UTF-8 bytes behind a two byte length header
		    int ORD_F = 3;
            char[] ca = val.toCharArray();
            int byteLen = 0;
            int c = 0;
            int len = ca.length;
            
            // The first pass only measures the output so the buffer can be sized exactly before
            // writing.
            for (int i = 0; i < len; i++) {
                c = (int) ca[i];
                // The character 0 fails the 0x01 test, so it takes the two-byte form C0 80 rather
                // than a single zero byte.
                if (c >= 0x01 && c <= 0x7F) {
                    byteLen++;
                } else if (c > 0x07FF) {
                    byteLen += 3;
                } else {
                    byteLen += 2;
                }
            }
            // Same header layout as transBStringForInput. For a 40-byte body, the first byte is 3
            // | 0x40 = 0x43 and the second is 40 >> 5 = 1.
            byte[] destBuf = new byte[byteLen + 2];
            destBuf[0] = 0; destBuf[1] = 0;
            destBuf[0] |= ORD_F;
            destBuf[0] |= (byte)((byteLen << 3) & 0xF8);
            destBuf[1] |= (byte)((byteLen >> 5) & 0xFF);
            int count = 2;
                   
            // Each Java char is encoded on its own, so the two halves of a surrogate pair each
            // become a three-byte sequence.
            for (int i = 0; i < len; i++){
                c = (int) ca[i];
                if (c >= 0x01 && c <= 0x7F) {
                    destBuf[count++] = (byte)c;
                } else if (c > 0x07FF) {
                    destBuf[count++] = (byte)(0xE0 | ((c >> 12) & 0x0F));
                    destBuf[count++] = (byte)(0x80 | ((c >>  6) & 0x3F));
                    destBuf[count++] = (byte)(0x80 | ((c >> 0) & 0x3F));
                } else {
                    // Two-byte form. For é (0xE9) this writes 0xC3 then 0xA9.
                    destBuf[count++] = (byte)(0xC0 | ((c >> 6) & 0x1F));
                    destBuf[count++] = (byte)(0x80 | ((c >> 0) & 0x3F));
                }
            }
            value = destBuf;
            break;
		}
		case 9 :
		case 11 :
		case 29 :
		case 30 :
		case 35 : {
		    // plain UTF-8 bytes
            char[] ca = val.toCharArray();
            int byteLen = 0;
            int c = 0;
            int len = ca.length;
            for (int i = 0; i < len; i++) {
                c = (int) ca[i];
                if (c >= 0x01 && c <= 0x7F) {
                    byteLen++;
                } else if (c > 0x07FF) {
                    byteLen += 3;
                } else {
                    byteLen += 2;
                }
            }
            // Same encoding as the case above, but with no header, so the array length alone gives
            // the byte count.
            int count = 0;
            byte[] destBuf = new byte[byteLen];
            for (int i = 0; i < len; i++) {
                c = (int) ca[i];
                if (c >= 0x01 && c <= 0x7F) {
                    destBuf[count++] = (byte)c;
                } else if (c > 0x07FF) {
                    destBuf[count++] = (byte)(0xE0 | ((c >> 12) & 0x0F));
                    destBuf[count++] = (byte)(0x80 | ((c >> 6) & 0x3F));
                    destBuf[count++] = (byte)(0x80 | ((c >> 0) & 0x3F));
                } else {
                    destBuf[count++] = (byte)(0xC0 | ((c >> 6) & 0x1F));
                    destBuf[count++] = (byte)(0x80 | ((c >> 0) & 0x3F));
                }
            }
            value = destBuf;
            break;
		}
		case 12 :
        case 13 :
        case 33 :
            // getBytes uses the platform default charset before the binary encoder adds or skips
            // the header.
            byte[] bval = val.getBytes();
            value = (byte[]) transBStringForInput(bval);
			break;	
        case 14 :
        case 63 :
        	// java.sql.Date.valueOf requires yyyy-[m]m-[d]d. The parsed value is then encoded in
        	// the default time zone.
        	try {
        		Date dateVal = java.sql.Date.valueOf(val);
        		value = (byte[]) transDateForInput(dateVal, Calendar.getInstance());
        	} 
        	catch (IllegalArgumentException iae) {
    			throw SQLExceptionSapDB.generateSQLException(
    					"error.invalid.argumentvalue",
    					val);
        	}
        	break;
        case 15 :
        case 64 :
        	try {
        		// Time.valueOf requires hh:mm:ss.
        		Time timeVal = java.sql.Time.valueOf(val);
        		value = (byte[]) transTimeForInput(timeVal, Calendar.getInstance());
        	} 
        	catch (IllegalArgumentException iae) {
    			throw SQLExceptionSapDB.generateSQLException(
    					"error.invalid.argumentvalue",
    					val);
        	}
        	break;
        case 16 :
        case 61 :
        case 62 :
        	try {
        		// Timestamp.valueOf requires yyyy-[m]m-[d]d hh:mm:ss with optional fractional
        		// seconds. Code 62 is routed onward too and gets the seconds-only layout in
        		// transTimestampForInput.
        		Timestamp timestampVal = java.sql.Timestamp.valueOf(val);
        		value = (byte[]) transTimestampForInput(timestampVal, Calendar.getInstance());
        	} 
        	catch (IllegalArgumentException iae) {
    			throw SQLExceptionSapDB.generateSQLException(
    					"error.invalid.argumentvalue",
    					val);
        	}
        	break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
	}

	/**
	 * Two layouts. If the column scale is 0, the value keeps its own scale and is packed into 16
	 * bytes with a biased exponent. Otherwise it is cut to the column scale and written as a
	 * header byte plus a little-endian coefficient. Null gives null.
	 */
	public Object transBigDecimalForInput(BigDecimal bigDecimal) throws SQLException {
	    if (bigDecimal == null) return null;
		final int valueSize       = 16;
		final int coefficientSize = 15; // ceil(128, 8) -1
		byte[] value  = null;
		
		// getScale is 0 for code 4, for code 5 when the fraction is 0 or 32767, and for other
		// codes whose fraction is 0.
		if (getScale() == 0) {
	    	value  = new byte[valueSize];
	    	byte[] target = new byte[coefficientSize]; 
		    int scale = bigDecimal.scale();
		    int sign = bigDecimal.signum();
	    	// Shifting by the value's own scale makes it a whole number. For example, 12.5 has
	    	// scale 1 and becomes 125.
	    	bigDecimal = bigDecimal.movePointRight(scale);
		    bigDecimal = bigDecimal.abs();
		    BigInteger bi = bigDecimal.toBigInteger();
		    BigInteger ten = null;
		    // If the coefficient is too wide for 113 bits, whole digits are dropped from the right
		    // and the scale is lowered, which truncates rather than rounds. Fewer than 113 bits
		    // needs at most 15 bytes in toByteArray, so dval fits the target.
		    while (bi.bitLength() > 113) {
		    	if (ten == null) {
		    		ten = new BigInteger("10", 10);
		    	}
		    	bi = bi.divide(ten);
		    	scale--;
		    }
		    byte[] dval = bi.toByteArray();
		    int dvalSize = dval.length;
	    	final int expobias = 6176;
	    	final int exposize = 15;
	        // For 12.5, the exponent is 6176 - 1 = 6175. e1 takes its top bits (0x30, with 0x80
	        // added for negatives), and e2 takes the low bits shifted left by one (0x3E).
	        int exp = expobias - scale;
	        byte e1  = (sign < 0) ? (byte)(0x80 | (byte)(exp >> (exposize - 8))) : (byte)(0x00 | (byte)(exp >> (exposize - 8)));
	        byte e2  = (byte)((exp << 1) & 0x00FE);
	
	        // The coefficient is right-aligned in 15 bytes. Leading slots are zero, and the modulo
	        // index maps target[15 - dvalSize + k] to dval[k]. For 125 (one byte, 0x7D), only
	        // target[14] is set.
	        for (int i = 0; i < coefficientSize; i++) {
				if (coefficientSize > dvalSize + i) {
					target[i] = 0;
				} else {
					target[i] = dval[(dvalSize + i) % coefficientSize];
				}
	        }
	        // The lowest bit of target[0] lands in the low bit of e2. Bytes 0 to 13 are filled in
	        // reverse target order, and bytes 14 and 15 carry the exponent. So 12.5 ends as 0x7D,
	        // then zeros, then 0x3E, 0x30.
	        e2 |= (byte)(target[0] & 0x01);
	        value[7] = target[7];
	        value[6] = target[8];
	        value[5] = target[9];
	        value[4] = target[10];
	        value[3] = target[11];
	        value[2] = target[12];
	        value[1] = target[13];
	        value[0] = target[14];
	        value[15] = e1;
	        value[14] = e2;
	        value[13] = target[1];
	        value[12] = target[2];
	        value[11] = target[3];
	        value[10] = target[4];
	        value[9] = target[5];
	        value[8] = target[6];
		} else {
		    int[] ceilTable = { 0, 1, 1, 2, 2, 3, 3, 
		    		3, 4, 4, 5, 5, 5, 6, 
		    		6, 7, 7, 8, 8, 8, 9, 
		    		9, 10, 10, 10, 11, 11, 12, 
		    		12, 13, 13, 13, 14, 14, 15, 
		    		15, 15, 16, 16, 17, 17 };

		    final int DEC_L = 1;
		    final int DEC_F = 3;
		    final int DEC_PLUS = 0;
		    final int DEC_MINUS = 1;
			int precision = getPrecision();
		    // The byte length is looked up with the precision as the index. A precision outside 0
		    // to 40 throws ArrayIndexOutOfBoundsException.
		    int length = ceilTable[precision];
		    int scale = getScale();
		    int sign = bigDecimal.signum() >= 0 ? DEC_PLUS : DEC_MINUS;
		    int flag = DEC_L | DEC_F;
		    // The header byte packs the byte length in the low nibble, flag 3 in bits 4 to 6, and
		    // the sign in bit 7. So a negative value sets 0x80 and a positive one does not.
		    value = new byte[length + 1];
			value[0] = 0;
			value[0] |= (length & 0xf);
			value[0] |= ((flag & 7) << 4);
			value[0] |= ((sign & 1) << 7);
		    // Extra fraction digits are cut toward zero to the column scale. With scale 2, 3.14159
		    // becomes 3.14 and then the integer 314.
		    bigDecimal = bigDecimal.setScale(scale, RoundingMode.DOWN);
		    bigDecimal = bigDecimal.movePointRight(scale);
		    bigDecimal = bigDecimal.abs();
		    BigInteger bi = bigDecimal.toBigInteger();
		    BigInteger ten = null;
		    while (bi.bitLength() > 113) {
		    	if (ten == null) {
		    		ten = new BigInteger("10", 10);
		    	}
		    	bi = bi.divide(ten);
		    	scale--;
		    }
		    // The big-endian bytes of toByteArray are reversed into value[1..], least significant
		    // first. For 314 (0x01 0x3A), value[1] is 0x3A and value[2] is 0x01. Unused slots stay
		    // zero.
		    byte[] dval = bi.toByteArray();
			for (int i = 0; i < dval.length; i++) {
				value[i + 1] = dval[dval.length - i - 1];
			}
		}
		return value;
    }

	/**
	 * Date codes store a four-byte day number. Time and timestamp codes are forwarded with the
	 * same Calendar, so the zone the caller supplies decides the result. A null date gives null.
	 */
	public Object transDateForInput(Date val, Calendar cal) throws SQLException {
	    if (val == null) return null;
	    byte[] value = null;
		switch(dataType) {
        case 14 :
        case 63 :
        	value  = new byte[4];
			cal.setTime(val);
			TimeZone tz = cal.getTimeZone();
			long timeInMillis = cal.getTimeInMillis();
			int offset = tz.getOffset(timeInMillis);
	        // The zone offset is added to the UTC milliseconds before dividing by a day, so the
	        // day number follows the local calendar date. The final +1 keeps it one above the
	        // plain count.
	        long ts = ((timeInMillis + 62135769600000L + offset) / 86400000L + 1L);
	        dataFormat.putInt4(value, (int) ts, 0);
        	break;
        case 15 :
        case 64 :
        	// Only the time-of-day part survives, through transTimeForInput reading the hours,
        	// minutes and seconds of the Calendar.
        	Time timeVal = new Time(val.getTime());
        	value = (byte[]) transTimeForInput(timeVal, cal);
        	break;
        case 16 :
        case 61 :
        case 62 :
			Timestamp timestampVal = new Timestamp(val.getTime());
			value = (byte[]) transTimestampForInput(timestampVal, cal);
        	break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Only time codes are accepted. A time is stored as seconds since midnight plus one, and
     * milliseconds are dropped.
     */
    public Object transTimeForInput(Time val, Calendar cal) throws SQLException {
	    if (val == null) return null;
	    byte[] value = null;
		switch(dataType) {
        case 15 :
        case 64 :
        	value  = new byte[4];
			cal.setTime(val);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			int second = cal.get(Calendar.SECOND);
	        // For example, 01:02:03 gives 3600 + 120 + 3 + 1 = 3724.
	        dataFormat.putInt4(value, hour * 60*60 + minute * 60 + second + 1, 0);
        	break;
		default :
			throw SQLExceptionSapDB.generateSQLException(
				"error.invalid.argumentvalue",
				new Integer(dataType));
		}
		return value;
    }

    /**
     * Date and time codes reuse their encoders. Codes 16 and 61 keep sub-second precision, while
     * code 62 keeps whole seconds only.
     */
    public Object transTimestampForInput(Timestamp val, Calendar cal) throws SQLException {
        if (val == null) return null;
        byte[] value = null;
        switch(dataType) {
        case 14 :
        case 63 :
    		Date dateVal = new java.sql.Date(val.getTime());
    		value = (byte[]) transDateForInput(dateVal, cal);
        	break;
        case 15 :
        case 64 :
    		Time timeVal = new java.sql.Time(val.getTime());
    		value = (byte[]) transTimeForInput(timeVal, cal);
            break;
        case 16 :
        case 61 :
        	value  = new byte[8];
			cal.setTime(val);
			TimeZone tz = cal.getTimeZone();
			long timeInMillis = cal.getTimeInMillis();
			int offset = tz.getOffset(timeInMillis);
	        // Nanoseconds are reduced to 100 ns units, so up to 9,999,999 units can be added to
	        // the scaled seconds.
	        int nanos = val.getNanos()/100;
	        // Local-zone seconds times LongDateTranslator.ldSecondFactor, plus the sub-second
	        // units, plus one. The sub-second part is taken from the Timestamp's nanos, not from
	        // the millisecond value.
	        long ts = (((timeInMillis + 62135769600000L + offset) / 1000) 
	                * LongDateTranslator.ldSecondFactor) + nanos + 1;
	        dataFormat.putInt8(value, ts, 0);
			break;
        case 62 :
        	value  = new byte[8];
			cal.setTime(val);
			tz = cal.getTimeZone();
			timeInMillis = cal.getTimeInMillis();
			offset = tz.getOffset(timeInMillis);
	        // Same local-zone shift as above, but divided down to whole seconds plus one, with no
	        // sub-second part.
	        ts = ((timeInMillis + 62135769600000L + offset) / 1000) + 1;
	        dataFormat.putInt8(value, ts, 0);
        	break;
        default :
            throw SQLExceptionSapDB.generateSQLException(
                "error.invalid.argumentvalue",
                new Integer(dataType));
        }
        return value;
    }
}
