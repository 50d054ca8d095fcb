package com.renvevio.app.activity.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.ToolsActivity;
import com.renvevio.app.activity.VipActivity;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentPanBinding;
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
public class DiskSearchActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The views of tab i once its page is there. */
    private static FragmentPanBinding pan(DiskSearchActivity activity, int i) {
        // Pages are found by the tag "f" plus the tab index and may not exist until their tab has
        // been created.
        AppDriver.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + i) != null);
        // Reading binding only works once the page's views exist, hence the wait above.
        return (FragmentPanBinding) ((BaseFragment<?>) activity.getSupportFragmentManager().findFragmentByTag("f" + i)).binding;
    }

    /** The result list of tab i once it holds count rows, laid out. */
    private static RecyclerView results(DiskSearchActivity activity, int i, int count) {
        RecyclerView rv = pan(activity, i).rv;
        // Waiting on the exact count also waits through a load still in flight, not only for the
        // first adapter.
        AppDriver.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        // A 20000 high layout binds a view for every row, so findViewHolderForAdapterPosition does
        // not return null for a later row.
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Taps the first row of tab i and 打开 in its dialog; returns the page BrowserActivity is given. */
    private static String open(DiskSearchActivity activity, RecyclerView rv) {
        // Always the first row, whatever tab rv belongs to.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog is posted to the main looper and is not there until it runs.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        return browser.getStringExtra("网址");
    }

    @Test
    public void aNonMemberIsSentToMembership() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        // Run with no membership set up, the chip leads to VipActivity and a toast instead of the
        // search.
        AppDriver.chip(tools.binding.fourGroup, "网盘搜索").performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请开通会员后使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesTheThreeDrivesAndOpensOrCopiesAResult() throws Exception {
        DiskSearchActivity activity = Robolectric.setupActivity(DiskSearchActivity.class);
        assertEquals(List.of("阿里云盘", "百度云盘", "夸克网盘"), AppDriver.texts(activity.binding.tab));
        activity.binding.fab.performClick();
        // Here an empty keyword shows an error on the field, not a toast.
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout.getError()));

        activity.binding.textInputEditText.setText("教程");
        activity.binding.fab.performClick();
        // The tabs answer 2, 1 and 5 results for 教程, and each list is waited on separately.
        RecyclerView ali = results(activity, 0, 2);
        assertEquals(List.of("Java 入门教程 全套视频", "2026-10-02 · 3.2 GB"),
                AppDriver.texts(ali.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("https://www.maoliyun.com/cv/a1Java", open(activity, ali));
        assertEquals("https://www.xiongdipan.com/s/b1Photo", open(activity, results(activity, 1, 1)));
        RecyclerView quark = results(activity, 2, 5);
        assertEquals("https://www.aipanso.com/cv/c1", open(activity, quark));

        // 复制 puts the result's link on the clipboard.
        quark.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.aipanso.com/s/c1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Load more adds the next page, its pictures from the same site; a failed one asks for that page again.
        PanFourFragment four = (PanFourFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        // Points the app's requests at a port nothing listens on, so the next page fails.
        System.setProperty("app.http.server", "127.0.0.1:1");
        four.binding.srl.autoLoadMore();
        // The time floor keeps the wait from passing before loading has even begun, when isLoading
        // is still false.
        long failed = System.currentTimeMillis() + 2000;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && !four.binding.srl.isLoading());
        // Still 5: a failed page adds no rows.
        assertEquals(5, quark.getAdapter().getItemCount());
        server.stop();
        server = StubServer.start();
        four.binding.srl.autoLoadMore();
        // Row 5 is the sixth, the first of the page asked for again.
        assertEquals("吉他 教程 零基础", AppDriver.texts(results(activity, 2, 6).findViewHolderForAdapterPosition(5).itemView).get(0));
        assertEquals("https://www.aipanso.com/static/thumb/c6.png", four.listmap.get(5).get("img"));
        // past the last page nothing is added
        AppDriver.loadMore(four.binding.srl);
        assertEquals(6, quark.getAdapter().getItemCount());
    }

    @Test
    public void aKeywordWithSignsIsSearchedAsTyped() {
        DiskSearchActivity activity = Robolectric.setupActivity(DiskSearchActivity.class);
        // The plus signs must reach the search as typed. Left unescaped in a query, a '+' reads as
        // a space.
        activity.binding.textInputEditText.setText("C++");
        activity.binding.fab.performClick();
        assertEquals("C++ 程序设计 精讲",
                AppDriver.texts(results(activity, 0, 1).findViewHolderForAdapterPosition(0).itemView).get(0));
    }

    @Test
    public void aKeywordOrPageWithoutResultsAddsNoRow() {
        DiskSearchActivity activity = Robolectric.setupActivity(DiskSearchActivity.class);
        activity.binding.textInputEditText.setText("教程");
        activity.binding.fab.performClick();
        // Fills tabs 1 and 2 first so the next search has rows to drop there.
        results(activity, 1, 1);
        results(activity, 2, 5);
        activity.binding.textInputEditText.setText("Java");
        activity.binding.fab.performClick();
        // only 阿里云盘 has it, on one page: the other tabs drop the rows of the search before
        RecyclerView ali = results(activity, 0, 1);
        for (int i = 1; i < 3; i++) {
            FragmentPanBinding none = pan(activity, i);
            // A tab with no result has no adapter at all and ends its refresh in state None.
            AppDriver.waitUntil(() -> none.rv.getAdapter() == null && none.srl.getState() == RefreshState.None);
        }
        AppDriver.loadMore(pan(activity, 0).srl);
        // Still 1: the only page was already loaded.
        assertEquals(1, ali.getAdapter().getItemCount());
    }
}
