package com.renvevio.app.activity;

import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperOneAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import app.listeners.ActionHandler;

/**
 * Screen "壁纸大全" (海量高清壁纸): the wallpaper categories from the address the config holds under 壁纸大全接口
 * ({"res": {"category": [{id, name, cover}]}}); a tapped category opens its wallpapers in WallpaperTwoActivity
 * (extras "bt" = name, "id").
 */
public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {
    /**
     * Replaced by each reply stage in onSuccess.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸大全");
        binding.ctl.setSubtitle("海量高清壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache of 999 keeps nearly every category view built, so scrolling back does not rebind
        // it.
        binding.rv.setItemViewCacheSize(999);
        // Skipped while a dialog is showing. Entering the screen during a load then sends nothing,
        // and the list stays empty.
        if (!AppDialogUtil.isShowing()) {
            http.HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
            request.url = String.valueOf(FirstActivity.config.get("壁纸大全接口"));
            request.build().enqueue(new WallpaperOneActivityListener(this) {
                @Override
                public void onSuccess(Object o) {
                    // The dialog closes first, on success and on error alike.
                    AppDialogUtil.dialog.dismiss();
                    try {
                        // Read in stages: the whole reply, then its "res", then res.category as a
                        // list. Each stage re-serializes the previous value.
                        map = new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() { }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() { }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
                        // Animates the grid change that setting the adapter causes.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallpaperOneAdapter(listmap);
                        // this is the callback, not the screen. The handler reaches the screen
                        // through its activity field.
                        adapter.setOnItemClickListener(new ActionHandler(5, this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // An error only closes the dialog; no message is shown.
                    AppDialogUtil.dialog.dismiss();
                    }
            });
        }
    }
}
