/*
 * Builds a procedure-reply packet in raw memory: the constructor lays down a packet header with
 * one segment and a Procreply segment, after which callers add error and data parts describing how
 * a call ended. setExceptionInfo combines both, writing the exception text as an error part and
 * its stack trace as a following data part.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp001.SegmKind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;

public class ProcReplyPacket extends RequestPacket {

  public ProcReplyPacket(StructuredMem rawPacket) {
    super(rawPacket);
    initializePacket((short) 1);
    initSegment();
  }

  public void initSegment() {
    StructuredMem m = mem;
    int pos = createSegment(SegmKind.Procreply_C);
    // Clears the bytes from segment offset 13 to 15 with two two-byte writes.
    m.putInt2(0, pos + 13);
    m.putInt2(0, pos + 14);
  }

  public void setStopInfo(int rc, String message) throws SQLException {
    addErrorPart(rc,               /* ErrorCode */
                  0,           /* ErrorPos  */
                  1,           /* Severity  */
                  "00000",
                  message);
  }

  public void setExceptionInfo(Throwable t) throws SQLException {
    // The error part comes first, with code -4711, severity 1 and the throwable's toString as
    // message.
    setStopInfo(-4711, t.toString() );
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream s = new PrintStream(ba);
    t.printStackTrace(s);
    // data part carrying the stack trace
    newDataPart(31);
    addString(ba.toString());
  }

  public void hexDump() {
    mem.traceOn(System.out, length());
  }

  public void hexDump(int size) {
    mem.traceOn(System.out, size);
  }

}
