/*
 * Numbers the segment kinds. Error_C is 6, which is above LastSegmentKind_C at 5, and no other
 * kind uses the value 5.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class SegmKind
{
	public static final int Nil_C = 0;
	public static final int Cmd_C = 1;
	public static final int Return_C = 2;
	public static final int Proccall_C = 3; 	// DB Procedure CALL
	public static final int Procreply_C = 4; 	// DB Procedure Reply
	public static final int Error_C = 6;
	public static final int LastSegmentKind_C = 5;
}
