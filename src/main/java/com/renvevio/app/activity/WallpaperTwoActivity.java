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
import json.JsonEncoder;
import json.JsonException;
import refresh.RefreshLayout;
import reflect.TypeToken;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {

	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	private int ye = 0;

	private void goBack(final View _view) {
		onBackPressed();
	}

	private void loadMore(final RefreshLayout _param1) {
		if (!AppDialogUtil.isLoading()) {
			// offset of the next page
			ye += 30;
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
				}

				@Override
				public void onSuccess(final Object o) {
					String result = (String) o;
					binding.srl.finishLoadMore(true);
					try {
						map = new JsonEncoder().fromJson(result, new TypeToken<HashMap<String, Object>>() {
						}.type);
						map = new JsonEncoder().fromJson(new JsonEncoder().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
						}.type);
						listmap1 = new JsonEncoder().fromJson(new JsonEncoder().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.type);
						listmap.addAll(listmap1);
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeChanged(listmap.size() - listmap1.size(), listmap1.size());
					} catch (final JsonException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void initActivity(final Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.غطدس(binding.toolbar);
		immersionBar.ﺵبهﺩ(android.R.color.transparent);
		immersionBar.غﻝزث();
		immersionBar.ﻕﺏﺭﺎ(getResources().getConfiguration().uiMode != 33);
		immersionBar.ﺝمحﺯ(getResources().getConfiguration().uiMode != 33);
		immersionBar.فمضﺝ();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(getIntent().getStringExtra("bt"));
		binding.toolbar.setNavigationOnClickListener(this::goBack);
		binding.rv.setItemViewCacheSize(9999);
		if (!AppDialogUtil.isLoading()) {
			StringBuilder builder = new java.lang.StringBuilder()
					.append("http://service.picasso.adesk.com/v1/vertical/category/")
					.append(getIntent().getStringExtra("id"))
					.append("/vertical?limit=30&skip=");
			HttpRequestBuilder httpRequestBuilder = android.support.v4.media.ufeddu628u640u642_2.ﺵﺱﻭع(context);
			httpRequestBuilder.url = builder.append(ye)
					.append("&order=new")
					.toString();
			httpRequestBuilder.build().enqueue(new ResultCallback() {
				@Override
				public void onError(final Exception e) {
					AppDialogUtil.progressDialog.dismiss();
				}

				@SuppressLint("SimpleDateFormat")
				@Override
				public void onSuccess(final Object o) {
					String result = (String) o;
					AppDialogUtil.progressDialog.dismiss();
					try {
						map = new JsonEncoder().fromJson(result, new TypeToken<HashMap<String, Object>>() {
						}.type);
						map = new JsonEncoder().fromJson(new JsonEncoder().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
						}.type);
						listmap = new JsonEncoder().fromJson(new JsonEncoder().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.type);
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
						final BaseAdapter rvAdapter = new WallpaperTwoAdapter(listmap);
						rvAdapter.setOnItemClickListener((_view, _data, _position) -> {
							final Intent intent = new Intent(_view.getContext(), WallpaperThreeActivity.class);
							intent.putExtra("jj", _data.get("type").toString());
							intent.putExtra("url", _data.get("preview").toString());
							startActivity(intent);
						});
						binding.rv.setAdapter(rvAdapter);
					} catch (final JsonException e) {
						e.printStackTrace();
					}
				}
			});
		}
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
	}
}
