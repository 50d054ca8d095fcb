package app.listeners;

import metadata.Metadata;

/**
 * The app's merged copy of ExoPlayer's {@code Player} types: the player listener, whose callbacks do
 * nothing unless overridden, and the bounds passed with a position discontinuity.
 */
public final class MediaPlayerWrapper {

    private MediaPlayerWrapper() {
    }

    /** Player events (ExoPlayer's {@code Player.Listener}). */
    public interface PlayerListener {
        /**
         * Every callback has an empty default, so a listener overrides only the events it needs.
         */
        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerErrorChanged(PlaybackException error) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onTracksChanged(TrackGroupList tracks) {
        }

        default void onDeviceInfoChanged(DeviceDetails deviceInfo) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        /**
         * The commands type comes from the voice package; PlayerConstants holds one as
         * availableCommands.
         */
        default void onAvailableCommandsChanged(voice.MusicItemHandler commands) {
        }

        /**
         * timeline is untyped, as in PlayerSnapshot.
         */
        default void onTimelineChanged(Object timeline, int reason) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onMediaMetadataChanged(PlayerMetadata mediaMetadata) {
        }
    }

    /** A playback position (ExoPlayer's {@code PositionInfo}): item index and position in ms. */
    public static final class Bounds {
        public final int mediaItemIndex;
        public final long positionMs;

        /**
         * Kept as given; positionMs is in milliseconds, unlike the microsecond clipping values.
         */
        public Bounds(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }
}
