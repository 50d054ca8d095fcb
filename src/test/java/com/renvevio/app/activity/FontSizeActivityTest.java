package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.renvevio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

    /**
     * Sets the app-op that Settings.System.canWrite checks for this app. It decides whether the
     * screen may write font_scale.
     */
    private static void allowWriteSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void appliesThePickedScaleAndResets() throws Exception {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        FontSizeActivity activity = Robolectric.setupActivity(FontSizeActivity.class);
        // With the permission granted, the permission card stays hidden.
        assertEquals(View.GONE, activity.binding.qxCard.getVisibility());

        // button4 must map to a scale of 1.15. Reset must restore 1.0.
        activity.binding.toggle.check(R.id.button4);
        activity.binding.apply.performClick();
        assertEquals(1.15f, Settings.System.getFloat(activity.getContentResolver(), "font_scale"), 0f);

        activity.binding.reset.performClick();
        assertEquals(1.0f, Settings.System.getFloat(activity.getContentResolver(), "font_scale"), 0f);
    }

    @Test
    public void withoutThePermissionItWritesNothingAndAsksForIt() {
        // MODE_ERRORED denies the write, so the card must be shown.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        FontSizeActivity activity = Robolectric.setupActivity(FontSizeActivity.class);
        assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());

        activity.binding.toggle.check(R.id.button1);
        activity.binding.apply.performClick();
        assertEquals("请授予相关权限后才能够使用", ShadowToast.getTextOfLatestToast());
        // font_scale must still be unset, so the −1 default comes back.
        assertEquals(-1f, Settings.System.getFloat(activity.getContentResolver(), "font_scale", -1f), 0f);

        // The card's button must open the system write-settings page for a result.
        activity.binding.qx.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
    }
}
