package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvevio.app.AppDriver;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.LanAppDetailsActivity;
import com.renvevio.app.activity.LanFloderActivity;
import com.renvevio.app.activity.SearchLanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.StubServer;

/** HomeLanFragment (hosted the way a home page is) and the LanAppListFragment of each of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LanAppListFragmentTest {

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
     * The tabs come from FirstActivity.lanzou, so the config must be loaded and copied into it
     * before the page is shown. The Gson round trip turns the "蓝奏云分类" entry into a list of maps.
     */
    private static HomeLanFragment home() throws IOException {
        AppDriver.loadConfig();
        FirstActivity.lanzou = new Gson().fromJson(new Gson().toJson(FirstActivity.config.get("蓝奏云分类")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
        return HomePages.show(new HomeLanFragment());
    }

    /** The list of tab i once it holds count rows, laid out. */
    private static LanAppListFragment tab(HomeLanFragment home, int i, int count) {
        // The adapter tags its fragments "f" plus the item id, so "f" + i is tab i.
        AppDriver.waitUntil(() -> home.getParentFragmentManager().findFragmentByTag("f" + i) != null);
        LanAppListFragment f = (LanAppListFragment) home.getParentFragmentManager().findFragmentByTag("f" + i);
        // The wait is for an exact count, so it also covers a load-more page arriving after the
        // first page.
        AppDriver.waitUntil(() -> f.binding.rv.getAdapter() != null && f.binding.rv.getAdapter().getItemCount() == count);
        f.binding.rv.measure(0, 0);
        // The tall bounds lay out every row, so each position has a view holder.
        f.binding.rv.layout(0, 0, 1080, 20000);
        return f;
    }

    private static Intent click(LanAppListFragment f, int position) {
        f.binding.rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(f.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void theLibraryPageShowsOneTabPerCategoryAndOpensTheSearch() throws IOException {
        HomeLanFragment home = home();
        assertEquals("软件库", home.binding.title.getText().toString());
        assertEquals(List.of("软件合集", "工具合集"), AppDriver.texts(home.binding.tabs));
        home.binding.iconCard.performClick();
        assertEquals(SearchLanActivity.class.getName(),
                shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTabListsPinnedRowsFoldersAndPagesOfFiles() throws IOException {
        HomeLanFragment home = home();
        LanAppListFragment first = tab(home, 0, 5);
        assertEquals(View.VISIBLE, first.binding.contentCard.getVisibility());
        assertEquals("欢迎来到示例软件库，每日更新。", first.binding.content.getText().toString());
        RecyclerView rv = first.binding.rv;
        assertEquals(List.of("官方交流群", "置顶", "加入官方群获取更新", "下载"), AppDriver.texts(rv.findViewHolderForAdapterPosition(0).itemView));
        // A failed load-more asks for the same page again.
        System.setProperty("app.http.server", "127.0.0.1:1");
        first.binding.srl.autoLoadMore();
        // isLoading can still be false before the request starts. Waiting at least two seconds
        // keeps the check from passing too early.
        long failed = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && !first.binding.srl.isLoading());
        // The failed page adds no rows.
        assertEquals(5, rv.getAdapter().getItemCount());
        server.stop();
        server = StubServer.start();
        first.binding.srl.autoLoadMore();
        // A sixth row shows the retried request succeeded. The tab helper also lays the list out
        // again, so position 5 has a holder.
        tab(home, 0, 6);
        assertEquals("录音机", AppDriver.texts(rv.findViewHolderForAdapterPosition(5).itemView).get(0));

        // Row 0 is the pinned row, and it opens its link directly.
        assertEquals("https://group.example/", click(first, 0).getDataString());
        Intent folder = click(first, 1);
        assertEquals(LanFloderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("https://lanzou.example.com/b0tools", folder.getStringExtra("url"));
        Intent file = click(first, 2);
        assertEquals(LanAppDetailsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("文件管理器", file.getStringExtra("title"));
        assertEquals("https://lanzou.example.com/iAbc101", file.getStringExtra("url"));

        // A category without pinned rows lists its folder's files.
        home.binding.viewpager.setCurrentItem(1, false);
        LanAppListFragment second = tab(home, 1, 2);
        // This category has no pinned text, so the content card is hidden.
        assertEquals(View.GONE, second.binding.contentCard.getVisibility());
        assertEquals("扫码工具", AppDriver.texts(second.binding.rv.findViewHolderForAdapterPosition(0).itemView).get(0));
    }
}
