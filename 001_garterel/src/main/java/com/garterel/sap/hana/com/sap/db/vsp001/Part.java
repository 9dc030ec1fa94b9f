package com.garterel.sap.hana.com.sap.db.vsp001;

/**
 * Byte layout of a part header. The header is 16 bytes and the payload starts at Data_O.
 */
public abstract class Part
{
	public static final int PartKind_O = 0;			/* (c) = PartKind      */
	public static final int Attributes_O = 1;		/* (c) = PartAttributes */
	public static final int ArgCount_O = 2;		/* (s) = Anzahl der Args */
	public static final int SegmOffs_O = 4; 		/* (i) = next segmoffset */
	public static final int BufLen_O = 8; 		/* (i) = Arglen On Buffer */
	public static final int BufSize_O = 12;		/* (i) = AllocatedSize of old buffer  */
	public static final int Data_O = 16;			/* (b) = Buffer */
}
