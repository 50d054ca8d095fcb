package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {

    @Test
    public void generatesTheCountAndCopiesATappedNumber() {
        RandomActivity activity = Robolectric.setupActivity(RandomActivity.class);
        // The minimum and maximum are both 7, so every generated number is 7 and the result is
        // fixed. seekbar1 sets how many numbers to generate.
        activity.binding.textInputEditText1.setText("7");
        activity.binding.textInputEditText2.setText("7");
        activity.binding.seekbar1.setProgress(3);
        activity.binding.button1.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getChildCount() == 3);
        assertEquals(List.of("7", "7", "7"), AppDriver.texts(activity.binding.rv));
        // Tapping a row puts its number on the clipboard.
        activity.binding.rv.getChildAt(0).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("7", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aMaximumBelowTheMinimumIsRefused() {
        RandomActivity activity = Robolectric.setupActivity(RandomActivity.class);
        activity.binding.textInputEditText1.setText("9");
        activity.binding.textInputEditText2.setText("3");
        activity.binding.button1.performClick();
        // The error goes on the maximum's field.
        assertEquals("最大值不能小于最小值", activity.binding.textInputLayout2.getError().toString());
        // A bound that is only a minus sign is no number.
        activity.binding.textInputEditText1.setText("-");
        activity.binding.button1.performClick();
        assertEquals("请输入有效的整数", ShadowToast.getTextOfLatestToast());
    }
}
