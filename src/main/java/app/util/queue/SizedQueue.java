/*
 * Extends Queue's offer, poll, isEmpty and clear with an element count.
 */
package app.util.queue;

/**
 * 可查询元素数量的队列接口。
 */
public interface SizedQueue<T> extends Queue<T> {
    int size();
}
