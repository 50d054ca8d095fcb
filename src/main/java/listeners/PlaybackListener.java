package listeners;

/**
 * A player listener passed through the analytics events; it has no callbacks of its own.
 */
public interface PlaybackListener {
}
