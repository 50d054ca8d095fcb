package info;

/**
 * A per-pixel image filter step.
 */
public final class PixelFilter {

    /**
     * No instances; it only holds the Callback type.
     */
    private PixelFilter() {
    }

    /** Called for pixel (x, y) with three extra values and a reference red, green and blue. */
    public interface Callback {
        void apply(int x, int y, int extra, int red, int green, int blue);
    }
}
