/*
 * Holds shared constants of the database interface: marker bytes for defined and undefined values,
 * swap kinds, and encoding codes.
 */
package com.garterel.sap.hana.com.sap.db.vsp00;

/**
 * 
 * <pre>
 *  Description: General constants of the database interface.
 * </pre>
 *
 */
public abstract class Vsp00Const {
	public static final int KnlIdentifier_C = 32;
	public static final byte definedBinary_C = (byte) 0;
	public static final byte definedUnicode_C = (byte) 1;
	public static final byte definedAscii_C = (byte) 32;
	/**
	 * (byte) 255 is stored as -1, so compare bytes against this constant, not the int 255.
	 */
	public static final byte undefByte_C = (byte) 255;
	public static final byte normalSwap_C = (byte) 1;
	public static final byte fullSwap_C = (byte) 2;
	public static final int EncodingAscii_C = 0;
	public static final int EncodingUCS2_C = 1;
	public static final int EncodingUTF8_C = 2;

}
