package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.renvevio.app.AppDriver;
import com.renvevio.app.R;
import com.renvevio.app.fragment.AvatarFragament;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static AvatarFragament firstTab(AvatarActivity activity) {
        // The first tab's fragment exists only after the pager attaches it, and its list only
        // after its reply.
        AppDriver.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        AvatarFragament tab = (AvatarFragament) activity.getSupportFragmentManager().findFragmentByTag("f0");
        AppDriver.waitUntil(() -> tab.binding.rv.getAdapter() != null);
        return tab;
    }

    @Test
    public void oneTabPerCategoryWithPagedAvatarsThatOpenFullSize() {
        AvatarActivity activity = Pictures.open("头像大全");
        AvatarFragament tab = firstTab(activity);
        assertEquals(List.of("情侣", "卡通"), AppDriver.texts(activity.binding.tabs));
        // The first page holds 30 avatars and the next brings 4 more, 34 in all.
        assertEquals(30, tab.binding.rv.getAdapter().getItemCount());
        tab.binding.srl.autoLoadMore();
        AppDriver.waitUntil(() -> tab.binding.rv.getAdapter().getItemCount() == 34);

        AppDriver.row(tab.binding.rv, 33).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), open.getComponent().getClassName());
        // Row 33 is the 34th avatar, hence 34-thumb.jpg.
        assertEquals("http://img5.adesk.com/5a5ff2b0e7bce72a4843ffd1/34-thumb.jpg", open.getStringExtra("url"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        AvatarFragament tab = firstTab(Pictures.open("头像大全"));
        // From here on, requests go where nothing listens.
        System.setProperty("app.http.server", "127.0.0.1:1");
        tab.binding.srl.autoLoadMore();
        // isLoading may still be false before the failing request has even begun, so the
        // two-second floor keeps the wait from passing too early.
        long failed = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && !tab.binding.srl.isLoading());
        // A failed page adds nothing.
        assertEquals(30, tab.binding.rv.getAdapter().getItemCount());
        server.stop();
        server = StubServer.start();
        tab.binding.srl.autoLoadMore();
        // Reaching exactly 34 shows the failed page was asked for again, not skipped.
        AppDriver.waitUntil(() -> tab.binding.rv.getAdapter().getItemCount() == 34);
    }

    @Test
    public void aPageAfterAFailedFirstPageShowsNothing() throws Exception {
        System.setProperty("app.http.server", "127.0.0.1:1");
        // A bare AppCompatActivity hosts the tab alone, so its very first page request is the one
        // that fails.
        AvatarFragament tab = new AvatarFragament("5a5ff2b0e7bce72a4843ffd1");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup() creates the activity, or the fragment's views
        // inflate without it.
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        long failed = System.currentTimeMillis() + 2000;
        // The same two-second floor, since the state is None before the request starts too.
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && tab.binding.srl.getState() == RefreshState.None);
        server.stop();
        server = StubServer.start();
        AppDriver.loadMore(tab.binding.srl);
        // After a failed first page, even a successful later load leaves the list without an
        // adapter.
        assertNull(tab.binding.rv.getAdapter());
    }
}
