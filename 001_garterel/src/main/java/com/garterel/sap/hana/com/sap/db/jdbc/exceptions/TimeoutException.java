/*
 * Timeout exception that SQLExceptionSapDB creates for SQLSTATE HYT01 when Driver.isJDBC40 is
 * false; every instance reports the connection as released.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import java.io.PrintWriter;

/**
 * This class represents timeout exceptions.
 */
public class TimeoutException
        extends DatabaseException
        implements SQLExceptionSapDBInterface
{
  static public PrintWriter extendedTrace = null;

  TimeoutException(String reason,
          String SQLState,
          int vendorCode,
          int[] updateCountsFromLastPacket)
  {
    super(reason, SQLState, vendorCode, ErrorPosUnknown, updateCountsFromLastPacket);
  }
  
  /**
   * see parent
   */
  public boolean isConnectionReleasing()
  {
    return true;  // always true
  }

  /**
   * Always -1 
   */
  public int getErrorPos()
  {
    // Overrides the ErrorPosUnknown (0) that the constructor passes to the parent.
    return -1;
  }

}
