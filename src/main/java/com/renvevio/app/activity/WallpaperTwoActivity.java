/*
 * Shows the wallpapers of one category, thirty at a time, from a remote service; the intent extras
 * "id" and "bt" give the category id and the title. initActivity asks for the first page at skip 0
 * and hands the result to WallpaperTwoActivity$2. Each pull-up then runs loadMore, which moves the
 * offset ye and appends the parsed page to listmap. Both paths share ye and listmap, and they
 * treat an adapter on rv as the sign that a first page is on screen.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.reflect.TypeToken;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {

	HashMap<String, Object> map = new HashMap<>();
	/**
	 * Holds every wallpaper appended so far, in page order; loadMore derives the inserted row
	 * range from its size.
	 */
	ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	/**
	 * Skip offset sent to the service. It starts at 0, goes up by 30 before each later page, and
	 * comes back down by 30 when that request fails.
	 */
	private int ye = 0;

	private void goBack(final View _view) {
		onBackPressed();
	}

	private void loadMore(final RefreshLayout _param1) {
		// No request is sent while AppDialogUtil reports loading.
		if (!AppDialogUtil.isLoading()) {
			// offset of the next page (none shown yet: the first page); a failure takes it back
			if (binding.rv.getAdapter() != null) {
				ye += 30;
			}
			StringBuilder builder = new java.lang.StringBuilder()
					.append("http://service.picasso.adesk.com/v1/vertical/category/")
					.append(getIntent().getStringExtra("id"))
					.append("/vertical?limit=30&skip=");
			HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
			httpRequestBuilder.url = builder.append(ye)
					.append("&order=new")
					.toString();
			httpRequestBuilder.build().enqueue(new ResultCallback() {
				@Override
				public void onError(final Exception e) {
					binding.srl.finishLoadMore(false);
					if (binding.rv.getAdapter() != null) {
						ye -= 30;
					}
				}

				@Override
				public void onSuccess(final Object o) {
					String result = (String) o;
					binding.srl.finishLoadMore(true);
					// no first page shown (skipped, failed or unreadable): this page is taken as it
					if (binding.rv.getAdapter() == null) {
						new WallpaperTwoActivity$2(WallpaperTwoActivity.this).onSuccess(result);
						return;
					}
					try {
						// The body is unpacked in three steps: the top-level object, its "res"
						// object, then its "vertical" array. Each step re-serializes with toJson
						// so that Gson can parse the part again into the requested HashMap or
						// ArrayList type.
						map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
						}.getType());
						map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
						}.getType());
						listmap1 = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType());
						// With 30 rows already shown and a 30-item page, listmap grows to 60, and
						// rows 30 to 59 are announced as inserted.
						listmap.addAll(listmap1);
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						// the page is appended: announced as inserted (a "changed" range past the old end showed nothing new)
						Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
					} catch (final JsonParseException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void initActivity(final Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.transparentStatusBar();
		// Dark status-bar text and dark navigation icons are used unless uiMode equals 33.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(getIntent().getStringExtra("bt"));
		binding.toolbar.setNavigationOnClickListener(this::goBack);
		binding.rv.setItemViewCacheSize(9999);
		if (!AppDialogUtil.isLoading()) {
			StringBuilder builder = new java.lang.StringBuilder()
					.append("http://service.picasso.adesk.com/v1/vertical/category/")
					.append(getIntent().getStringExtra("id"))
					.append("/vertical?limit=30&skip=");
			HttpRequestBuilder httpRequestBuilder = android.support.v4.media.LoadingRequest.create(context);
			httpRequestBuilder.url = builder.append(ye)
					.append("&order=new")
					.toString();
			// The first page goes to the same WallpaperTwoActivity$2 callback that loadMore falls
			// back to.
			httpRequestBuilder.build().enqueue(new WallpaperTwoActivity$2(WallpaperTwoActivity.this));
		}
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
	}

	// Static forwarders for the shared click dispatchers
	public static void onBackClick(WallpaperTwoActivity activity, View v) { activity.goBack(v); }
}
