package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

/**
 * Generic driver exception for every SQLSTATE that has no own type.
 */
public class JDBCDriverException
        extends SQLExceptionSapDB {
  public JDBCDriverException(String reason,
          String SQLState,
          int vendorCode,
          int errpos,
          int[] updateCountsFromLastPacket) {
    super(reason, SQLState, vendorCode, errpos, updateCountsFromLastPacket);
  }
}
