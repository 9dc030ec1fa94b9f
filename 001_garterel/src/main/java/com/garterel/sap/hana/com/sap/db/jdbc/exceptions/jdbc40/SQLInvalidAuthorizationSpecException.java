/*
 * Invalid-authorization exception, JDBC 4.0 variant, which SQLExceptionSapDB creates for SQLSTATE
 * class 28 when Driver.isJDBC40 is true; for example "28000" matches '2' then '8', and without
 * JDBC 4.0 the same states become a JDBCDriverException. It carries error position, RTE return
 * code and update counts through the SQLExceptionSapDBInterface getters and can only be built
 * through createException.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.sql.SQLException;

/**
 * Thrown to indicate that the authorization specification is invalid.
 *
 */
public class SQLInvalidAuthorizationSpecException
   extends java.sql.SQLInvalidAuthorizationSpecException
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
    
   private SQLInvalidAuthorizationSpecException(String reason,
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
      // Fixed false: this type does not use the error-code list that
      // SQLExceptionSapDB.isConnectionReleasing checks.
      return false;
   }

    public static SQLException createException(String reason, String sqlState, int vendorCode, int errpos, int rteRetCode, int[] updateCountsFromLastPacket)
    {
        // Receives a message already translated by SQLExceptionSapDB; this factory adds no
        // formatting.
        return new SQLInvalidAuthorizationSpecException(reason, sqlState, vendorCode, errpos, rteRetCode, updateCountsFromLastPacket);
    }
}
