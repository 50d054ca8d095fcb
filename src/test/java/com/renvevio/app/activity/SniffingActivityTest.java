package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SniffingActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        AppDriver.host();
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String clipboard(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The sniffing screen as the home page's 资源嗅探 dialog starts it, after the page loaded the given resources. */
    private static SniffingActivity sniff(String... resources) {
        // Opened with the 網址 extra the way the home page starts it, and the WebView must load
        // exactly that address.
        SniffingActivity activity = Robolectric.buildActivity(SniffingActivity.class,
                new Intent().putExtra("网址", "https://site.example/page")).setup().get();
        assertEquals("https://site.example/page", shadowOf(activity.binding.webview).getLastLoadedUrl());
        // what the WebView does while the page loads
        WebViewClient client = shadowOf(activity.binding.webview).getWebViewClient();
        for (String url : resources) {
            client.onLoadResource(activity.binding.webview, url);
        }
        return activity;
    }

    @Test
    public void thePagesPicturesVideosAndAudioAreListedToCopyOrSave() {
        // a.jpg is reported twice, and app.js is neither picture, video nor audio. The tabs read
        // 2, 1 and 1, so repeats are dropped and other resources are ignored.
        SniffingActivity activity = sniff("https://site.example/img/a.jpg", "https://site.example/app.js",
                "https://site.example/img/b.png", "https://site.example/img/a.jpg", "https://cdn.example/v/c.mp4",
                "https://cdn.example/m/d.mp3");
        AppDriver.waitUntil(() -> AppDriver.texts(activity.binding.tabs).equals(List.of("图片(2)", "视频(1)", "音频(1)")));
        assertEquals(2, activity.binding.imageRv.getAdapter().getItemCount());

        AppDriver.row(activity.binding.imageRv, 1).performClick();
        // Runs queued main-thread work so the row's dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog image = (AlertDialog) ShadowDialog.getLatestDialog();
        image.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // the two pictures are listed in the order their checks answer
        assertTrue(clipboard(activity), List.of("https://site.example/img/a.jpg", "https://site.example/img/b.png")
                .contains(clipboard(activity)));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The positive button closes this dialog and brings up the save dialog.
        image.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(image.isShowing());
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保存图片"));

        activity.binding.tabs.getTabAt(1).select();
        AppDriver.row(activity.binding.videoRv, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File saved = Pictures.saveFromDialog();
        assertTrue(saved.getPath(), saved.getPath().contains("/示例应用/视频/Video-") && saved.length() > 0);
    }

    @Test
    public void anAudioPlaysWhileItsDialogIsUp() {
        SniffingActivity activity = sniff("https://cdn.example/m/d.mp3");
        // audioList fills asynchronously. Until it does, the audio tab has no row to click.
        AppDriver.waitUntil(() -> activity.audioList.size() == 1);
        // Robolectric's MediaPlayer needs media info registered for a source before it can prepare
        // it. Here the length is 5000 ms and there is no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/m/d.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Each player is collected as it is created, so the one the dialog starts can still be
        // checked after the dialog is gone.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity.binding.tabs.getTabAt(2).select();
        AppDriver.row(activity.binding.audioRv, 0).performClick();
        AppDriver.waitUntil(() -> players.get(0).isPlaying());
        AlertDialog audio = (AlertDialog) ShadowDialog.getLatestDialog();
        audio.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("https://cdn.example/m/d.mp3", clipboard(activity));
        // The negative button closes the dialog and must release the player: END state, not just
        // paused.
        audio.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isShowing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void aDownloadThePageStartsIsSaved() {
        SniffingActivity activity = sniff();
        // The arguments are URL, user agent, content disposition, MIME type and length. The saved
        // file keeps the name tool.zip.
        shadowOf(activity.binding.webview).getDownloadListener().onDownloadStart("https://files.example/tool.zip", "ua",
                "attachment; filename=tool.zip", "application/zip", 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File saved = Pictures.saveFromDialog();
        assertTrue(saved.getPath(), saved.getPath().endsWith("/示例应用/文件/tool.zip") && saved.length() > 0);
    }

    @Test
    public void theToolChipIsForMembers() {
        // Here the tool list sends the 资源嗅探 tap to VipActivity with a toast, not to the sniffing
        // screen.
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        app.dialog.LanAppListBinder.handleAppItem(tools, "资源嗅探");
        assertEquals(VipActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请开通会员后使用", ShadowToast.getTextOfLatestToast());
    }
}
