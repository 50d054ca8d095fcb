package app.listeners;

/**
 * Names the kind of object a bundle restores to (the creator fields of the merged track classes).
 */
public final class TypedBundleCreator {
    public final int type;

    /**
     * type is kept as given; values are not checked here.
     */
    public TypedBundleCreator(int type) {
        this.type = type;
    }
}
