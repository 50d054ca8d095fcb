package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureGreyActivityTest {

    @Test
    public void turnsThePickedPictureGreyAndSavesIt() throws Exception {
        PictureGreyActivity activity = Robolectric.setupActivity(PictureGreyActivity.class);
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 2));
        Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        // Greying keeps the picture's size.
        assertEquals(3, shown.getWidth());
        // pixel (2, 1): red 80, green 40, blue 200 -> luma (299*80 + 587*40 + 114*200) / 1000 = 70
        assertEquals(0xff464646, shown.getPixel(2, 1));

        activity.binding.save.performClick();
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The saved name is Image- plus three two-digit groups and .png, in the app folder.
        assertTrue(saved, saved.matches(".*/示例应用/Image-\\d\\d-\\d\\d-\\d\\d\\.png") && new File(saved).length() > 0);
    }

    @Test
    public void savingBeforePickingAsksForAPicture() {
        PictureGreyActivity activity = Robolectric.setupActivity(PictureGreyActivity.class);
        // Saving before picking only hints.
        activity.binding.save.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
