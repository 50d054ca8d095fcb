package app.dispatch;

import android.util.SparseArray;

import app.listeners.MediaPlayerWrapper;
import app.listeners.PlaybackException;
import app.player.task.VideoSize;
import listeners.PlaybackListener;
import media.MusicEntry;
import model.SongInfo;
import voice.MusicItemHandler;

/**
 * The app's merged copy of ExoPlayer's {@code AnalyticsListener}: one callback per player event,
 * each with the time the event happened ({@link EventTime}); every callback does nothing unless
 * overridden.
 */
public interface AnalyticsListener {

    /**
     * Every callback has an empty default, so an implementation overrides only the events it
     * needs.
     */
    default void onText(EventTime key, String text) {
    }

    default void onKeySelected(EventTime key) {
    }

    default void afterUpdate() {
    }

    default void onPlaybackError(EventTime key, PlaybackException error) {
    }

    default void onMusicEntry(EventTime key, MusicEntry entry) {
    }

    /**
     * Called once per iteration with all of that iteration's events, unlike the single-event
     * callbacks.
     */
    default void onPlayerItems(MediaPlayerWrapper player, Events events) {
    }

    default void onFlagSet(EventTime key, boolean value) {
    }

    default void onBooleanSet(EventTime key, boolean value) {
    }

    default void beforeBoundsChange() {
    }

    /**
     * The time comes last here, after the reason and the old and new bounds; the other callbacks
     * take it first.
     */
    default void onBoundsChange(int reason, MediaPlayerWrapper.Bounds oldBounds, MediaPlayerWrapper.Bounds newBounds, EventTime key) {
    }

    default void onFloatSet(EventTime key, float value) {
    }

    default void onReset() {
    }

    default void onSongInfo(EventTime key, SongInfo info) {
    }

    default void onPlaybackListener(EventTime key, PlaybackListener listener) {
    }

    default void onIntLongSet(EventTime key, int value, long time) {
    }

    default void onKeyCleared(EventTime key) {
    }

    default void afterKeyCleared() {
    }

    default void onVideoSize(EventTime key, VideoSize size) {
    }

    default void afterVideoSize() {
    }

    default void onIntSet(EventTime key, int value) {
    }

    /** When an event happened (ExoPlayer's {@code EventTime}): the clock time in milliseconds. */
    final class EventTime {
        /**
         * A clock reading in milliseconds, stored as given.
         */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /** The events of one iteration (ExoPlayer's {@code Events}): their flags and their times. */
    final class Events {
        public final MusicItemHandler flags;
        public final SparseArray<EventTime> times;

        public Events(MusicItemHandler flags, SparseArray<EventTime> times) {
            this.flags = flags;
            this.times = times;
        }

        /** Whether an event of the given id is among them. */
        public boolean contains(int event) {
            // Only flags are consulted; the times array plays no part in the answer.
            return flags.contains(event);
        }
    }
}
