package completion;

/**
 * A coroutine result that completed with an exception (as kotlinx.coroutines' internal CompletedExceptionally),
 * which app.tracker.CodeHelper.recoverResult turns into a failure.
 */
public class CompletedWithError {
    /**
     * This is the exception the coroutine ended with. It is never reassigned.
     */
    public final Throwable cause;

    public CompletedWithError(Throwable cause) {
        this.cause = cause;
    }
}
