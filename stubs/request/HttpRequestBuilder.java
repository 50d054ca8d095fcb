package request;

import java.util.LinkedHashMap;
import java.util.Map;

import http.RequestCall;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Small stand-in for the app's OkHttp wrapper library ({@code http.*}, {@code request.*} and the
 * callbacks {@code callback.*}, {@code callbacks.*}, {@code net.*}, {@code info.BaseCallback}), which
 * is not served by any registry here; written from its callers. The request builder all the
 * wrapper's builder names share ({@code http.HttpRequestBuilder} and the other {@code http.*}
 * builders extend it): set {@link #url}, add headers and parameters, then {@link #build()} (or
 * {@link #execute()}) for a GET with the parameters in the query, or {@link #post()} for a POST with
 * them as a form body, and send the result with {@code enqueue(callback)}/{@code execute(callback)}.
 * Requests go through OkHttp; see {@link http.SharedHttpClient} for the one setting
 * ({@code app.http.server}) that sends every request to a local server.
 */
public class HttpRequestBuilder {

    /** The address to request, written by the callers before building. */
    public String url;

    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public HttpRequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    /** A GET with the parameters added to the URL's query. */
    public RequestCall build() {
        return get();
    }

    /** The same as {@link #build()}. */
    public RequestCall execute() {
        return build();
    }

    /** A POST with the parameters as a form body. */
    public RequestCall post() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return call(form.build(), false);
    }

    /** A GET with the parameters added to the URL's query. */
    protected final RequestCall get() {
        return call(null, true);
    }

    /** The call for a POST of {@code body}, or for a GET when {@code body} is null. */
    protected final RequestCall call(RequestBody body, boolean paramsInQuery) {
        try {
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("Not an http(s) URL: " + url);
            }
            if (paramsInQuery) {
                HttpUrl.Builder query = parsed.newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.addQueryParameter(param.getKey(), param.getValue());
                }
                parsed = query.build();
            }
            Request.Builder request = new Request.Builder().url(parsed);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            request.method(body == null ? "GET" : "POST", body);
            return new RequestCall(request.build(), null);
        } catch (RuntimeException e) {
            return new RequestCall(null, e);
        }
    }
}
