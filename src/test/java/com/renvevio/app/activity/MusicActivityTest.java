package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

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

import java.time.Duration;
import java.util.List;

import app.info.AppDialogUtil;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Reloaded for every test, because anEmptyKeywordIsRefusedAndAFailedSearchSaysSo
        // overwrites an entry of FirstActivity.config.
        AppDriver.loadConfig();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aSearchedSongPlaysInADialogWhoseSeekBarFollowsAndMovesIt() {
        MusicActivity activity = Robolectric.setupActivity(MusicActivity.class);
        activity.binding.textInputEditText.setText("北岛");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() > 0);
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 4000);
        // Each row gives the title, then the artist.
        assertEquals(List.of("远行", "北岛乐队", "晴川旧梦", "北岛乐队"), AppDriver.texts(activity.binding.rv));

        // The shadow MediaPlayer can prepare only a source it has media info for. The 258 000 ms
        // duration becomes the seek bar's max, so the bar counts milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://music.example/file/405117-128.mp3"),
                new ShadowMediaPlayer.MediaInfo(258_000, 0));
        activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitUntil(activity.mediaPlayer::isPlaying);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).containsAll(List.of("远行", "北岛乐队 · 远行")));
        SeekBar bar = activity.seekBar;
        assertEquals(258_000, bar.getMax());
        // Two seconds of main-looper time. The 1 500 ms threshold allows for the interval between
        // progress updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(bar.getProgress() >= 1_500);

        // setProgress alone does not seek. The player only jumps when tracking stops, as when a
        // finger lifts.
        bar.setProgress(60_000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 60_000);

        // The positive button both closes the dialog and stops playback.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void aSongWithoutDetailsClosesTheLoadingDialog() {
        MusicActivity activity = Robolectric.setupActivity(MusicActivity.class);
        // This keyword returns a row without playable details. The loading dialog still has to
        // close.
        activity.binding.textInputEditText.setText("无名");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() > 0);
        AppDriver.row(activity.binding.rv, 0).performClick();
        AppDriver.waitUntil(() -> !AppDialogUtil.isShowing());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAFailedSearchSaysSo() {
        MusicActivity activity = Robolectric.setupActivity(MusicActivity.class);
        activity.binding.button.performClick();
        assertEquals("请输入歌曲或歌手", ShadowToast.getTextOfLatestToast());

        // Pointing the search at a missing path makes it fail. The toast appears, and the list
        // stays at 0 rows.
        FirstActivity.config.put("音乐接口", "http://music.example/missing.php");
        activity.binding.textInputEditText.setText("北岛");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
    }
}
