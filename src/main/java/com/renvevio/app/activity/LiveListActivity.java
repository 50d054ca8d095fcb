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
import json.JsonEncoder;
import json.JsonException;
import app.listeners.ViewActionHandler;
import app.info.AppDialogUtil;

public class LiveListActivity extends BaseActivity<ActivityLiveListBinding> {


    @Override
    public void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.غطدس(binding.toolbar);
        immersionBar.ﺵبهﺩ(android.R.color.transparent);
        immersionBar.غﻝزث();
        immersionBar.ﻕﺏﺭﺎ(getResources().getConfiguration().uiMode != 33);
        immersionBar.ﺝمحﺯ(getResources().getConfiguration().uiMode != 33);
        immersionBar.فمضﺝ();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.ctl.setSubtitle("请勿相信直播间内广告");
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        binding.rv.setItemViewCacheSize(999);
        if (AppDialogUtil.isDialogShowing()) {
            return;
        }
        HttpRequestBuilder request = android.support.v4.media.ufeddu628u640u642_2.ﺵﺱﻭع(context);
        request.url = getIntent().getStringExtra("url");
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
        request.build().enqueue(new ResultCallback() {
                    @Override
                    public final void onSuccess(Object o) {
                        String result = (String) o;
                        AppDialogUtil.loadingDialog.dismiss();
                        try {
                            HashMap<String,Object> data = new JsonEncoder().fromJson(result, new StringObjectMap().type);
                            ArrayList<HashMap<String,Object>> list = new JsonEncoder().fromJson(new JsonEncoder().toJson(data.get("zhubo")), new MapList22().type);
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            BaseAdapter adapter = new LiveListAdapter(list);
                            adapter.setOnItemClickListener(new ViewActionHandler(4, this));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonException e) {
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

    public static void onNavigationClick(LiveListActivity activity, View v){
        activity.finishOnBack(v);
    }
}
