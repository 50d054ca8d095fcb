package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class PictureColorMakeActivityTest {

    @Test
    public void fillsThePictureWithTheChosenColourAndSavesIt() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        // Opens the screen through its chip on the tools screen, as a user would.
        AppDriver.chip(tools.binding.threeGroup, "纯色图制作").performClick();
        PictureColorMakeActivity activity = AppDriver.next(tools);
        activity.binding.color.performClick();
        // Idles the looper so the committed dialog fragment can be found by tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ColorPickerDialog dialog = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        assertNotNull(dialog);
        // Size is set before the colour is chosen; the bitmap takes its size when the colour is
        // selected.
        activity.binding.width.setText("30");
        activity.binding.height.setText("20");
        // what the dialog hands its listener when a colour is chosen
        activity.onColorSelected(0, 0xff336699);
        Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // The far corner (29, 19) shows the fill covers the whole 30 x 20 bitmap.
        assertEquals(0xff336699, shown.getPixel(29, 19));

        // This button saves the picture.
        activity.binding.button.performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().contains("/示例应用/Image-"));
    }

    @Test
    public void aBadSizeIsRefusedAndNothingSaved() {
        PictureColorMakeActivity activity = Robolectric.setupActivity(PictureColorMakeActivity.class);
        // 0 lies outside the accepted 1-4096.
        activity.binding.width.setText("0");
        activity.binding.button.performClick();
        assertEquals("请输入1-4096", String.valueOf(activity.binding.widthLayout.getError()));
        // A refused size saves nothing.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
