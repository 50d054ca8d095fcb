/*
 * Orders TimedEntry objects by ascending timestamp.
 */
package app.tracker;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    @Override public final int compare(Object o1, Object o2) {
        TimedEntry t1 = (TimedEntry) o1;
        TimedEntry t2 = (TimedEntry) o2;
        long diff = t1.timestamp - t2.timestamp;
        // Collapses the long difference to its sign, for example 5 and 3 give 1.
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
