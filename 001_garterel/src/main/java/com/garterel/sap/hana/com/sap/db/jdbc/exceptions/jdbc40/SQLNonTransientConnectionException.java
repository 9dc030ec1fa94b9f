/*
 * Connection exception, JDBC 4.0 variant, that SQLExceptionSapDB creates for any SQLSTATE starting
 * with "08" when Driver.isJDBC40 is true; otherwise a ConnectionException is used. It stores error
 * position, RTE return code and update counts for the SQLExceptionSapDBInterface getters, and
 * createException is its only construction path.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.sql.SQLException;

/**
 * Thrown to indicate a connection error; the connection is always released.
 *
 */
public class SQLNonTransientConnectionException
   extends java.sql.SQLNonTransientConnectionException
   implements SQLExceptionSapDBInterface
{
   private int m_errpos;
   private int m_rteError = 0;
   private int[] m_updateCountsFromLastPacket = null;

    /**
     * @see com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface#getUpdateCountsFromLastPacket()
     */
    public int[] getUpdateCountsFromLastPacket()
    {
        // Returned by reference, exactly as passed in.
        return m_updateCountsFromLastPacket;
    }

    public int getRTEReturncode()
    {
        return m_rteError;
    }
    
   private SQLNonTransientConnectionException(String reason,
                                              String SQLState,
                                              int vendorCode,
                                              int errpos,
                                              int rteRetCode,
                                              int[] updateCountsFromLastPacket)
   {
      super(reason,SQLState,vendorCode);
      m_errpos = errpos;
      m_rteError = rteRetCode;
      m_updateCountsFromLastPacket = updateCountsFromLastPacket;
   }

   /**
    * see parent
    */
   public int getErrorPos()
   {
      return m_errpos;
   }

   /**
    * see parent
    */
   public boolean isConnectionReleasing()
   {
      // Returns true for every instance, unlike SQLExceptionSapDB, which decides from a list of
      // error codes such as -70 or -904; a class-08 error with any vendor code therefore counts as
      // released.
      return true;
   }

    public static SQLException createException(String reason, String sqlState, int vendorCode, int errpos, int rteRetCode, int[] updateCountsFromLastPacket)
    {
        return new SQLNonTransientConnectionException(reason, sqlState, vendorCode, errpos, rteRetCode, updateCountsFromLastPacket);
    }

}
