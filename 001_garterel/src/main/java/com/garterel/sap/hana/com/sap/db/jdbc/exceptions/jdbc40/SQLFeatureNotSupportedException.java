/*
 * Feature-not-supported exception, JDBC 4.0 variant, that SQLExceptionSapDB creates for SQLSTATE
 * class 0A when Driver.isJDBC40 is true; for example "0A000" matches '0' then 'A', and without
 * JDBC 4.0 that method builds a NotSupportedException instead. The private constructor records
 * error position, RTE return code and update counts, and createException is the only way in.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.sql.SQLException;

/**
 * Thrown to indicate that an action was attempted
 * that is not supported by the JDBC feature set used for the database connection.
 *
 */
public class SQLFeatureNotSupportedException
   extends java.sql.SQLFeatureNotSupportedException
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
        // Returned as stored, not copied; exceptions from generateSQLException carry the shared
        // empty NO_UPDATE_COUNTS array.
        return m_updateCountsFromLastPacket;
    }

   private SQLFeatureNotSupportedException(String reason,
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

   public int getRTEReturncode()
   {
      // Zero when built through SQLExceptionSapDB.generateSQLException, which always passes 0.
      return m_rteError;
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
      // Reports false for every instance, so feature errors never signal a released connection.
      return false;
   }

    public static SQLException createException(String reason, String sqlState, int vendorCode, int errpos, int rteRetCode, int[] updateCountsFromLastPacket)
    {
        return new SQLFeatureNotSupportedException(reason, sqlState, vendorCode, errpos, rteRetCode, updateCountsFromLastPacket);
    }

}
