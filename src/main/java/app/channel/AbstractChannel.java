package app.channel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

import markers.ChannelSymbols;
import tokens.ResumeTokens;

/**
 * The base of ConflatedChannel (kotlinx.coroutines' AbstractChannel): a lock-free queue of waiting
 * receivers ending, once closed, in a Closed node; the buffer itself is left to the subclass.
 * The method names follow ConflatedChannel's: takeFirstReceiveOrPeekClosed peeks the Closed node,
 * takeFirstSendOrPeekClosed takes the first waiting receiver (or peeks the Closed node).
 */
public abstract class AbstractChannel<E> {
    /** Raw, as the merged code hands it buffered values typed Object. */
    @SuppressWarnings("rawtypes")
    public final Function1 onUndeliveredElement;
    public final LockFreeLinkedListHead queue = new LockFreeLinkedListHead();

    public AbstractChannel(Function1<? super E, Unit> onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }

    public abstract boolean isBufferEmpty();

    public abstract String describeBuffer();

    public abstract Object offerValue(E e);

    public abstract boolean isFull();

    public abstract Object pollInternal();

    /**
     * The Closed node at the tail of the queue, or null while the channel is open.
     */
    public Closed<?> takeFirstReceiveOrPeekClosed() {
        // Only the last node is examined. Any tail that is not Closed counts as open and gives
        // null.
        LockFreeLinkedListNode last = this.queue.getPrevNode();
        return last instanceof Closed ? (Closed<?>) last : null;
    }

    /**
     * Removes and returns the first waiting receiver; a Closed node is returned without removal; null if none.
     */
    @SuppressWarnings("unchecked")
    public Sender<E> takeFirstSendOrPeekClosed() {
        while (true) {
            LockFreeLinkedListNode first = this.queue.getNextNode();
            // An empty queue, or a first node that is not a Sender, yields null.
            if (first == this.queue || !(first instanceof Sender)) {
                return null;
            }
            // A Closed node stays in place so later calls still see it. If another thread removed
            // the receiver first, remove() fails and the loop retries with the new first node.
            if (first instanceof Closed || first.remove()) {
                return (Sender<E>) first;
            }
        }
    }

    /**
     * Queues a waiting receiver, unless the channel is closed or a value is buffered.
     */
    public boolean addReceiver(ReceiveHasNext receiver) {
        // Once closed, no receiver is queued, so hasNext falls back to polling instead of
        // suspending.
        if (this.queue.getPrevNode() instanceof Closed) {
            return false;
        }
        // The buffer is checked as part of the append. If a value is buffered by then, the
        // receiver is not queued and hasNext polls instead.
        return this.queue.addLastIf(receiver, () -> isBufferEmpty());
    }

    /**
     * Iterates the received values; hasNext suspends while the channel is empty and open.
     */
    public final class Itr implements ChannelIterator<E> {
        /**
         * POLL_FAILED means nothing is held. Any other result is the value or Closed node that
         * next returns.
         */
        Object result = ChannelSymbols.POLL_FAILED;

        @Override
        public Object hasNext(Continuation<? super Boolean> continuation) {
            // A value fetched by an earlier hasNext is kept, so repeated calls do not poll twice.
            if (this.result == ChannelSymbols.POLL_FAILED) {
                this.result = pollInternal();
            }
            if (this.result != ChannelSymbols.POLL_FAILED) {
                // A Closed result is kept, so every later call also returns false.
                return !(this.result instanceof Closed);
            }
            ReceiveHasNext receiver = new ReceiveHasNext(this, continuation);
            if (addReceiver(receiver)) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // The receiver was not queued because the channel closed or a value arrived, so this
            // polls once more.
            this.result = pollInternal();
            return this.result != ChannelSymbols.POLL_FAILED && !(this.result instanceof Closed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public E next() {
            Object value = this.result;
            if (value == ChannelSymbols.POLL_FAILED) {
                throw new IllegalStateException("'hasNext' should be called prior to 'next' invocation");
            }
            if (value instanceof Closed) {
                throw new ChannelClosedException();
            }
            // Clearing the result makes the next hasNext poll for a new value.
            this.result = ChannelSymbols.POLL_FAILED;
            return (E) value;
        }
    }

    /**
     * The receive node hasNext queues: resumed with true and the handed-over value, or with false once closed.
     */
    public static final class ReceiveHasNext extends AbstractSend<Object> {
        private final AbstractChannel<?>.Itr iterator;
        private final Continuation<? super Boolean> continuation;
        private final AtomicBoolean resumed = new AtomicBoolean();

        public ReceiveHasNext(AbstractChannel<?>.Itr iterator, Continuation<? super Boolean> continuation) {
            this.iterator = iterator;
            this.continuation = continuation;
        }

        @Override
        public Symbol tryResumeSend(Object value) {
            // Only the first resume claims this receiver; a later send gets null.
            return this.resumed.compareAndSet(false, true) ? ResumeTokens.RESUME_TOKEN : null;
        }

        @Override
        public void resumeSend(Object value) {
            // The value is stored before resuming, so next() can return it at once.
            this.iterator.result = value;
            this.continuation.resumeWith(Boolean.TRUE);
        }

        @Override
        public void completeResumeSend(Closed<?> closed) {
            // Closing wakes the iterator with false, unless a send already resumed it.
            if (this.resumed.compareAndSet(false, true)) {
                this.iterator.result = closed;
                this.continuation.resumeWith(Boolean.FALSE);
            }
        }
    }
}
