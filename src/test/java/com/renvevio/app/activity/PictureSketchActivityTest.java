package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureSketchActivityTest {

    @Test
    public void drawsThePickedPictureAsAGreySketchAndSavesIt() throws Exception {
        PictureSketchActivity activity = Pictures.open("图片转素描图");
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 4, 4));
        Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        // Every pixel must have equal red, green and blue, that is, be grey.
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                int p = shown.getPixel(x, y);
                assertEquals(p & 0xff, (p >> 8) & 0xff);
                assertEquals(p & 0xff, (p >> 16) & 0xff);
            }
        }
        activity.binding.save.performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().endsWith(".png"));
    }

    @Test
    public void closingThePickerWithoutAChoiceChangesNothing() {
        PictureSketchActivity activity = Robolectric.setupActivity(PictureSketchActivity.class);
        // A null result stands for closing the picker without choosing.
        Pictures.pick(activity, activity.binding.pick, null);
        // Nothing is shown and nothing can be saved.
        assertNull(activity.binding.img.getDrawable());
        activity.binding.save.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
