package media;

/**
 * A listener of media events, held by {@code app.listeners.ListenerHolder}.
 */
public interface MediaListener {
}
