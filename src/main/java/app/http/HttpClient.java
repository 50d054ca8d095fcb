package app.http;

import app.request.HttpRequestBuilder;

/**
 * The HTTP wrapper's entry point under the name {@code app.dialog.LanAppListBinder} uses: hands out
 * a new request builder (sent through the shared client, see {@link http.SharedHttpClient}).
 */
public final class HttpClient {

    private HttpClient() {
    }

    /**
     * Each call returns a new builder, so two requests never share one.
     */
    public static HttpRequestBuilder newRequest() {
        return new HttpRequestBuilder();
    }
}
