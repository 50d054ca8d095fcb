package info;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. Another name the callers use for
 * {@link callback.ResultCallback}.
 *
 * @param <T> the result type the caller declares; the result is always the body {@code String}
 */
public abstract class BaseCallback<T> extends callback.ResultCallback<T> {
}
