package com.renvevio.app.activity;

import android.annotation.SuppressLint;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityVideoWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import app.listeners.ActionDispatcher;
import app.listeners.ActionHandler;
import app.info.AppDialogUtil;

/**
 * VideoWallpaperTwoActivity's first-page callback: fills the video wallpaper grid and is its list's click target
 * (ActionDispatcher kind 5 plays the video through {@link #this$0}); the same object is the long-click target
 * through its base.
 */
public class VideoWallpaperTwoActivity$2 extends VideoWallpaperTwoActivityListener {
    public final VideoWallpaperTwoActivity this$0;

    /**
     * Both fields hold the same activity: this$0 here and activity in the base.
     */
    public VideoWallpaperTwoActivity$2(VideoWallpaperTwoActivity activity) {
        super(activity);
        this.this$0 = activity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(Object o) {
        String result = (String) o;
        ActivityVideoWallpaperTwoBinding binding = this$0.binding;
        // The loading dialog is dismissed on both success and error.
        AppDialogUtil.loadingDialog.dismiss();
        try {
            // Read in stages: the whole reply, then its "res" re-serialized and read again as a
            // map, then res.videowp as a list.
            this$0.map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            this$0.map = new Gson().fromJson(new Gson().toJson(this$0.map.get("res")), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The first page replaces listmap outright. loadWallpapers later appends
            // to this same list.
            this$0.listmap = new Gson().fromJson(new Gson().toJson(this$0.map.get("videowp")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            // 列表过渡动画
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

            // The adapter holds the listmap object itself, so items appended to it later reach
            // this adapter.
            BaseAdapter adapterFooter = new WallpaperTwoAdapter(this$0.listmap);

            // Click and long click both get this callback: kind 5 reaches the screen through
            // this$0, kind 4 through the base's activity.
            adapterFooter.setOnItemClickListener(new ActionDispatcher(5,this));
            adapterFooter.setOnLongItemClickListener(new ActionHandler(4,this));

            binding.rv.setAdapter(adapterFooter);

        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // An error only closes the dialog; no message is shown.
        AppDialogUtil.loadingDialog.dismiss();
    }
}
