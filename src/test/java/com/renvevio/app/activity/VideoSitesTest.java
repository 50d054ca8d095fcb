package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;
import com.renvevio.app.activity.movie.activity.PlayerActivity;
import com.renvevio.app.adapter.PagerAdapter;
import com.renvevio.app.fragment.VideoListFragment;
import com.renvevio.app.fragment.YellowOneFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoSitesTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        // This fills the config lists and puts the device on Wi-Fi before any video screen opens.
        Videos.setUp();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void videoSiteListsItsTypesAndVideosAndPlaysOne() {
        YellowActivity yellow = Robolectric.buildActivity(YellowActivity.class, new Intent()).setup().get();
        YellowOneFragment sites = (YellowOneFragment) ((PagerAdapter) yellow.binding.viewpager.getAdapter()).getItem(0);
        AppDriver.waitUntil(() -> sites.binding.rv.getAdapter() != null);
        // Row 1 needs membership: it shows a toast and starts nothing.
        Videos.clickRow(sites.binding.rv, 1);
        assertEquals("请开通会员后使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(yellow).getNextStartedActivity());

        Videos.clickRow(sites.binding.rv, 0);
        VideoActivity site = AppDriver.next(yellow);
        assertEquals("示例影视", site.binding.ctl.getTitle());
        AppDriver.waitUntil(() -> site.binding.viewpager.getAdapter() != null);
        assertEquals("电视剧", site.binding.tabs.getTabAt(1).getText());
        VideoListFragment films = (VideoListFragment) ((PagerAdapter) site.binding.viewpager.getAdapter()).getItem(0);
        AppDriver.waitUntil(() -> films.binding.rv.getAdapter() != null);
        assertEquals(2, films.binding.rv.getAdapter().getItemCount());
        // The first page holds 2 videos; loading more adds the third.
        films.binding.srl.autoLoadMore();
        AppDriver.waitUntil(() -> films.binding.rv.getAdapter().getItemCount() == 3);
        // Rows exist only after layout; a 1000 by 4000 area lets all three bind before their texts
        // are read.
        films.binding.rv.measure(0, 0);
        films.binding.rv.layout(0, 0, 1000, 4000);
        assertTrue(AppDriver.texts(films.binding.rv).contains("星光旅馆"));
        // past the last page nothing is added
        AppDriver.loadMore(films.binding.srl);
        assertEquals(3, films.binding.rv.getAdapter().getItemCount());

        // The stream is registered before the click so the player can prepare and play it.
        Videos.stream("https://vod.example/101/index.m3u8");
        Videos.clickRow(films.binding.rv, 0);
        PlayerActivity player = AppDriver.next(site);
        assertEquals("星河彼岸", player.binding.ctl.getSubtitle());
        AppDriver.waitUntil(player.binding.videoview::isPlaying);
    }

    @Test
    public void aPageAfterAFailedFirstPageShowsNothing() throws Exception {
        // Nothing answers on port 1, so the first page fails.
        System.setProperty("app.http.server", "127.0.0.1:1");
        VideoListFragment films = new VideoListFragment("https://maccms.example/api.php/provide/vod/at/xml/?ac=videolist&t=1&pg=");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, films).commitNow();
        // It waits at least 2 s and for the refresh to settle back to None, so the failure has
        // been handled.
        long failed = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && films.binding.srl.getState() == RefreshState.None);
        // With a working server again, loading more must still show nothing after a failed first
        // page.
        server.stop();
        server = StubServer.start();
        AppDriver.loadMore(films.binding.srl);
        assertNull(films.binding.rv.getAdapter());
    }

    @Test
    public void aReplyAfterTheScreenClosedIsDropped() {
        ActivityController<VideoActivity> site = Robolectric.buildActivity(VideoActivity.class, new Intent()
                .putExtra("name", "示例影视").putExtra("url", "https://maccms.example/api.php/provide/vod/at/xml/?ac=videolist&t=")).setup();
        AppDriver.waitUntil(() -> site.get().binding.viewpager.getAdapter() != null);
        VideoListFragment films = (VideoListFragment) ((PagerAdapter) site.get().binding.viewpager.getAdapter()).getItem(0);
        AppDriver.waitUntil(() -> films.binding.rv.getAdapter() != null && films.binding.srl.getState() == RefreshState.None);
        // the refresh listener's call; the screen closes before its reply comes
        VideoListFragment.refreshVideos(films, films.binding, films.binding.srl);
        site.pause().stop().destroy();
        // Waiting 1.5 s lets the reply land after the screen is gone; the fragment stays detached
        // with no context.
        long replied = System.currentTimeMillis() + 1500;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > replied);
        assertNull(films.getContext());
    }

    @Test
    public void aSiteThatFailsSaysWhy() {
        Intent intent = new Intent().putExtra("name", "失效站点").putExtra("url", "https://maccms.example/gone.php");
        Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // A failing site must put the HTTP status, here 404, in a dialog.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && String.join(" ",
                AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("HTTP 404"));
    }

    @Test
    public void videoSearchOpensTheDetailsWhoseEpisodesPlay() {
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class, new Intent()).setup().get();
        // An empty name is refused with a toast before any search.
        search.binding.button.performClick();
        assertEquals("请输入影视名称", ShadowToast.getTextOfLatestToast());
        search.binding.textInputEditText.setText("长街");
        search.binding.button.performClick();
        AppDriver.waitUntil(() -> search.binding.rv.getAdapter() != null);
        assertEquals(1, search.binding.rv.getAdapter().getItemCount());

        Videos.clickRow(search.binding.rv, 0);
        VideoDetailsActivity details = AppDriver.next(search);
        assertEquals("更新至3集", details.binding.ctl.getSubtitle());
        AppDriver.waitUntil(() -> details.binding.tabs.getTabCount() == 2);
        // The second tab lists the 3 episodes; row 1 is episode 2, which matches the registered
        // stream address.
        details.binding.tabs.getTabAt(1).select();
        assertEquals(3, details.binding.rv.getAdapter().getItemCount());
        Videos.stream("https://vod.example/201/2/index.m3u8");
        Videos.clickRow(details.binding.rv, 1);
        PlayerActivity player = AppDriver.next(details);
        assertEquals("长街往事 第2集", player.binding.ctl.getSubtitle());
        AppDriver.waitUntil(player.binding.videoview::isPlaying);

        search.binding.textInputEditText.setText("不存在的片名");
        search.binding.button.performClick();
        // A name with no result must end in a toast rather than a new screen.
        AppDriver.waitUntil(() -> "没有找到相关影视".equals(ShadowToast.getTextOfLatestToast()));
    }
}
