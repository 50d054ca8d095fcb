package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

    @Test
    public void startsTheShowWithTheChosenTextAndStyle() {
        LedActivity activity = Robolectric.setupActivity(LedActivity.class);
        activity.binding.textInputEditText.setText("生日快乐");
        activity.binding.size.setProgress(200);
        activity.binding.speed.setProgress(30);
        // What the colour picker reports for the text-colour and background buttons.
        activity.onColorSelected(0, Color.YELLOW);
        activity.onColorSelected(1, Color.BLUE);
        // The values go out as extras without being changed: size 200 becomes dx and speed 30
        // becomes sd.
        activity.binding.button.performClick();

        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(LedShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("生日快乐", show.getStringExtra("nr"));
        // getIntExtra falls back to 0. None of the expected colours is 0, so a missing extra fails
        // the check.
        assertEquals(Color.YELLOW, show.getIntExtra("wzys", 0));
        assertEquals(200, show.getIntExtra("dx", 0));
        assertEquals(30, show.getIntExtra("sd", 0));
        assertEquals(Color.BLUE, show.getIntExtra("bjys", 0));
    }

    @Test
    public void emptyTextOnlyAsksForIt() {
        LedActivity activity = Robolectric.setupActivity(LedActivity.class);
        // With no text entered, the screen only shows a toast and starts no other screen.
        activity.binding.button.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
