package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureClarityActivityTest {

    /**
     * Reads row 0 only; the test pictures here are one pixel high.
     */
    private static int shown(PictureClarityActivity activity, int x) {
        return ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap().getPixel(x, 0);
    }

    @Test
    public void sharpensThePickedPictureComparesAndSaves() throws Exception {
        PictureClarityActivity activity = Pictures.open("图片清晰度提升");
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 1));
        // red 80 at the edge, its blur (40 + 80) / 2 = 60: 80 + 1.5 x 20 = 110
        assertEquals(0xff6e00c8, shown(activity, 2));
        // The button toggles to the original, whose red is 0x50 = 80.
        activity.binding.button.performClick();
        assertEquals(0xff5000c8, shown(activity, 2));
        activity.binding.button.performClick();
        // A second press shows the sharpened picture again.
        assertEquals(0xff6e00c8, shown(activity, 2));

        activity.binding.save.performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().contains("/示例应用/Image-"));
    }

    @Test
    public void savingBeforePickingAsksForAPicture() {
        PictureClarityActivity activity = Robolectric.setupActivity(PictureClarityActivity.class);
        // Nothing picked, so nothing may be saved.
        activity.binding.save.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
