package com.garterel.sap.hana.com.sap.db.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Reader that turns each byte of a stream into one char (0..255, as ISO-8859-1).
 */
public class RawByteReader extends Reader {
  private InputStream in;

  public RawByteReader(InputStream in) {
    this.in = in;
  }

  public int read(char[] cbuf, int off, int len) throws IOException {
    if (len == 0) {
      return 0;
    }
    byte[] buf = new byte[len];
    int count = in.read(buf, 0, len);
    for (int i = 0; i < count; i++) {
      cbuf[off + i] = (char) (buf[i] & 0xff);
    }
    return count;
  }

  public void close() throws IOException {
    in.close();
  }
}
