package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;
import com.renvevio.app.activity.AvatarActivity;
import com.renvevio.app.activity.BrowserHideActivity;
import com.renvevio.app.activity.GameSearchActivity;
import com.renvevio.app.activity.MusicKwActivity;
import com.renvevio.app.activity.ShortVideoActivity;
import com.renvevio.app.activity.ToolsActivity;
import com.renvevio.app.activity.VideoWallpaperOneActivity;
import com.renvevio.app.activity.VipActivity;
import com.renvevio.app.activity.WallpaperOneActivity;
import com.renvevio.app.activity.WebActivity;
import com.renvevio.app.activity.movie.activity.MovieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeToolsFragmentTest {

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
    public void theHoroscopeCardShowsTheChosenSign() throws IOException {
        HomeToolsFragment page = HomePages.show(new HomeToolsFragment());
        // The horoscope loads off the main thread. A non-empty title is the sign that the first
        // load has finished.
        AppDriver.waitUntil(() -> page.binding.horoscopeTitle.getText().length() > 0);
        // No sign has been chosen yet, so the card shows 摩羯座.
        assertEquals("摩羯座今日运势", page.binding.horoscopeTitle.getText().toString());
        assertEquals("耐心等待好时机", page.binding.horoscopeText.getText().toString());

        page.binding.horoscope.performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // A RecyclerView inside a dialog is not laid out here. Measuring it and laying it out in
        // fixed bounds creates the view holders; without them findViewHolderForAdapterPosition
        // returns null.
        signs.measure(0, 0);
        signs.layout(0, 0, 1000, 2000);
        // Position 0 of the sign list is 白羊座, as the wait below expects.
        signs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card1).performClick();
        AppDriver.waitUntil(() -> page.binding.horoscopeTitle.getText().toString().startsWith("白羊座"));
        assertEquals("白羊座今天精力充沛，工作顺利。", page.binding.horoscopeContent.getText().toString());
        // The chosen sign is stored under "horoscope" as its page URL.
        assertEquals("https://m.xzw.com/fortune/aries/", page.requireContext()
                .getSharedPreferences("sp", Context.MODE_PRIVATE).getString("horoscope", ""));
    }

    @Test
    public void eachCardOpensItsScreenAndVipCardsNeedMembership() throws IOException {
        HomeToolsFragment page = HomePages.show(new HomeToolsFragment());
        // cards and screens are parallel arrays. Card i must open screens[i], so a new card needs
        // its screen at the same index.
        View[] cards = {page.binding.tools, page.binding.music, page.binding.ysss, page.binding.head,
                page.binding.game, page.binding.wall, page.binding.video, page.binding.wyyp, page.binding.zyj,
                page.binding.mnxz, page.binding.wykj, page.binding.ysdq};
        Class<?>[] screens = {ToolsActivity.class, MusicKwActivity.class, MovieActivity.class, AvatarActivity.class,
                GameSearchActivity.class, WallpaperOneActivity.class, ShortVideoActivity.class, WebActivity.class,
                BrowserHideActivity.class, VideoWallpaperOneActivity.class, VipActivity.class, VipActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Only the latest toast is checked, so this shows that the last VIP card was refused
        // without a membership.
        assertEquals("请开通会员后使用", ShadowToast.getTextOfLatestToast());
        assertEquals("VIP专区", page.binding.ysdqTitle.getText().toString());
    }
}
