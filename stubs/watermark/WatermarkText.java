package watermark;

import android.graphics.Color;

/**
 * Small stand-in for AndroidWM's WatermarkText (huangyz0918/AndroidWM, not served by any registry
 * here; written from its callers, under the names they use): the text of a watermark with its
 * colour, size in dp, alpha (0..255) and placement.
 */
public class WatermarkText {

    /** Where the text goes: the rotation in degrees around the picture's centre. */
    public static class Placement {
        public double angle;
    }

    public final String text;
    public int color = Color.BLACK;
    public double size = 20;
    public int alpha = 50;
    public final Placement placement = new Placement();

    public WatermarkText(String text) {
        this.text = text == null ? "" : text;
    }
}
