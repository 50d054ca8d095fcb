package app.collect;

/**
 * An {@link ImmutableList} backed by an array (Guava's {@code RegularImmutableList}).
 */
public final class ArrayImmutableList<E> extends ImmutableList<E> {
    /** The empty list. */
    @SuppressWarnings("rawtypes")
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(new Object[0]);

    private final Object[] items;

    public ArrayImmutableList(Object[] items) {
        // The array is cloned, so later writes to the caller's array do not reach the list.
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
