package callback;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. The callback a request hands its result to, on the main
 * thread. The callers override different names for the same two events, so each event calls every
 * one of its names (each does nothing unless overridden): a success (the response body, a
 * {@code String}) calls {@link #onSuccess} then {@link #onResult}; a failure calls
 * {@link #onFailure}, {@link #onFail} then {@link #onError}. The other callback names of the
 * wrapper ({@code callback.ActivityCallback}, {@code net.*}, {@code callbacks.ActivityCallback},
 * {@code info.BaseCallback}) are subclasses of this one.
 *
 * @param <T> the result type the caller declares; the result is always the body {@code String}
 */
public abstract class ResultCallback<T> {

    public void onSuccess(T result) {
    }

    public void onResult(T result) {
    }

    public void onFailure(Exception e) {
    }

    public void onFail(Exception e) {
    }

    public void onError(Exception e) {
    }

    /** Hands a response body to every success name. */
    @SuppressWarnings("unchecked")
    public final void dispatchSuccess(String body) {
        onSuccess((T) body);
        onResult((T) body);
    }

    /** Hands a failure to every failure name. */
    public final void dispatchFailure(Exception e) {
        onFailure(e);
        onFail(e);
        onError(e);
    }
}
