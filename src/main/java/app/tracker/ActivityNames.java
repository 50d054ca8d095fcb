package app.tracker;

import android.app.Activity;

/**
 * The name the analytics SDK records an activity under: its class name.
 */
public final class ActivityNames {
    private ActivityNames() {
    }

    public static String getActivityName(Activity activity) {
        // A null activity gives an empty name rather than an exception.
        return activity == null ? "" : activity.getClass().getName();
    }
}
