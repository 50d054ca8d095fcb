package http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library ({@code http.*}, {@code request.*}
 * and its callbacks), which is not served by any registry here; written from its callers. Holds the
 * one {@link OkHttpClient} every request builder sends through.
 *
 * <p>One setting: the system property {@value #SERVER_PROPERTY}, e.g. {@code "127.0.0.1:8080"}.
 * When it is set (read on every request), each request goes to {@code http://127.0.0.1:8080}
 * instead of its own host, with the path and query kept as they are and the original full URL in the
 * request header {@value #ORIGINAL_URL_HEADER}, so a local stand-in server can answer per original
 * host and path. Redirects are followed here (not by OkHttp), so a redirect to another host is sent
 * to the local server too and no request leaves the machine.
 */
public final class SharedHttpClient {

    /** System property naming the local server ({@code host:port}) that takes every request. */
    public static final String SERVER_PROPERTY = "app.http.server";

    /** Request header carrying the original URL when {@link #SERVER_PROPERTY} is set. */
    public static final String ORIGINAL_URL_HEADER = "X-Original-URL";

    private static final int MAX_REDIRECTS = 20;

    private static OkHttpClient client;

    private SharedHttpClient() {
    }

    /** The shared client, created on first use. */
    public static synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .addInterceptor(SharedHttpClient::intercept)
                    .build();
        }
        return client;
    }

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        for (int redirects = 0; ; redirects++) {
            Response response = chain.proceed(redirect(request));
            Request next = followUp(request, response);
            if (next == null) {
                return response;
            }
            response.close();
            if (redirects >= MAX_REDIRECTS) {
                throw new IOException("Too many redirects: " + redirects);
            }
            request = next;
        }
    }

    /** The request as sent: pointed at the local server when the setting is on. */
    private static Request redirect(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return request;
        }
        HttpUrl local = HttpUrl.get("http://" + server + "/");
        HttpUrl url = request.url().newBuilder()
                .scheme("http")
                .host(local.host())
                .port(local.port())
                .build();
        return request.newBuilder()
                .url(url)
                .header(ORIGINAL_URL_HEADER, request.url().toString())
                .build();
    }

    /** The request a 3xx answer points to (resolved against the original URL), or null. */
    private static Request followUp(Request request, Response response) {
        int code = response.code();
        if (code != 301 && code != 302 && code != 303 && code != 307 && code != 308) {
            return null;
        }
        String location = response.header("Location");
        HttpUrl target = location == null ? null : request.url().resolve(location);
        if (target == null) {
            return null;
        }
        Request.Builder builder = request.newBuilder().url(target);
        // As browsers and OkHttp do: 303, and 301/302 after a POST, continue as a GET.
        if (code == 303 || ((code == 301 || code == 302) && !"GET".equals(request.method())
                && !"HEAD".equals(request.method()))) {
            builder.method("GET", null)
                    .removeHeader("Content-Type")
                    .removeHeader("Content-Length")
                    .removeHeader("Transfer-Encoding");
        }
        return builder.build();
    }
}
