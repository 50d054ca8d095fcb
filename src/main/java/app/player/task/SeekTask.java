/*
 * Carries a track index and a microsecond position to a session's player and seeks there when run,
 * throwing NullPointerException first if the session is null.
 */
package app.player.task;

import graphics.PixelTransform;

public final class SeekTask implements Runnable {
    public final VideoPlayer.PlayerSession session;
    public final long positionUs;
    public final int trackIndex;

    /**
     * The arguments come in a different order from the fields: index, then position, then session.
     */
    public SeekTask(int trackIndex, long seekPositionUs, VideoPlayer.PlayerSession session) {
        this.session = session;
        this.positionUs = seekPositionUs;
        this.trackIndex = trackIndex;
    }

    @Override
    public final void run() {
        session.getClass();
        // Reading the static field makes sure PixelTransform is initialized
        int ignored = PixelTransform.sdkInt;
        VideoPlayer videoPlayer = session.player;

        videoPlayer.seekTo(trackIndex, positionUs);
    }
}
