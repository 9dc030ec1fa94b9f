/*
 * Returns string columns through getStrippedString, keeping a blank value distinguishable from
 * null.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.SQLException;

public class SpaceoptionStringTranslator extends StringTranslator {
	SpaceoptionStringTranslator (int aSQLType, int aparKind, int aDbcType,
	int aLogicalLength, int aIndLen, int aIndBufpos, int aBufpos,
	boolean readOnly, boolean autoIncr)
	{      super(aSQLType, aparKind, aDbcType, aLogicalLength, aIndLen, aIndBufpos, aBufpos, readOnly, autoIncr); }
	@Override
	public String getString(SQLParamController overallConv, DataPart mem)
	throws SQLException
	{
	    String result = null;
	    if (! isNull (overallConv, mem))
	    {
	        // An empty result becomes a single space, so a non-null column never reads as the
	        // empty string.
	        result = mem.getStrippedString (bufpos_output, logicalLength);
	        if (result.length() == 0)
				result = " ";
	    }
	    return result;
	}
}
