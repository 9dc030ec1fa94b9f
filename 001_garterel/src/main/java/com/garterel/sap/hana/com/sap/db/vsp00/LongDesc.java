package com.garterel.sap.hana.com.sap.db.vsp00;

/**
 * 
 * <pre>
 *  Description: Constants defining the structure of the LongDesc area
 * </pre>
 *
 */
public abstract class LongDesc {
	/**
	 * The Use*_C values are 0..3, while the State*_C values below are bit masks.
	 */
	public static final int UseTermchar_C = 0;
	public static final int UseConversion_C = 1;
	public static final int UseToAscii_C = 2;
	public static final int UseUCS2_Swap_C = 3;
	/**
	 * Valmode values 0..11, written to the byte at Valmode_O by setValmode.
	 */
	public static final int DataPart_C = 0;
	public static final int AllData_C = 1;
	public static final int LastData_C = 2;
	public static final int NoData_C = 3;
	public static final int NoMoreData_C = 4;
	public static final int LastPutval_C = 5;
	public static final int DataTrunc_C = 6;
	public static final int Close_C = 7;
	public static final int Error_C = 8;
	public static final int StartposInvalid_C = 9;
	public static final int Position_C = 10;
	public static final int PositionNoData_C = 11;

	/**
	 * Distinct powers of two, so these flags can be combined with OR.
	 */
	public static final int ExTrigger_C = 1;
	public static final int WithLock_C = 2;
	public static final int NoCLose_C = 4;
	public static final int NewRec_C = 8;
	public static final int IsComment_C = 16;
	public static final int IsCatalog_C = 32;
	public static final int Unicode_C = 64;

	public static final int StateUseTermChar_C = 1;
	/**
	 * This shares bit 1 with StateUseTermChar_C.
	 */
	public static final int StateStream_C = 1;
	public static final int StateUseConversion_C = 2;
	public static final int StateUseToAscii_C = 4;
	public static final int StateUseUcs2Swap_C = 8;
	public static final int StateShortScol_C = 16;
	public static final int StateFirstInsert_C = 32;
	public static final int StateCopy_C = 64;
	public static final int StateFirstCall_C = 128;
	/**
	 * Byte offsets into a descriptor of Size_C = 40 bytes. InternPos, Valpos and Vallen each take
	 * 4 bytes.
	 */
	public static final int Descriptor_O = 0;
	public static final int Tabid_O = 8;
	public static final int MaxLen_O = 16;
	public static final int InternPos_O = 20;
	public static final int Infoset_O = 24;
	public static final int State_O = 25;
	public static final int unused1_O = 26;
	public static final int Valmode_O = 27;
	public static final int Valind_O = 28;
	public static final int unused_O = 30;
	public static final int Valpos_O = 32;
	public static final int Vallen_O = 36;
	public static final int Size_C = 40;

	/**
	 * additional bits for state field in long descriptor
	 * 
	 * @param descr
	 *            the descriptor bytes
	 * @param state
	 *            the new state values
	 */
	public static void addLD_State(byte[] descr, int state) {
		// Bits are only ever set here, never cleared.
		descr[State_O] |= state;
	}

	/**
	 * set the tsp00 valmode field in long descriptor
	 * 
	 * @param descr
	 *            the descriptor bytes
	 * @param valmode
	 *            the value mode
	 */
	public static void setValmode(byte[] descr, int valmode) {
		// Only the low 8 bits of valmode are kept.
		descr[Valmode_O] = (byte) valmode;
	}

	/**
	 * set the tsp00 internary position field in long descriptor
	 * 
	 * @param descr
	 *            the byte array
	 * @param internPos
	 *            internal position
	 */
	public static void setInternPos(byte[] descr, long internPos) {
		if (internPos == 0) {
			// This writes the same four zero bytes the loop below would.
			descr[LongDesc.InternPos_O + 3] = 0;
			descr[LongDesc.InternPos_O + 2] = 0;
			descr[LongDesc.InternPos_O + 1] = 0;
			descr[LongDesc.InternPos_O] = 0;
			return;
		}
		// split value big-endian into the four position bytes
		for (int i = 3; i >= 0; i--) {
			// Only the low 32 bits are stored. For example, 0x01020304 gives bytes 20..23 = 1, 2,
			// 3, 4.
			descr[LongDesc.InternPos_O + i] = (byte) (internPos & 255);
			internPos >>= 8;
		}
	}

	/**
	 * get the tsp00 internary position field in long descriptor
	 * 
	 * @param d
	 *            byte array with long descriptor, starting with the record
	 *            itself
	 * @return internally used parameter position
	 */
	public static int getInternPos(byte[] d) {
		int ofs = LongDesc.InternPos_O;
		int result = 0;
		for (int i = 0; i < 4; i++) {
			int oneByte = d[ofs + i];
			// Maps a signed byte to 0..255.
			if (oneByte < 0) {
				oneByte += 256;
			}
			// This reassembles the value big-endian; bytes 1, 2, 3, 4 give 16909060. Values of
			// 2^31 and above come back negative.
			result = result * 256 + oneByte;
		}
		return result;
	}
}
