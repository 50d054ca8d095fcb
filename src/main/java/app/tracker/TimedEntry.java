package app.tracker;

/**
 * An entry the analytics SDK sorts by time (see TimestampComparator).
 */
public class TimedEntry {
    /**
     * Sort key used by TimestampComparator; public and set by whoever creates the entry.
     */
    public long timestamp;
}
