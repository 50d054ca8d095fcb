package app.listeners;

/**
 * Names the kind of rating a bundle restores to (the creator field of {@link ToggleState}).
 */
public final class ToggleDefault {
    public final int type;

    /**
     * type is kept as given; no range check is made.
     */
    public ToggleDefault(int type) {
        this.type = type;
    }
}
