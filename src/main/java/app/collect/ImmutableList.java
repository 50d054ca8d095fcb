package app.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An unmodifiable list (the app's merged copy of Guava's {@code ImmutableList}).
 */
public abstract class ImmutableList<E> extends AbstractList<E> {
    /** The iterator of an empty list. */
    public static final ItemIterator EMPTY_ITERATOR = new ItemIterator(new ArrayImmutableList<>(new Object[0]), 0);

    /** The list itself when it is already immutable, otherwise an immutable copy. */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
        // A list that is already immutable is returned as is, without a copy.
        if (items instanceof ImmutableList) {
            @SuppressWarnings("unchecked")
            ImmutableList<E> list = (ImmutableList<E>) items;
            return list;
        }
        // Any other collection is taken as a snapshot, so later changes to the source do not show.
        return new ArrayImmutableList<>(items.toArray());
    }

    /** Iterates a list from an index on. */
    public static final class ItemIterator implements Iterator<Object> {
        private final ImmutableList<?> list;
        private int index;

        /**
         * Starting at size() gives an empty iteration, as EMPTY_ITERATOR does with index 0 on an
         * empty list.
         */
        public ItemIterator(ImmutableList<?> list, int index) {
            this.list = list;
            this.index = index;
        }

        @Override
        public boolean hasNext() {
            return index < list.size();
        }

        @Override
        public Object next() {
            // Past the end, next throws NoSuchElementException instead of returning null.
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return list.get(index++);
        }
    }
}
