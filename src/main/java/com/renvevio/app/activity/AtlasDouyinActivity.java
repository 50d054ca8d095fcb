/*
 * Extracts the images from a shared picture-set post. The user pastes a link, and a tap on the
 * input's end icon sends it to a remote API. The "images" array in the JSON answer is then shown
 * as a two-column grid. The map field holds the last parsed answer and listmap holds one row per
 * image, and the grid's adapter is built over that same listmap. Static accessors let the click
 * handlers and the request callback reach these private members.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityAtlasBinding;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.listeners.ViewActionHandler;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasDouyinActivity extends BaseActivity<ActivityAtlasBinding> {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// Dark status-bar text and dark navigation icons are used unless the configuration's
		// uiMode equals exactly 33.
		ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).transparentStatusBar().statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("抖音图集提取");
		binding.ctl.setSubtitle("提取抖音图集作品中的图片");
		// The back arrow goes back and the end icon submits.
		binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(1, this));
		// A cache this large keeps nearly every scrolled-off image row bound, so scrolling back
		// reuses the views without rebinding them.
		binding.rv.setItemViewCacheSize(9999);
		binding.textInputLayout.setEndIconOnClickListener(new HomeClickListener(0, this));
	}
	
	
	private void onBackClick(View _view) {
		onBackPressed();
	}
	
	private void onSubmitClick(View _view) {
		// Empty or null input shows a toast and sends no request.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			ToastUtils.makeText(context, "输入不能为空").show();
		}
		else {
			// While AppDialogUtil reports a dialog showing, the tap is ignored.
			if (!AppDialogUtil.isShowing()) {
				HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
				// The input is passed through UrlParser.parse and appended as the url query
				// parameter.
				request.url = "https://api.pearktrue.cn/api/tuji/api.php?url=" + kotlinx.coroutines.internal.UrlParser.parse(String.valueOf((binding.textInputEditText.getText())));
				request.build().execute(new AtlasDouyinActivityListener(AtlasDouyinActivity.this) {
					@Override
					public void onSuccess(Object o) {
						String res = (String) o;
						// The dialog is dismissed before parsing, so it closes even when the JSON
						// is malformed.
						AppDialogUtil.dialog.dismiss();
						try {
							// Old rows are cleared first, so a new answer replaces the previous
							// grid instead of adding to it.
							getListmap(AtlasDouyinActivity.this).clear();
							setMap(AtlasDouyinActivity.this, new Gson().fromJson(res, new HashMapTypeToken9().getType()));
							// Serialising the "images" value again and parsing it with a
							// string-list type turns Gson's untyped value into an ArrayList of
							// strings. A missing key gives null, which the loop below treats as
							// empty.
							ArrayList<String> images = new Gson().fromJson(new Gson().toJson(getMap(AtlasDouyinActivity.this).get("images")), new StringListTypeToken3().getType());
							// Each URL becomes a one-entry row under the key "img", so three URLs
							// give three rows; an answer without images gives none.
							for (String data : images == null ? new String[0] : images.toArray(new String[0])) {
								HashMap<String, Object> inner = new HashMap<>();
								inner.put("img", data);
								getListmap(AtlasDouyinActivity.this).add(inner);
							}
						TransitionManager.beginDelayedTransition(
								binding.rv,
								new AutoTransition());
						BaseAdapter adapter = new WallpaperTwoAdapter(getListmap(AtlasDouyinActivity.this));
						// Here "this" is the anonymous callback, not the activity.
						adapter.setOnItemClickListener(new ViewActionHandler(3, this));
						// The layout manager and adapter are set again on every success, giving a
						// fresh two-column vertical staggered grid.
						binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
						binding.rv.setAdapter(adapter);
						} catch (JsonParseException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(Exception e) {
						// A failed request only closes the dialog, and the current grid stays as
						// it was.
						AppDialogUtil.dialog.dismiss();
					}
				});
			}
		}
	}

	// Static entry points for the click handlers
	public static void handleBackClick(AtlasDouyinActivity activity, View view) {
		activity.onBackClick(view);
	}

	/**
	 * Returns the live list, so a caller that clears it or adds to it changes this activity's
	 * rows.
	 */
	public static ArrayList getListmap(AtlasDouyinActivity activity) {
		return activity.listmap;
	}
	
	public static HashMap getMap(AtlasDouyinActivity activity) {
		return activity.map;
	}

	public static void handleSubmitClick(AtlasDouyinActivity activity, View view) {
		activity.onSubmitClick(view);
	}
	
	/**
	 * Replaces the map reference; it does not copy entries into the old map.
	 */
	public static void setMap(AtlasDouyinActivity activity, HashMap map) {
		activity.map = map;
	}
	

}
