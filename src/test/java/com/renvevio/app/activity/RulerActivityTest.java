package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulerActivityTest {

    /** Whether the ruler has ink at x near the height of mm millimetres. */
    private static boolean inked(Bitmap ruler, float pxPerMm, int x, int mm) {
        // The ±1 row around y absorbs rounding of mm times pixels per millimetre.
        int y = (int) (mm * pxPerMm);
        for (int row = Math.max(0, y - 1); row <= y + 1; row++) {
            // Any pixel with non-zero alpha counts as ink.
            if ((ruler.getPixel(x, row) >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void marksMillimetresFromTheScreenDensity() {
        RulerActivity activity = Robolectric.setupActivity(RulerActivity.class);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Bitmap ruler = ((BitmapDrawable) activity.binding.ruler.getDrawable()).getBitmap();
        float pxPerMm = metrics.ydpi / 25.4f;
        int at = Math.round(12 * metrics.density);
        // Centimetre ticks are 24 dp long, half-centimetre ticks 16 dp, millimetre ticks 10 dp.
        assertEquals(true, inked(ruler, pxPerMm, Math.round(20 * metrics.density), 10));
        assertEquals(false, inked(ruler, pxPerMm, Math.round(20 * metrics.density), 5));
        assertEquals(true, inked(ruler, pxPerMm, at, 5));
        assertEquals(false, inked(ruler, pxPerMm, at, 7));
        assertEquals(true, inked(ruler, pxPerMm, Math.round(5 * metrics.density), 7));
    }
}
