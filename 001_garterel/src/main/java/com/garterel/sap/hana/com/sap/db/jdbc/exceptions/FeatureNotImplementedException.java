package com.garterel.sap.hana.com.sap.db.jdbc.exceptions;

/**
 * Unchecked exception for driver features that are not implemented.
 */
public class FeatureNotImplementedException
        extends RuntimeException {
  public FeatureNotImplementedException() {
    super("Feature not implemented.");
  }
}
