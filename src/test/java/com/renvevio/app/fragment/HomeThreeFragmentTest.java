package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The settings page, hosted the way a home page is. */
@RunWith(RobolectricTestRunner.class)
public class HomeThreeFragmentTest {

    @Test
    public void opensTheGroupAsksForSupportAndSwitchesTheTheme() throws IOException {
        // The test logic runs on the main thread, so each click's handler has run by the next
        // line, except for work it posts.
        HomeThreeFragment page = HomePages.show(new HomeThreeFragment());
        page.binding.group.performClick();
        // getNextStartedActivity removes the intent it returns. Each later call sees only
        // activities started after this one.
        assertEquals("https://group.example/", shadowOf(page.requireActivity()).getNextStartedActivity().getDataString());

        page.binding.donate.performClick();
        // This runs the tasks the click posted to the main looper, so the dialog exists before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("支持作者"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://donate.example/", shadowOf(page.requireActivity()).getNextStartedActivity().getDataString());
        // A second click opens a new dialog. getLatestDialog returns that one, not the dismissed
        // one.
        page.binding.donate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("将软件分享给亲朋好友使用也是对作者的支持喔！", ShadowToast.getTextOfLatestToast());

        // Flipping the switch, instead of setting a fixed value, fires the change listener
        // whatever state the switch starts in.
        page.binding.theme.setChecked(!page.binding.theme.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.requireContext().getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean("theme", true));
        assertTrue(page.requireActivity().isFinishing());
    }
}
