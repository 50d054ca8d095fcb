package app.util.queue;

import event.Listener;

/**
 * 同时实现 {@link Listener} 的 {@link SizedQueue}。
 */
public interface ObservableSizedQueue<T> extends SizedQueue<T>, Listener {
}
