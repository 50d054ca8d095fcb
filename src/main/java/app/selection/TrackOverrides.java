package app.selection;

import java.util.List;

import app.listeners.Bundleable;

/**
 * The track selection overrides restored from a bundle.
 */
public final class TrackOverrides implements Bundleable {
    /** Bundle field index of the overrides list. */
    public static final int FIELD_OVERRIDES = 0;

    public final List overrides;

    /**
     * The list is kept as given, not copied; null is not rejected.
     */
    public TrackOverrides(List overrides) {
        this.overrides = overrides;
    }
}
