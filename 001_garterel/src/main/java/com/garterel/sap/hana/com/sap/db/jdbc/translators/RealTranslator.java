/*
 * Reads a single-precision real column from reply data and converts it to each JDBC getter type.
 * Every getter is built on getFloat, which first checks the define byte. A null column gives zero,
 * or null for object, string and BigDecimal results. The special null value gives NaN or an error,
 * depending on the getter. transSpecificForInput sends input objects to the type-specific
 * translation methods of the base class.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.math.BigDecimal;
import java.sql.SQLException;

public class RealTranslator extends NumericTranslator
{
	RealTranslator(int mode, int iotype, int dataType, int precision, int frac, int collen, int bufpos_in, int bufpos_out, boolean readOnly, boolean autoIncr)
	{
		super(mode, iotype, dataType, precision, frac, collen, bufpos_in, bufpos_out, readOnly, autoIncr);
	}

	@Override
	public BigDecimal getBigDecimal (int scale, SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
		return getBigDecimal (overallConv, mem);
	}

	@Override
	public BigDecimal getBigDecimal (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
        BigDecimal result = null;
        // Null maps to a null BigDecimal; the special null value has no decimal form, so it raises
        // an error instead of NaN.
        switch (checkDefineByte(overallConv, mem)) {
        case nullDefineByte: return result;
        case specialNullValueDefineByte: throw SQLExceptionSapDB.generateSQLException ("error.conversion.SpecialNullValue");
        }
		// Both branches end in the same float, since getDouble widens getFloat. BigDecimal.valueOf
		// works through Double.toString, so a stored 0.1f becomes 0.10000000149011612.
		switch (dataType)
		{
		case 6:
			float val = getFloat (overallConv, mem);
			result = BigDecimal.valueOf (val);
			break;
		default :
			double doubleVal = getDouble (overallConv, mem);
			result = BigDecimal.valueOf (doubleVal);
			break;
		}
		return result;
	}

	@Override
	public boolean getBoolean (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
        // Null yields 0 and so false; the special null value yields NaN, and NaN != 0 is true.
        double val = getDouble (overallConv, mem);
        return  val != 0;
	}

	@Override
	public byte getByte (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
		// Narrowing casts keep the integer part and then wrap: 300.7f gives int 300, then byte 44.
		// NaN casts to 0.
		return (byte) getFloat(overallConv, mem);
	}
    
	@Override
	public float getFloat (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
        switch (checkDefineByte(overallConv, mem)) {
        case nullDefineByte: return 0f;
        case specialNullValueDefineByte: return Float.NaN;
        }
		// Eight bytes are fetched but only the first four are used, assembled low byte first; the
		// masks strip sign extension. Bytes 00 00 80 3F give bits 0x3F800000, which is 1.0f.
		byte [] buffer = mem.getBytes (bufpos_output , 8);
		return Float.intBitsToFloat(buffer[0] & 0x000000ff | 
				buffer[1] << 8 & 0x0000ff00 | 
				buffer[2] << 16 & 0x00ff0000 | 
				buffer[3] << 24 & 0xff000000);
	}

	@Override
	public double getDouble (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
        switch (checkDefineByte(overallConv, mem)) {
        case nullDefineByte: return 0d;
        case specialNullValueDefineByte: return Double.NaN;
        }
		// The value is stored as a float, so widening it adds no precision.
		return (double) getFloat(overallConv, mem);
	}

	@Override
	public int getInt (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
		return (int) getFloat(overallConv, mem);
	}

	@Override
	public long getLong (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{  long result = 0;  
	   // Unlike getInt and getShort, which return 0 for the special null value by casting NaN,
	   // this getter raises an error for it.
	   switch (checkDefineByte(overallConv, mem)) {
       case nullDefineByte : return result;
	   case specialNullValueDefineByte: throw SQLExceptionSapDB.generateSQLException ("error.conversion.SpecialNullValue");
	   }
		return (long) getFloat(overallConv, mem);
	}

	@Override
	public Object getObject (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
		Object result = null;
		// Boxed as Float whatever dataType says, unlike getString and getBigDecimal, which take
		// the double path for other types.
		if (isNull(overallConv, mem))
			result = null;
		else
			result = new Float(getFloat(overallConv, mem));
		return result;
	}

	@Override
	public int getPrecision ()
	{
		// Reports logicalLength, the column length from the base class, as the precision.
		return logicalLength;
	}

	@Override
	public short getShort (SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
		return (short) getFloat(overallConv, mem);
	}

	@Override
	public Object transSpecificForInput(Object obj)
	throws SQLException
	{
		Object result = null;
		// Types not listed, such as String, fall through and return null.
		if (obj == null) return null;
		if (obj instanceof BigDecimal)
			result = transBigDecimalForInput ((BigDecimal) obj);
		else
			if (obj instanceof Boolean)
				result = transBooleanForInput ((Boolean) obj);
			else
				if (obj instanceof Byte)
					result = transByteForInput ((Byte) obj);
				else
					if (obj instanceof Double)
						result = transDoubleForInput ((Double) obj);
					else
						if (obj instanceof Float)
							result = transFloatForInput ((Float) obj);
						else
							if (obj instanceof Integer)
								result = transIntForInput ((Integer) obj);
							else
								if (obj instanceof Long)
									result = transLongForInput ((Long) obj);
								else
									if (obj instanceof Short)
										result = transShortForInput ((Short) obj);
		return result;
	}
    
	@Override
	public String getString(SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
        switch (checkDefineByte(overallConv, mem)) {
        case nullDefineByte: return null;
        // The special null value is rendered as the text NaN rather than as null.
        case specialNullValueDefineByte: return "NaN";
        }
		switch (dataType)
		{
		case 6:
			return String.valueOf (getFloat(overallConv, mem));
		default :
			return String.valueOf (getDouble (overallConv, mem));
		}
	}

    private static boolean isNull (byte [] buffer) {
	return ((buffer[0] == -1) && (buffer[1] == -1) && 
		(buffer[2] == -1) && (buffer[3] == -1) &&
		(buffer[4] == -1) && (buffer[5] == -1) &&
		(buffer[6] == -1) && (buffer[7] == -1));
    }
}
