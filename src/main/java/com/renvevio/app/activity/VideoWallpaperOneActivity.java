/*
 * Fetches the list of video wallpaper categories from a remote service and shows it in a
 * RecyclerView. Unless AppDialogUtil.shouldSkipRequest says to skip, setup sends one request with
 * a loading dialog. On success the dialog is dismissed and the JSON is unwrapped in three Gson
 * passes: the whole response, then its res object, then res's category array. The resulting list
 * of maps backs a WallpaperOneAdapter whose item clicks go to an OnItemClickDispatcher built with
 * this activity. On error the dialog is only dismissed and the list stays empty.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperOneAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ResultCallback;

import http.HttpRequestBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import lambda.OnItemClickDispatcher;

import app.info.AppDialogUtil;

public class VideoWallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {

    /**
     * Reused during parsing: it first holds the whole response, then is replaced by the res
     * object.
     */
    private HashMap<String,Object> map = new HashMap<>();

    /**
     * Empty until the success callback replaces it with the parsed category list.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarColor(android.R.color.transparent)
                .transparentStatusBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("视频壁纸");
        binding.ctl.setSubtitle("多分类手机动态视频壁纸");
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);
        // A cache size of 999 keeps item views for reuse instead of rebinding them when scrolling
        // back.
        binding.rv.setItemViewCacheSize(999);
        // When the request is skipped, nothing is loaded and the list gets no adapter.
        if(!AppDialogUtil.shouldSkipRequest()) {
            HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
            request.url = "http://service.videowp.adesk.com/v1/aibizhi/category?adult=false&first=1";
            request.build().enqueue(new ResultCallback() {
                @Override
                public final void onSuccess(Object o) {
                    String s = (String) o;
                    // The dialog is dismissed before parsing, so a parse failure still leaves it
                    // closed.
                    AppDialogUtil.dialog.dismiss();
                    try {
                        // 先取出 res，再从中取出 category 分类列表
                        map = (HashMap<String, Object>) new Gson().fromJson(s, new ResponseTypeToken().getType());
                        // Serialising map.get("res") back to JSON and parsing it again turns
                        // Gson's untyped value into a HashMap; the next line unwraps category the
                        // same way.
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get("res")), new ResultTypeToken().getType());
                        listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get("category")), new CategoryListTypeToken().getType());
                        // The transition starts before setAdapter so that the list's first
                        // appearance is animated.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallpaperOneAdapter(listmap);
                        adapter.setOnItemClickListener(new OnItemClickDispatcher(8, VideoWallpaperOneActivity.this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onError(Exception e) {
                    // A failed request only closes the dialog; nothing is retried and the list
                    // stays empty.
                    AppDialogUtil.dialog.dismiss();
                }
            });
        }
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    // Static forwarders for the shared click dispatchers
    public static void onNavigationClick(VideoWallpaperOneActivity activity, View v) { activity.navigateBack(v); }
}
