/*
 * Holds a single shared, mutable enabled flag, off by default.
 */
package app.tracker;

public final class SessionFlags {
    public static final SessionFlags INSTANCE = new SessionFlags();
    public boolean enabled = false;
}
