package app.channel;

import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public final class RemoveFirstDesc extends LockFreeLinkedListNode.CondAddOp {
    public final FiveClickListener queue;

    @Override
    public final Symbol prepare(Object next) {
        if (this.queue.isBufferEmpty()) {
            return null;
        }
        return LockFreeLinkedListKt.REMOVE_PREPARED;
    }

    public RemoveFirstDesc(FiveClickListener.SixClickListener receiveQueued, FiveClickListener queue) {
        super(receiveQueued);
        this.queue = queue;
    }
}
