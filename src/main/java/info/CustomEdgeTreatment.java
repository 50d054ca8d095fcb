package info;

import android.content.res.Resources;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * The edge of the QQ lookup screen's rounded search panel: straight, with a small triangle of
 * 8dp pointing out of its middle, like a speech bubble.
 */
public class CustomEdgeTreatment extends EdgeTreatment {

    private final float size;

    public CustomEdgeTreatment(Resources resources) {
        size = 8 * resources.getDisplayMetrics().density;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // interpolation scales the triangle: 0 gives a flat edge, 1 the full 8dp half-width, e.g.
        // 16px on a density-2 screen.
        float half = size * interpolation;
        shapePath.lineTo(center - half, 0);
        // Negative y puts the tip outward; a positive y would notch into the shape.
        shapePath.lineTo(center, -half);
        shapePath.lineTo(center + half, 0);
        shapePath.lineTo(length, 0);
    }
}
