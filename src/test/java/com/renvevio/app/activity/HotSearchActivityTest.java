package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.LanAppListBinder;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        WebConfig.load();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsEachPlatformsTopicsAndOpensOne() {
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        LanAppListBinder.handleAppItem(from, "热搜榜单");
        HotSearchActivity activity = AppDriver.next(from);
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        // The first tab must list three topics.
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());

        // Selecting the second tab must reload the list, which then has two topics.
        activity.binding.tabs.getTabAt(1).select();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() == 2);
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 2000);
        // A row shows the topic title and its heat number.
        assertEquals("[如何学好编程, 320115]", AppDriver.texts(activity.binding.rv.getChildAt(0)).toString());
        activity.binding.rv.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The opened address must carry the platform as "type" and the topic as "q".
        assertEquals("zhihu", open.getData().getQueryParameter("type"));
        assertEquals("如何学好编程", Uri.parse(open.getDataString()).getQueryParameter("q"));
    }
}
