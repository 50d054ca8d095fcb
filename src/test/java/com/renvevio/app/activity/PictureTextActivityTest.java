package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureTextActivityTest {

    @Test
    public void redrawsThePickedPictureAsCharactersCopiesAndSaves() throws Exception {
        PictureTextActivity activity = Pictures.open("图片文字化");
        // cells of 1 x 2 pixels; mean brightness 34, 46, 58 of 256 over the ten default characters
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 2));
        // Two pixel rows make one cell row, ending in a newline; with ten characters, 34 x 10 /
        // 256 = 1, 46 gives 1 and 58 gives 2.
        assertEquals("%%#\n", activity.binding.textview.getText().toString());

        activity.binding.copy.performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("%%#\n", clip.getPrimaryClip().getItemAt(0).getText().toString());
        activity.binding.save.performClick();
        // The character picture saves as .png.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().endsWith(".png"));
    }

    @Test
    public void typedCharactersReplaceTheDefaultOnes() throws Exception {
        PictureTextActivity activity = Robolectric.setupActivity(PictureTextActivity.class);
        // Typed before picking, so the conversion on pick uses these characters.
        activity.binding.textInputEditText.setText("XY");
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 2));
        // With two characters, 34 x 2 / 256, 46 x 2 / 256 and 58 x 2 / 256 are all 0, so every
        // cell is X.
        assertEquals("XXX\n", activity.binding.textview.getText().toString());
    }

    @Test
    public void copyingBeforePickingAsksForAPicture() {
        PictureTextActivity activity = Robolectric.setupActivity(PictureTextActivity.class);
        // Copying before picking only hints.
        activity.binding.copy.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
