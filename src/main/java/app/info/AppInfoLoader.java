package app.info;

/**
 * Holder of the image filter's per-pixel callback type (implemented by PixelAdder).
 */
public final class AppInfoLoader {
    private AppInfoLoader() {
    }

    /**
     * Told, for the pixel at (x, y), its alpha and the red, green and blue amounts to apply.
     */
    public interface PixelCallback {
        /**
         * x and y locate the pixel; dr, dg and db are changes to apply to red, green and blue, not
         * final values.
         */
        void addPixel(int x, int y, int alpha, int dr, int dg, int db);
    }
}
