package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;
import com.renvevio.app.activity.AvatarActivity;
import com.renvevio.app.activity.GameBrowserActivity;
import com.renvevio.app.activity.GameSearchActivity;
import com.renvevio.app.activity.HistoryActivity;
import com.renvevio.app.activity.HotSearchActivity;
import com.renvevio.app.activity.MusicKwActivity;
import com.renvevio.app.activity.NewsActivity;
import com.renvevio.app.activity.PlacardActivity;
import com.renvevio.app.activity.SearchActivity;
import com.renvevio.app.activity.SearchToolActivity;
import com.renvevio.app.activity.ShortVideoActivity;
import com.renvevio.app.activity.SniffingActivity;
import com.renvevio.app.activity.VipVideoParseActivity;
import com.renvevio.app.activity.WallpaperOneActivity;
import com.renvevio.app.activity.movie.activity.MovieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import banner.BannerItem;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsAQuoteAndTheBackendBanner() throws IOException {
        HomeFragment page = HomePages.show(new HomeFragment());
        AppDriver.waitUntil(() -> page.binding.huashuo.getText().length() > 0 && page.binding.banner.getAdapter() != null);
        // The relative path resolves against the test's working directory. The quote shown must be
        // one from that file.
        assertTrue(Files.readString(Path.of("stubs/server/data/hitokoto.json")).contains(page.binding.huashuo.getText()));
        assertEquals("今天也要元气满满", page.binding.subtitle.getText().toString());
        List<String> names = new ArrayList<>();
        for (Object item : page.binding.banner.getAdapter().getData()) {
            names.add(((BannerItem) item).name);
        }
        // Banner items keep the order of the config.
        assertEquals(List.of("新功能上线", "会员限时活动"), names);
    }

    @Test
    public void eachCardOpensItsScreen() throws IOException {
        HomeFragment page = HomePages.show(new HomeFragment());
        // cards and screens are parallel: card i must open screens[i], so both arrays keep the
        // same length and order.
        View[] cards = {page.binding.iconCard, page.binding.search, page.binding.yinyue, page.binding.txxz,
                page.binding.wall, page.binding.bqb, page.binding.dsp, page.binding.zb, page.binding.bbb,
                page.binding.qinqi, page.binding.youxi, page.binding.tuji, page.binding.aaa, page.binding.ccc,
                page.binding.ddd};
        Class<?>[] screens = {SearchActivity.class, SearchToolActivity.class, MusicKwActivity.class,
                AvatarActivity.class, WallpaperOneActivity.class, SniffingActivity.StickerSearchActivity.class,
                ShortVideoActivity.class, NewsActivity.class, VipVideoParseActivity.class, GameBrowserActivity.class,
                GameSearchActivity.class, MovieActivity.class, HotSearchActivity.class, PlacardActivity.class,
                HistoryActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            // Taking the intent off the queue checks each click on its own.
            Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only qinqi carries a page in 网址.
            if (cards[i] == page.binding.qinqi) {
                assertEquals("https://ai.example/", started.getStringExtra("网址"));
            }
        }
    }

    @Test
    public void sniffDialogNeedsAnAddress() throws IOException {
        HomeFragment page = HomePages.show(new HomeFragment());
        page.binding.vip.performClick();
        // The dialog is posted and only shows once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // An empty address toasts and leaves the dialog open.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("https://site.example/page");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(SniffingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://site.example/page", started.getStringExtra("网址"));
    }
}
