/*
 * Shows search results scraped from aipanso search pages in a pull-to-refresh list that supports
 * paging. refresh(String) stores the URL-encoded query and starts the refresh layout. refreshList
 * and loadMore, reached through handleRefresh and handleLoadMore, request page 1 or the next page.
 * Both build the same URL from the page and keyword fields, which refresh sets first. loadMore
 * parses each response into row maps and appends them to listmap.
 */
package com.renvevio.app.activity.disk;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.adapter.PanTwoAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentPanBinding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ResultCallback;

import dispatch.StatusBarListener;

import app.listeners.DispatchAdapter;

import com.google.gson.JsonParseException;

import http.HttpRequestBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.info.AppDialogUtil;

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {
    /**
     * Accumulated rows; loadMore appends each new page here and reports the insertion to the
     * adapter of binding.rv by position in this list.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Scratch list for a single load-more page; it is cleared at the start of each successful
     * response and then copied into listmap.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * page is the 1-based page number. It is reset to 1 on refresh, raised before each load-more
     * request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Search query, URL-encoded. It stays null until refresh(String) is called.
     */
    private String keyword;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding fragmentBinding, FragmentActivity requireActivity) {
        // A cache size of 9999 keeps bound item views in memory instead of handing them back for
        // recycling.
        fragmentBinding.rv.setItemViewCacheSize(9999);
        fragmentBinding.srl.setOnRefreshListener(new StatusBarListener(4, PanFourFragment.this, fragmentBinding));
        fragmentBinding.srl.setOnLoadMoreListener(new app.dispatch.AppListCallback(2, PanFourFragment.this, fragmentBinding));
    }

    private void loadMore(
            final FragmentPanBinding binding,
            final RefreshLayout refreshLayout
    ) {
        // Raised before the request so the URL asks for the next page, and lowered again in
        // onError. Example: after page 1, the first load-more requests page=2, and if it fails
        // page returns to 1.
        page++;
        final var req = new HttpRequestBuilder();
        req.url = "https://www.aipanso.com/search?page=" + page + "&k=" + keyword + "&s=1&t=-1";
        req.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        req.build().enqueue(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                String info = (String) o;
                // Load-more is marked successful as soon as any response arrives, even if parsing
                // then finds no rows.
                binding.getRoot().finishLoadMore(true);
                try {
                    morelistmap.clear();
                    // The page is narrowed with AppDialogUtil.substringBetween between markers and
                    // then split on <van-row>, giving one string per result row.
                    final var rows = AppDialogUtil.substringBetween(AppDialogUtil.substringBetween(info, "</van-dropdown-menu>", "<div>"), "<van-row>", "").split("<van-row>");
                    // An empty first piece, which is what split returns for empty input, skips the
                    // whole page, so no rows are added and no adapter notification is sent.
                    if (!rows[0].isEmpty()) {
                        for (String s : rows) {
                            final var map = new HashMap<String, Object>();
                            // Pictures are relative to the aipanso host, as on refresh.
                            map.put("img", ("https://www.aipanso.com" + AppDialogUtil.substringBetween(s, "thumb=\"", "\"")));
                            map.put("name", AppDialogUtil.substringBetween(s, "<template #title>", "</template>").replace("red", "null"));
                            map.put("url", AppDialogUtil.substringBetween(s, "href=\"", "\""));
                            map.put("time", AppDialogUtil.substringBetween(s, "<template #bottom>", "</template>"));
                            morelistmap.add(map);
                        }
                        listmap.addAll(morelistmap);
                        // The start index is the old size. For example, 20 existing rows plus 10
                        // new rows give a listmap size of 30, so the inserted range starts at 20
                        // with a count of 10. requireNonNull throws if no adapter has been set.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Undoes the increment so that the next load-more retries the same page.
                page--;
            }
        });
    }

    private void refreshList(
            final FragmentPanBinding binding,
            final RefreshLayout refreshLayout
    ) {
        // Resets paging so that a following load-more requests page 2.
        page = 1;
            final var req = new HttpRequestBuilder();
        req.url = "https://www.aipanso.com/search?page=" + page + "&k=" + keyword + "&s=1&t=-1";
        req.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        req.build().enqueue(new PanFourFragment$2(PanFourFragment.this, binding));
    }

    // Static entry points used by the shared listener classes
    public static void handleLoadMore(PanFourFragment fragment, FragmentPanBinding binding, RefreshLayout refreshLayout) {
        fragment.loadMore(binding, refreshLayout);
    }

    public static void handleRefresh(PanFourFragment fragment, FragmentPanBinding binding, RefreshLayout refreshLayout) {
        fragment.refreshList(binding, refreshLayout);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 刷新
     */
    public void refresh(String text) {
        // Encoded as UTF-8 so that spaces and non-ASCII characters can go in the k query
        // parameter; for example, "a b" becomes a+b.
        this.keyword = URLEncoder.encode(text, StandardCharsets.UTF_8);
        // autoRefresh starts the refresh animation and fires the refresh listener, which loads
        // page 1 with this keyword.
        binding.srl.autoRefresh();
    }
}
