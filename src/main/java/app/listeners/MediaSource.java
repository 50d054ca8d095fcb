package app.listeners;

/**
 * A playable media source (as ExoPlayer's MediaSource), as app.player.task.SourceLoadTask hands it to its player;
 * no member of it is called.
 */
public interface MediaSource {
}
