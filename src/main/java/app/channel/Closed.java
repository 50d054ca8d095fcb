/*
 * Marks a closed channel and acts as both a receive node and a sender. Its result and resumeValue
 * return the node itself, so callers spot closure by checking whether the returned object is a
 * Closed. tryResumeSend always returns the resume token, and the resume and completion callbacks
 * do nothing.
 */
package app.channel;

import debug.DebugStrings;

import kotlinx.coroutines.internal.Symbol;

import tokens.ResumeTokens;

public final class Closed<E> extends Receive implements Sender<E> {
    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final void resumeSend(E e) {
    }

    @Override
    public final Symbol tryResumeSend(Object obj) {
        return ResumeTokens.RESUME_TOKEN;
    }

    @Override
    public final void completeResumeReceive() {
    }

    @Override
    public final Object resumeValue() {
        return this;
    }

    @Override
    public final void resumeReceiveClosed() {
    }

    @Override
    public final String toString() {
        return "Closed@" + DebugStrings.hexAddress(this) + "[null]";
    }
}
