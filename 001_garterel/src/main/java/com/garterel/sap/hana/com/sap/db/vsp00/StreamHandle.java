package com.garterel.sap.hana.com.sap.db.vsp00;

/**
 * Offsets and constants of client side stream handles.
 *
 */
public class StreamHandle {
	// Size of static stream handle header
	public static final int Header_Length_C = 20;
	/**
	 * Offsets within the 20-byte header. TabHandle_O and TabHandle_Reserved_O both point to byte
	 * 4.
	 */
	public static final int RowDef_O = 0;
	public static final int TabHandle_O = 4;
	public static final int TabHandle_Reserved_O = 4;
	public static final int TabHandle_Rowsize_O = 8;
	public static final int TabHandle_ColCount_O = 10;
	public static final int TabHandle_RowCount_O = 12;
	public static final int TabHandle_ABAPTabID_O = 16;
	/**
	 * Column descriptions start right after the header, with column k at 20 + 8 * k. For example,
	 * column 2 starts at 36.
	 */
	public static final int TabHandle_ColDesc_0_O = 20;

	// Stream column description
	public static final int ColDesc_InOut_O = 0;
	/**
	 * Fields within an 8-byte column description: InOut and ABAPType are 1 byte each, and Dec,
	 * Length and Offset are 2 bytes each.
	 */
	public static final int ColDesc_ABAPType_O = 1;
	public static final int ColDesc_Dec_O = 2;
	public static final int ColDesc_Length_O = 4;
	public static final int ColDesc_Offset_O = 6;
	public static final int ColDesc_Length_C = 8;
	// StreamType definitions
	public static final int StreamType_Bool_C = 0; // Boolean
	public static final int StreamType_Int1_C = 1; // Signed 1-Byte Integer
	public static final int StreamType_UInt1_C = 2; // Unsigned 1-Byte Integer (Octet, TINYINT)
	public static final int StreamType_Int2_C = 3; // Signed 2-Byte Integer (SMALLINT)
	public static final int StreamType_UInt2_C = 4; // Unsigned 2-Byte Integer
	public static final int StreamType_Int4_C = 5; // Signed 4-Byte Integer (INTEGER)
	public static final int StreamType_UInt4_C = 6; // Unsigned 4-Byte Integer
	public static final int StreamType_Int8_C = 7; // Signed 8-Byte Integer (BIGINT)
	public static final int StreamType_UInt8_C = 8; // Unsigned 8-Byte Integer
	public static final int StreamType_Float_C = 9; // 4-Byte IEEE-754 (FLOAT)
	public static final int StreamType_Double_C = 10; // 8-Byte IEEE-754 (DOUBLE)
	/**
	 * Value 11 is not assigned here.
	 */
	public static final int StreamType_Int_C = 12; // Signed Integer with platform size
	public static final int StreamType_UInt_C = 13; // Unsigned Integer with platform size
	public static final int StreamType_Char_C = 14; // NULL terminated character string
	public static final int StreamType_WChar_C = 15; // NULL terminated 2-byte character string
	public static final int StreamType_UDT_C = 16; // UDT or binary data
	public static final int StreamType_WYDE_C = 17;

	// Stream direction
	public static final int Stream_IN_C = 0; // Stream used for input
	public static final int Stream_OUT_C = 1; // Stream used for output
	public static final int Stream_INOUT_C = 2; // Stream used for input and output
}
