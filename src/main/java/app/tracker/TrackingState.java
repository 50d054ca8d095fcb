package app.tracker;

import java.lang.ref.Reference;

/**
 * The session state of the analytics SDK merged into the app: the current activity (weakly held), its name,
 * when it was entered, and the token, referrer and session id recorded for it. ResetStateTask clears it.
 */
public final class TrackingState {
    /**
     * Weak reference, so a finished activity can still be collected.
     */
    public Reference activityRef;
    /**
     * The strings start empty, not null.
     */
    public String lastActivity = "";
    public long timestamp;
    public String activityToken = "";
    public String referrer = "";
    public String sessionId = "";
}
