/*
 * Bit flags for a part's attribute byte: they combine with OR and are tested with AND.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class PartAttributes
{
	public static final int LastPacket_E = 0x01;
	public static final int NextPacket_E = 0x02;
	public static final int FirstPacket_E = 0x04;
    public static final int RowNotFound_E = 0x08;
    public static final int ResultSetClosed_E = 0x10;
}
