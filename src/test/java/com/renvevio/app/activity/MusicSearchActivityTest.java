package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.AppDriver;
import com.renvevio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

import me.wcy.lrcview.LrcView;
import app.info.AppDialogUtil;
import server.StubServer;

/**
 * Each test talks to a stub server started fresh beforehand and stopped afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicSearchActivityTest {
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

    /** Opens the screen and sends keyword from its search dialog; returns the dialog. */
    private static AlertDialog search(MusicSearchActivity activity, String keyword) {
        // Lets the search dialog that the screen shows on start get created, so getLatestDialog
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textInputEditText)).setText(keyword);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** The lyric line the view draws highlighted. */
    private static String highlighted(LrcView view) {
        // The view is drawn off-screen, so it needs a size first; 800 x 800 is only room enough
        // for several lines.
        view.layout(0, 0, 800, 800);
        String[] line = new String[1];
        // Records the text painted in white, taken as the highlighted line; if several lines were
        // white, the last drawn wins.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == Color.WHITE) {
                    line[0] = text;
                }
            }
        });
        return line[0];
    }

    @Test
    public void aSearchedSongPlaysWithItsLyricsPausesAndDownloads() {
        MusicSearchActivity activity = Robolectric.setupActivity(MusicSearchActivity.class);
        search(activity, "林夏");
        // Search results arrive asynchronously, so wait for the adapter to fill.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() > 0);
        // Without a measure and layout the RecyclerView binds no view holders, so the row texts
        // and findViewHolderForAdapterPosition would come back empty or null.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 4000);
        // Two results, each row reading title then singer.
        assertEquals(List.of("夏夜星河", "林夏", "雨后", "林夏"), AppDriver.texts(activity.binding.rv));

        // ShadowMediaPlayer accepts only data sources registered beforehand; this one is 236 000
        // ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://music.example/file/331201-128.mp3"),
                new ShadowMediaPlayer.MediaInfo(236_000, 0));
        activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitUntil(activity.mediaPlayer::isPlaying);
        assertEquals("夏夜星河", activity.binding.name.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.downCard.getVisibility());
        assertEquals(R.drawable.pause, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());

        // Opens the lyric dialog, which fills activity.lrcView.
        activity.binding.bottom.performClick();
        LrcView lyrics = activity.lrcView;
        // At playback time zero the title line is highlighted.
        assertEquals("夏夜星河 - 林夏", highlighted(lyrics));
        // Advancing the main-looper clock 7 s moves the playback position, and the highlight moves
        // on to a lyric line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("星河挂在屋檐上", highlighted(lyrics));
        // Closing the lyric dialog must clear lrcView.
        activity.lrcDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.lrcView);

        // The same card toggles pause, and the icon swaps back to play.
        activity.binding.playCard.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());

        activity.binding.downCard.performClick();
        // The save dialog counts as ready only once its jdt view exists.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.jdt) != null);
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        // The default file name is "title - singer.mp3".
        assertEquals("夏夜星河 - 林夏.mp3", ((TextView) save.findViewById(R.id.textInputEditText)).getText().toString());
        save.findViewById(R.id.button2).performClick();
        // The media scan is requested only after the file is written.
        AppDriver.waitUntil(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved, saved.endsWith("/示例应用/音乐/夏夜星河 - 林夏.mp3"));
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void aSongWithoutDetailsClosesTheLoadingDialog() {
        MusicSearchActivity activity = Robolectric.setupActivity(MusicSearchActivity.class);
        search(activity, "无名");
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() > 0);
        AppDriver.row(activity.binding.rv, 0).performClick();
        AppDriver.waitUntil(() -> !AppDialogUtil.isShowing());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAFailedSearchSaysSo() {
        MusicSearchActivity activity = Robolectric.setupActivity(MusicSearchActivity.class);
        // An empty keyword leaves the dialog open with an error.
        AlertDialog dialog = search(activity, "");
        assertEquals("请输入歌曲或歌手", ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(dialog.isShowing());

        // Points search at an endpoint that fails, so the failure toast shows and the list stays
        // empty.
        FirstActivity.config.put("音乐搜索接口", "http://music.example/missing.php");
        search(activity, "林夏");
        AppDriver.waitUntil(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
    }
}
