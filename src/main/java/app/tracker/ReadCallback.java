package app.tracker;

/**
 * Base type of BufferReader (the analytics SDK's read callbacks); no member of it is called.
 */
public interface ReadCallback {
}
