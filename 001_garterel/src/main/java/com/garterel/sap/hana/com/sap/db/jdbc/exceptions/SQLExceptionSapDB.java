package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLDataException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLFeatureNotSupportedException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLIntegrityConstraintViolationException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLInvalidAuthorizationSpecException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLNonTransientConnectionException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLSyntaxErrorException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLTimeoutException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLTransactionRollbackException;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;

import java.sql.SQLException;

/**
 * This class represents all SQLExceptions of the SAP DB JDBC driver.
 * All exceptions may have additional information (errorpos, errorcode)
 */
public class SQLExceptionSapDB
        extends SQLException
        implements SQLExceptionSapDBInterface {
    /**
     * Shared zero-length array meaning "no update counts". Being empty, it cannot be changed
     * through any holder, so one instance serves every exception.
     */
    public static final int[] NO_UPDATE_COUNTS = new int[0];
    protected String prefix = "";
    /**
     * Defaults to ErrorPosUnknown (0), so a real position of 0 cannot be told apart from an
     * unknown one.
     */
    private int errorPos = ErrorPosUnknown;
    private int m_rteError = 0;
    private int[] m_updateCountsFromLastPacket = null;

  /**
   * Returns the update counts for batch operations.
   *
   * @return the updateCount from last batch packet
   */
  public int[] getUpdateCountsFromLastPacket() {
    // Returns the array given at construction as is, not a copy. The key-based
    // generateSQLException overloads store NO_UPDATE_COUNTS; the other factories store the
    // caller's array, which may be null.
    return m_updateCountsFromLastPacket;
  }

  public int getRTEReturncode() {
    return m_rteError;
  }

  /**
   * Constructs a SQLException object with all needed information.
   *
   * @param reason description of the exception
   * @param SQLState XOPEN or SQL:2003 code for error
   * @param vendorCode a database vendor specific exception code
   * @param errpos The start position of the keyword or parameter where the
   * error occurred.
   * @param updateCountsFromLastPacket Update counts from the last SQL batch
   * packet
   *
   */
  protected SQLExceptionSapDB(String reason,
          String SQLState,
          int vendorCode,
          int errpos,
          int[] updateCountsFromLastPacket) {
    // The three-argument SQLException constructor leaves the cause unset, so createException can
    // still call initCause once afterwards.
    super(reason, SQLState, vendorCode);
    errorPos = errpos;
    m_updateCountsFromLastPacket = updateCountsFromLastPacket;
  }

  /**
   * Retrieves the position in the command text at which the error occurred.
   * If the errorPosition is unknown 0 is returned.
   *
   * @return the error position in the command text
   * or 0 if it is unknown.
   */
  public int getErrorPos() {
    return errorPos;
  }

  /**
   * Retrieves the detail message for this SQLException object.
   *
   * @return the prefix followed by the message of the exception.
   */
  public String getMessage() {
    // prefix starts empty, so the text is unchanged unless a subclass sets it. A null reason comes
    // out as the text "null", because StringBuffer appends a null String that way.
    return new StringBuffer().append(prefix).append(super.getMessage()).toString();
  }

  /**
   * Indicates, wether the exceptiion has released the connection. Releasing
   * happens for the errors:
   *
   * 700, 710, 750, -70, -71, -75, -708, -709, -813, -904
   *
   * @return true if the connection has released
   */
    @Override
    public boolean isConnectionReleasing() {
        // Decided from the vendor code alone. The cases must stay in step with the list above; any
        // other code, 0 included, returns false.
        int err = getErrorCode();
        switch (err) {
            case -70:
            case -71:
            case -75:
            case -708:
            case -709:
            case 710:
            case 750:
            case 700:
            case -813:
            case -904:
                return true;
            default:
                return false;
        }
    }

  /**
   * Generate an SQLException without a cause. The reason String ( = the message).
   * The cause is initialized with null. This means that it's unknown
   *
   * @param messageKey the key of the message resource that identifies the message to read
   * @return the exception to throw
   */
  public static SQLException generateSQLException(String messageKey) {
    // SQLSTATE, vendor code and text all come from the message resource for messageKey, and that
    // SQLSTATE then picks the concrete type in createException. The error position is unknown, the
    // RTE code is 0 and the update counts are empty.
    return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey),
            MessageTranslator.getSQLState(messageKey),
            MessageTranslator.getMessageID(messageKey),
            ErrorPosUnknown,
            0,
            SQLExceptionSapDB.NO_UPDATE_COUNTS);
  }

  /**
   * Generate an SQLException with a cause. The reason String ( = the message).
   * The cause is initialized with parameter {@code cause}
   *
   * @param messageKey the key of the message resource that identifies the message to read
   * @param cause the <code>Throwable</code> that is the cause to set
   * @return the exception to throw
   */
  public static SQLException generateSQLException(String messageKey, Throwable cause) {
    return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey),
            MessageTranslator.getSQLState(messageKey),
            MessageTranslator.getMessageID(messageKey),
            ErrorPosUnknown,
            0,
            SQLExceptionSapDB.NO_UPDATE_COUNTS,
            cause);
  }

  /**
   * Generates an SQLEXception according to a messageKey and an arg
   * The arg is used to build the message
   *
   * @param messageKey the key of the message resource that identifies the message to read
   * @param val1
   * @return the exception to throw
   */
  public static SQLException generateSQLException(String messageKey, Object val1) {
    return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey, val1),
            MessageTranslator.getSQLState(messageKey),
            MessageTranslator.getMessageID(messageKey),
            ErrorPosUnknown,
            0,
            SQLExceptionSapDB.NO_UPDATE_COUNTS);
  }

  /**
   * Generates an SQLEXception according to a messageKey and two args
   * The args are used to build the message
   *
   * @param messageKey the key of the message resource that identifies the message to read
   * @param val1
   * @param val2
   * @return the exception to throw
   */
  public static SQLException generateSQLException(String messageKey, Object val1,
          Object val2) {
    return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey, val1, val2),
            MessageTranslator.getSQLState(messageKey),
            MessageTranslator.getMessageID(messageKey),
            ErrorPosUnknown,
            0,
            SQLExceptionSapDB.NO_UPDATE_COUNTS);
  }

  /**
   * Generates an SQLEXception from an already built message
   *
   * @param message for reason
   * @param cause the cause to set, may be null
   * @return the exception to throw
   */
  public static SQLException generateSQLException(String message, String sqlState, int vendorCode, int errpos,
            int[] updateCountsFromLastPacket, Throwable cause) {
    // message is used verbatim, not looked up as a key. The RTE return code is always 0 on this
    // path.
    return SQLExceptionSapDB.createException(
            message,
            sqlState,
            vendorCode,
            errpos,
            0,
            updateCountsFromLastPacket,
            cause);
  }

  

  /**
   * Generates an SQLEXception according to all values
   * @param messageKey for reason
   * @param val1 replaces the placeholders in the message
   * @param val2 replaces the placeholders in the message
   * @param val3 replaces the placeholders in the message
   * @return the database exception to throw
   */
  public static SQLException generateDatabaseException(String messageKey,
          String sqlState,
          int vendorCode,
          int errpos,
          int rteError,
          int[] updateCountsFromLastPacket,
          Object val1,
          Object val2,
          Object val3) {
    // All three values feed the message placeholders. SQLSTATE and codes come from the caller, not
    // from the message resource.
    return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey, val1, val2, val3),
            sqlState,
            vendorCode,
            errpos,
            rteError,
            updateCountsFromLastPacket);
  }

  /**
   * Generates an SQLEXception according to all values
   * @param messageKey for reason
   * @param val1 replaces the placeholders in the message
   * @param val2 replaces the placeholders in the message
   * @return the database exception to throw
   */
  public static SQLException generateDatabaseException(String messageKey,
          String sqlState,
          int vendorCode,
          int errpos,
          int rteError,
          int[] updateCountsFromLastPacket,
          Object val1,
          Object val2) {
    return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey, val1, val2),
            sqlState,
            vendorCode,
            errpos,
            rteError,
            updateCountsFromLastPacket);
  }

  /**
   * Generates an SQLEXception according to all values and sets the given cause
   * @param messageKey for reason
   * @param cause the cause to set, may be null
   * @param val1 replaces the placeholders in the message
   * @param val2 replaces the placeholders in the message
   * @return the database exception to throw
   */
  public static SQLException generateDatabaseException(String messageKey,
          String sqlState,
          int vendorCode,
          int errpos,
          int rteError,
          int[] updateCountsFromLastPacket,
          Throwable cause,
          Object val1,
          Object val2) {
     return SQLExceptionSapDB.createException(
            MessageTranslator.translate(messageKey, val1, val2),
            sqlState,
            vendorCode,
            errpos,
            rteError,
            updateCountsFromLastPacket,
            cause);
  }

  /**
   * Builds the exception first, then attaches the cause. A null cause is skipped so the cause
   * stays unset rather than fixed to null, which keeps a later initCause call possible.
   */
  private static SQLException createException(String errText,
          String sqlState,
          int vendorCode,
          int errpos,
          int rteError,
          int[] updateCountsFromLastPacket,
          Throwable cause) {
    SQLException r = createException(errText,
            sqlState,
            vendorCode,
            errpos,
            rteError,
            updateCountsFromLastPacket);
    if (cause != null) r.initCause(cause);
    return r;
  }

  /**
   * Chooses the type from the SQLSTATE class, its first two characters. With Driver.isJDBC40 set,
   * the matching java.sql subclass is used; otherwise the driver's own type is. Anything unmatched
   * ends as JDBCDriverException.
   */
  private static SQLException createException(String errText,
          String sqlState,
          int vendorCode,
          int errpos,
          int rteError,
          int[] updateCountsFromLastPacket) {
    // A null SQLSTATE, or one of any length but 5 such as "42", is replaced by the generic
    // "HY000". The charAt calls below rely on this check.
    if ((sqlState == null) || (sqlState.length() != 5)) {
      return new JDBCDriverException(errText, "HY000", vendorCode, errpos, updateCountsFromLastPacket);
    }

    char state1 = sqlState.charAt(0);
    char state2 = sqlState.charAt(1);

    // Matching is case-sensitive, so "0a000" falls through to JDBCDriverException. For example,
    // "08001" gives a connection exception and "42000" a syntax error.
    switch (state1) {
      case '0': {
        if ((state2 == '8')) {
          if (Driver.isJDBC40) {
            return SQLNonTransientConnectionException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new ConnectionException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        if ((state2 == 'A')) {
          if (Driver.isJDBC40) {
            return SQLFeatureNotSupportedException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new NotSupportedException(errText, sqlState, vendorCode, updateCountsFromLastPacket);
        }
        break;
      }

      case '2': {
        if ((state2 == '2')) {
          if (Driver.isJDBC40) {
            return SQLDataException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new JDBCDriverException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        if ((state2 == '3')) {
          if (Driver.isJDBC40) {
            return SQLIntegrityConstraintViolationException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new DatabaseException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        if ((state2 == '8')) {
          if (Driver.isJDBC40) {
            return SQLInvalidAuthorizationSpecException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new JDBCDriverException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        break;
      }

      case '4': {
        if ((state2 == '0')) {
          if (Driver.isJDBC40) {
            return SQLTransactionRollbackException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new DatabaseException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        if ((state2 == '2')) {
          if (Driver.isJDBC40) {
            return SQLSyntaxErrorException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
          }
          return new DatabaseException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        break;
      }

      case 'H': {
        if ((state2 == 'Y')) {
          // Within class HY only the full code "HYT01" is a timeout. Any other HY code, such as
          // "HY000", stays a generic driver exception.
          if ((sqlState.equals("HYT01"))) {
            if (Driver.isJDBC40) {
              return SQLTimeoutException.createException(errText, sqlState, vendorCode, errpos, rteError, updateCountsFromLastPacket);
            }
            // This type reports error position -1 and always claims the connection released,
            // whatever the vendor code.
            return new TimeoutException(errText, sqlState, vendorCode, updateCountsFromLastPacket);
          }
          return new JDBCDriverException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
        }
        break;
      }

      default:
        break;
    }

    return new JDBCDriverException(errText, sqlState, vendorCode, errpos, updateCountsFromLastPacket);
  }

}
