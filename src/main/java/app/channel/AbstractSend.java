/*
 * A send node queued in a lock-free list whose result always reports a successful offer, leaving
 * closed-channel completion to subclasses.
 */
package app.channel;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import markers.ChannelSymbols;

public abstract class AbstractSend<E> extends LockFreeLinkedListNode implements Sender<E> {
    public abstract void completeResumeSend(Closed<?> closed);

    @Override
    public final Object getResult() {
        return ChannelSymbols.OFFER_SUCCESS;
    }
}
