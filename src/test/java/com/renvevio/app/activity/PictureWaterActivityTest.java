package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;

/**
 * Tests the watermark tool on a 20 x 20 PNG written by Pictures.png.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureWaterActivityTest {

    /**
     * This assumes the image view holds a BitmapDrawable. The cast fails for any other kind of
     * drawable.
     */
    private static Bitmap shown(PictureWaterActivity activity) {
        return ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
    }

    @Test
    public void drawsTheTypedWatermarkOnThePictureAndSavesIt() throws Exception {
        PictureWaterActivity activity = Pictures.open("图片加水印");
        Pictures.pick(activity, activity.binding.button1, Pictures.png(activity, "a.png", 20, 20));
        Bitmap plain = shown(activity);
        activity.binding.textInputEditText.setText("水印");
        // Typing a watermark puts a new bitmap in the view instead of changing the old one, and
        // the width stays at 20.
        assertNotSame(plain, shown(activity));
        assertEquals(20, shown(activity).getWidth());
        // Robolectric draws no text: the alpha (seekbar1) and size (seekbar3) the renderer is handed as the screen
        // opens must make it visible
        assertTrue(activity.binding.seekbar1.getProgress() > 0 && activity.binding.seekbar3.getProgress() > 0);

        activity.binding.button2.performClick();
        // The saved path is known only once it has been handed to the media scanner, so the test
        // waits for that.
        AppDriver.waitUntil(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().contains("/演示应用/图片/Image-"));
    }

    @Test
    public void emptyTextShowsThePlainPictureAndAnError() throws Exception {
        PictureWaterActivity activity = Robolectric.setupActivity(PictureWaterActivity.class);
        Pictures.pick(activity, activity.binding.button1, Pictures.png(activity, "a.png", 20, 20));
        assertEquals("请输入水印内容", activity.binding.textInputLayout.getError().toString());
        // Pixel (0, 0) of Pictures.png has red 0, green 0 and blue 200 (0xc8) and is opaque. So an
        // unchanged picture shows 0xff0000c8 there.
        assertEquals(0xff0000c8, shown(activity).getPixel(0, 0));
    }

    @Test
    public void aFileThatIsNoPictureKeepsThePictureShown() throws Exception {
        // as on a device, a file the decoder cannot read gives no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        PictureWaterActivity activity = Robolectric.setupActivity(PictureWaterActivity.class);
        Pictures.pick(activity, activity.binding.button1, Pictures.png(activity, "a.png", 20, 20));
        Bitmap picture = shown(activity);
        File text = new File(activity.getCacheDir(), "a.txt");
        Files.writeString(text.toPath(), "不是图片");
        // A text file gives no bitmap, so the view must keep the exact same bitmap object as
        // before.
        Pictures.pick(activity, activity.binding.button1, Uri.fromFile(text));
        assertSame(picture, shown(activity));
    }
}
