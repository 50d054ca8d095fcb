package kotlinx.coroutines.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the Activity on top (the one resumed last) weakly, for code that has only a non-Activity
 * context, e.g. the float window builder of TestActivity.
 */
public final class TopActivityHolder {

    /** The Activity resumed last, or null before any has resumed. */
    public static WeakReference<Activity> topActivity;

    private TopActivityHolder() {
    }

    /** Keeps {@link #topActivity} current from the activity lifecycle of application. */
    public static void watch(Application application) {
        // Register this only once: each call adds another callback that writes the same field.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A weak reference, so a finished Activity is not kept alive; callers must still
                // null-check get().
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clear only when the destroyed Activity is still the held one, since another may
                // have resumed in the meantime.
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }
}
