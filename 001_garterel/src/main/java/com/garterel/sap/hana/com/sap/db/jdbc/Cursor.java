/*
 * Wraps a server cursor id as raw bytes.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

public class Cursor
{
	/**
	 * Held by reference: the constructor, setter and getter all pass the same array.
	 */
	private byte[] cursorID;

	public Cursor(byte[] cursorID)
	{
		this.cursorID = cursorID;
	}

	/**
	 * @return Returns the cursorID.
	 */
	public byte[] getCursorID() {
		return cursorID;
	}
	/**
	 * @param cursorID The cursorID to set.
	 */
	public void setCursorID(byte[] cursorID) {
		this.cursorID = cursorID;
	}

	public String toString()
	{
		// Renders as JDBC_CURSOR_ followed by Tracer.Hex2String applied to the id bytes.
		return new StringBuffer().append(JDBC_CURSOR).append(Tracer.Hex2String(cursorID)).toString();
	}
	
	private static final String JDBC_CURSOR = "JDBC_CURSOR_";
	
}
