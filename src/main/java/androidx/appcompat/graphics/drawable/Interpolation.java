package androidx.appcompat.graphics.drawable;

/**
 * Interpolation helper used by the colour evaluator.
 */
public final class Interpolation {

    private Interpolation() {
    }

    /** Linear interpolation: (end - start) * fraction + base, called with base = start. */
    public static float lerp(float end, float start, float fraction, float base) {
        // For example, lerp(10, 2, 0.5, 2) = 8 * 0.5 + 2 = 6.
        return (end - start) * fraction + base;
    }
}
