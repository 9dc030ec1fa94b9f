/*
 * Builds request and reply packets byte by byte and checks RequestPacket, ReplyPacket and their
 * parts against the protocol layout. That layout is a 32-byte message header, a 24-byte segment
 * header, then parts with 16-byte headers padded to 8-byte boundaries, all little-endian. reply
 * and part assemble replies in that layout, and column gives the translators that write and read
 * row values. The last test runs SocketComm against a local peer that sends its bytes in small
 * pieces.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartNGDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.MultiLineOptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ProcReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.SQLPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Host;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.TranslatorFactory;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.TranslatorTest;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.SocketComm;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.sql.SQLWarning;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Request packets as RequestPacket lays them out, and replies, built by hand in the protocol's
 * little-endian layout, as ReplyPacket takes them apart.
 */
public class PacketTest {

  private static final HexFormat HEX = HexFormat.of();

  /**
   * Gives the translator for one IO type and data type; every other argument is the same in all
   * tests.
   */
  private static DBTechTranslator column(int ioType, int dataType) throws SQLException {
    return TranslatorFactory.createCompleteDataTypes(2, ioType, dataType, 0, 10, 1, 1, false, null, false, false, false);
  }

  @Test
  public void executeRequestWithParameters() throws SQLException {
    byte[] buffer = new byte[1000];
    // The 1000-byte buffer sets the space the headers report: 968 as varpart size after the
    // 32-byte message header, then 944 and 920 as the space left for each part. Those are 968 less
    // the 24-byte segment header, and then less the 24-byte StatementId part.
    RequestPacket request = new RequestPacket(new FullswapMem(buffer));
    request.initExecute(new Parseinfo.ParseID(HEX.parseHex("0102030405060708"), null), true, 1003, 1, null);
    DataPart parameters = request.newParameterDataPart();
    DBTechTranslator integer = column(1, 3);
    DBTechTranslator text = column(1, 11);
    integer.put(parameters, integer.transObjectForInput(7));
    text.put(parameters, text.transObjectForInput("ab"));
    integer.put(parameters, null);
    // The part and then the packet are closed before any length is read, and the lengths asserted
    // below are the ones present after both closes.
    parameters.close();
    request.closePacket();

    // 112 is the 32-byte message header plus the 80-byte segment. The segment is 24 bytes of
    // header, 24 for StatementId with its 8-byte ID, and 32 for Parameters, whose 10 row bytes
    // after the 16-byte header are padded from 26 to 32.
    assertEquals(112, request.length());
    assertEquals(
        // message header from offset 12: varpart length, varpart size, 1 segment
        "50000000" + "c8030000" + "0100" + "00".repeat(10)
        // segment: length, offset, 2 parts, number 1, kind request, Execute, autocommit, options
        + "50000000" + "00000000" + "0200" + "0100" + "01" + "0d" + "01" + "0a" + "00".repeat(8)
        // part StatementId: kind, attributes, 1 argument, segment offset, length, space left
        + "0a" + "00" + "0100" + "00000000" + "08000000" + "b0030000" + "0102030405060708"
        // part Parameters: one row of INTEGER 7, STRING "ab" and a NULL INTEGER, padded to 8
        + "20" + "00" + "0100" + "00000000" + "0a000000" + "98030000" + "0307000000" + "1d026162" + "83" + "00".repeat(6),
        HEX.formatHex(buffer, 12, 112));
  }

