package androidx.appcompat.graphics.drawable;

/**
 * Interpolation helper used by the colour evaluator.
 */
public final class ufeddu628u640u642_2 {

    private ufeddu628u640u642_2() {
    }

    /** Linear interpolation: (end - start) * fraction + base, called with base = start. */
    public static float ﻝبـق(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
