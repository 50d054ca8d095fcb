package playback;

/**
 * The caller a media source reports to once loaded (as ExoPlayer's MediaSourceCaller), handed to
 * app.player.task.VideoPlayer.load; no member of it is called.
 */
public interface SourceListener {
}