  @Test
  public void executeReplyWithRows() throws SQLException {
    ReplyPacket reply = reply(5,
        part(13, 0, 1, "1112131415161718"),
        part(5, 0x11, 2, "012a000000" + "00"),
        part(39, 0, 1, "0204" + "6712000000000000"));

    assertEquals(5, reply.functionCode());
    assertTrue(reply.findPart(13) > 0);
    assertArrayEquals(HEX.parseHex("1112131415161718"), reply.getCursor().getCursorID());
    // the statement context lies behind the 6-byte row part, at the next 8-byte boundary
    assertEquals(4711, reply.getServerExecutionTime(false));

    DataPartNGDB rows = reply.findResultSetPart();
    assertTrue(rows.isLastPart());
    assertTrue(rows.isResultSetClosedOnServer());
    assertEquals(2, rows.getArgCount());
    DBTechTranslator integer = column(4, 3);
    // The rows part needs a format of one INTEGER column before values can be read. Its arg count
    // of 2 is the row count, which is why nextRow succeeds once and then fails.
    rows.setDataFormatDescription(TranslatorTest.format(new DBTechTranslator[] {integer}));
    assertEquals(42, integer.getInt(TranslatorTest.CONTROLLER, rows));
    assertTrue(rows.nextRow());
    // The second row reads as null, and nextRow then finds no third row.
    assertNull(integer.getObject(TranslatorTest.CONTROLLER, rows));
    assertFalse(rows.nextRow());
  }

  @Test
  public void errorReply() {
    String text = "syntax error near FORM";
    // The text length 22 is the byte length of the text. The 257 and 8 before it reappear as the
    // error code and the position in the message.
    ReplyPacket reply = reply(0, part(6, 0, 1, "01010000" + "08000000" + "16000000" + "01" + HEX.formatHex("42000".getBytes())
        + HEX.formatHex(text.getBytes())));

    assertEquals(257, reply.returnCode());
    SQLException e = reply.createException();
    assertInstanceOf(SQLSyntaxErrorException.class, e);
    assertEquals("42000", e.getSQLState());
    assertEquals(257, e.getErrorCode());
    assertEquals("SAP DBTech JDBC: [257] (at 8): " + text, e.getMessage());
  }

  @Test
  public void errorFollowedByWarningStaysAnError() {
    String text = "syntax error near FORM";
    // The second record has code 0 and SQLSTATE 01000, and createException chains it as an
    // SQLWarning behind the error.
    ReplyPacket reply = reply(0, part(6, 0, 2, "01010000" + "08000000" + "16000000" + "01" + HEX.formatHex("42000".getBytes())
        + HEX.formatHex(text.getBytes())
        + "00000000" + "00000000" + "04000000" + "00" + HEX.formatHex("01000".getBytes()) + HEX.formatHex("note".getBytes())));

    SQLException e = reply.createException();
    assertFalse(e instanceof SQLWarning);
    assertEquals(257, e.getErrorCode());
    assertInstanceOf(SQLWarning.class, e.getNextException());
  }

  @Test
  public void topologyLineWithBigintOption() {
    // line 1: host "h", option 13 BIGINT 5, port 30015; line 2: host "g"
    MultiLineOptionsPart topology = new MultiLineOptionsPart(new FullswapMem(HEX.parseHex(
        "0300" + "011d0100" + "68" + "0d04" + "0500000000000000" + "0203" + "3f750000"
        + "0100" + "011d0100" + "67")), 2);
    int port = 0;
    String lastHost = null;
    // The inner loop walks one line's options and the outer loop the lines. The BIGINT option must
    // be stepped over by its 8-byte value for the port after it to read as 30015, and the second
    // line has no port to replace it.
    do {
      do {
        if (topology.getOptionName() == 1) {
          lastHost = topology.getOptionStringValue();
        } else if (topology.getOptionName() == 2) {
          port = topology.getOptionIntValue();
        }
      } while (topology.nextOption());
    } while (topology.nextLine());
    assertEquals(30015, port);
    assertEquals("g", lastHost);
  }

  @Test
  public void authenticationFieldWithTwoByteLength() throws SQLException {
    // one record of one field: marker 246 and length 300, as putFieldLength writes them
    DataPartAuthentication fields = reply(65, part(33, 0, 1, "0100" + "f6" + "2c01" + "61".repeat(300))).getAuthenticationPart();
    // Offset 5 is the 2-byte field count, the 1-byte marker and the 2-byte length 300 that come
    // before the field data.
    assertTrue(fields.nextField());
    assertEquals(300, fields.getCurrentFieldLen());
    assertEquals(5, fields.getCurrentOffset());
  }

