package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    private StubServer server;

    /**
     * The server starts before the config is loaded. Both are redone for every test.
     */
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
    public void searchListsEntriesAndTheSpeakerPlaysOne() {
        DictionaryActivity activity = Robolectric.setupActivity(DictionaryActivity.class);
        activity.binding.textInputEditText.setText("明");
        activity.binding.button.performClick();
        // A search for one character lists two entries, the character and a word starting with it.
        // Each row shows the headword, pinyin and meaning.
        AppDriver.waitUntil(() -> activity.binding.rv.getChildCount() == 2);
        assertEquals(List.of("明", "míng", "亮，与暗相对；清楚。", "明日", "míng rì", "明天，今天的下一天。"),
                AppDriver.texts(activity.binding.rv));

        // The media shadow must know the "voices" address before playback. MediaInfo(1000, 0) is a
        // 1000 ms clip with no preparation delay.
        String voice = String.valueOf(((Map<?, ?>) activity.itemList.get(1)).get("voices"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.binding.rv.getChildAt(1).findViewById(com.renvevio.app.R.id.play).performClick();
        MediaPlayer player = activity.mediaPlayer;
        // Playback starts asynchronously, so the test waits on isPlaying.
        AppDriver.waitUntil(player::isPlaying);
    }

    @Test
    public void detailShowsTheExactWord() {
        DictionaryActivity activity = Robolectric.setupActivity(DictionaryActivity.class);
        activity.binding.textInputEditText.setText("明日");
        // The second button looks up the exact word, so a single entry comes back.
        activity.binding.button2.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getChildCount() == 1);
        assertTrue(AppDriver.texts(activity.binding.rv).contains("míng rì"));
    }
}
