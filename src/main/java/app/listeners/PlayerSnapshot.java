package app.listeners;

/**
 * The player state the player events are read from (ExoPlayer's {@code PlaybackInfo}).
 */
public final class PlayerSnapshot {
    /**
     * Immutable: a change means building a new snapshot, as PlayerConstants.updatePlayState does.
     */
    public final Object timeline;
    public final boolean playWhenReady;
    public final int playbackState;
    /** Why playback is suppressed; 0 when it is not. */
    public final int reason;

    public PlayerSnapshot(Object timeline, boolean playWhenReady, int playbackState, int reason) {
        this.timeline = timeline;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        this.reason = reason;
    }
}
