// Stand-in for the remote HTTPS servers that the code calls at its fixed URLs: one HTTPS server
// on port 443 of the loopback address that target/hosts (given to the JVM as
// -Djdk.net.hosts.file) gives those hosts, with the certificate of stubs/standin-server.p12.
// Each API's stand-in registers a handler for its host; a request goes to its host's handler.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class HttpsStandIn {
    private static final Map<String, HttpHandler> HANDLERS = new ConcurrentHashMap<>();
    private static HttpsServer server;

    private HttpsStandIn() {
    }

    /** Serves host's requests with handler from now on, starting the server on first use. */
    public static synchronized void serve(String host, HttpHandler handler) throws IOException {
        HANDLERS.put(host, handler);
        if (server != null) {
            return;
        }
        try {
            SSLContext tls = serverTls();
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), 443), 16);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.setExecutor(Executors.newCachedThreadPool());
            s.createContext("/", exchange -> {
                String name = exchange.getRequestHeaders().getFirst("Host");
                name = name == null ? "" : name.replaceFirst(":\\d+$", "");
                HttpHandler target = HANDLERS.get(name);
                if (target == null) {
                    reply(exchange, 404, "no stand-in for " + name);
                } else {
                    target.handle(exchange);
                }
            });
            s.start();
            server = s;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The TLS context that serves the stand-in certificate, shared by every stand-in server. */
    static SSLContext serverTls() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/standin-server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    public static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
