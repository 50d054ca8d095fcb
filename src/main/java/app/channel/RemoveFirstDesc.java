/*
 * Conditional add operation that links a ReceiveHasNext node only while the channel's buffer is
 * empty.
 */
package app.channel;

import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public final class RemoveFirstDesc extends LockFreeLinkedListNode.CondAddOp {
    public final AbstractChannel queue;

    @Override
    public final Object prepare(LockFreeLinkedListNode next) {
        // Returning null lets the add go ahead; CONDITION_FALSE aborts it once a buffered value
        // exists.
        if (this.queue.isBufferEmpty()) {
            return null;
        }
        return LockFreeLinkedListKt.getCONDITION_FALSE();
    }

    public RemoveFirstDesc(AbstractChannel.ReceiveHasNext receiveQueued, AbstractChannel queue) {
        super(receiveQueued);
        this.queue = queue;
    }
}
