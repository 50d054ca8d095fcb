package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import app.info.AppDialogUtil;
import app.listeners.EventDispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WallpaperTwoActivity's first-page callback: fills the wallpaper grid from the category listing; EventDispatcher
 * kind 11 saves a picture through {@code outer}.
 */
public class WallpaperTwoActivity$2 extends ResultCallback {
    /**
     * The activity whose map, listmap and binding each successful reply overwrites.
     */
    public final WallpaperTwoActivity outer;

    public WallpaperTwoActivity$2(WallpaperTwoActivity owner) {
        this.outer = owner;
    }

	@Override
	public void onError(final Exception e) {
		// On error only the shared progress dialog is closed; the grid keeps whatever it showed.
		AppDialogUtil.progressDialog.dismiss();
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onSuccess(final Object o) {
		String result = (String) o;
		ActivityWallpaperTwoBinding binding = outer.binding;
		AppDialogUtil.progressDialog.dismiss();
		try {
			// The reply is read in three steps: the whole object, then its "res" object, then
			// res's "vertical" array. Each inner value is written back to JSON and parsed again to
			// get typed maps.
			outer.map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
			}.getType());
			outer.map = new Gson().fromJson(new Gson().toJson(outer.map.get("res")), new TypeToken<HashMap<String, Object>>() {
			}.getType());
			outer.listmap = new Gson().fromJson(new Gson().toJson(outer.map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
			}.getType());
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			final BaseAdapter rvAdapter = new WallpaperTwoAdapter(outer.listmap);
			rvAdapter.setOnItemClickListener((_view, _position, _data) -> {
				final Intent intent = new Intent(_view.getContext(), WallpaperThreeActivity.class);
				// Each row must carry "type" and "preview"; the preview screen gets "preview" as
				// its "url".
				intent.putExtra("jj", ((HashMap) _data).get("type").toString());
				intent.putExtra("url", ((HashMap) _data).get("preview").toString());
				outer.startActivity(intent);
			});
			// a long press offers to save the wallpaper (EventDispatcher kind 11), which nothing set up
			rvAdapter.setOnLongItemClickListener(new EventDispatcher(11, this));
			binding.rv.setAdapter(rvAdapter);
		} catch (final JsonParseException e) {
			e.printStackTrace();
		}
	}
}
