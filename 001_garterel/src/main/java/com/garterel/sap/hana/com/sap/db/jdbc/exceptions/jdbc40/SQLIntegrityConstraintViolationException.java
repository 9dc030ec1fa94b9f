/*
 * Integrity-constraint exception, JDBC 4.0 variant, holding the SQLExceptionSapDBInterface data
 * beside the standard JDBC fields. When Driver.isJDBC40 is false, SQLExceptionSapDB builds a
 * DatabaseException for the same states instead, for example "23000". The private constructor
 * stores position, RTE return code and update counts, which the getters return unchanged.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;

import java.sql.SQLException;

/**
 * Thrown to indicate that an integrity constraint was violated.
 *
 */
public class SQLIntegrityConstraintViolationException
   extends java.sql.SQLIntegrityConstraintViolationException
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
        // This is the array handed to createException, returned by reference; it is null only if a
        // caller passed null.
        return m_updateCountsFromLastPacket;
    }

    public int getRTEReturncode()
    {
        return m_rteError;
    }
    
   /**
    * SQLExceptionSapDB creates this type for SQLSTATE class 23.
    */
   private SQLIntegrityConstraintViolationException(String reason,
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
      // Zero (ErrorPosUnknown) when the exception came from a generateSQLException overload, which
      // passes no position.
      return m_errpos;
   }

   /**
    * see parent
    */
   public boolean isConnectionReleasing()
   {
      return false;
   }

    public static SQLException createException(String reason, String sqlState, int vendorCode, int errpos, int rteRetCode, int[] updateCountsFromLastPacket)
    {
        return new SQLIntegrityConstraintViolationException(reason, sqlState, vendorCode,  errpos, rteRetCode, updateCountsFromLastPacket);
    }

}
