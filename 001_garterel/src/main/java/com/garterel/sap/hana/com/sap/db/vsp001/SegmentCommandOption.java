/*
 * Single-bit command options, 1, 2, 4 and 8, which combine with OR into one option value.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class SegmentCommandOption
{
    public static final int sp1co_selfetch_off_C = 1;
   	public static final int sp1co_scrollable_cursor_on = 2;
   	public static final int sp1co_no_resultset_close_needed = 4; 
    public static final int sp1co_hold_cursor_over_commit = 8;
}
