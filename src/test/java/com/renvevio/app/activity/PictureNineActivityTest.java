package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureNineActivityTest {

    private static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void cutsThePickedPictureIntoNineTilesAndSavesThem() throws Exception {
        PictureNineActivity activity = Pictures.open("九宫格切图");
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 3));
        // Cutting runs asynchronously; the result shows and the progress view hides.
        AppDriver.waitUntil(() -> activity.binding.layoutResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.layoutProgress.getVisibility());
        // tile 6 is row 1, column 2: red 80, green 40
        assertEquals(0xff5028c8, pixel(activity.binding.tile6));
        // Clicking a tile shows it in the large view.
        activity.binding.tile6.performClick();
        assertEquals(0xff5028c8, pixel(activity.binding.img));

        activity.binding.save.performClick();
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast names the folder the tiles went to.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/示例应用"));
        // One media scan per tile.
        assertEquals(9, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    @Test
    public void savingBeforePickingAsksForAPicture() {
        PictureNineActivity activity = Robolectric.setupActivity(PictureNineActivity.class);
        activity.binding.save.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
