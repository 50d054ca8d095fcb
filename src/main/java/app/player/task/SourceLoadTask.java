/*
 * Swaps what a session's player is playing by resetting the player and then loading a new source,
 * passing the listener through to load.
 */
package app.player.task;

import app.listeners.MediaSource;

import graphics.PixelTransform;

import playback.SourceListener;

public final class SourceLoadTask implements Runnable {
    public final VideoPlayer.PlayerSession session;
    public final MediaSource source;
    public final SourceListener listener;

    public SourceLoadTask(VideoPlayer.PlayerSession session, MediaSource source, SourceListener listener) {
        this.session = session;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void run() {
        session.getClass();
        // Reading the static field makes sure PixelTransform is initialized
        int ignored = PixelTransform.sdkInt;
        VideoPlayer videoPlayer = session.player;

        // Reset must come before load; in the reverse order the player would be reset after the
        // new source was loaded.
        videoPlayer.reset();
        videoPlayer.load(source, listener);
    }
}
