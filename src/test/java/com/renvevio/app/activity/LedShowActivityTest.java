package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class LedShowActivityTest {

    @Test
    public void showsTheTextWithTheGivenStyle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedShowActivity.class)
                .putExtra("nr", "欢迎光临").putExtra("wzys", Color.RED).putExtra("dx", 80).putExtra("bjys", Color.BLUE);
        LedShowActivity activity = Robolectric.buildActivity(LedShowActivity.class, intent).setup().get();

        // On a bare Canvas, Robolectric records each draw call, so event 0 is the first text the
        // view painted.
        Canvas canvas = new Canvas();
        activity.binding.mv.draw(canvas);
        ShadowCanvas.TextHistoryEvent drawn = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals("欢迎光临", drawn.text);
        assertEquals(Color.RED, drawn.paint.getColor());
        // The size extra of 80 becomes the paint's text size unscaled. The delta of 0 requires an
        // exact match.
        assertEquals(80f, drawn.paint.getTextSize(), 0f);
        // The cast assumes the background was set as a plain colour. Any other drawable throws
        // here.
        assertEquals(Color.BLUE, ((ColorDrawable) activity.binding.mv.getBackground()).getColor());
    }
}
