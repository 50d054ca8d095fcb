package event;

/**
 * Listener marker that app.util.queue.ObservableSizedQueue extends; no member of it is called.
 */
public interface Listener {
}
