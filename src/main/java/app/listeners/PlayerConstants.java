package app.listeners;

import voice.MusicItemHandler;

/**
 * The part of ExoPlayer's {@code ExoPlayerImpl} the merged player lambdas use: the playing test,
 * the available commands and the play-when-ready update (as on audio becoming noisy).
 */
public final class PlayerConstants {
    /** Event id of a media metadata change. */
    public static final int EVENT_METADATA_CHANGED = 14;

    public final MusicItemHandler availableCommands = new MusicItemHandler();
    /**
     * Starts with no timeline, not asked to play, state 1 and no suppression.
     */
    public PlayerSnapshot snapshot = new PlayerSnapshot(null, false, 1, 0);
    /** Reason of the last play-when-ready change. */
    public int playWhenReadyChangeReason;

    /** Playing means ready, asked to play and not suppressed. */
    public static boolean isPlaying(PlayerSnapshot snapshot) {
        // State 3 counts as ready; any suppression reason other than 0 makes this false.
        return snapshot.playbackState == 3 && snapshot.playWhenReady && snapshot.reason == 0;
    }

    /**
     * Applies a play-when-ready request; a player command of -1 (do not play) always pauses.
     */
    public void updatePlayState(int playerCommand, int reason, boolean playWhenReady) {
        // Example: playWhenReady true with command -1 stores false; reason is recorded either way.
        boolean play = playWhenReady && playerCommand != -1;
        playWhenReadyChangeReason = reason;
        // A new snapshot replaces the old; timeline, state and reason carry over.
        snapshot = new PlayerSnapshot(snapshot.timeline, play, snapshot.playbackState, snapshot.reason);
    }

    /** Pauses the player it belongs to when audio becomes noisy. */
    public static final class StateListener implements NoisyAudioManager.NoisyListener {
        public final PlayerConstants outer;

        public StateListener(PlayerConstants outer) {
            this.outer = outer;
        }
    }
}
