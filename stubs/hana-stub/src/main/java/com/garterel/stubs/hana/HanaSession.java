/*
 * Serves one client socket for HanaStub. Once connect has checked the proof, every query runs on
 * an H2 connection from stub.openDatabase, not on a HANA engine. Only one user, stub.user, with
 * stub.password, can log in. Each request packet gets one reply packet, and every message except
 * those handled by authenticate and connect fails until db is set. Open result sets are kept in
 * cursors by id until they are drained, closed or the socket ends.
 */
package com.garterel.stubs.hana;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.h2.jdbc.JdbcException;

/**
 * Stands in for one SAP HANA SQL session (one client connection to the indexserver): it answers the
 * driver's initialization exchange, SCRAMSHA256 authentication and connect, then runs every query
 * executed directly on its own H2 connection and sends the rows back in HANA's wire format.
 */
final class HanaSession implements Runnable {
  private static final String METHOD = "SCRAMSHA256";
  private static final int ROWS_PER_REPLY = 1000;
  private static final AtomicInteger CONNECTION_IDS = new AtomicInteger(300000);
  private static final SecureRandom RANDOM = new SecureRandom();

  private record Part(int argCount, ByteBuffer data) { }
  private record Cursor(ResultSet rows, int[] types, Statement owned) { }

  private final HanaStub stub;
  private final Socket socket;
  private final long sessionId = RANDOM.nextLong() & Long.MAX_VALUE | 1;
  private final Map<Long, Cursor> cursors = new HashMap<>();
  private long nextId = 1;
  private Connection db;
  private byte[] clientChallenge;
  private byte[] salt;
  private byte[] serverKey;
  private boolean disconnect;

  HanaSession(HanaStub stub, Socket socket) {
    this.stub = stub;
    this.socket = socket;
  }

  public void run() {
    try {
      DataInputStream in = new DataInputStream(socket.getInputStream());
      OutputStream out = socket.getOutputStream();
      in.readFully(new byte[14]);
      out.write(new byte[] {4, 1, 0, 4, 1, 0, 0, 0});
      out.flush();
      byte[] header = new byte[32];
      while (!disconnect) {
        in.readFully(header);
        ByteBuffer h = le(header);
        byte[] body = new byte[h.getInt(12)];
        in.readFully(body);
        out.write(answer(h.getInt(8), h.getShort(20), le(body)));
        out.flush();
      }
    } catch (EOFException e) {
      // client closed the connection
    } catch (IOException e) {
      if (!socket.isClosed()) {
        System.err.println("hana-stub: " + e);
      }
    } finally {
      close();
    }
  }

  /** Answers every segment of one request packet with one reply segment, in one packet. */
  private byte[] answer(int packetCount, int segments, ByteBuffer body) {
    Out segs = new Out();
    for (int i = 0, pos = 0; i < segments; i++) {
      Map<Integer, Part> parts = new HashMap<>();
      int count = body.getShort(pos + 8);
      for (int p = 0, at = pos + 24; p < count; p++) {
        int len = body.getInt(at + 8);
        parts.put((int) body.get(at), new Part(body.getShort(at + 2), le(Arrays.copyOfRange(body.array(), at + 16, at + 16 + len))));
        at += 16 + align(len);
      }
      Reply reply;
      try {
        reply = handle(body.get(pos + 13), parts);
      } catch (SQLException e) {
        reply = new Reply(0);
        reply.kind = 6;
        // H2 appends the statement to its messages, which SAP HANA does not
        byte[] text = cesu(String.valueOf(e instanceof JdbcException ? ((JdbcException) e).getOriginalMessage() : e.getMessage()));
        Out err = new Out().i4(e.getErrorCode() == 0 ? 1 : e.getErrorCode()).i4(0).i4(text.length).i1(1);
        err.writeBytes(Arrays.copyOf(((e.getSQLState() == null ? "HY000" : e.getSQLState()) + "     ").getBytes(StandardCharsets.US_ASCII), 5));
        err.writeBytes(text);
        reply.part(6, 0, 1, err);
      }
      byte[] content = reply.parts.toByteArray();
      int offset = segs.size();
      segs.i4(24 + content.length).i4(offset).i2(reply.count).i2(i + 1).i1(reply.kind).i1(0).i2(reply.functionCode).i8(0);
      segs.writeBytes(content);
      pos += body.getInt(pos);
    }
    Out packet = new Out().i8(sessionId).i4(packetCount).i4(segs.size()).i4(segs.size()).i2(segments);
    packet.writeBytes(new byte[10]);
    packet.writeBytes(segs.toByteArray());
    return packet.toByteArray();
  }

