package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import java.sql.BatchUpdateException;
import java.sql.SQLException;

/**
 * Batch failure of the SAP DB JDBC driver. Carries the update counts of the batch and, when it
 * wraps a server error, that error's position, RTE code and counts of the last packet.
 */
public class BatchUpdateExceptionSapDB
        extends BatchUpdateException
        implements SQLExceptionSapDBInterface {
  private int m_errpos = ErrorPosUnknown;
  private int m_rteError = 0;
  private boolean m_releasing = false;
  private int[] m_updateCountsFromLastPacket = SQLExceptionSapDB.NO_UPDATE_COUNTS;

  public BatchUpdateExceptionSapDB(String reason, int[] updateCounts) {
    super(reason, updateCounts);
  }

  public BatchUpdateExceptionSapDB(String reason, String sqlState, int[] updateCounts) {
    super(reason, sqlState, updateCounts);
  }

  /**
   * Wraps the server error that stopped the batch; message, SQLSTATE and vendor code are taken
   * from it and it becomes the cause and the next exception.
   */
  public BatchUpdateExceptionSapDB(int[] updateCounts, SQLException cause) {
    super(cause.getMessage(), cause.getSQLState(), cause.getErrorCode(), updateCounts, cause);
    setNextException(cause);
    if (cause instanceof SQLExceptionSapDBInterface) {
      SQLExceptionSapDBInterface sapEx = (SQLExceptionSapDBInterface) cause;
      m_errpos = sapEx.getErrorPos();
      m_rteError = sapEx.getRTEReturncode();
      m_releasing = sapEx.isConnectionReleasing();
      m_updateCountsFromLastPacket = sapEx.getUpdateCountsFromLastPacket();
    }
  }

  /**
   * As above, but the error position is the 1-based number of the failing row.
   */
  public BatchUpdateExceptionSapDB(SQLException cause, Integer failedRow, int[] updateCounts) {
    this(updateCounts, cause);
    m_errpos = failedRow.intValue();
  }

  public int getErrorPos() {
    return m_errpos;
  }

  /**
   * Taken from the wrapped server error; a batch stopped by the driver keeps the connection.
   */
  public boolean isConnectionReleasing() {
    return m_releasing;
  }

  public int getRTEReturncode() {
    return m_rteError;
  }

  public int[] getUpdateCountsFromLastPacket() {
    return m_updateCountsFromLastPacket;
  }
}
