package com.garterel.sap.hana.com.sap.db.util;

import java.math.BigDecimal;

/**
 * Number conversions.
 */
public class VDNNumber {

  /**
   * The number as text without exponent, e.g. 1E+3 gives "1000" and 1E-3 gives "0.001".
   */
  public static String bigDecimal2PlainString(BigDecimal bd) {
    return bd.toPlainString();
  }
}
