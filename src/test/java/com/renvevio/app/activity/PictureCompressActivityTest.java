package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureCompressActivityTest {

    @Test
    public void compressesThePickedPictureShowsBothSizesAndSavesIt() throws Exception {
        PictureCompressActivity activity = Pictures.open("图片压缩");
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 40, 40));
        // The original size is shown in KB with one decimal place.
        assertTrue(activity.binding.textview.getText().toString().matches("原图：\\d+\\.\\d KB"));
        // Sets the compression slider before compressing.
        activity.binding.seekbar.setProgress(30);
        activity.binding.button.performClick();
        // Compressing adds a second line with the new size.
        assertTrue(activity.binding.textview.getText().toString().matches("原图：\\d+\\.\\d KB\n压缩后：\\d+\\.\\d KB"));

        activity.binding.save.performClick();
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The compressed picture is saved as a non-empty .jpg.
        assertTrue(saved.endsWith(".jpg") && new File(saved).length() > 0);
        assertEquals("已保存到：" + saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compressingOrSavingTooEarlyOnlyHints() {
        PictureCompressActivity activity = Robolectric.setupActivity(PictureCompressActivity.class);
        // The order matters: compressing hints first for a picture, then saving hints for
        // compression.
        activity.binding.button.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        activity.binding.save.performClick();
        assertEquals("请先压缩图片", ShadowToast.getTextOfLatestToast());
    }
}
