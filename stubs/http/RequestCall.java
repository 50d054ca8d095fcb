package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. A built request, returned by the builders' {@code build()},
 * {@code post()} and {@code execute()}. {@link #enqueue} (also called {@link #execute}) sends it with
 * the shared OkHttp client ({@link SharedHttpClient}) on OkHttp's background threads and hands the
 * callback the response body as a {@code String} on the main thread; a failure to build or send the
 * request, or an answer that is not 2xx, is handed over as an {@link Exception}.
 */
public final class RequestCall {

    private final Request request;
    private final Exception buildError;

    public RequestCall(Request request, Exception buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    /** Sends the request; the callback runs on the main thread. */
    public void enqueue(ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (buildError != null) {
            main.post(() -> callback.dispatchFailure(buildError));
            return;
        }
        SharedHttpClient.get().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.dispatchFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    String text = body == null ? "" : body.string();
                    main.post(() -> callback.dispatchSuccess(text));
                } catch (IOException e) {
                    main.post(() -> callback.dispatchFailure(e));
                }
            }
        });
    }

    /** The same as {@link #enqueue}: the callers use both names. */
    public void execute(ResultCallback callback) {
        enqueue(callback);
    }
}
