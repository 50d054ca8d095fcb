package app.listeners;

/**
 * Holds the instance {@link HolderSupplier} hands out.
 */
public final class Holder {
    /**
     * Set and read directly; null until something stores an instance.
     */
    public Object instance;
}
