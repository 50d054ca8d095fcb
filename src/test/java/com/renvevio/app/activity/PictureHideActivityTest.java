package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureHideActivityTest {

    @Test
    public void mergesTwoPicturesIntoAHiddenPictureAndSavesIt() throws Exception {
        PictureHideActivity activity = Pictures.open("隐藏图制作");
        Pictures.pick(activity, activity.binding.button1, Pictures.png(activity, "front.png", 2, 2));
        Pictures.pick(activity, activity.binding.button2, Pictures.png(activity, "back.png", 2, 2));
        activity.binding.button.performClick();
        // Generation runs asynchronously, so wait for the result image.
        AppDriver.waitUntil(() -> activity.binding.img.getDrawable() != null);
        // grey 22 in front and back: front 128 + 11, back 11, alpha 255 - 139 + 11 = 127, grey 11 x 255 / 127 = 22
        assertEquals(0x7f161616, ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap().getPixel(0, 0));

        activity.binding.save.performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().endsWith(".png"));
    }

    @Test
    public void oneOrNoPictureOnlyHints() throws Exception {
        PictureHideActivity activity = Robolectric.setupActivity(PictureHideActivity.class);
        // Only the front picture is picked.
        Pictures.pick(activity, activity.binding.button1, Pictures.png(activity, "front.png", 2, 2));
        activity.binding.button.performClick();
        // Generating needs both pictures.
        assertEquals("请选择两张图片", ShadowToast.getTextOfLatestToast());
        activity.binding.save.performClick();
        // Nothing has been generated, so saving only hints.
        assertEquals("请先生成图片", ShadowToast.getTextOfLatestToast());
    }
}
