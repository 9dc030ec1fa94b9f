package com.garterel.stubs.sap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stands in for SAP Host Agent's SAPHostControl web service (port 1128, over TLS 1129) and sapstartsrv's SAPControl
 * web service (port 5NN13, over TLS 5NN14, for instance number NN) on loopback: the first host of the landscape file
 * on 127.0.0.1, the second on 127.0.0.2. A request without the file's Basic credentials gets 401; the SOAPAction
 * header picks the reply.
 */
public final class SapHostAgentStub {
    private static final String[] ADDRESSES = {"127.0.0.1", "127.0.0.2"};
    private static final String ALIAS = "sap-stub";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final SapReplies replies;
    private final String authorization;

    private SapHostAgentStub(JsonObject landscape) {
        JsonObject credentials = landscape.getAsJsonObject("credentials");
        String userPass = credentials.get("user").getAsString() + ":" + credentials.get("password").getAsString();
        authorization = "Basic " + Base64.getEncoder().encodeToString(userPass.getBytes(StandardCharsets.UTF_8));
        replies = new SapReplies(landscape.getAsJsonArray("hosts"));
    }

    public static SapHostAgentStub start(Path landscape, boolean tls) throws Exception {
        return start(landscape, tls, null);
    }

    /**
     * Serves the landscape over http, and with tls also over https with a key pair made now; its certificate is then
     * written to trustStore (a JKS store, password "changeit"), if given, for a client JVM to trust.
     */
    public static SapHostAgentStub start(Path landscape, boolean tls, Path trustStore) throws Exception {
        JsonObject file;
        try (Reader reader = Files.newBufferedReader(landscape)) {
            file = JsonParser.parseReader(reader).getAsJsonObject();
        }
        SapHostAgentStub stub = new SapHostAgentStub(file);
        SSLContext ssl = tls ? sslContext(trustStore) : null;
        JsonArray hosts = file.getAsJsonArray("hosts");
        try {
            for (int h = 0; h < hosts.size(); h++) {
                JsonObject host = hosts.get(h).getAsJsonObject();
                stub.listen(ADDRESSES[h], 1128, host, null, ssl);
                for (JsonObject instance : SapReplies.list(host, "instances")) {
                    stub.listen(ADDRESSES[h], 50013 + 100 * SapReplies.number(instance), host, instance, ssl);
                }
            }
        } catch (IOException e) {
            stub.stop();
            throw e;
        }
        return stub;
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
    }

    private void listen(String address, int port, JsonObject host, JsonObject instance, SSLContext ssl)
            throws IOException {
        serve(bind(HttpServer.create(), address, port), "http://" + address + ":" + port, host, instance);
        if (ssl != null) {
            HttpsServer server = bind(HttpsServer.create(), address, port + 1);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(server, "https://" + address + ":" + (port + 1), host, instance);
        }
    }

    /**
     * Binds the server, waiting up to a minute while the port is taken: the ports 5NN13 and 5NN14 lie in the range
     * that client connections take theirs from, and a connection that its client closed keeps its port for a minute.
     */
    private static <S extends HttpServer> S bind(S server, String address, int port) throws IOException {
        for (int second = 0; ; second++) {
            try {
                server.bind(new InetSocketAddress(address, port), 0);
                return server;
            } catch (BindException e) {
                if (second == 60) {
                    throw e;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    private void serve(HttpServer server, String url, JsonObject host, JsonObject instance) {
        server.createContext("/", exchange -> answer(exchange, host, instance));
        server.start();
        servers.add(server);
        urls.add(url);
    }

    /**
     * Host control when instance is null, else the start service of that instance.
     */
    private void answer(HttpExchange exchange, JsonObject host, JsonObject instance) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"SAP\"");
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        JsonObject reply = instance == null ? replies.hostControl(action, host)
                : replies.sapControl(action, instance);
        String xml = reply == null ? SapReplies.fault("Unknown action " + action)
                : SapReplies.envelope(instance == null ? "SAPHostControl" : "SAPControl", action, reply);
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 500 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Makes a key pair with the JDK's keytool in a temporary keystore, for localhost, 127.0.0.1 and 127.0.0.2.
     */
    private static SSLContext sslContext(Path trustStore) throws Exception {
        Path dir = Files.createTempDirectory(ALIAS);
        Path file = dir.resolve("keystore.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
                "-dname", "CN=localhost", "-ext", "SAN=DNS:localhost,IP:127.0.0.1,IP:127.0.0.2",
                "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed with exit code " + keytool.exitValue());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        Files.delete(file);
        Files.delete(dir);
        if (trustStore != null) {
            KeyStore trust = KeyStore.getInstance("JKS");
            trust.load(null, null);
            trust.setCertificateEntry(ALIAS, keys.getCertificate(ALIAS));
            try (OutputStream out = Files.newOutputStream(trustStore)) {
                trust.store(out, PASSWORD);
            }
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        return ssl;
    }

    /**
     * Arguments: the landscape file, then optionally --tls and the path to write the truststore to. Runs until
     * killed.
     */
    public static void main(String[] args) throws Exception {
        boolean tls = false;
        Path trustStore = null;
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--tls")) {
                tls = true;
            } else {
                trustStore = Path.of(args[i]);
            }
        }
        SapHostAgentStub stub = start(Path.of(args[0]), tls, trustStore);
        System.out.println("SAP stand-in listening on " + String.join(" ", stub.urls));
    }
}
