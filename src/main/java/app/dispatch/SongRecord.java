package app.dispatch;

import android.util.SparseArray;

/**
 * The time of the latest event of each id, as the analytics collector of ExoPlayer keeps it.
 */
public final class SongRecord {
    /**
     * Keyed by event id; putting a time for an id already present replaces it, so only the latest
     * stays.
     */
    public final SparseArray<AnalyticsListener.EventTime> entries = new SparseArray<>();
}
