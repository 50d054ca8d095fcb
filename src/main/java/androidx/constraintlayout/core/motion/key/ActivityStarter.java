package androidx.constraintlayout.core.motion.key;

import android.content.Context;
import android.content.Intent;

/**
 * Screen helpers: open a screen with no extras, or with one string extra.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    /** Starts the activity class screen from context. */
    public static void start(Context context, Class<?> screen) {
        // Started from a context that is not an activity, the platform requires
        // FLAG_ACTIVITY_NEW_TASK, which is not added here.
        context.startActivity(new Intent(context, screen));
    }

    /** Starts the activity class screen from context, with the string extra name = value. */
    public static void start(Context context, Class<?> screen, String name, String value) {
        context.startActivity(new Intent(context, screen).putExtra(name, value));
    }
}
