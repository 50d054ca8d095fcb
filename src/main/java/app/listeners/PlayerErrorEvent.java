package app.listeners;

/**
 * A player error change, as handed to the player listeners; the error is null once cleared.
 */
public final class PlayerErrorEvent {
    public final PlaybackException error;

    /**
     * Kept as given; listeners must check for null before reading the error.
     */
    public PlayerErrorEvent(PlaybackException error) {
        this.error = error;
    }
}
