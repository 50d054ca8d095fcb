package app.listeners;

/**
 * A value handed out as is by {@link FieldSupplier}.
 */
public final class FieldHolder {
}
