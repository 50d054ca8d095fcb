package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.activity.SearchActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.info.AppDialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Opens the home page and returns its first tab once the first page of apps is in.
     */
    private static AppListFragment firstTab() throws IOException {
        HomeOneFragment home = HomePages.show(new HomeOneFragment());
        assertEquals(List.of("常用软件", "系统工具"), AppDriver.texts(home.binding.tabs));
        home.binding.iconCard.performClick();
        // getNextStartedActivity takes the intent off the queue, so later checks only see intents
        // started afterwards.
        assertEquals(SearchActivity.class.getName(),
                shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        AppDriver.waitUntil(() -> home.getParentFragmentManager().findFragmentByTag("f0") != null);
        AppListFragment list = (AppListFragment) home.getParentFragmentManager().findFragmentByTag("f0");
        AppDriver.waitUntil(() -> list.binding.rv.getAdapter() != null);
        return list;
    }

    /**
     * Returns the first text of the row at position, scrolling and laying out first so its view is
     * bound.
     */
    private static String nameAt(AppListFragment list, int position) {
        RecyclerView rv = list.binding.rv;
        rv.scrollToPosition(position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return AppDriver.texts(rv.findViewHolderForAdapterPosition(position).itemView).get(0);
    }

    @Test
    public void pagesOfTheCategoryLoadAndARowOpensItsApp() throws IOException {
        AppListFragment list = firstTab();
        // A page holds 10 apps, so load more brings the count to 20 and row 10 is the first of
        // page two.
        assertEquals(10, list.binding.rv.getAdapter().getItemCount());
        assertEquals("软件12", nameAt(list, 0));

        list.binding.srl.autoLoadMore();
        AppDriver.waitUntil(() -> list.binding.rv.getAdapter().getItemCount() == 20);
        assertEquals("软件13", nameAt(list, 10));

        list.binding.rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent started = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals("com.renvevio.app.activity.AppDetailsActivity", started.getComponent().getClassName());
        // The row's appid is passed as a string.
        assertEquals("13", started.getStringExtra("appid"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws IOException {
        AppListFragment list = firstTab();
        // A port nothing listens on, so the load more fails.
        System.setProperty("app.http.server", "127.0.0.1:1");
        list.binding.srl.autoLoadMore();
        // The 2 s floor keeps the wait from passing before the load has started.
        long failed = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && !list.binding.srl.isLoading());
        // Still 10: the failed page added nothing, and the retry below must bring page two, not
        // page three.
        assertEquals(10, list.binding.rv.getAdapter().getItemCount());
        server.stop();
        server = StubServer.start();
        list.binding.srl.autoLoadMore();
        AppDriver.waitUntil(() -> list.binding.rv.getAdapter().getItemCount() == 20);
        assertEquals("软件13", nameAt(list, 10));
    }

    @Test
    public void aPullWhileALoadingDialogIsUpEndsWithoutARequest() throws IOException {
        AppListFragment list = firstTab();
        AppDialogUtil.show(list.requireActivity());
        // Both pulls happen while the dialog is up. It is dismissed only after the state check.
        AppDriver.loadMore(list.binding.srl);
        list.binding.srl.autoRefresh();
        AppDriver.waitUntil(() -> list.binding.srl.getState() == RefreshState.None);
        // AppDialogUtil.dialog is static, so it is dismissed here rather than left showing.
        AppDialogUtil.dialog.dismiss();
        assertEquals(10, list.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreAfterAFailedFirstPageShowsNothing() throws IOException {
        // Set before the page exists, so its first page fails.
        System.setProperty("app.http.server", "127.0.0.1:1");
        HomeOneFragment home = HomePages.show(new HomeOneFragment());
        AppDriver.waitUntil(() -> home.getParentFragmentManager().findFragmentByTag("f0") != null);
        AppListFragment list = (AppListFragment) home.getParentFragmentManager().findFragmentByTag("f0");
        long failed = System.currentTimeMillis() + 2000;
        // The time floor keeps the wait from passing on the None state the list has before it
        // starts.
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && list.binding.srl.getState() == RefreshState.None);
        server.stop();
        server = StubServer.start();
        AppDriver.loadMore(list.binding.srl);
        // With no first page, load more adds nothing and no adapter is ever set.
        assertNull(list.binding.rv.getAdapter());
    }
}
