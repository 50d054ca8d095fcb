/*
 * Lists entries read from a web page at a fixed URL. A refresh clears the lists and places the
 * pinned entries first. It then fetches the page with the WebView default user agent and passes
 * the reply to LanAppListFragment$2 with a false flag. Load-more raises `pg` and sends the same
 * request with a true flag. The callback reaches the private lists, map and settings through the
 * static accessors at the end.
 */
package com.renvevio.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentLanAppListBinding;
import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import http.PostRequest;
import callback.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds the list from the page at url: pinned entries first, then subfolders scraped from the
 * HTML, then items from the follow-up POST, handled by the callbacks.
 */
public class LanAppListFragment extends BaseFragment<FragmentLanAppListBinding> {

    /**
     * Read and replaced from outside through getMap and setMap.
     */
    private HashMap<String, Object> map = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    String lx, fid, uid, pg, rep, t, k, up, url;
    ArrayList<HashMap<String, Object>> folder = new ArrayList<>();//蓝奏云子目录
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();//蓝奏云系统顶置结果集
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Exposed through getPosition. It is only stored here.
     */
    private int position;

    public LanAppListFragment(String url, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.url = url;
        this.position = position;
        // The caller's list is kept by reference and may be null, hence the check in doRefresh.
        this.app_top = app_top;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLanAppListBinding binding, FragmentActivity context) {
        // Lets up to 9999 off-screen rows be kept instead of recycled, so scrolled-away rows are
        // not rebound.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> doRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> doLoadMore(binding, refreshLayout));
    }

    private void doRefresh(FragmentLanAppListBinding binding, RefreshLayout refreshLayout) {
        // All three lists are emptied first so that a repeated refresh does not duplicate rows.
        listmap.clear();
        list.clear();
        folder.clear();
        /** 优先级队列 */
        // 第一是系统顶置应用
        // A category without 置顶 has no pinned rows.
        if (app_top != null) {
            listmap.addAll(app_top);
        }
        try {
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url = url;
            // requireContext throws if the fragment is detached; the broad catch below handles
            // that.
            builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            // false tells the callback that this is a refresh.
            builder.build().enqueue(new LanAppListFragment$2(LanAppListFragment.this, binding, false));
        } catch (Exception e) {
            // Failures are only printed here, and the refresh indicator is not finished on this
            // path.
            e.printStackTrace();
        }
    }

    private void doLoadMore(FragmentLanAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // Throws NumberFormatException if no refresh has set pg yet (null) or the page gave a
            // non-numeric value; the catch below ends the load-more.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url = url;
            builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            // true tells the callback that this is a load-more. The request itself is built
            // exactly as in doRefresh.
            builder.build().enqueue(new LanAppListFragment$2(LanAppListFragment.this, binding, true));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Stops the load-more indicator and marks it failed.
            binding.srl.finishLoadMore(false);
        }
    }

    // Static forwarders for the shared click dispatchers
    public static void onRefresh(LanAppListFragment f, FragmentLanAppListBinding binding, RefreshLayout refreshLayout) { f.doRefresh(binding, refreshLayout); }
    /**
     * These forwarders let the separate callback class call the private loaders.
     */
    public static void onLoadMore(LanAppListFragment f, FragmentLanAppListBinding binding, RefreshLayout refreshLayout) { f.doLoadMore(binding, refreshLayout); }
    public static String getUrl(LanAppListFragment f) { return f.url; }
    public static int getPosition(LanAppListFragment f) { return f.position; }
    public static HashMap<String, Object> getMap(LanAppListFragment f) { return f.map; }
    public static void setMap(LanAppListFragment f, HashMap<String, Object> map) { f.map = map; }
    /**
     * The live list is returned, not a copy, so the callback's changes show up here.
     */
    public static ArrayList<HashMap<String, Object>> getList(LanAppListFragment f) { return f.list; }
    public static void setList(LanAppListFragment f, ArrayList<HashMap<String, Object>> list) { f.list = list; }
    public static ArrayList<HashMap<String, Object>> getListmap(LanAppListFragment f) { return f.listmap; }
}
