/*
 * Shows a refreshable list of Bing daily pictures. Setup styles the system bars, wires the toolbar
 * and refresh layout, then starts a refresh at once. Each refresh sends an HTTP request whose
 * response goes to a callback built with this activity. Static forwarders let shared dispatchers
 * reach the refresh and back actions.
 */
package com.renvevio.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.PictureBingAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityPictureBingBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.info.AppDialogUtil;

public class PictureBingActivity extends BaseActivity<ActivityPictureBingBinding> {
    HashMap<String, Object> map = new HashMap();
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Bar styling runs before setSupportActionBar, and the closing autoRefresh starts the first
     * load without a user pull.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentBar();
        mImmersionBar.titleBar(binding.toolbar);
        // Dark status bar text and navigation icons are used unless uiMode equals exactly 0x21;
        // any other value, such as 0x11, keeps them dark.
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode!=0x21);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode!=0x21);
        mImmersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Bing每日一图");
        binding.ctl.setSubtitle("最近七天必应每日一图");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache of 999 views keeps off-screen items bound rather than recycled.
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData());
        binding.srl.autoRefresh();
    }
    /**
     * Nothing is sent while a loading dialog is showing, so a refresh fired during an earlier load
     * is dropped.
     */
    private void refreshData() {
        if (!AppDialogUtil.isLoadingDialogShowing()){
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url = "https://api.oioweb.cn/api/bing";
            builder.build().execute(new PictureBingActivity$1(PictureBingActivity.this));
        }
    }

    // Static forwarders for the shared click dispatchers
    public static void refreshData(PictureBingActivity activity, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) { activity.refreshData(); }

    // Static forwarders for the shared click dispatchers
    public static void onBackClick(PictureBingActivity activity, android.view.View v) { activity.onBackPressed(); }
}
