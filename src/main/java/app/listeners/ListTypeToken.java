package app.listeners;

import java.lang.reflect.Type;

/**
 * A list type handed out by {@link ValueSupplier}.
 */
public final class ListTypeToken {
    public final Type type;

    /**
     * type is the full generic list type, kept as given.
     */
    public ListTypeToken(Type type) {
        this.type = type;
    }
}
