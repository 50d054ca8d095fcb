package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MorseActivityTest {

    @Test
    public void encodesDecodesAndCopiesTheResult() {
        MorseActivity activity = Robolectric.setupActivity(MorseActivity.class);
        activity.binding.textInputEditText.setText("SOS 1");
        activity.binding.button2.performClick();
        // Letters are separated by spaces and words by " / ".
        assertEquals("... --- ... / .----", activity.binding.textview.getText().toString());

        activity.binding.textInputEditText.setText("... --- ... / .----");
        activity.binding.button1.performClick();
        assertEquals("SOS 1", activity.binding.textview.getText().toString());

        activity.binding.copy.performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SOS 1", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyInputOnlyAsksForText() {
        MorseActivity activity = Robolectric.setupActivity(MorseActivity.class);
        // Pre-filled so the test can show that an empty input leaves the previous result
        // untouched.
        activity.binding.textview.setText("SOS");
        activity.binding.button2.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("SOS", activity.binding.textview.getText().toString());
    }

    @Test
    public void unknownSignalsShowTheFailureText() {
        MorseActivity activity = Robolectric.setupActivity(MorseActivity.class);
        // Seven dashes match no letter or digit, so the screen shows the failure text rather than
        // an empty or partial result.
        activity.binding.textInputEditText.setText("-------");
        activity.binding.button1.performClick();
        assertEquals("解密失败", activity.binding.textview.getText().toString());
    }
}
