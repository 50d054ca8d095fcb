package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen as a library row starts it. */
    private static AppDetailsActivity open(String appid) {
        // The id travels as a string extra named appid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("appid", appid);
        return Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAppDownloadsItAndOpensARelatedOne() {
        AppDetailsActivity activity = open("3");
        RecyclerView related = activity.binding.rv;
        AppDriver.waitUntil(() -> related.getAdapter() != null);
        assertEquals("软件3", activity.binding.name.getText().toString());
        assertEquals("3.3MB\n软件3的简介", activity.binding.textview.getText().toString());
        assertEquals(10, related.getAdapter().getItemCount());
        related.measure(0, 0);
        related.layout(0, 0, 1080, 20000);
        // The row at position 1 is app 2.
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("appid"));

        activity.binding.button.performClick();
        // Runs what the click posted, so the confirm dialog is up before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains("大小：3.3MB\n下载地址：https://lanzou.example.com/iapp3"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The page is loaded only after a reply, so the test waits for it.
        AppDriver.waitUntil(() -> shadowOf(activity.binding.webview).getLastLoadedUrl() != null);
        // The loaded address is a direct download link, not the address shown in the dialog.
        assertEquals("https://download.lanzou.example.com/file/?iapp3", shadowOf(activity.binding.webview).getLastLoadedUrl());
    }

    @Test
    public void anUnknownAppOrAFailedRequestIsToldSo() {
        open("999");
        AppDriver.waitUntil(() -> "软件不存在".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("app.http.server", "127.0.0.1:1");
        open("3");
        AppDriver.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
