package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLNonTransientConnectionException;
import com.garterel.sap.hana.com.sap.db.rte.comm.RTEException;

import java.sql.SQLException;

/**
 * Connection-level error (SQLSTATE class 08), also built from a communication failure.
 */
public class ConnectionException
        extends SQLExceptionSapDB {
  private int m_rteError = 0;

  public ConnectionException(String reason,
          String SQLState,
          int vendorCode,
          int errpos,
          int[] updateCountsFromLastPacket) {
    super(reason, SQLState, vendorCode, errpos, updateCountsFromLastPacket);
  }

  /**
   * Turns a communication failure into the exception thrown to the caller: its text, its detail
   * error code as vendor code, its RTE return code, SQLSTATE 08000, and the failure as cause.
   */
  public static SQLException createException(RTEException rteException) {
    SQLException result;
    if (Driver.isJDBC40) {
      result = SQLNonTransientConnectionException.createException(rteException.getMessage(), "08000",
              rteException.getDetailErrorCode(), ErrorPosUnknown, rteException.getRTEReturncode(), NO_UPDATE_COUNTS);
    } else {
      ConnectionException ex = new ConnectionException(rteException.getMessage(), "08000",
              rteException.getDetailErrorCode(), ErrorPosUnknown, NO_UPDATE_COUNTS);
      ex.m_rteError = rteException.getRTEReturncode();
      result = ex;
    }
    result.initCause(rteException);
    return result;
  }

  public int getRTEReturncode() {
    return m_rteError;
  }

  /**
   * A connection error always releases the connection, like the JDBC 4 variant.
   */
  public boolean isConnectionReleasing() {
    return true;
  }
}
