package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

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

/**
 * Each test gets its own stub server, started before and stopped after, so no request reaches a
 * server from another test.
 */
@RunWith(RobolectricTestRunner.class)
public class LanAppDetailsActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen as a file row of the Lanzou library starts it. */
    private static LanAppDetailsActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanAppDetailsActivity.class)
                .putExtra("title", "扫码工具").putExtra("size", "2.1 M").putExtra("time", "2026-10-15")
                .putExtra("image", "https://image.woozooo.com/image/ico/apk.png").putExtra("url", url).putExtra("position", 0);
        return Robolectric.buildActivity(LanAppDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void resolvesTheDownloadAddressAndOpensIt() {
        LanAppDetailsActivity activity = open("https://lanzou.example.com/iAbc102");
        assertTrue(AppDriver.texts(activity.binding.getRoot()).containsAll(java.util.List.of("扫码工具", "2.1 M", "2026-10-15")));
        // This button opens the page address exactly as passed in, without resolving it.
        activity.binding.button2.performClick();
        assertEquals("https://lanzou.example.com/iAbc102", shadowOf(activity).getNextStartedActivity().getDataString());

        // This button resolves the download address over the network. The result dialog appears
        // later, so the wait also checks for the "下载地址" text to avoid picking up some earlier
        // dialog.
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载地址"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("https://download.lanzou.example.com/file/?iAbc102"));
        // The positive button hands the resolved address, not the page address, to an ACTION_VIEW
        // intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.lanzou.example.com/file/?iAbc102", download.getDataString());
    }

    @Test
    public void aPageWithoutADownloadIsToldSo() {
        // The stub serves this address as a folder page. It has no download link, so resolving
        // fails and only a toast reports it.
        LanAppDetailsActivity activity = open("https://lanzou.example.com/b0tools");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> "获取下载地址失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
