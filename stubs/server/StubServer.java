package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for every server the app talks to: one small HTTP server on 127.0.0.1 (an ephemeral port). The app's HTTP
 * replacement sends each request here once the system property {@code app.http.server} names this server, with the
 * original URL in the header {@code X-Original-URL}; the answer is chosen by the original host and path. Hosts with no
 * handler of their own are the app's backend ({@link Backend}). Answers are computed from the request and the data
 * files in stubs/server/data.
 */
public final class StubServer {

    /** Answers one request; returns null when it has no answer (404). */
    public interface Handler {
        String handle(Request request) throws IOException;
    }

    /** A request as the app sent it: original URL, method, and the query and form parameters together. */
    public static final class Request {
        public final String method;
        public final URI url;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The request body as sent (a multipart upload's parts are not parsed into params). */
        public final String body;

        Request(String method, URI url, String form) {
            this.method = method;
            this.url = url;
            parse(url.getRawQuery());
            this.body = form;
            if (!form.startsWith("--")) {
                parse(form);
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The path without its leading slash, e.g. "api/login.php". */
        public String path() {
            String path = url.getPath();
            return path == null ? "" : path.replaceFirst("^/+", "");
        }
    }

    static final Gson GSON = new Gson();
    static final Path DATA = Path.of("stubs/server/data");

    private final ProxySelector previousProxy = ProxySelector.getDefault();
    private final HttpServer http;
    private final Map<String, Handler> hosts = new HashMap<>();
    private final Handler backend = new Backend();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hosts.put("v1.hitokoto.cn", new HitokotoHandler());
        hosts.put("step.example", new StepHandler());
        hosts.put("m.xzw.com", new HoroscopeHandler());
        hosts.put("repo.example", new HoroscopeHandler());
        hosts.put("api.kit9.cn", new Kit9Handler());
        hosts.put("www.sapi.run", new SgameHandler());
        hosts.put("sgame.example", new SgameHandler());
        hosts.put("daily.example", new DailyHandler());
        hosts.put("lanzou.example.com", new LanSearchHandler());
        hosts.put("www.yikm.net", new YikmHandler());
        hosts.put("api.pearktrue.cn", new TextApiHandler());
        hosts.put("cloud.qqshabi.cn", new TextApiHandler());
        hosts.put("api.vvhan.com", new TextApiHandler());
        hosts.put("tools.example", new ToolsHandler());
        hosts.put("pic.sogou.com", new SogouPicHandler());
        hosts.put("api.oioweb.cn", new BingHandler());
        hosts.put("icons.example", new IconHandler());
        http.createContext("/", this::serve);
        http.start();
        System.setProperty("app.http.server", "127.0.0.1:" + http.getAddress().getPort());
        ProxySelector.setDefault(new LocalProxy(http.getAddress()));
    }

    /** Starts the server and points the app's HTTP at it. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public void stop() {
        System.clearProperty("app.http.server");
        ProxySelector.setDefault(previousProxy);
        http.stop(0);
    }

    /**
     * The libraries that fetch on their own (Glide's pictures, Aria's downloads) use the JVM's proxy setting: it points
     * them at this server too, so no request leaves the machine (https ones end here unanswered).
     */
    private static final class LocalProxy extends ProxySelector {
        private final Proxy proxy;

        LocalProxy(InetSocketAddress server) {
            proxy = new Proxy(Proxy.Type.HTTP, server);
        }

        @Override
        public List<Proxy> select(URI uri) {
            return List.of("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY : proxy);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    static String data(String name) throws IOException {
        return Files.readString(DATA.resolve(name));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String original = exchange.getRequestHeaders().getFirst("X-Original-URL");
        URI url = URI.create(original != null ? original : exchange.getRequestURI().toString());
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), url, form);
        String answer = hosts.getOrDefault(url.getHost(), backend).handle(request);
        byte[] body = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
