package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs on Robolectric, so the WebView is a shadow that records loads and exposes the download
 * listener the activity set.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserXbActivityTest {

    @Test
    public void aFileLinkAsksAndCopiesOrDownloadsIt() {
        // The "网址" extra is the address the activity opens at start.
        BrowserXbActivity activity = Robolectric.buildActivity(BrowserXbActivity.class,
                new Intent().putExtra("网址", "https://files.example/")).setup().get();
        assertEquals("https://files.example/", shadowOf(activity.binding.webview).getLastLoadedUrl());
        String file = "https://files.example/book.pdf";
        // The download listener is called as the page would offer a file.
        shadowOf(activity.binding.webview).getDownloadListener().onDownloadStart(file, "ua", "", "application/pdf", 1);
        // The choice dialog is posted to the main looper, so the looper is drained before the
        // latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button copies the file's address instead of downloading it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(file, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // A second offer shows a fresh dialog. Its positive button queues the download and
        // confirms with a toast.
        shadowOf(activity.binding.webview).getDownloadListener().onDownloadStart(file, "ua", "", "application/pdf", 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("已添加至下载列表", ShadowToast.getTextOfLatestToast());
    }
}
