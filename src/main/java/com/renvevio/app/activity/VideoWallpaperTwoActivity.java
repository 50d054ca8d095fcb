package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityVideoWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ResultCallback;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import app.listeners.ActionDispatcher;
import app.listeners.ActionHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.info.AppDialogUtil;

public class VideoWallpaperTwoActivity extends BaseActivity<ActivityVideoWallpaperTwoBinding> {
    /**
     * Skip offset for the category query. The first page uses 0, and each load-more adds 30 before
     * building its URL, so pages request skip=30, 60, 90, matching limit=30. While no first page is
     * shown, a load-more keeps 0 and fetches that page; a failed load-more takes its 30 back.
     */
    private int ye = 0; // 分页查询偏移量
    HashMap<String, Object> map = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    private void loadWallpapers(final RefreshLayout refreshLayout) {
        if (!AppDialogUtil.shouldSkipRequest()) {
            // The offset is advanced before the request is sent; a failure takes it back.
            if (binding.rv.getAdapter() != null) {
                ye += 30;
            }
            String url = "http://service.videowp.adesk.com/v1/aibizhi/category/" + getIntent().getStringExtra("id") + "?limit=30&skip=" + ye + "&adult=false&first=0&order=new";
            HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
            requestBuilder.url = url;
            requestBuilder.build().execute(new ResultCallback() {
                @Override
                public final void onSuccess(Object o) {
                    String result = (String) o;
                    // The footer is closed before parsing, so it also stops when the JSON below
                    // throws.
                    binding.srl.finishLoadMore(true);
                    // No first page is shown (skipped, failed or unreadable): this page is taken as it.
                    if (binding.rv.getAdapter() == null) {
                        new VideoWallpaperTwoActivity$2(VideoWallpaperTwoActivity.this).onSuccess(result);
                        return;
                    }
                    try {
                        map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The response nests the list as res.videowp. Each level is re-serialized
                        // and parsed again to get a typed map.
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get("videowp")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // New items are appended to listmap, the list that was handed to the
                        // adapter in initActivity.
                        listmap.addAll(listmap1);

                        // 列表过渡动画
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        // 获取 RecyclerView 的适配器并通知数据更新
                        RecyclerView.Adapter<?> adapterFooter = binding.rv.getAdapter();
                        // The range starts at the old size. With 30 items already shown and 30 new
                        // ones, this covers positions 30 to 59.
                        // The page is appended, so it is announced as inserted (a "changed" range past the old end showed nothing new).
                        Objects.requireNonNull(adapterFooter).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onError(Exception e) {
                    binding.srl.finishLoadMore(false);
                    if (binding.rv.getAdapter() != null) {
                        ye -= 30;
                    }
                }
            });
        }
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        //初始化状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // uiMode 33 即夜间模式 (UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL)
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("bt"));
        binding.ctl.setSubtitle("单击播放 长按可下载");
        binding.toolbar.setNavigationOnClickListener(this::onToolbarBackClick);

        // Keeps up to 9999 off-screen item views bound instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);

        // When this returns true, no first page is requested and no adapter is set (the first
        // load-more then fetches that page).
        if (!AppDialogUtil.shouldSkipRequest()) {
            // 创建请求构造器
            HttpRequestBuilder requestBuilder = android.support.v4.media.LoadingRequest.create(context);
            String url = "http://service.videowp.adesk.com/v1/aibizhi/category/" + getIntent().getStringExtra("id") + "?limit=30&skip=" + ye + "&adult=false&first=0&order=new";
            requestBuilder.url = url;
            requestBuilder.build().execute(new VideoWallpaperTwoActivity$2(VideoWallpaperTwoActivity.this));
        }
        // Load-more is registered whether or not the first request was made.
        binding.srl.setOnLoadMoreListener(this::loadWallpapers);
    }
    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    // Static forwarders for the shared click dispatchers
    public static void onToolbarBackClick(VideoWallpaperTwoActivity activity, View v) { activity.onToolbarBackClick(v); }
}
