package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.battery.BatteryPanel;
import floatwindow.FloatWindow;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Counts only the app's registered receivers that are BatteryPanel.BatteryReceiver, so other
     * receivers cannot change the result.
     */
    private static long batteryReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof BatteryPanel.BatteryReceiver).count();
    }

    @Test
    public void showsTheNotchWithTheBatteryStateAndResizesIt() throws Exception {
        // Granting the overlay permission up front is what lets button2 report success instead of
        // asking.
        ShadowSettings.setCanDrawOverlays(true);
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        AppDriver.chip(tools.binding.twoGroup, "模拟刘海屏").performClick();
        Intent open = shadowOf(tools).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class, open).setup();
        TestActivity activity = controller.get();
        activity.binding.button2.performClick();
        assertEquals("获取权限成功", ShadowToast.getTextOfLatestToast());

        // Showing the notch twice must still leave a single battery receiver registered.
        activity.binding.button1.performClick();
        activity.binding.button1.performClick();
        assertEquals(1, batteryReceivers());
        View panel = FloatWindow.getFloatView();
        float density = activity.getResources().getDisplayMetrics().density;

        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Broadcasts are delivered through the main looper, so it has to run before the panel is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.battery_charging).getVisibility());
        // The capsule width is 120 dp in pixels; at density 2 that is 240.
        assertEquals(Math.round(120 * density), panel.findViewById(R.id.capsule).getLayoutParams().width);

        // Progress 60 becomes a content width of 60 dp, so 120 px at density 2.
        activity.binding.seekbar1.setProgress(60);
        assertEquals(Math.round(60 * density), panel.findViewById(R.id.content).getLayoutParams().width);

        // a file the decoder cannot read (as on a device) leaves the notch's pictures empty
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(activity.getCacheDir(), "a.txt");
        Files.writeString(text.toPath(), "不是图片");
        Pictures.pick(activity, activity.binding.left, Uri.fromFile(text));
        Pictures.pick(activity, activity.binding.right, Uri.fromFile(text));
        assertNull(((ImageView) panel.findViewById(R.id.image1)).getDrawable());
        assertNull(((ImageView) panel.findViewById(R.id.image2)).getDrawable());

        // Destroying the screen must unregister the receiver, bringing the count back to 0.
        controller.destroy();
        assertEquals(0, batteryReceivers());
    }
}
