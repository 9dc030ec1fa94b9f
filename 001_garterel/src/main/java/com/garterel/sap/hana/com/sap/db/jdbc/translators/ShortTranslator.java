/*
 * Reads a 2-byte integer column as a BigDecimal or a long, overriding the BigInteger-based
 * conversions of the superclass. A null column gives null or 0, and the special null value raises
 * a conversion error.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.math.BigDecimal;
import java.sql.SQLException;

public class ShortTranslator extends BigIntegerTranslator {

    public ShortTranslator (int aSQLType, int aparKind, int aDbcType,
                             int aLogicalLength, int aDecimals, int aIndLen, int aIndBufpos, int aBufpos,
                             boolean readOnly, boolean autoIncr) {
        super(aSQLType, aparKind, aDbcType, aLogicalLength, aDecimals, aIndLen, aIndBufpos, aBufpos, readOnly, autoIncr);     
    }

    @Override
    public BigDecimal getBigDecimal (SQLParamController overallConv, DataPart mem)
        throws SQLException
      {
  	    BigDecimal result = null;
  	    switch (checkDefineByte(overallConv, mem)) {
  	    case nullDefineByte: return result;
  	    case specialNullValueDefineByte: throw SQLExceptionSapDB.generateSQLException ("error.conversion.SpecialNullValue");
  	    }
  	    // getInt2 gives a short, which widens without loss; a stored -5 becomes BigDecimal -5 with
  	    // scale 0.
  	    long val = (long) mem.getInt2(bufpos_output);
        result = BigDecimal.valueOf (val);
        return result;
      }
    
    @Override
    public long getLong (SQLParamController overallConv, DataPart mem)
        throws SQLException
      {
  	    long result = 0;
  	    switch (checkDefineByte(overallConv, mem)) {
  	    case nullDefineByte: return result;
  	    case specialNullValueDefineByte: throw SQLExceptionSapDB.generateSQLException ("error.conversion.SpecialNullValue");
  	    }
  	    // Widening keeps the full range -32768..32767 exactly.
  	    result = (long) mem.getInt2(bufpos_output);
        return result;
      }

}
