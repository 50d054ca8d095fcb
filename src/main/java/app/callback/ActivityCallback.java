package app.callback;

/**
 * The HTTP wrapper's result callback under the name {@code app.dialog.LanAppListBinder} uses: the
 * same callback as {@link callback.ResultCallback}.
 *
 * @param <T> the result type the caller declares; the result is always the body {@code String}
 */
public abstract class ActivityCallback<T> extends callback.ResultCallback<T> {
}
