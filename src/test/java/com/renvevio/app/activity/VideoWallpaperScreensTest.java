package com.renvevio.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.videowallpaper.VideoLiveWallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.info.AppDialogUtil;
import server.StubServer;
import util.FileUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperScreensTest.Wallpapers.class)
public class VideoWallpaperScreensTest {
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

    @Test
    public void categoriesOpenPagedVideosThatPlayOrSave() {
        VideoWallpaperOneActivity one = Pictures.open("视频壁纸大全");
        AppDriver.waitUntil(() -> one.binding.rv.getAdapter() != null);
        assertEquals("自然", AppDriver.texts(AppDriver.row(one.binding.rv, 0)).get(0));
        AppDriver.row(one.binding.rv, 0).performClick();
        VideoWallpaperTwoActivity two = AppDriver.next(one);
        assertEquals("自然", two.binding.ctl.getTitle().toString());
        AppDriver.waitUntil(() -> two.binding.rv.getAdapter() != null);
        // The first page holds 30 videos and the next adds 5, making 35.
        assertEquals(30, two.binding.rv.getAdapter().getItemCount());
        two.binding.srl.autoLoadMore();
        AppDriver.waitUntil(() -> two.binding.rv.getAdapter().getItemCount() == 35);

        // Row 32 is the 33rd video, so its address ends in 33.mp4 and its subtitle reads "自然 33".
        String video = "http://video.adesk.com/59b25abbe7bce76bc834198a/33.mp4";
        // The media info gives the player a 5000 ms clip with no preparation delay, so it can
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        AppDriver.row(two.binding.rv, 32).performClick();
        VideoWallpaperPlayerActivity player = AppDriver.next(two);
        assertEquals(video, player.getIntent().getStringExtra("url"));
        assertEquals("自然 33", player.binding.ctl.getSubtitle().toString());
        AppDriver.waitUntil(player.binding.videoview::isPlaying);

        // A long press opens the save dialog, which writes the file under the app's video folder.
        AppDriver.row(two.binding.rv, 32).performLongClick();
        File saved = Pictures.saveFromDialog();
        assertTrue(saved.getPath(), saved.getPath().contains("/示例应用/视频/Video-") && saved.getPath().endsWith(".mp4"));
    }

    @Test
    public void aPullAfterAFailedFirstPageLoadsThatPage() {
        // The configured server is kept so it can be put back after the failed first page.
        String server = System.getProperty("app.http.server");
        // nothing answers on port 1: the first page fails
        System.setProperty("app.http.server", "127.0.0.1:1");
        VideoWallpaperTwoActivity two = Robolectric.buildActivity(VideoWallpaperTwoActivity.class,
                new Intent().putExtra("bt", "自然").putExtra("id", "59b25abbe7bce76bc834198a")).setup().get();
        // The loading dialog closing marks the failed first request as finished.
        AppDriver.waitUntil(() -> !AppDialogUtil.isShowing());
        System.setProperty("app.http.server", server);
        // The first pull after the failure loads page one (30 videos), and only the next pull
        // reaches 35.
        AppDriver.loadMore(two.binding.srl);
        assertEquals(30, two.binding.rv.getAdapter().getItemCount());
        AppDriver.loadMore(two.binding.srl);
        assertEquals(35, two.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void aPickedVideoIsAppliedAsTheLiveWallpaper() throws Exception {
        VideoWallpaperActivity activity = Pictures.open("桌面视频壁纸");
        activity.binding.button2.performClick();
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());
        // A cancelled pick (null) must not choose a video.
        Pictures.pick(activity, activity.binding.button1, null);

        File clip = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        Pictures.pick(activity, activity.binding.button1, Uri.fromFile(clip));
        // After button4, no "unmute" file may be left in the storage folder.
        activity.binding.button4.performClick();
        assertFalse(new File(FileUtils.getStorageDir(), "unmute").exists());
        activity.binding.button2.performClick();
        // Applying copies the picked bytes into file.mp4 in the storage folder, the file the live
        // wallpaper plays.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(FileUtils.getStorageDir(), "file.mp4").toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, VideoLiveWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void theLiveWallpaperLoopsTheVideoAndTurnsItsSoundOnAndOff() throws Exception {
        File video = new File(FileUtils.getStorageDir(), "file.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener collects every player made, so the engine's own player can be
        // inspected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        WallpaperService.Engine engine = Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        // The engine is driven by hand; playback starts once the surface exists.
        engine.onCreate(surface.getHolder());
        engine.onSurfaceCreated(surface.getHolder());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(video.getPath()), player.getDataSource());
        assertTrue(players.get(0).isLooping());
        // The wallpaper starts muted, with volume 0.
        assertEquals(0f, player.getLeftVolume(), 0f);

        Context app = RuntimeEnvironment.getApplication();
        // A broadcast with music set to true turns the volume up to 1; idling the main looper
        // delivers it.
        app.sendBroadcast(new Intent(VideoLiveWallpaper.ACTION_MUSIC).putExtra("music", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, player.getLeftVolume(), 0f);
        // Destroying the surface must release the player, leaving it in the END state.
        engine.onSurfaceDestroyed(surface.getHolder());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
