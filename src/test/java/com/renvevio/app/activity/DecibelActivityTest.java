package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecibelActivityTest {

    /**
     * The audio source is set statically on the shadow, so it is cleared after each test to keep
     * it from reaching the next one.
     */
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void showsTheLevelAtTheMicrophone() {
        // A square wave of amplitude 1000: RMS 1000, 20·log10(1000) = 60 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? 1000 : -1000);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so the reading thread can still see it.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // The permission is granted before the activity is built, so it starts measuring instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<DecibelActivity> controller = Robolectric.buildActivity(DecibelActivity.class).setup();
        DecibelActivity activity = controller.get();
        AppDriver.waitUntil(() -> activity.binding.textview.getText().toString().equals("60 dB"));
        // Every read has the same level, so the minimum, average and maximum must all be 60 dB.
        assertEquals("最小 60 dB · 平均 60 dB · 最大 60 dB", activity.binding.stats.getText().toString());
        // The activity is paused before tearDown clears the source.
        controller.pause();
    }

    @Test
    public void aRefusalExplainsAndAsksAgain() {
        DecibelActivity activity = Robolectric.setupActivity(DecibelActivity.class);
        // A denial is delivered directly with request code 1.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要录音权限才能测量", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(activity).clearNextStartedActivities();
        // The positive button must close the dialog and request the recording permission again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, dialog.isShowing());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
