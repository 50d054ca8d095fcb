package continuations;

import kotlin.coroutines.Continuation;

/**
 * A suspend block that can create its own coroutine (as Kotlin's internal BaseContinuationImpl.create).
 */
public interface CreatableContinuation {
    /**
     * Returns a new coroutine of this block that reports its result to completion.
     */
    Continuation<?> create(Object value, Continuation<?> completion);
}
