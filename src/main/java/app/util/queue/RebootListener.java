package app.util.queue;

import callback.Listener;

/**
 * 同时实现 {@link Listener} 的 {@link SizedQueue}。
 */
public interface RebootListener<T> extends SizedQueue<T>, Listener {
}
