package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the site that the app names (https://app-host.example and its /app-config.json),
 * which can't be had here: an HTTPS server on 127.0.0.1:443 with the test key that the build makes
 * (target/site.p12). It serves the config JSON (stubs/site/app-config.json, or what a caller sets;
 * null answers 503) and every other path with a small page. The JVM reaches it through
 * stubs/site/hosts (-Djdk.net.hosts.file) and trusts its key once it has started.
 */
public final class SiteStandIn {
    public static final String DEFAULT_CONFIG = "stubs/site/app-config.json";

    private final HttpsServer server;
    public volatile String config;

    private SiteStandIn(HttpsServer server, String config) {
        this.server = server;
        this.config = config;
    }

    public static SiteStandIn start() throws Exception {
        return start(new String(Files.readAllBytes(Paths.get(DEFAULT_CONFIG)), StandardCharsets.UTF_8));
    }

    public static SiteStandIn start(String config) throws Exception {
        char[] password = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/site.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        SiteStandIn site = new SiteStandIn(server, config);
        server.createContext("/", site::answer);
        server.start();
        return site;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = "<html><body>GalraTia</body></html>";
        String type = "text/html";
        int status = 200;
        if (exchange.getRequestURI().getPath().equals("/app-config.json")) {
            String json = config;
            status = json == null ? 503 : 200;
            body = json == null ? "" : json;
            type = "application/json";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
