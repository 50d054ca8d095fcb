/*
 * Lock-free list node for a waiting receiver, with callbacks for value, closure and completion.
 */
package app.channel;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class Receive extends LockFreeLinkedListNode {
    public abstract Object resumeValue();

    public abstract void resumeReceiveClosed();

    public abstract void completeResumeReceive();
}
