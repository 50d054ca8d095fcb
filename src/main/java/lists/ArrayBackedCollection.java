package lists;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array (as Kotlin's ArrayAsCollection), e.g. to copy it into a list.
 */
public final class ArrayBackedCollection<E> extends AbstractCollection<E> {
    private final E[] values;
    /** Whether the array came from varargs (and so may be kept as it is). */
    public final boolean isVarargs;

    public ArrayBackedCollection(E[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<E> iterator() {
        // The Arrays.asList iterator has no remove, which keeps this view read-only.
        return Arrays.asList(this.values).iterator();
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public Object[] toArray() {
        // Always a new Object[], even for a narrower element type, so callers may store any object
        // in it.
        return Arrays.copyOf(this.values, this.values.length, Object[].class);
    }
}
