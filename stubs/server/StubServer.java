package server;

import com.google.gson.Gson;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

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
    private static SSLContext tls;

    private final ProxySelector previousProxy = ProxySelector.getDefault();
    private final ServerSocket http;
    private final Map<String, Handler> hosts = new HashMap<>();
    private final Handler backend = new Backend();

    private StubServer() throws IOException {
        http = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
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
        hosts.put("service.picasso.adesk.com", new AdeskHandler());
        hosts.put("service.videowp.adesk.com", new AdeskHandler());
        hosts.put("m.adesk.com", new AdeskHandler());
        hosts.put("wallpaper.example", new AdeskHandler());
        hosts.put("sticker.example", new StickerHandler());
        hosts.put("video.example", new TextApiHandler());
        hosts.put("cdn.jsdelivr.net", new LiveHandler());
        hosts.put("live.example", new LiveHandler());
        hosts.put("parse.example", new ParseHandler());
        hosts.put("maccms.example", new VodHandler());
        hosts.put("movie.douban.com", new DoubanHandler());
        hosts.put("www.iesdouyin.com", new DouyinHandler());
        hosts.put("m.kuwo.cn", new MusicHandler());
        hosts.put("music.example", new MusicHandler());
        hosts.put("www.maoliyun.com", new PanSearchHandler());
        hosts.put("www.xiongdipan.com", new PanSearchHandler());
        hosts.put("www.aipanso.com", new PanSearchHandler());
        hosts.put("www.lanzouy.com", new LanzouHandler());
        hosts.put("appinfo.example", new AppInfoHandler());
        Thread accept = new Thread(this::accept, "stub-server");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("app.http.server", "127.0.0.1:" + http.getLocalPort());
        ProxySelector.setDefault(new LocalProxy((InetSocketAddress) http.getLocalSocketAddress()));
    }

    /** Starts the server and points the app's HTTP at it. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public void stop() {
        System.clearProperty("app.http.server");
        ProxySelector.setDefault(previousProxy);
        try {
            http.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /**
     * The libraries that fetch on their own (Aria's downloads, the player's media) use the JVM's proxy setting: it points
     * them at this server too, so no request leaves the machine; an https one is answered under this server's own
     * certificate, which a client that checks certificates refuses.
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

    private void accept() {
        while (!http.isClosed()) {
            try {
                Socket socket = http.accept();
                Thread exchange = new Thread(() -> serve(socket), "stub-exchange");
                exchange.setDaemon(true);
                exchange.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /**
     * One HTTP/1.1 exchange per connection (answered with "Connection: close"), the request line's target being a path
     * or, from a proxy client, the whole URL. Written on a plain socket so header names go out as real servers spell
     * them (a download manager, Aria, looks up "Content-Length" case-sensitively).
     */
    private void serve(Socket socket) {
        try (socket) {
            exchange(socket, "");
        } catch (IOException | RuntimeException | GeneralSecurityException | InterruptedException e) {
            // the client went away, or sent no request
        }
    }

    /** Answers the request on the socket; tunnel is the "https://host:port" of a CONNECT the socket was opened by. */
    private void exchange(Socket socket, String tunnel)
            throws IOException, GeneralSecurityException, InterruptedException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        String[] line = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        // Only the last value of a repeated header name is kept, where HTTP would combine the
        // values.
        for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
            int colon = header.indexOf(':');
            headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
        }
        // The body is read only by Content-Length. A chunked request body is not read here, unlike
        // an HTTP/1.1 server, and its bytes are left unread on the socket.
        String form = new String(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))),
                StandardCharsets.UTF_8);
        if ("CONNECT".equals(line[0])) {
            // an https address through the proxy: the tunnel ends here, under this server's own certificate
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            SSLSocket tls = (SSLSocket) tls().getSocketFactory().createSocket(socket, null, socket.getPort(), false);
            tls.setUseClientMode(false);
            exchange(tls, "https://" + line[1]);
            return;
        }
        String original = headers.get("x-original-url");
        URI url = URI.create(original != null ? original : tunnel + line[1]);
        String type = MediaFiles.type(url);
        String answer = type != null ? "" : hosts.getOrDefault(url.getHost(), backend).handle(new Request(line[0], url, form));
        byte[] body = type != null ? MediaFiles.body(url, type)
                : (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        String status = answer == null ? "404 Not Found" : "200 OK";
        String range = headers.getOrDefault("range", "");
        // Only a single "bytes=from-" or "bytes=from-to" range gets 206, and only for media files.
        // A suffix range ("bytes=-500") or a list of ranges gets the whole body with 200, though
        // HTTP allows a partial answer for them.
        if (type != null && range.matches("bytes=\\d+-\\d*")) {
            // a download manager asks for the rest of a file from where it stopped
            String[] bounds = range.substring(6).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            int to = bounds[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(bounds[1]), body.length - 1);
            status = "206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + body.length;
            body = java.util.Arrays.copyOfRange(body, from, to + 1);
        }
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + (type != null ? type : "text/plain; charset=utf-8")
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(line[0])) {
            out.write(body);
        }
        out.flush();
    }

    /** The TLS side of https tunnels: a key pair and certificate made by the JDK's keytool on first use. */
    private static synchronized SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
        if (tls == null) {
            Path store = Files.createTempDirectory("stub-server").resolve("keys.p12");
            char[] password = "stub-server".toCharArray();
            new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", new String(password),
                    "-keyalg", "RSA", "-dname", "CN=stub-server", "-validity", "30").start().waitFor();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
        }
        return tls;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
