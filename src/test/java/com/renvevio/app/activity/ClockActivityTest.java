package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void showsTheTimeInLandscapeWithTheScreenKeptOn() {
        ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
        String shown = activity.binding.clock.getText().toString();
        // The text must be HH:mm:ss, for example "09:05:07".
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        // Only HH:mm is compared with the current time, because the seconds can change between the
        // activity's formatting and this check.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), shown.substring(0, 5));
        // The window must keep the screen on.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The activity asks for sensor-driven landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
