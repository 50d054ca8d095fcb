package app.selection;

import android.os.Bundle;

import app.listeners.Bundleable;

/**
 * A track selection override (ExoPlayer's {@code TrackSelectionOverride}): the chosen track indices.
 */
public final class TrackOverride implements Bundleable {
    /** Restores an override from the indices stored under key "1". */
    public static final Bundleable.Creator CREATOR = TrackOverride::new;

    public final int[] trackIndices;

    public TrackOverride(Bundle bundle) {
        // The key is field index 1 written in base 36, which is "1".
        int[] indices = bundle.getIntArray(Integer.toString(1, 36));
        // A missing array becomes empty, so trackIndices is never null.
        this.trackIndices = indices == null ? new int[0] : indices;
    }
}
