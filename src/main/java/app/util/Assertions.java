package app.util;

/**
 * Argument checks of the media classes (as ExoPlayer's {@code Assertions}).
 */
public final class Assertions {

    private Assertions() {
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // Thrown without a message, so only the stack trace shows which check failed.
            throw new IllegalArgumentException();
        }
    }
}
