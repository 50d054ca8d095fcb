package app.listeners;

/**
 * Base of the rating values (ExoPlayer's {@code Rating}); {@link ToggleState} is one.
 */
public abstract class ToggleBase {
}
