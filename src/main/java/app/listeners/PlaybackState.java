package app.listeners;

/**
 * A playback suppression reason change, as handed to the player listeners.
 */
public final class PlaybackState {
    public final int reason;

    /**
     * reason is 0 when playback is not suppressed, as in PlayerSnapshot.
     */
    public PlaybackState(int reason) {
        this.reason = reason;
    }
}
