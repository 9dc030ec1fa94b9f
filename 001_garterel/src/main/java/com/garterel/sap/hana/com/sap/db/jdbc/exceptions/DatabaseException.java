package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

/**
 * Error reported by the database server (SQLSTATE classes 23, 40 and 42 without JDBC 4).
 */
public class DatabaseException
        extends SQLExceptionSapDB {
  public DatabaseException(String reason,
          String SQLState,
          int vendorCode,
          int errpos,
          int[] updateCountsFromLastPacket) {
    super(reason, SQLState, vendorCode, errpos, updateCountsFromLastPacket);
  }
}
