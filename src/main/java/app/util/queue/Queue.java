package app.util.queue;

import java.io.IOException;

/**
 * 最小接口：能进队、能出队、能判空。
 */
public interface Queue<T> {

    /** 入队。 */
    boolean offer(T item);

    /** 出队。可能抛 IOException。 */
    T poll() throws IOException;

    /** 是否为空 */
    boolean isEmpty();

    /** 清空 */
    void clear();
}
