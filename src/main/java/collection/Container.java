package collection;

/**
 * Base type of app.util.queue.BoundedQueue, from the queue library merged into the app; no member of it is called.
 *
 * @param <T> element type
 */
public interface Container<T> {
}
