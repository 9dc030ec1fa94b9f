package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

import java.sql.SQLException;

/**
 * Thrown after a lost session was transparently re-established; the caller sends its request
 * again. It never reaches the user of the driver.
 */
public class InternalReconnectException
        extends SQLException {
  public InternalReconnectException() {
    super("Connection was re-established, the request must be sent again.");
  }
}
