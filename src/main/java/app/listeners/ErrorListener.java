package app.listeners;

/**
 * A listener told of playback errors, held by {@link ListenerHolder}.
 */
public interface ErrorListener {
}
