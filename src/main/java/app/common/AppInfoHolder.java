package app.common;

import android.graphics.Bitmap;

/**
 * A picture being worked on and the callback told of the result.
 */
public final class AppInfoHolder {
    public final Bitmap bitmap;
    /**
     * Unlike bitmap, the callback is not final, so it can be replaced or cleared after
     * construction.
     */
    public Callback callback;

    public AppInfoHolder(Bitmap bitmap, Callback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    /** Told of the result of the work on the picture. */
    public interface Callback {
    }
}
