package app.util.queue;

import collection.Container;

/**
 * 可判断是否已满的队列。
 *
 * @param <T> 队列元素类型
 */
public interface BoundedQueue<T> extends Container<T> {

    /** 是否已满 */
    boolean isFull();
}
