package app.player.task;

import app.listeners.MediaSource;

import playback.SourceListener;

/**
 * The player the merged player tasks post to (SeekTask, SourceLoadTask, ActivityTaskRunnable kind 0):
 * it seeks, resets, loads a source and takes the decoded video size.
 */
public interface VideoPlayer {
    void onVideoSizeChanged(VideoSize videoSize);

    /**
     * positionUs is in microseconds, unlike Bounds.positionMs.
     */
    void seekTo(int trackIndex, long positionUs);

    void reset();

    void load(MediaSource source, SourceListener listener);

    /**
     * The session the tasks are posted for: the player they act on.
     */
    final class PlayerSession {
        public final VideoPlayer player;

        /**
         * Holds only the player; tasks reach it through session.player.
         */
        public PlayerSession(VideoPlayer player) {
            this.player = player;
        }
    }
}
