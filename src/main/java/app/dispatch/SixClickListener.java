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
 * each with the time the event happened ({@link SettingKey}); every callback does nothing unless
 * overridden.
 */
public interface SixClickListener {

    default void onText(SettingKey key, String text) {
    }

    default void onKeySelected(SettingKey key) {
    }

    default void afterUpdate() {
    }

    default void onPlaybackError(SettingKey key, PlaybackException error) {
    }

    default void onMusicEntry(SettingKey key, MusicEntry entry) {
    }

    default void onPlayerItems(MediaPlayerWrapper player, ItemHandler events) {
    }

    default void onFlagSet(SettingKey key, boolean value) {
    }

    default void onBooleanSet(SettingKey key, boolean value) {
    }

    default void beforeBoundsChange() {
    }

    default void onBoundsChange(int reason, MediaPlayerWrapper.Bounds oldBounds, MediaPlayerWrapper.Bounds newBounds, SettingKey key) {
    }

    default void onFloatSet(SettingKey key, float value) {
    }

    default void onReset() {
    }

    default void onSongInfo(SettingKey key, SongInfo info) {
    }

    default void onPlaybackListener(SettingKey key, PlaybackListener listener) {
    }

    default void onIntLongSet(SettingKey key, int value, long time) {
    }

    default void onKeyCleared(SettingKey key) {
    }

    default void afterKeyCleared() {
    }

    default void onVideoSize(SettingKey key, VideoSize size) {
    }

    default void afterVideoSize() {
    }

    default void onIntSet(SettingKey key, int value) {
    }

    /** When an event happened (ExoPlayer's {@code EventTime}): the clock time in milliseconds. */
    final class SettingKey {
        public final long realtimeMs;

        public SettingKey(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /** The events of one iteration (ExoPlayer's {@code Events}): their flags and their times. */
    final class ItemHandler {
        public final MusicItemHandler flags;
        public final SparseArray<SettingKey> times;

        public ItemHandler(MusicItemHandler flags, SparseArray<SettingKey> times) {
            this.flags = flags;
            this.times = times;
        }

        /** Whether an event of the given id is among them. */
        public boolean contains(int event) {
            return flags.contains(event);
        }
    }
}
