package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

/**
 * Feature not supported (SQLSTATE class 0A without JDBC 4). The error position is unknown.
 */
public class NotSupportedException
        extends SQLExceptionSapDB {
  public NotSupportedException(String reason,
          String SQLState,
          int vendorCode,
          int[] updateCountsFromLastPacket) {
    super(reason, SQLState, vendorCode, ErrorPosUnknown, updateCountsFromLastPacket);
  }
}
