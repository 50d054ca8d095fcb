package com.renvevio.app.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityAtlasBinding;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.listeners.ActionDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * AtlasKuaishouActivity's parse callback: fills the image grid from the atlas API's answer; the image list's item
 * clicks (ActionDispatcher kind 3) reach the screen through {@code this$0}.
 */
public class AtlasKuaishouActivity$1 extends ResultCallback {
    public final AtlasKuaishouActivity this$0;

    public AtlasKuaishouActivity$1(AtlasKuaishouActivity owner) {
        this.this$0 = owner;
    }

	@Override
	public void onSuccess(Object o) {
		String res = (String) o;
		ActivityAtlasBinding binding = this$0.binding;
		// The dialog is dismissed before parsing, so it closes even when the JSON
		// is malformed.
		AppDialogUtil.dialog.dismiss();
		try {
			// Clearing first makes each successful response replace the previous
			// rows rather than add to them.
			AtlasKuaishouActivity.getListmap(this$0).clear();
			AtlasKuaishouActivity.setMap(this$0, new Gson().fromJson(res, new MapTypeTokenF2().getType()));
			// The "images" value is serialized and parsed again to turn the
			// generic parsed object into a list of strings.
			ArrayList<String> images = new Gson().fromJson(new Gson().toJson(AtlasKuaishouActivity.getMap(this$0).get("images")), new StringListTypeToken2().getType());
			// Each URL becomes a one-entry row under the key "img", so three URLs
			// give three rows; an answer without images gives none.
			for (String data : images == null ? new String[0] : images.toArray(new String[0])) {
				HashMap<String, Object> inner = new HashMap<>();
				inner.put("img", data);
				AtlasKuaishouActivity.getListmap(this$0).add(inner);
			}
		TransitionManager.beginDelayedTransition(
				binding.rv,
				new AutoTransition());
		BaseAdapter adapter = new WallpaperTwoAdapter(AtlasKuaishouActivity.getListmap(this$0));
		// Inside the callback, this is the ResultCallback, not the activity.
		adapter.setOnItemClickListener(new ActionDispatcher(3, this));
		binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		binding.rv.setAdapter(adapter);
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(Exception e) {
		// On failure only the dialog closes, and any earlier rows stay as they
		// were.
		AppDialogUtil.dialog.dismiss();
	}
}
