/*
 * Channel buffering at most one element, where a newer offer overwrites an unconsumed one.
 * offerValue and pollInternal hold one shared lock while they read or replace the single value
 * slot and consult the list of waiting nodes. A value handed to a waiting sender node is delivered
 * only after the lock is released. Any element that is overwritten before it is taken goes to the
 * onUndeliveredElement callback.
 */
package app.channel;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

import markers.ChannelSymbols;

import kotlin.Unit;

public final class ConflatedChannel<E> extends AbstractChannel<E> {
    /**
     * Guards value and the queue operations in offerValue, pollInternal and addReceiver.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Holds the one buffered element, or the EMPTY marker when nothing is buffered.
     */
    public Object value = ChannelSymbols.EMPTY;

    @Override
    public final boolean isBufferEmpty() {
        return this.value == ChannelSymbols.EMPTY;
    }

    @Override
    public final String describeBuffer() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final Object offerValue(E e) {
        ReentrantLock lock = this.lock;
        Sender<E> receiver;
        lock.lock();
        try {
            // Any non-null result here is returned to the caller as is, and the buffer is left
            // untouched.
            Closed closed = takeFirstReceiveOrPeekClosed();
            if (closed != null) {
                return closed;
            }
            receiver = null;
            // The waiting-node scan runs only when nothing is buffered; otherwise the new element
            // goes straight to replacing the stored one.
            if (this.value == ChannelSymbols.EMPTY) {
                do {
                    // The loop keeps taking nodes until tryResumeSend returns non-null, so nodes
                    // that cannot be resumed are dropped from the queue and skipped.
                    receiver = takeFirstSendOrPeekClosed();
                    if (receiver == null) {
                        break;
                    }
                    if (receiver instanceof Closed) {
                        return receiver;
                    }
                } while (receiver.tryResumeSend(e) == null);
            }
            if (receiver == null) {
                // a conflated value that is replaced counts as undelivered
                UndeliveredElementException undeliveredException;
                Object obj = this.value;
                // The callback runs only when an old element actually exists and a callback was
                // supplied. For example, with A buffered, offering B passes A to
                // onUndeliveredElement and then stores B.
                if (!(obj == ChannelSymbols.EMPTY || onUndeliveredElement == null)) {
                    undeliveredException = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, obj, null);
                } else {
                    undeliveredException = null;
                }
                // The new element is stored before any callback exception is rethrown, so B stays
                // buffered even when delivering A to the callback failed.
                this.value = e;
                if (undeliveredException != null) {
                    throw undeliveredException;
                }
                return ChannelSymbols.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // the waiting receiver is resumed outside the lock
        receiver.resumeSend(e);
        // The node's getResult is returned; a Closed node returns itself here.
        return receiver.getResult();
    }

    @Override
    public final boolean isFull() {
        // Offers never wait for space, because a new element replaces the old one.
        return false;
    }

    @Override
    public final boolean addReceiver(ReceiveHasNext receiver) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Enqueueing takes the same lock as offerValue, so adding a receiver cannot interleave
            // with its check of value.
            return super.addReceiver(receiver);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final Object pollInternal() {
        Lock lock = this.lock;
        lock.lock();
        try {
            Object obj = this.value;
            if (obj == ChannelSymbols.EMPTY) {
                // With the slot empty, the result is whatever takeFirstReceiveOrPeekClosed yields,
                // and POLL_FAILED when that is null.
                obj = takeFirstReceiveOrPeekClosed();
                if (obj == null) {
                    return ChannelSymbols.POLL_FAILED;
                }
                return obj;
            }
            // Taking the element resets the slot to EMPTY, so each buffered element is returned at
            // most once.
            this.value = ChannelSymbols.EMPTY;
            return obj;
        } finally {
            lock.unlock();
        }
    }

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
