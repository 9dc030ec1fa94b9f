/*
 * Streams character data from a Reader or a char array into request data parts. transferStream
 * pushes as much of the reader as each part takes and drops the reader once it is exhausted, which
 * is what atEnd reports. reset puts the chunk held in requestedData back ahead of whatever the
 * reader still holds.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.JoinReader;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

public class PutvalUnicode extends Putval {
  private Reader reader;
  private char[] sourceChars;

  public PutvalUnicode(Reader input, long length, int bufpos) {
    super(bufpos, 3);
    // A non-negative length caps the characters read through ReaderFilter; a negative length reads
    // the input until it ends.
    if (length >= 0) {
      reader = new ReaderFilter(input, length);
    } else {
      reader = input;
    }
  }

  public PutvalUnicode(char[] source, int bufpos, StructuredMem descriptorMark) {
    this(source, bufpos);
    this.descriptorMark = descriptorMark;
  }

  public PutvalUnicode(char[] source, int bufpos) {
    super(bufpos, 3);
    reader = new CharArrayReader(source);
    // Kept so cloneForBatch can build a fresh reader over the same chars for each batch row.
    sourceChars = source;
  }

  @Override
  public Object cloneForBatch() {
    // A reader-based value cannot be replayed, so the same instance is shared.
    if (sourceChars == null)
      return this;
    else
      return new PutvalUnicode(sourceChars, getBufpos(), descriptorMark);
  }

  @Override
  public boolean atEnd() {
    return (reader == null);
  }

  @Override
  protected void transferStream(DataPart dataPart) throws SQLException {
    if (!atEnd()) {
      boolean streamExhausted = dataPart.fillWithReader(reader, descriptorMark, this, m_state == STATE_EXECUTE);
      // Once fillWithReader reports the stream exhausted, the reader is closed, with close errors
      // ignored, and then nulled, which makes atEnd true.
      if (streamExhausted) {
        try {
          reader.close();
        } catch (IOException exc) {
        }
        reader = null;
      }
    }
  }

  @Override
  public String toString() {
    return new StringBuffer().append("<PutValUnicode ").append(reader).append(">").toString();
  }

  @Override
  public void reset() {
    if (requestedData != null) {
      char[] data = requestedData.getBigUnicode(0, requestedLen);
      CharArrayReader firstChunk = new CharArrayReader(data);
      // The held chunk is read first; if the reader was already dropped, that chunk alone is sent
      // again.
      if (reader == null)
        reader = firstChunk;
      else
        reader = new JoinReader(new Reader[] { firstChunk, reader });
      requestedData = null;
    }
  }

}