  private Reply handle(int type, Map<Integer, Part> parts) throws SQLException {
    if (db == null && type != 65 && type != 66) {
      throw new SQLException("session not connected", "08003", 1033);
    }
    switch (type) {
      case 65:
        return authenticate(fields(need(parts, 33).data));
      case 66:
        return connect(fields(need(parts, 33).data));
      case 2:
        return executeDirect(text(need(parts, 3)));
      case 71: {
        Cursor cursor = cursors.get(need(parts, 13).data.getLong(0));
        if (cursor == null) {
          throw new SQLException("invalid result set id", "HY000", 600);
        }
        return rows(new Reply(10), need(parts, 13).data.getLong(0), cursor, Math.max(1, Math.min(need(parts, 45).data.getInt(0), 32767)), false);
      }
      case 69: {
        Part ids = need(parts, 13);
        for (int i = 0; i < ids.argCount; i++) {
          closeCursor(cursors.remove(ids.data.getLong(i * (ids.data.capacity() / ids.argCount))));
        }
        return new Reply(19);
      }
      case 77:
        disconnect = true;
        return new Reply(18);
      // Prepared statements and every other unlisted message fail here with error 7, whereas a
      // real SAP HANA server supports them.
      default:
        throw new SQLException("message type " + type + " not supported", "HY000", 7);
    }
  }

  private Reply authenticate(List<byte[]> fields) throws SQLException {
    for (int i = 1; i + 1 < fields.size(); i += 2) {
      if (METHOD.equals(new String(fields.get(i), StandardCharsets.ISO_8859_1))) {
        clientChallenge = fields.get(i + 1);
        salt = random(16);
        serverKey = random(48);
        Reply reply = new Reply(0);
        reply.part(33, 0, 1, fields(METHOD.getBytes(StandardCharsets.ISO_8859_1), fields(salt, serverKey).toByteArray()));
        return connectOptions(reply);
      }
    }
    throw authenticationFailed();
  }

  private Reply connect(List<byte[]> fields) throws SQLException {
    byte[] proofs = fields.size() < 3 ? new byte[0] : fields.get(2);
    if (clientChallenge == null || proofs.length < 35 || proofs[1] < 1
        || !new String(fields.get(0), StandardCharsets.ISO_8859_1).equalsIgnoreCase(stub.user)
        || !MessageDigest.isEqual(Arrays.copyOfRange(proofs, 3, 35), proof())) {
      throw authenticationFailed();
    }
    db = stub.openDatabase();
    db.setAutoCommit(false);
    Reply reply = new Reply(0);
    reply.part(33, 0, 1, fields(METHOD.getBytes(StandardCharsets.ISO_8859_1)));
    return connectOptions(reply);
  }

  /** The client proof SCRAMSHA256 expects for the configured password (one salt). */
  private byte[] proof() throws SQLException {
    try {
      MessageDigest sha = MessageDigest.getInstance("SHA-256");
      byte[] clientKey = sha.digest(hmac(stub.password.getBytes(StandardCharsets.UTF_8), salt));
      Out message = new Out();
      message.writeBytes(salt);
      message.writeBytes(serverKey);
      message.writeBytes(clientChallenge);
      byte[] proof = hmac(sha.digest(clientKey), message.toByteArray());
      for (int i = 0; i < proof.length; i++) {
        proof[i] ^= clientKey[i];
      }
      return proof;
    } catch (GeneralSecurityException e) {
      throw new SQLException(e);
    }
  }

