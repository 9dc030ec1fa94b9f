package com.garterel.sap.hana.com.sap.db.vsp001;

/**
 * Byte layout of a segment header. Offsets marked (i) are four bytes, (s) two bytes and (b) one
 * byte.
 */
public abstract class Segment
{
	public static final int Len_O = 0;			/* (i) Length of Segm real         */
	public static final int Offs_O = 4;			/* (i) offset of next segment      */
	public static final int NoOfParts_O = 8;		/* (s) */			
	public static final int OwnIndex_O = 10;		/* (s) */			
	public static final int SegmKind_O = 12;		/* (b) */			
	public static final int MessType_O = 13;		/* (b) */			
	public static final int CommitImmediateley_O = MessType_O+1;	/* (b) */			
	public static final int CommandOptions_O = CommitImmediateley_O+1;	/* (b) */			
        public static final int Filler_1_O = CommandOptions_O+1;        /* (b)   */
	
	public static final int Filler1_O = NoOfParts_O+5;
        public static final int FunctionCode_O = NoOfParts_O+6;
	public static final int Filler2_O = NoOfParts_O+8;
	/**
	 * Part_O is 8 + 16 = 24, the offset of the first part header within a segment.
	 */
	public static final int Part_O = NoOfParts_O+16;
}
