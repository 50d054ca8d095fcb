package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void listsTheDeviceFactsAndCopiesThem() {
        DebugActivity activity = Robolectric.setupActivity(DebugActivity.class);
        String info = activity.binding.textview.getText().toString();
        // The info must name the package and show the running API level in the form "(API n)".
        assertTrue(info, info.contains("包名：com.renvevio.app") && info.contains("(API " + Build.VERSION.SDK_INT + ")"));

        // The button must copy exactly the displayed text, with nothing added.
        activity.binding.button.performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
