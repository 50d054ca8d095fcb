package tasks;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The empty coroutine context, under the name app.tracker.CodeHelper compares against.
 */
public final class EmptyTaskContext {
    /**
     * This is the same object as EmptyCoroutineContext.INSTANCE, so an identity comparison against
     * either one matches.
     */
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyTaskContext() {
    }
}
