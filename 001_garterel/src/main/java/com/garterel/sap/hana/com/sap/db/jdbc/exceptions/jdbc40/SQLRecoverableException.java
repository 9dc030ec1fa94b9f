/*
 * Recoverable SQL exception of the driver that also exposes the SQLExceptionSapDBInterface data.
 * createException forwards all six values to the private constructor, which hands message,
 * SQLState and vendor code to java.sql.SQLRecoverableException and keeps error position, RTE
 * return code and update counts in its own fields for the getters.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.sql.SQLException;

/**
 * Recoverable SQL exception of the driver.
 *
 */
public class SQLRecoverableException
   extends java.sql.SQLRecoverableException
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
        // Returned by reference, so a caller changing the array changes what later callers see;
        // null if null was passed.
        return m_updateCountsFromLastPacket;
    }

    public int getRTEReturncode()
    {
        // Zero unless a nonzero rteRetCode was given to createException.
        return m_rteError;
    }
    
   /**
    * Private, so instances come only from createException. The
    * SQLSTATE dispatch in SQLExceptionSapDB never selects this type.
    */
   private SQLRecoverableException(String reason,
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
      // Fixed false for every vendor code, unlike the code-based check in SQLExceptionSapDB.
      return false;
   }

    public static SQLException createException(String reason, String sqlState, int vendorCode, int errpos, int rteRetCode, int[] updateCountsFromLastPacket)
    {
        return new SQLRecoverableException(reason, sqlState, vendorCode, errpos, rteRetCode, updateCountsFromLastPacket);
    }

}
