package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LanAppListBinder;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void webToolChipOpensItsAddressAndTheMenuCopiesAndOpensIt() {
        // MorseActivity only serves as the screen the chip is handled from. The browser is what it
        // starts.
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        LanAppListBinder.handleAppItem(from, "爱盘搜");
        BrowserActivity activity = AppDriver.next(from);
        // The chip named 爱盘搜 opens this address.
        assertEquals("https://www.aipanso.com", shadowOf(activity.binding.webview).getLastLoadedUrl());

        // clickMenuItem goes through the activity's options menu by item id.
        shadowOf(activity).clickMenuItem(BrowserActivity.MENU_COPY);
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.aipanso.com", clip.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(activity).clickMenuItem(BrowserActivity.MENU_OPEN);
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.aipanso.com", outside.getDataString());
    }

    @Test
    public void aFileLinkIsDownloadedThroughAriaAfterAsking() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("网址", "https://files.example/")).setup().get();
        DownloadListener listener = shadowOf(activity.binding.webview).getDownloadListener();
        // Calling the web view's download listener directly acts as the page starting a file
        // download.
        listener.onDownloadStart("https://files.example/tool.apk", "ua", "attachment; filename=tool.apk",
                "application/vnd.android.package-archive", 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog queues the file. The toast is the only sign of it checked here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("已添加到下载列表", ShadowToast.getTextOfLatestToast());
    }
}
