package app.inject;

/**
 * Supplies a value (as {@code javax.inject.Provider}).
 */
public interface Provider {
    /**
     * Returns the supplied value as Object; callers cast it to the type they expect.
     */
    Object get();
}
