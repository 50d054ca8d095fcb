package app.tracker;

import android.content.Context;

import kotlinx.coroutines.internal.CacheHolder;

/**
 * Sets up a CacheHolder for a context: it keeps the application context.
 */
public final class CacheInit {
    private CacheInit() {
    }

    public static void init(Context context, CacheHolder holder) {
        // Keeps the application context, not the caller's, so no activity is held.
        holder.context = context.getApplicationContext();
    }
}
