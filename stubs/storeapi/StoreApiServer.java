// Stand-in for the shop's web API server (https://storeapi.example): HTTPS on 127.0.0.1 (or the loopback address in storeapi.address) serving the /api routes
// that service_conection calls and the pictures at /img/<n>.png.
package storeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StoreApiServer {
    private static final Pattern IMAGE = Pattern.compile("/img/(\\d{1,4})\\.png");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

    private final HttpsServer server;
    private final ExecutorService pool;
    private final Shop shop;

    private StoreApiServer(HttpsServer server, ExecutorService pool, Shop shop) {
        this.server = server;
        this.pool = pool;
        this.shop = shop;
    }

    /** Starts with the key store named by the system properties (see {@link #sslContext()}). */
    public static StoreApiServer start(int port) throws Exception {
        return start(port, sslContext());
    }

    /** Starts on the storeapi.address (127.0.0.1):port (0 picks a free port) with a fresh shop read from the seed file. */
    @SuppressWarnings("unchecked")
    public static StoreApiServer start(int port, SSLContext ctx) throws Exception {
        String seed = System.getProperty("storeapi.seed", "stubs/storeapi/seed.json");
        Shop shop = new Shop((Map<String, Object>) Json.parse(Files.readString(Path.of(seed))));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("storeapi.address", "127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "storeapi");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        StoreApiServer s = new StoreApiServer(server, pool, shop);
        server.createContext("/", s::exchange);
        server.start();
        return s;
    }

    /**
     * TLS context from the key store at system property storeapi.keystore (PKCS12 or JKS, holding the key and
     * certificate for storeapi.example), password storeapi.keystore.password (default "changeit").
     */
    public static SSLContext sslContext() throws Exception {
        String path = System.getProperty("storeapi.keystore");
        if (path == null) throw new IllegalStateException("system property storeapi.keystore is not set");
        char[] password = System.getProperty("storeapi.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance(new File(path), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void exchange(HttpExchange ex) {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int code = 200;
        String type = "text/plain; charset=utf-8";
        byte[] body;
        try {
            Matcher img = IMAGE.matcher(path);
            if (method.equals("GET") && img.matches()) {
                type = "image/png";
                body = Png.picture(Integer.parseInt(img.group(1)));
            } else if (!path.startsWith("/api/")) {
                throw new Shop.Refused(404, "not found");
            } else if (!shop.apiKey.equals(ex.getRequestHeaders().getFirst("apiKey"))) {
                throw new Shop.Refused(401, "bad apiKey");
            } else {
                Shop.Reply r = shop.handle(method + " " + path.substring(5), fields(ex));
                type = r.contentType();
                body = r.body().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Shop.Refused e) {
            code = e.code;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[storeapi] " + method + " " + path + " -> " + code);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        } catch (IOException e) {
            System.out.println("[storeapi] reply failed: " + e);
        }
    }

    /** Query, url-encoded form and multipart/form-data fields; names match case-insensitively. */
    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = BOUNDARY.matcher(type);
        if (type.startsWith("multipart/form-data") && b.find()) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
                if (!name.find()) continue;
                String v = part.substring(head + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                f.put(name.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            urlEncoded(ex.getRequestURI().getRawQuery(), f);
            urlEncoded(new String(body, StandardCharsets.UTF_8), f);
        }
        return f;
    }

    private static void urlEncoded(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** java -Dstoreapi.keystore=... storeapi.StoreApiServer [port]: runs until killed. */
    public static void main(String[] args) throws Exception {
        StoreApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        System.out.println("storeapi listening on https://" + System.getProperty("storeapi.address", "127.0.0.1") + ":" + s.port());
    }
}
