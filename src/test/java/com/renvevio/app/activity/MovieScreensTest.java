package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.renvevio.app.AppDriver;
import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.activity.movie.activity.MovieDetailsActivity;
import com.renvevio.app.activity.movie.activity.MovieSearchActivity;
import com.renvevio.app.activity.movie.activity.PlayerActivity;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MovieScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        Videos.setUp();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The list of the pager's page-th page, once it has rows. */
    @SuppressWarnings("unchecked")
    private static FragmentMovieBinding page(FragmentActivity activity, int page) {
        // Pager pages are found by the tag "f" + position. The fragment exists only after the
        // pager has created it, hence the wait.
        AppDriver.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + page) != null);
        BaseFragment<FragmentMovieBinding> fragment =
                (BaseFragment<FragmentMovieBinding>) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        AppDriver.waitUntil(() -> fragment.binding.rv.getAdapter() != null);
        // Without a layout pass no rows are bound, and AppDriver.texts would find nothing.
        fragment.binding.rv.measure(0, 0);
        fragment.binding.rv.layout(0, 0, 1000, 4000);
        return fragment.binding;
    }

    @Test
    public void theToolNeedsMembership() {
        // Opened from the tool list without membership, the screen only shows a toast.
        Pictures.open("影视大全");
        assertEquals("请开通会员后使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListedFilmIsFoundAndItsEpisodePlays() {
        // Started directly, the movie screen skips the membership check met in
        // theToolNeedsMembership.
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, new Intent()).setup().get();
        assertEquals("热门剧集", movies.binding.tabs.getTabAt(2).getText());
        FragmentMovieBinding hot = page(movies, 0);
        // Each row gives its rating, then its title, so the texts alternate.
        assertEquals(List.of("8.1分", "星河彼岸", "7.6分", "山海之间", "7.2分", "午夜列车", "9.0分", "星光旅馆"),
                AppDriver.texts(hot.rv));

        // Tapping a listed film searches for it by name on a new screen. Tab 1 there is the
        // fallback source.
        Videos.clickRow(hot.rv, 0);
        MovieSearchActivity search = AppDriver.next(movies);
        assertEquals("备用影视", search.binding.tabs.getTabAt(1).getText());
        FragmentMovieBinding found = page(search, 0);
        assertTrue(AppDriver.texts(found.rv).containsAll(List.of("星河彼岸", "HD")));
        // The search must match exactly one film, not the whole list.
        assertEquals(1, found.rv.getAdapter().getItemCount());

        Videos.clickRow(found.rv, 0);
        MovieDetailsActivity details = AppDriver.next(search);
        assertEquals("一艘飞船穿越星河寻找新家园。", details.binding.content.getText().toString());
        Videos.clickRow(details.binding.rv, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button copies the episode address, and the positive button plays it.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://vod.example/101/index.m3u8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Registered before the episode is tapped again, so playback has a stream to open.
        Videos.stream("https://vod.example/101/index.m3u8");
        Videos.clickRow(details.binding.rv, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PlayerActivity player = AppDriver.next(details);
        assertEquals("星河彼岸 正片", player.binding.ctl.getSubtitle());
        AppDriver.waitUntil(player.binding.videoview::isPlaying);
        player.binding.button2.performClick();
        // button2 hands the current stream to another app through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, shadowOf(player).getNextStartedActivity().getAction());
    }

    @Test
    public void searchTakesATypedName() {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, new Intent()).setup().get();
        movies.binding.search.performClick();
        MovieSearchActivity search = AppDriver.next(movies);
        FragmentMovieBinding all = page(search, 0);
        // Waits for the first load to settle, so the count awaited below comes from the typed
        // search.
        AppDriver.waitUntil(() -> all.srl.getState() == RefreshState.None);
        // The field's end icon starts the search. With no name typed, it only shows a toast.
        search.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("请输入影视名称", ShadowToast.getTextOfLatestToast());

        search.binding.textInputEditText.setText("长街");
        search.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        AppDriver.waitUntil(() -> all.rv.getAdapter().getItemCount() == 1);
        all.rv.measure(0, 0);
        all.rv.layout(0, 0, 1000, 4000);
        assertTrue(AppDriver.texts(all.rv).contains("长街往事"));
        assertTrue(search.binding.ctl.getSubtitle().toString().contains("长街"));
    }
}
