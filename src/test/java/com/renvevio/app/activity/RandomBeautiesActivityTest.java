package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {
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

    @Test
    public void playsAClipAndTheButtonPlaysAnother() {
        // Each clip is registered with the shadow player as lasting 5000 ms with no preparation
        // delay. The shadow player cannot play an unregistered source.
        for (int n = 1; n <= 2; n++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/clips/" + n + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        List<MediaPlayer> players = new ArrayList<>();
        // Players are recorded in the order they are created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        RandomBeautiesActivity activity = Pictures.open("随机美女视频");
        AppDriver.waitUntil(activity.binding.videoview::isPlaying);
        assertEquals(DataSource.toDataSource("https://video.example/clips/1.mp4"), shadowOf(players.get(0)).getDataSource());

        activity.binding.button.performClick();
        // The button must create a second player for the next clip.
        AppDriver.waitUntil(() -> players.size() == 2 && activity.binding.videoview.isPlaying());
        assertEquals(DataSource.toDataSource("https://video.example/clips/2.mp4"), shadowOf(players.get(1)).getDataSource());
    }
}
