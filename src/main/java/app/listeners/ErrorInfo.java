package app.listeners;

/**
 * Marks the playback error types ({@link PlaybackException}).
 */
public interface ErrorInfo {
}
