package app.buffer;

/**
 * The segments of a segmented byte string: the byte arrays in order and the directory of
 * cumulative end positions used to find the segment that holds a position.
 */
public final class Segment {
    public final byte[][] data;
    /**
     * Going by the class comment, segments of 3 and 5 bytes give end positions 3 and 8.
     */
    public final int[] directory;

    public Segment(byte[][] data, int[] directory) {
        this.data = data;
        this.directory = directory;
    }
}
