package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void savesTheShownPictureAndTellsWhere() {
        PhotoViewActivity activity = Robolectric.setupActivity(PhotoViewActivity.class);
        // the picture as Glide hands it to the view
        activity.binding.img.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        activity.binding.save.performClick();
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到："));
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved, saved.contains("/示例应用/图片/Image-"));
        assertEquals("已保存到：" + saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingBeforeThePictureLoadsOnlyHints() {
        PhotoViewActivity activity = Robolectric.setupActivity(PhotoViewActivity.class);
        activity.binding.save.performClick();
        assertEquals("图片未加载完成", ShadowToast.getTextOfLatestToast());
    }
}
