package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.AppDriver;
import com.renvevio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
public class MusicKwActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static AlertDialog searchDialog() {
        // The search dialog opens from work queued on the main looper, so the looper is drained
        // before looking for it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aKeywordChipListsSongsAndATappedOnePlaysPausesAndDownloads() {
        MusicKwActivity activity = Pictures.open("音乐搜索器");
        ChipGroup chips = searchDialog().findViewById(R.id.chipGroup);
        assertEquals("晴川", ((TextView) chips.getChildAt(0)).getText().toString());
        // Tapping the first chip searches for its keyword without anything being typed.
        chips.getChildAt(0).performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() > 0);
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 4000);
        assertEquals(List.of("晴天的风", "晴川", "海边小镇", "晴川", "晴川旧梦", "北岛乐队"), AppDriver.texts(activity.binding.rv));

        // Registered before the row is tapped. The 180 000 ms duration becomes the progress bar's
        // max.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://music.example/file/228908-128.mp3"),
                new ShadowMediaPlayer.MediaInfo(180_000, 0));
        activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitUntil(activity.mediaPlayer::isPlaying);
        // Three seconds of main-looper time. The 2 500 ms threshold allows for the interval
        // between progress updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(180_000, activity.binding.progressBar.getMax());
        assertTrue(activity.binding.progressBar.getProgress() >= 2_500);
        // While playing, the button shows the pause icon. Tapping playLayout pauses playback and
        // switches the icon to play.
        assertEquals(R.drawable.pause, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());

        activity.binding.playLayout.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());

        activity.binding.downCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
        // The download offers 320kbps and suggests the file name "title - artist.mp3".
        assertEquals("音质：320kbps mp3 7.03Mb", ((TextView) download.findViewById(android.R.id.message)).getText().toString());
        assertEquals("晴天的风 - 晴川.mp3", ((TextView) download.findViewById(R.id.textInputEditText)).getText().toString());
        download.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> "已添加至下载列表".equals(ShadowToast.getTextOfLatestToast()));
        DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        // The download uses the 320 address, while playback used the 128 one for the same song.
        assertEquals("http://music.example/file/228908-320.mp3", shadowOf(request).getUri().toString());
        assertEquals("晴天的风 - 晴川.mp3", shadowOf(request).getDestination().getLastPathSegment());
    }

    @Test
    public void aSongWithoutDetailsClosesTheLoadingDialog() {
        MusicKwActivity activity = Pictures.open("音乐搜索器");
        AlertDialog search = searchDialog();
        ((TextView) search.findViewById(R.id.textInputEditText)).setText("无名");
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() > 0);
        // A row without playable details must still close the loading dialog.
        AppDriver.row(activity.binding.rv, 0).performClick();
        AppDriver.waitUntil(() -> !AppDialogUtil.isShowing());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAFailedSearchSaysSo() {
        MusicKwActivity activity = Pictures.open("音乐搜索器");
        AlertDialog search = searchDialog();
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty keyword sets an error on the field and keeps the dialog open, instead of
        // showing a toast.
        assertEquals("请输入歌曲或歌手", ((TextInputLayout) search.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(search.isShowing());

        // Pointing the search at a missing path makes it fail. The failure toast appears, and the
        // list stays empty.
        FirstActivity.config.put("音乐搜索器接口", "http://music.example/missing.php");
        ((TextView) search.findViewById(R.id.textInputEditText)).setText("晴川");
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
    }
}
