package starters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import outcomes.Outcome;

/**
 * A not yet started coroutine of a suspend block with a receiver (as the continuation Kotlin's
 * createCoroutineUnintercepted builds for a completion without context): resuming it runs the block with the
 * completion and hands the completion the block's result, unless the block suspended.
 */
public class StartWithoutContext implements Continuation<Object> {
    protected final Object receiver;
    protected final Continuation<Object> completion;
    @SuppressWarnings("rawtypes")
    protected final Function2 block;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public StartWithoutContext(Object receiver, Continuation completion, Function2<?, ?, ?> block) {
        this.receiver = receiver;
        this.completion = completion;
        this.block = block;
    }

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        Object outcome = result;
        // A failure passed in skips the block and goes straight to the completion.
        if (!(result instanceof Outcome.Failure)) {
            try {
                // The block gets the completion as its continuation, so a later resume goes there
                // directly.
                outcome = this.block.invoke(this.receiver, this.completion);
                // A suspended block resumes the completion itself later. Resuming it here as well
                // would resume it twice.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                outcome = new Outcome.Failure(e);
            }
        }
        this.completion.resumeWith(outcome);
    }
}
