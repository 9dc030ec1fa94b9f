package com.garterel.sap.hana.com.sap.db.util;

/**
 * Conversions of UCS-2 data.
 */
public class UnicodeUtil {

  /**
   * Converts UCS-2 big-endian bytes (high byte first) into chars. An odd last byte is ignored.
   */
  public static char[] bigUnicode2Chars(byte[] data, int offset, int lenInBytes) {
    char[] result = new char[lenInBytes / 2];
    for (int i = 0; i < result.length; i++) {
      int pos = offset + 2 * i;
      result[i] = (char) (((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff));
    }
    return result;
  }
}
