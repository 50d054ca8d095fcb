package app.tracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records when each kind of app list was last collected, in the app's preferences.
 */
public final class UsageTracker {
    private final SharedPreferences prefs;

    private UsageTracker(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static UsageTracker from(Context context) {
        // Application context, so holding the tracker does not keep an activity alive.
        return new UsageTracker(context.getApplicationContext().getSharedPreferences("usage_tracker", Context.MODE_PRIVATE));
    }

    public void record(AppListType type, long time) {
        // Key is the constant's name; a later record overwrites the earlier time.
        prefs.edit().putLong(type.name(), time).apply();
    }
}
