package kotlinx.coroutines.internal;

import android.content.Context;

/**
 * The holder of the app's three AES keys (slots 1 to 3 of app.tracker.CodeHelper.encrypt/decrypt) and of the
 * context it was set up for. The key values have no source, so the slots stay empty (null) and those calls fail.
 */
public final class CacheHolder {
    /**
     * Three entries for slots 1 to 3, all null until assigned.
     */
    public static final String[] KEYS = new String[3];

    /** The application context, set by app.tracker.CacheInit. */
    public Context context;
}
