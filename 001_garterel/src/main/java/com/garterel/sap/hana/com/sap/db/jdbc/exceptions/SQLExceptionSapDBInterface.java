package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

/**
 * This interface represents all additional information that is/can be attached to any SQLException
 * of the SAP DB JDBC driver.
 *
 */
public interface SQLExceptionSapDBInterface
{
    /**
     * Zero stands for "position not known", so a real position cannot use 0.
     */
    public static final int ErrorPosUnknown = 0;

    public int getErrorPos();

    public boolean isConnectionReleasing();

    public int getRTEReturncode();

    public int[] getUpdateCountsFromLastPacket();
}
