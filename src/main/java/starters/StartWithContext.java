package starters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * {@link StartWithoutContext} for a completion with a context of its own, which this coroutine reports.
 */
public class StartWithContext extends StartWithoutContext {
    private final CoroutineContext context;

    @SuppressWarnings("rawtypes")
    public StartWithContext(Continuation completion, CoroutineContext context, Function2<?, ?, ?> block, Object receiver) {
        // The superclass takes receiver first, which differs from this constructor's argument
        // order.
        super(receiver, completion, block);
        this.context = context;
    }

    /**
     * This reports the given context instead of the completion's.
     */
    @Override
    public CoroutineContext getContext() {
        return this.context;
    }
}
