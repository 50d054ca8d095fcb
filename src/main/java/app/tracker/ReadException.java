package app.tracker;

/**
 * Thrown by a BufferReader when it cannot handle a received buffer.
 */
public class ReadException extends Exception {
    /**
     * Checked, so each BufferReader caller must handle it; message says what failed.
     */
    public ReadException(String message) {
        super(message);
    }
}
