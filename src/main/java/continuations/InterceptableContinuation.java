package continuations;

import kotlin.coroutines.Continuation;

/**
 * A continuation that can give its dispatcher-intercepted form (as Kotlin's internal ContinuationImpl).
 */
public interface InterceptableContinuation<T> extends Continuation<T> {
    /** The intercepted continuation, or null when there is none. */
    Continuation<T> intercepted();
}
