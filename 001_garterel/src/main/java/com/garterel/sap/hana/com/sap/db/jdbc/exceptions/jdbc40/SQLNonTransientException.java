/*
 * Non-transient exception of the driver carrying the SQLExceptionSapDBInterface data: error
 * position, RTE return code and update counts, stored once by the private constructor. The
 * SQLSTATE dispatch in SQLExceptionSapDB never picks this type, so instances arise only where code
 * calls createException directly.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.sql.SQLException;

/**
 * Thrown to indicate a non-transient error.
 *
 */
public class SQLNonTransientException
   extends java.sql.SQLNonTransientException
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
        return m_updateCountsFromLastPacket;
    }

    public int getRTEReturncode()
    {
        return m_rteError;
    }
    
   private SQLNonTransientException(String reason,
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
      // Reports whatever position the caller passed; no default such as ErrorPosUnknown is
      // applied.
      return m_errpos;
   }

   /**
    * see parent
    */
   public boolean isConnectionReleasing()
   {
      // Fixed false regardless of the vendor code.
      return false;
   }

    public static SQLException createException(String reason, String sqlState, int vendorCode, int errpos, int rteRetCode, int[] updateCountsFromLastPacket)
    {
        // The rteRetCode argument becomes the value later returned by getRTEReturncode.
        return new SQLNonTransientException(reason, sqlState, vendorCode,  errpos, rteRetCode, updateCountsFromLastPacket);
    }

}
