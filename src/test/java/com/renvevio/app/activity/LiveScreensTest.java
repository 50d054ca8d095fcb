package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvevio.app.AppDriver;
import com.renvevio.app.adapter.PagerAdapter;
import com.renvevio.app.fragment.YellowTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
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

    @Test
    public void iptvFiltersChannelsAndPlaysOneLive() {
        IptvActivity iptv = Pictures.open("IPTV电视直播");
        AppDriver.waitUntil(() -> iptv.binding.rv.getAdapter() != null);
        assertEquals(6, iptv.binding.rv.getAdapter().getItemCount());
        // The count drops straight after setText with no wait, so filtering runs on each text
        // change: 3 of the 6 channels contain "卫视".
        iptv.binding.textInputEditText.setText("卫视");
        assertEquals(3, iptv.binding.rv.getAdapter().getItemCount());

        // Called before the row click that starts playback.
        Videos.stream("https://live.example/tv/hunan/index.m3u8");
        Videos.clickRow(iptv.binding.rv, 0);
        LivePlayActivity play = AppDriver.next(iptv);
        assertEquals("湖南卫视", play.binding.ctl.getSubtitle());
        AppDriver.waitUntil(play.binding.videoview::isPlaying);
    }

    @Test
    public void livePlatformListsItsHostsWhichNeedMembership() {
        YellowActivity yellow = Robolectric.buildActivity(YellowActivity.class, new Intent()).setup().get();
        // Moving to page 1 creates the live fragment, and only then does its list start loading.
        yellow.binding.viewpager.setCurrentItem(1);
        YellowTwoFragment live = (YellowTwoFragment) ((PagerAdapter) yellow.binding.viewpager.getAdapter()).getItem(1);
        AppDriver.waitUntil(() -> live.binding.rv.getAdapter() != null);
        assertEquals(2, live.binding.rv.getAdapter().getItemCount());

        Videos.clickRow(live.binding.rv, 0);
        LiveListActivity hosts = AppDriver.next(yellow);
        assertEquals("小鱼直播", hosts.binding.ctl.getTitle());
        AppDriver.waitUntil(() -> hosts.binding.rv.getAdapter() != null);
        hosts.binding.rv.measure(0, 0);
        hosts.binding.rv.layout(0, 0, 1000, 4000);
        assertEquals(List.of("阿青的小屋", "夜猫电台"), AppDriver.texts(hosts.binding.rv));
        // The second host requires membership. Tapping it only shows a toast and starts nothing.
        Videos.clickRow(hosts.binding.rv, 1);
        assertEquals("请开通会员后使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hosts).getNextStartedActivity());
    }
}
