package outcomes;

import java.io.Serializable;

/**
 * The failure box of a result (as Kotlin's internal Result.Failure), as app.tracker.CodeHelper creates and
 * checks it.
 */
public final class Outcome {
    private Outcome() {
    }

    /** A failed result: the exception it failed with. */
    public static final class Failure implements Serializable {
        /**
         * A failure is told from a success only by this type. StartWithoutContext checks it with
         * instanceof, and a plain value is never wrapped.
         */
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
