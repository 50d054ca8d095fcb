/*
 * Waiting-sender contract; tryResumeSend returning null means the node cannot be resumed.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;

public interface Sender<E> {
    void resumeSend(E e);

    Object getResult();

    Symbol tryResumeSend(Object object);
}
