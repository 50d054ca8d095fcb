package app.player;

/**
 * The player's event listener (ExoPlayer's {@code Player.EventListener}) as far as it is used here.
 */
public interface PlayerEventListener {
    /**
     * Empty default, so implementers override it only when they need seek completion.
     */
    default void onSeekProcessed() {
    }
}
