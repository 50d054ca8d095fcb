package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvevio.app.AppDriver;
import com.renvevio.app.activity.InformDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformListFragmentTest {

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
    public void theTabListsItsNoticesAndARowOpensOne() throws IOException {
        HomeXianbaoFragment home = HomePages.show(new HomeXianbaoFragment());
        assertEquals(List.of("最新线报", "官方公告"), AppDriver.texts(home.binding.tabs));
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus the item id, so
        // "f1" is the second tab.
        AppDriver.waitUntil(() -> home.getParentFragmentManager().findFragmentByTag("f1") != null);
        InformListFragment list = (InformListFragment) home.getParentFragmentManager().findFragmentByTag("f1");
        // With smoothScroll set to false, the page changes at once, without an animation to wait
        // for.
        home.binding.viewpager.setCurrentItem(1, false);
        AppDriver.waitUntil(() -> list.binding.rv.getAdapter() != null);
        // The stub server serves five notices for this tab.
        assertEquals(5, list.binding.rv.getAdapter().getItemCount());
        // The list is not laid out by itself here. Without this layout there is no view holder at
        // position 0.
        list.binding.rv.measure(0, 0);
        list.binding.rv.layout(0, 0, 1080, 1920);
        List<String> row = AppDriver.texts(list.binding.rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(List.of("通知15", "2026-12-15"), row);

        list.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(InformDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The id is passed as a String extra, not as a number.
        assertEquals("15", started.getStringExtra("id"));
    }
}
