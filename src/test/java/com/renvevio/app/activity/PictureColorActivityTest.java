package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureColorActivityTest {

    @Test
    public void showsTheColourOfTheTouchedPointAndCopiesIt() throws Exception {
        PictureColorActivity activity = Pictures.open("图片取色");
        Pictures.pick(activity, activity.binding.pick, Pictures.png(activity, "a.png", 3, 2));
        // touch the middle of pixel (2, 1) where the view draws it
        float[] point = {2.5f, 1.5f};
        // The image matrix maps bitmap coordinates to content coordinates; padding is added to get
        // view coordinates.
        activity.binding.img.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to pick a colour.
        activity.binding.img.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                point[0] + activity.binding.img.getPaddingLeft(), point[1] + activity.binding.img.getPaddingTop(), 0));
        // Shown as upper-case #AARRGGBB: red 80 = 0x50, green 40 = 0x28, blue 200 = 0xC8.
        assertEquals("#FF5028C8", activity.binding.textview.getText().toString());

        activity.binding.copy.performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FF5028C8", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void copyingBeforeTouchingAsksForAPoint() {
        PictureColorActivity activity = Robolectric.setupActivity(PictureColorActivity.class);
        // With no point touched yet, copying only hints.
        activity.binding.copy.performClick();
        assertEquals("请先点击图片取色", ShadowToast.getTextOfLatestToast());
    }
}