  @Test
  public void procReplySegmentHeaderOverUsedMemory() {
    byte[] buffer = new byte[100];
    // Filling with 0x55 makes any byte the constructor leaves unwritten show up in the check. Kind
    // 4 lands at 44, and the three bytes after it come back cleared.
    Arrays.fill(buffer, (byte) 0x55);
    new ProcReplyPacket(new FullswapMem(buffer));
    // segment from 32: kind 4 at 12, then filler and function code
    assertEquals("04000000", HEX.formatHex(buffer, 44, 48));
  }

  /** A reply of one segment around the given parts. */
  private static ReplyPacket reply(int functionCode, byte[]... parts) {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (byte[] p : parts) {
      body.writeBytes(p);
    }
    // The first 56 bytes hold the 32-byte message header and the 24-byte segment header, and the
    // parts follow.
    ByteBuffer b = ByteBuffer.allocate(56 + body.size()).order(ByteOrder.LITTLE_ENDIAN);
    // The message header gets the varpart length, 24 plus the parts, at 12 and one segment at 20,
    // in the places the request test shows.
    b.putLong(0, 4242L).putInt(12, 24 + body.size()).putShort(20, (short) 1);
    // The segment header repeats the length, then holds the part count at 40, segment number 1,
    // kind 2 at 44 where a request carries 1, and at 46 the code that functionCode returns.
    b.putInt(32, 24 + body.size()).putShort(40, (short) parts.length).putShort(42, (short) 1).put(44, (byte) 2)
        .putShort(46, (short) functionCode).put(56, body.toByteArray());
    return new ReplyPacket(new FullswapMem(b.array()), true);
  }

  private static byte[] part(int kind, int attributes, int args, String payloadHex) {
    byte[] payload = HEX.parseHex(payloadHex);
    // Header and payload are rounded up by SQLPacket.aligned, so a 6-byte payload takes 24 bytes
    // and the next part starts on its boundary.
    ByteBuffer b = ByteBuffer.allocate(SQLPacket.aligned(16 + payload.length)).order(ByteOrder.LITTLE_ENDIAN);
    // Kind goes at 0, attributes at 1, the arg count at 2 and the payload length at 8; the
    // segment-offset and space-left fields stay zero.
    b.put(0, (byte) kind).put(1, (byte) attributes).putShort(2, (short) args).putInt(8, payload.length).put(16, payload);
    return b.array();
  }

  /** A server may send the 8-byte init reply and a reply header in pieces; TCP gives no record boundaries. */
  @Test
  void repliesSplitAcrossReadsAreReceived() throws Exception {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      Thread peer = new Thread(() -> {
        try (Socket socket = server.accept()) {
          // TCP_NODELAY and the 100 ms pause after each flush make each piece arrive on its own,
          // so the client has to join them. The peer answers only after reading 14 bytes from the
          // client.
          socket.setTcpNoDelay(true);
          new DataInputStream(socket.getInputStream()).readFully(new byte[14]);
          OutputStream out = socket.getOutputStream();
          byte[] reply = new byte[40];  // 32-byte header with payload length 8 at offset 12, then 8 bytes
          reply[12] = 8;
          // The first two pieces make up the 8-byte init reply. The 40-byte reply is then cut at
          // 16, inside its 32-byte header.
          for (byte[] piece : new byte[][] {{4, 1, 0, 4}, {1, 0, 0, 0}, Arrays.copyOf(reply, 16), Arrays.copyOfRange(reply, 16, 40)}) {
            out.write(piece);
            out.flush();
            Thread.sleep(100);
          }
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
      peer.start();
      Location location = new Location(0, new Host("127.0.0.1", server.getLocalPort(), null, null, null), "", 0.0, false, false, 3, null);
      JdbcCommunication comm = SocketComm.factory.open(location, new Properties(), new TraceControl().tracer);
      try {
        assertEquals(40, comm.receive().size());
      } finally {
        comm.release();
        peer.join();
      }
    }
  }
}
