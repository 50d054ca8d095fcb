package app.event;

/**
 * The response a result callback receives.
 */
public interface PairedAction {
}
