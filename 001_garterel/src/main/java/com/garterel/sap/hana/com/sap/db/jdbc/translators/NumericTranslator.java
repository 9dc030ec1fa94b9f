/*
 * Abstract base for numeric translators that keeps a fraction (scale) next to the fixed-length
 * settings handed to FixedDataLengthTranslator. getScale and getColumnDisplaySize both switch on
 * the inherited dataType, so the fraction set in the constructor drives both the reported scale
 * and the type 5 display width.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

public abstract class NumericTranslator extends FixedDataLengthTranslator
{
	int fraction = 0;

	protected NumericTranslator(
		int mod,
		int doT,
		int dt,
		int len,
		int frac,
		int byteL,
		int bufpos_in,
		int bufpos_out,
		boolean isReadOnly,
		boolean isAutoIncr)
	{
		super(
			mod,
			doT,
			dt,
			len,
			byteL,
			bufpos_in,
			bufpos_out,
			isReadOnly,
			isAutoIncr);
		fraction = frac;
	}
	
	/**
	 * Reads eight bytes from index as a little-endian long; each byte is masked so that sign
	 * extension cannot spill into higher bytes.
	 */
	protected static long parseLong(byte[] value, int index) {
		return (((long) value[index] & 0xFFL) |
				(((long) value[index + 1] << 8) & 0xFF00L) |
				(((long) value[index + 2] << 16) & 0xFF0000L) |
				(((long) value[index + 3] << 24) & 0xFF000000L) |
				(((long) value[index + 4] << 32) & 0xFF00000000L) |
				(((long) value[index + 5] << 40) & 0xFF0000000000L) |
				(((long) value[index + 6] << 48) & 0xFF000000000000L) |
				(((long) value[index + 7] << 56) & 0xFF00000000000000L)
		);
	}

	/**
	 * Returns the scale.
	 */
	public int getScale()
	{

		switch (dataType) {
			case 5 :
				// For type 5, a fraction of 32767 is reported as scale 0.
				if (fraction == 32767)
					return 0; /* for compatibility */
				else
					return fraction;
			default :
				return fraction;
		}
	}

	public int getColumnDisplaySize()
	{

		switch (dataType) {
			case 1 :
				return new Byte((byte) 127).toString().length();
			case 2 :
				return new Short((short) 32767).toString().length();
			case 3 :
				return new Integer(Integer.MAX_VALUE).toString().length();
			case 4 :
				return new Long(Long.MAX_VALUE).toString().length();
			case 5 :
				// Adds one position, one more for a decimal point when fraction > 0, and one for a
				// leading zero when logicalLength < fraction; e.g. length 10 with fraction 2 gives
				// 10+1+1+0 = 12.
				return logicalLength
					+ 1
					+ (fraction > 0 // Komma
						? 1
						: 0)
					+ (logicalLength < fraction // fuehrende Null
					? 1
					: 0);
			case 6 :
				return new Float(Float.MAX_VALUE).toString().length();
			case 7 :
				return new Double(Double.MAX_VALUE).toString().length();
			default :
				return logicalLength;
		}
	};
}
