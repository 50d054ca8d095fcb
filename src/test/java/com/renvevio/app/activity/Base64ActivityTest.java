package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64ActivityTest {

    @Test
    public void encodesDecodesAndCopies() {
        Base64Activity activity = Robolectric.setupActivity(Base64Activity.class);
        activity.binding.textInputEditText.setText("你好 abc");
        activity.binding.button1.performClick();
        // In UTF-8, 你好 is 6 bytes, and " abc" brings the total to 10. Ten bytes need four 3-byte
        // groups, so 16 characters, the last group padded with ==.
        assertEquals("5L2g5aW9IGFiYw==", activity.binding.textview.getText().toString());
        activity.binding.textInputEditText.setText("5L2g5aW9IGFiYw==");
        activity.binding.button2.performClick();
        assertEquals("你好 abc", activity.binding.textview.getText().toString());
        // Copy takes the text currently shown, which is the decoded result.
        activity.binding.copy.performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好 abc", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
