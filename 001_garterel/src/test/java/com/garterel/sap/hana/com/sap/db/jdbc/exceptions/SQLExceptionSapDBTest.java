/*
 * Checks that generateSQLException picks the SQLException subclass from the SQLSTATE and keeps the
 * state, code, message and cause. It also checks that MessageTranslator fills message keys with
 * their arguments. A state outside the listed classes yields JDBCDriverException, and a key with a
 * known text also brings its own state and error code.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import org.junit.jupiter.api.Test;

import java.sql.SQLDataException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.SQLSyntaxErrorException;
import java.sql.SQLTimeoutException;
import java.sql.SQLTransactionRollbackException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

/**
 * The exception class chosen by the SQLSTATE class, and the message texts with their arguments.
 */
public class SQLExceptionSapDBTest {

  /**
   * Every case gets the text "text", error code 42 and position 3, so only the state and the cause
   * vary.
   */
  private static SQLException create(String sqlState, Throwable cause) {
    return SQLExceptionSapDB.generateSQLException("text", sqlState, 42, 3, SQLExceptionSapDB.NO_UPDATE_COUNTS, cause);
  }

  @Test
  public void classBySqlState() {
    Object[][] cases = {
        {"08001", SQLNonTransientConnectionException.class},
        {"0A000", SQLFeatureNotSupportedException.class},
        {"22003", SQLDataException.class},
        {"23000", SQLIntegrityConstraintViolationException.class},
        {"28000", SQLInvalidAuthorizationSpecException.class},
        {"40001", SQLTransactionRollbackException.class},
        {"42000", SQLSyntaxErrorException.class},
        {"HYT01", SQLTimeoutException.class},
    };
    for (Object[] c : cases) {
      SQLException e = create((String) c[0], null);
      assertInstanceOf((Class<?>) c[1], e, (String) c[0]);
      assertEquals(c[0], e.getSQLState());
      assertEquals(42, e.getErrorCode());
      assertEquals("text", e.getMessage());
    }
    // HY000, the warning state 01000 and the two-character state 42 all fall to
    // JDBCDriverException. For the short state, HY000 also replaces the state.
    for (String other : new String[] {"HY000", "01000", "42"}) {
      assertEquals(JDBCDriverException.class, create(other, null).getClass(), other);
    }
    assertEquals("HY000", create("42", null).getSQLState());
    Throwable cause = new IllegalStateException();
    // The cause given is the one getCause returns.
    assertSame(cause, create("08S01", cause).getCause());
  }

  @Test
  public void messageWithArguments() {
    assertEquals("Input parameter 3 is not set.", MessageTranslator.translate("error.missinginout", 3));
    assertEquals("SAP DBTech JDBC: [10]:", MessageTranslator.translate("error.databaseexception.woerrpos", "10"));
    // A key with no text comes back as the key followed by its arguments, joined with commas, and
    // its SQLSTATE is HY000.
    assertEquals("no.such.key: a, 2", MessageTranslator.translate("no.such.key", "a", 2));
    assertEquals("HY000", MessageTranslator.getSQLState("no.such.key"));

    // The single argument is appended to the key's text, and the key also decides the class, the
    // state 28000 and the code -10744.
    SQLException e = SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", "0102");
    assertInstanceOf(SQLInvalidAuthorizationSpecException.class, e);
    assertEquals("Wrong challenge received from the server. 0102", e.getMessage());
    assertEquals("28000", e.getSQLState());
    assertEquals(-10744, e.getErrorCode());
  }
}
