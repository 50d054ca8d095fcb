package app.event;

/**
 * Creates a new, empty map instance.
 */
public interface MapFactory {
    /**
     * Each call must return a new, empty map, never one that is shared.
     */
    Object create();
}
