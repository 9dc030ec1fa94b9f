package com.garterel.stubs.hana;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import org.h2.tools.RunScript;

/**
 * Stands in for a SAP HANA database server: listens on loopback at the SQL port, plain or TLS,
 * accepts one user with SCRAMSHA256 and answers every statement from an in-memory H2 database
 * loaded from a seed SQL file.
 */
public final class HanaStub {
  /** Password of the key pair made at start and of the truststore that {@link #writeTruststore} writes. */
  public static final String STORE_PASSWORD = "changeit";
  private static final String ALIAS = "hana-stub";
  private static final AtomicInteger DATABASES = new AtomicInteger();

  final String user;
  final String password;
  /** SYSTEM_ID of the seed's SYS.M_DATABASE, sent in the connect options; null if the seed has none. */
  final String systemId;
  private final String url;
  private final Connection keeper;
  private final ServerSocket server;
  private final Certificate certificate;
  private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

  private HanaStub(int port, String user, String password, Path seed, boolean tls, String... protocols) throws Exception {
    this.user = user;
    this.password = password;
    url = "jdbc:h2:mem:hana-stub-" + DATABASES.incrementAndGet() + ";NON_KEYWORDS=KEY,VALUE";
    keeper = DriverManager.getConnection(url);
    try (Reader script = Files.newBufferedReader(seed)) {
      RunScript.execute(keeper, script);
    }
    systemId = systemId(keeper);
    InetAddress loopback = InetAddress.getLoopbackAddress();
    if (tls) {
      allowTlsV1();
      KeyStore keys = keyPair();
      certificate = keys.getCertificate(ALIAS);
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(keys, STORE_PASSWORD.toCharArray());
      SSLContext context = SSLContext.getInstance("TLS");
      context.init(kmf.getKeyManagers(), null, null);
      SSLServerSocket socket = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 50, loopback);
      socket.setEnabledProtocols(protocols.length == 0 ? socket.getSupportedProtocols() : protocols);
      server = socket;
    } else {
      certificate = null;
      server = new ServerSocket(port, 50, loopback);
    }
    Thread acceptor = new Thread(this::accept, "hana-stub-" + getPort());
    acceptor.setDaemon(true);
    acceptor.start();
  }

  /** Starts a stand-in on 127.0.0.1 (port 0 picks a free one) serving the given seed; tls wraps it in TLS. */
  public static HanaStub start(int port, String user, String password, Path seed, boolean tls) throws Exception {
    return new HanaStub(port, user, password, seed, tls);
  }

  /** Like {@link #start(int, String, String, Path, boolean)}, with TLS limited to the given protocols. */
  public static HanaStub start(int port, String user, String password, Path seed, String... protocols) throws Exception {
    return new HanaStub(port, user, password, seed, true, protocols);
  }

  public int getPort() {
    return server.getLocalPort();
  }

  /** Writes a PKCS12 truststore (password {@link #STORE_PASSWORD}) holding this stand-in's certificate. */
  public void writeTruststore(Path path) throws Exception {
    if (certificate == null) {
      throw new IllegalStateException("the stand-in was started without TLS");
    }
    KeyStore trust = KeyStore.getInstance("PKCS12");
    trust.load(null, null);
    trust.setCertificateEntry(ALIAS, certificate);
    try (OutputStream out = Files.newOutputStream(path)) {
      trust.store(out, STORE_PASSWORD.toCharArray());
    }
  }

  public void stop() {
    try {
      server.close();
      for (Socket socket : sockets) {
        socket.close();
      }
      keeper.close();
    } catch (IOException | SQLException e) {
      System.err.println("hana-stub: " + e);
    }
  }

  Connection openDatabase() throws SQLException {
    return DriverManager.getConnection(url);
  }

  void closed(Socket socket) {
    sockets.remove(socket);
  }

  private void accept() {
    while (!server.isClosed()) {
      try {
        Socket socket = server.accept();
        sockets.add(socket);
        Thread session = new Thread(new HanaSession(this, socket), "hana-stub-session");
        session.setDaemon(true);
        session.start();
      } catch (IOException e) {
        if (!server.isClosed()) {
          System.err.println("hana-stub: " + e);
        }
      }
    }
  }

  private static String systemId(Connection db) {
    try (Statement statement = db.createStatement();
        ResultSet rows = statement.executeQuery("SELECT SYSTEM_ID FROM SYS.M_DATABASE")) {
      return rows.next() ? rows.getString(1) : null;
    } catch (SQLException e) {
      return null;
    }
  }

  /**
   * Lets JSSE speak TLSv1 and TLSv1.1 too, for clients that offer nothing newer, and keeps each TLSv1 reply in
   * one record (no 1/n-1 split), for this whole JVM; it works only before JSSE is first used in it.
   */
  private static void allowTlsV1() {
    String disabled = Security.getProperty("jdk.tls.disabledAlgorithms");
    if (disabled != null) {
      Security.setProperty("jdk.tls.disabledAlgorithms", Arrays.stream(disabled.split(",")).map(String::trim)
          .filter(a -> !a.equals("TLSv1") && !a.equals("TLSv1.1")).collect(Collectors.joining(", ")));
    }
    System.setProperty("jsse.enableCBCProtection", "false");
  }

  /** A new RSA key pair for CN=localhost with SAN DNS:localhost and IP:127.0.0.1, made by the JDK's keytool. */
  private static KeyStore keyPair() throws Exception {
    Path file = Files.createTempFile(ALIAS, ".p12");
    Files.delete(file);
    try {
      Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
          "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
          "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
          "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", STORE_PASSWORD)
          .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
      if (keytool.waitFor() != 0) {
        throw new IOException("keytool failed with exit code " + keytool.exitValue());
      }
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (InputStream in = Files.newInputStream(file)) {
        keys.load(in, STORE_PASSWORD.toCharArray());
      }
      return keys;
    } finally {
      Files.deleteIfExists(file);
    }
  }

  /** Arguments: port user password seed [--tls] [truststore-path]; runs until killed. */
  public static void main(String[] args) throws Exception {
    if (args.length < 4) {
      System.err.println("usage: HanaStub port user password seed.sql [--tls] [truststore-path]");
      System.exit(2);
    }
    boolean tls = args.length > 4 && args[4].equals("--tls");
    HanaStub stub = start(Integer.parseInt(args[0]), args[1], args[2], Path.of(args[3]), tls);
    System.out.println("SAP HANA stand-in listening on 127.0.0.1:" + stub.getPort() + (tls ? " with TLS" : ""));
    if (tls && args.length > 5) {
      stub.writeTruststore(Path.of(args[5]));
      System.out.println("truststore written to " + args[5] + " (PKCS12, password " + STORE_PASSWORD + ")");
    }
    Thread.currentThread().join();
  }
}
