/*
 * Shows a list of live rooms. The toolbar title comes from the "name" intent extra, and a request
 * is sent to the "url" extra using the device's default WebView User-Agent. The "zhubo" array in
 * the JSON reply becomes the data of a LiveListAdapter on the RecyclerView. Both request callbacks
 * dismiss AppDialogUtil.loadingDialog. No request is made while AppDialogUtil reports that a
 * dialog is showing.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.LiveListAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityLiveListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ResultCallback;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.listeners.ViewActionHandler;
import app.info.AppDialogUtil;

public class LiveListActivity extends BaseActivity<ActivityLiveListBinding> {


    @Override
    public void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // Dark status-bar text and dark navigation icons are used for every uiMode value except
        // exactly 33, and the same test is repeated for the navigation bar below.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.ctl.setSubtitle("请勿相信直播间内广告");
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        // Keeps up to 999 off-screen item views cached instead of rebinding them as they scroll
        // back in.
        binding.rv.setItemViewCacheSize(999);
        // If a dialog is already showing, the method returns here, so the list stays without an
        // adapter and no request is sent.
        if (AppDialogUtil.isDialogShowing()) {
            return;
        }
        HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
        request.url = getIntent().getStringExtra("url");
        // The server receives the same User-Agent that a WebView on this device would send.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
        request.build().enqueue(new LiveListActivityListener(LiveListActivity.this) {
                    @Override
                    public final void onSuccess(Object o) {
                        String result = (String) o;
                        AppDialogUtil.loadingDialog.dismiss();
                        try {
                            HashMap<String,Object> data = new Gson().fromJson(result, new StringObjectMap().getType());
                            // The "zhubo" value is serialized back to JSON and parsed again as a
                            // list of string-keyed maps. If that key is absent, it serializes as
                            // null and the list comes back null.
                            ArrayList<HashMap<String,Object>> list = new Gson().fromJson(new Gson().toJson(data.get("zhubo")), new MapList22().getType());
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            BaseAdapter adapter = new LiveListAdapter(list);
                            // The this here is the anonymous callback, not the activity.
                            adapter.setOnItemClickListener(new ViewActionHandler(4, this));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onFailure(Exception e) {
                        AppDialogUtil.loadingDialog.dismiss();
                    }

                });
    }

    private void finishOnBack(View v){
        onBackPressed();
    }

    /**
     * A toolbar navigation click is routed through here to onBackPressed, so it behaves like a
     * system back press.
     */
    public static void onNavigationClick(LiveListActivity activity, View v){
        activity.finishOnBack(v);
    }
}
