package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlacardActivityTest {

    @Test
    public void drawsTheSignAndSavesItToTheGallery() {
        AppDriver.host();
        PlacardActivity activity = Robolectric.setupActivity(PlacardActivity.class);
        activity.binding.textInputEditText.setText("今天也要开心鸭！一起加油");
        // Pressing the button draws the board. With two lines of text it is 40 + 112 + 300 = 452
        // px tall.
        activity.binding.button.performClick();
        // Two lines of text make the board 56 px taller than one.
        assertEquals(40 + 2 * 56 + 300, ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap().getHeight());

        activity.binding.save.performClick();
        // listFiles returns null if the Placard folder was never created. The folder must also
        // hold exactly this one file.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Placard").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
