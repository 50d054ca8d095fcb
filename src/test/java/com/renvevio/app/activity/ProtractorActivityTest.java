package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    @Test
    public void measuresTheAngleBetweenTheArmsOverTheCamera() {
        // Camera permission is granted before the screen is set up, so the camera preview is
        // shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProtractorActivity activity = Robolectric.setupActivity(ProtractorActivity.class);
        assertEquals(View.VISIBLE, activity.binding.camera.getVisibility());
        // The arm starts at 90°.
        assertEquals("90°", activity.binding.textview.getText().toString());

        // Up and to the left of the centre at 45°: the nearer arm (at 90°) moves to 135°.
        View protractor = activity.binding.protractor;
        // The point is 50 px left of and 50 px above the bottom centre: atan2(50, -50) = 135°.
        float x = protractor.getWidth() / 2f - 50;
        float y = protractor.getHeight() - 50;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to move the arm.
        protractor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("135°", activity.binding.textview.getText().toString());
    }
}