  private static byte[] hmac(byte[] key, byte[] data) throws GeneralSecurityException {
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(key, "HmacSHA256"));
    return mac.doFinal(data);
  }

  private static SQLException authenticationFailed() {
    return new SQLException("authentication failed", "28000", 10);
  }

  private Reply connectOptions(Reply reply) {
    Out o = new Out().i1(1).i1(3).i4(CONNECTION_IDS.incrementAndGet()).i1(2).i1(28).i1(1);
    if (stub.systemId != null) {
      o.i1(11).i1(29).i2(stub.systemId.length()).writeBytes(stub.systemId.getBytes(StandardCharsets.US_ASCII));
    }
    o.i1(12).i1(3).i4(1).i1(15).i1(3).i4(0).i1(19).i1(28).i1(1);
    reply.part(42, 0, stub.systemId == null ? 5 : 6, o);
    return reply;
  }

  private Reply executeDirect(String sql) throws SQLException {
    // Every statement goes through executeQuery, so H2 throws for a statement that returns no
    // rows, which SAP HANA runs by direct execution.
    Statement statement = db.createStatement();
    try {
      ResultSet rows = statement.executeQuery(sql);
      Reply reply = new Reply(5);
      reply.part(48, 0, rows.getMetaData().getColumnCount(), metadata(rows.getMetaData()));
      return open(reply, rows, types(rows.getMetaData()), statement);
    } catch (SQLException e) {
      statement.close();
      throw e;
    }
  }

  /** Opens a cursor and sends its id (part 13) and the first rows (part 5). */
  private Reply open(Reply reply, ResultSet rows, int[] types, Statement owned) throws SQLException {
    long id = nextId++;
    Cursor cursor = new Cursor(rows, types, owned);
    cursors.put(id, cursor);
    reply.part(13, 0, 1, new Out().i8(id));
    return rows(reply, id, cursor, ROWS_PER_REPLY, true);
  }

  /** Adds a ResultSet part with up to max rows; a drained cursor is closed and flagged last/closed. */
  private Reply rows(Reply reply, long id, Cursor cursor, int max, boolean first) throws SQLException {
    Out data = new Out();
    int count = 0;
    boolean more = true;
    while (count < max && (more = cursor.rows.next())) {
      for (int c = 0; c < cursor.types.length; c++) {
        value(data, cursor.types[c], cursor.rows, c + 1);
      }
      count++;
    }
    int attributes = 0;
    if (!more) {
      attributes = 0x01 | 0x10 | (first && count == 0 ? 0x08 : 0);
      closeCursor(cursors.remove(id));
    }
    reply.part(5, attributes, count, data);
    return reply;
  }

  private void closeCursor(Cursor cursor) throws SQLException {
    if (cursor != null) {
      cursor.rows.close();
      cursor.owned.close();
    }
  }

  /** HANA type code for a JDBC type; types without one of their own go as NVARCHAR. */
  private static int typeCode(int jdbcType) {
    switch (jdbcType) {
      case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BOOLEAN: case Types.BIT:
        return 3;
      case Types.BIGINT:
        return 4;
      case Types.DECIMAL: case Types.NUMERIC:
        return 5;
      case Types.REAL:
        return 6;
      case Types.DOUBLE: case Types.FLOAT:
        return 7;
      case Types.DATE:
        return 14;
      case Types.TIME:
        return 15;
      case Types.TIMESTAMP:
        return 16;
      case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
        return 13;
      default:
        return 11;
    }
  }

  private static int length(int type, int precision) {
    return Math.max(1, Math.min(precision, type == 5 ? 38 : 32767));
  }

  private static int[] types(ResultSetMetaData md) throws SQLException {
    int[] types = new int[md.getColumnCount()];
    for (int i = 0; i < types.length; i++) {
      types[i] = typeCode(md.getColumnType(i + 1));
    }
    return types;
  }

  /** ResultSetMetadata part: 24-byte entries, then the names each as length byte plus CESU-8. */
  private static Out metadata(ResultSetMetaData md) throws SQLException {
    Out entries = new Out();
    Out names = new Out();
    for (int i = 1; i <= md.getColumnCount(); i++) {
      int type = typeCode(md.getColumnType(i));
      entries.i1(md.isNullable(i) == ResultSetMetaData.columnNoNulls ? 1 : 2).i1(type)
          .i2(type == 5 ? Math.max(md.getScale(i), 0) : 0).i2(length(type, md.getPrecision(i))).i2(0);
      for (String name : new String[] {md.getTableName(i), md.getSchemaName(i), md.getColumnName(i), md.getColumnLabel(i)}) {
        byte[] bytes = name == null || name.isEmpty() ? null : cesu(name);
        entries.i4(bytes == null ? -1 : names.size());
        if (bytes != null) {
          names.i1(Math.min(bytes.length, 255)).write(bytes, 0, Math.min(bytes.length, 255));
        }
      }
    }
    entries.writeBytes(names.toByteArray());
    return entries;
  }

  private static void value(Out o, int type, ResultSet rs, int c) throws SQLException {
    switch (type) {
      case 3:
      case 4: {
        long v = rs.getLong(c);
        if (rs.wasNull()) {
          o.i1(0);
        } else if (type == 3) {
          o.i1(1).i4((int) v);
        } else {
          o.i1(1).i8(v);
        }
        return;
      }
      case 5: {
        BigDecimal v = rs.getBigDecimal(c);
        o.writeBytes(v == null ? nullDecimal() : decimal(v));
        return;
      }
      case 6: {
        float v = rs.getFloat(c);
        o.i4(rs.wasNull() ? -1 : Float.floatToRawIntBits(v));
        return;
      }
      case 7: {
        double v = rs.getDouble(c);
        o.i8(rs.wasNull() ? -1L : Double.doubleToRawLongBits(v));
        return;
      }
      case 14: {
        LocalDate d = rs.getObject(c, LocalDate.class);
        if (d == null) {
          o.i4(0);
        } else {
          o.i2(d.getYear() | 0x8000).i1(d.getMonthValue() - 1).i1(d.getDayOfMonth());
        }
        return;
      }
      case 15: {
        LocalTime t = rs.getObject(c, LocalTime.class);
        if (t == null) {
          o.i4(0);
        } else {
          o.i1(t.getHour() | 0x80).i1(t.getMinute()).i2(t.getSecond() * 1000 + t.getNano() / 1000000);
        }
        return;
      }
      case 16: {
        LocalDateTime t = rs.getObject(c, LocalDateTime.class);
        if (t == null) {
          o.i8(0);
        } else {
          o.i2(t.getYear() | 0x8000).i1(t.getMonthValue() - 1).i1(t.getDayOfMonth())
              .i1(t.getHour() | 0x80).i1(t.getMinute()).i2(t.getSecond() * 1000 + t.getNano() / 1000000);
        }
        return;
      }
      case 13:
        o.lengthAndBytes(rs.getBytes(c));
        return;
      default: {
        String v = rs.getString(c);
        o.lengthAndBytes(v == null ? null : cesu(v));
      }
    }
  }

  /** DECIMAL as the driver's encoder writes it: 128-bit little endian, sign | (6176 - scale) << 113 | coefficient. */
  private static byte[] decimal(BigDecimal v) {
    BigInteger coefficient = v.unscaledValue().abs();
    int scale = v.scale();
    while (coefficient.bitLength() > 113) {
      coefficient = coefficient.divide(BigInteger.TEN);
      scale--;
    }
    BigInteger bits = coefficient.or(BigInteger.valueOf(6176 - scale).shiftLeft(113));
    if (v.signum() < 0) {
      bits = bits.setBit(127);
    }
    byte[] be = bits.toByteArray();
    byte[] out = new byte[16];
    for (int i = 0; i < 16 && i < be.length; i++) {
      out[i] = be[be.length - 1 - i];
    }
    return out;
  }

  private static byte[] nullDecimal() {
    byte[] b = new byte[16];
    b[15] = 0x70;
    return b;
  }

  private static Part need(Map<Integer, Part> parts, int kind) throws SQLException {
    Part part = parts.get(kind);
    if (part == null) {
      throw new SQLException("missing part " + kind, "HY000", 7);
    }
    return part;
  }

  private static String text(Part part) {
    return uncesu(part.data.array(), 0, part.data.capacity());
  }

  /** Fields of an Authentication part: int2 count, then each as length indicator plus bytes. */
  private static List<byte[]> fields(ByteBuffer b) {
    List<byte[]> fields = new ArrayList<>();
    for (int i = 0, count = b.getShort(0), at = 2; i < count; i++) {
      int len = b.get(at++) & 0xFF;
      if (len == 0xF6 || len == 0xFF) {
        len = b.getShort(at) & 0xFFFF;
        at += 2;
      }
      fields.add(Arrays.copyOfRange(b.array(), at, at + len));
      at += len;
    }
    return fields;
  }

  private static Out fields(byte[]... fields) {
    Out o = new Out().i2(fields.length);
    for (byte[] f : fields) {
      o.i1(f.length).writeBytes(f);
    }
    return o;
  }

  private static byte[] random(int n) {
    byte[] b = new byte[n];
    RANDOM.nextBytes(b);
    return b;
  }

  private static ByteBuffer le(byte[] b) {
    return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
  }

  private static int align(int n) {
    return (n + 7) & ~7;
  }

  /** CESU-8: every UTF-16 unit (surrogates too) as one 1- to 3-byte sequence. */
  private static byte[] cesu(String s) {
    Out o = new Out();
    for (char c : s.toCharArray()) {
      if (c < 0x80) {
        o.i1(c);
      } else if (c < 0x800) {
        o.i1(0xC0 | c >> 6).i1(0x80 | c & 0x3F);
      } else {
        o.i1(0xE0 | c >> 12).i1(0x80 | c >> 6 & 0x3F).i1(0x80 | c & 0x3F);
      }
    }
    return o.toByteArray();
  }

  private static String uncesu(byte[] b, int from, int to) {
    StringBuilder s = new StringBuilder();
    for (int i = from; i < to; i++) {
      int c = b[i] & 0xFF;
      if (c >= 0xE0 && i + 2 < to) {
        s.append((char) ((c & 0x0F) << 12 | (b[++i] & 0x3F) << 6 | b[++i] & 0x3F));
      } else if (c >= 0xC0 && i + 1 < to) {
        s.append((char) ((c & 0x1F) << 6 | b[++i] & 0x3F));
      } else {
        s.append((char) c);
      }
    }
    return s.toString();
  }

  private void close() {
    stub.closed(socket);
    try {
      socket.close();
    } catch (IOException e) {
      // already closed
    }
    if (db != null) {
      try {
        db.close();
      } catch (SQLException e) {
        // the database is gone already
      }
    }
  }

  /** One reply segment: function code, kind and its parts, each padded to 8 bytes. */
  private static final class Reply {
    final int functionCode;
    final Out parts = new Out();
    int kind = 2;
    int count;

    Reply(int functionCode) {
      this.functionCode = functionCode;
    }

    void part(int partKind, int attributes, int argCount, Out payload) {
      int len = payload.size();
      parts.i1(partKind).i1(attributes).i2(argCount).i4(0).i4(len).i4(len);
      parts.writeBytes(payload.toByteArray());
      parts.writeBytes(new byte[align(len) - len]);
      count++;
    }
  }

  /** Little-endian byte writer. */
  private static final class Out extends ByteArrayOutputStream {
    Out i1(int v) {
      write(v);
      return this;
    }

    Out i2(int v) {
      return i1(v).i1(v >> 8);
    }

    Out i4(int v) {
      return i2(v).i2(v >> 16);
    }

    Out i8(long v) {
      return i4((int) v).i4((int) (v >> 32));
    }

    /** Length indicator (up to 245 itself, 246 + int2, 247 + int4, 255 = NULL), then the bytes. */
    void lengthAndBytes(byte[] b) {
      if (b == null) {
        i1(0xFF);
        return;
      }
      if (b.length <= 245) {
        i1(b.length);
      } else if (b.length <= 32767) {
        i1(246).i2(b.length);
      } else {
        i1(247).i4(b.length);
      }
      writeBytes(b);
    }
  }
}
