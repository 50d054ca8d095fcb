package voice;

import android.util.SparseBooleanArray;

/**
 * The app's merged copy of ExoPlayer's {@code FlagSet}: a set of int flags (event or command ids).
 */
public final class MusicItemHandler {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    /** Adds a flag. */
    public MusicItemHandler add(int flag) {
        // append stays correct when flags arrive out of order. Adding the same flag twice keeps
        // one entry.
        flags.append(flag, true);
        return this;
    }

    /** Whether the flag is in the set. */
    public boolean contains(int flag) {
        // A flag that was never added gives false.
        return flags.get(flag);
    }

    /** Number of flags in the set. */
    public int size() {
        return flags.size();
    }
}
