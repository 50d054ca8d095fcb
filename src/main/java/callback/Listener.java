package callback;

/**
 * Listener marker that app.util.queue.RebootListener extends; no member of it is called.
 */
public interface Listener {
}
