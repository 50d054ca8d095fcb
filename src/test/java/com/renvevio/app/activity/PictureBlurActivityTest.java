package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class PictureBlurActivityTest {

    @Test
    public void blursThePickedPictureByTheChosenStrengthAndSavesIt() throws Exception {
        PictureBlurActivity activity = Pictures.open("毛玻璃图片生成");
        // Set before picking, so the blur applied on pick uses radius 1.
        activity.binding.seekbar.setProgress(1);
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 1));
        Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        // radius 1: pixel 0 averages reds 0 and 40, pixel 1 averages 0, 40 and 80
        assertEquals(0xff1400c8, shown.getPixel(0, 0));
        // Green stays 0 and blue 200; only red is blurred here.
        assertEquals(0xff2800c8, shown.getPixel(1, 0));

        activity.binding.save.performClick();
        // Saved in the app folder itself, not a picture subfolder.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().contains("/示例应用/Image-"));
    }
}
