package app.event;

/**
 * The action a result callback is answered for.
 */
public interface FlagSetAction {
}
