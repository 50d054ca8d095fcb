/*
 * Clears a shared TrackingState when its stored activity is still the one in front. The run method
 * reads the activity through the state's weak reference, resolves its name, and resets the
 * timestamp and string fields only if that name equals lastActivity.
 */
package app.tracker;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.Reference;

public final class ResetStateTask implements Runnable {
    public final TrackingState tracker;

    public ResetStateTask(TrackingState trackingState) {
        this.tracker = trackingState;
    }

    @Override public final void run() {
        Activity activity;
        String activityName;
        TrackingState trackingState = this.tracker;
        // A missing reference or a collected activity leaves the state untouched.
        Reference activityRef = trackingState.activityRef;
        if (activityRef == null) {
            return;
        }
        if ((activity = (Activity) activityRef.get()) == null) {
            return;
        }
        activityName = ActivityNames.getActivityName(activity);
        // Clear the stored state only when it belongs to the current activity
        if (!TextUtils.isEmpty(trackingState.lastActivity) && trackingState.lastActivity.equals(activityName)) {
            // Zero and empty strings mark the state as having no recorded activity.
            trackingState.timestamp = 0;
            trackingState.lastActivity = "";
            trackingState.activityToken = "";
            trackingState.referrer = "";
            trackingState.getClass();
            trackingState.sessionId = "";
        }
    }
}
