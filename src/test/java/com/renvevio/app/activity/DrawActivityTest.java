package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {

    /**
     * A down and an up at different points make one stroke. Both events use the same timestamp.
     */
    private static void stroke(DrawActivity activity, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        activity.binding.board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        activity.binding.board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void drawsWithThePickedSizeAndSavesThePicture() {
        DrawActivity activity = Robolectric.setupActivity(DrawActivity.class);
        // Saving an empty board only shows a toast. If it wrote a file, the count of one saved
        // picture below would fail.
        activity.binding.save.performClick();
        assertEquals("画板是空的", ShadowToast.getTextOfLatestToast());

        activity.binding.size.performClick();
        // The size dialog is posted, so the looper is drained before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(com.renvevio.app.R.id.seekbar)).setProgress(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The colour is set through the picker's callback directly, as opaque red ARGB.
        activity.onColorSelected(0, 0xFFFF0000);
        stroke(activity, 10, 10, 100, 100);

        assertEquals(1, activity.binding.board.getStrokes().size());
        assertEquals(30f, activity.binding.board.getStrokes().get(0).width, 0f);
        assertEquals(0xFFFF0000, activity.binding.board.getStrokes().get(0).color);

        // The save must write one non-empty file into the app's Pictures folder and toast its
        // absolute path.
        activity.binding.save.performClick();
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("已保存到" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // Clearing must remove every stroke.
        activity.binding.clear.performClick();
        assertEquals(0, activity.binding.board.getStrokes().size());
    }
}
