/*
 * Shows the shared list FirstActivity.web in a two-column staggered grid with a live search box.
 * Tapping an item opens BrowserHideActivity, passing the item's 链接 value under the key 网址. Each
 * text change either filters the list by 名称 or, when the box is empty, puts the full list back in
 * the adapter.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WebAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityIptvBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WebActivity extends BaseActivity<ActivityIptvBinding> {
	private ArrayList<String> list = new ArrayList<>();
	/**
	 * Latest filtered result. It starts as the shared FirstActivity.web list itself, and each
	 * filter call replaces it with a new list.
	 */
	private ArrayList<HashMap<String, Object>> arrayList;
	private WebAdapter iptvAdapter;

	@Override
	public void initActivity(final Bundle bundle) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("漫画小说");
		binding.ctl.setSubtitle("更多免费的漫画小说汇集");
		binding.toolbar.setNavigationOnClickListener((_param) -> onBackPressed());
		binding.rv.setItemViewCacheSize(9999);
		arrayList = FirstActivity.web;
		TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
		binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		// The adapter starts on the shared list, so whatever FirstActivity.web holds at this
		// moment is shown.
		iptvAdapter = new WebAdapter(FirstActivity.web);
		iptvAdapter.setOnItemClickListener((view, pos, item) -> {
			final Intent intent = new Intent(view.getContext(), BrowserHideActivity.class);
			intent.putExtra("网址", String.valueOf(item.get("链接")));
			startActivity(intent);
		});
		binding.rv.setAdapter(iptvAdapter);
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// do nothing
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This runs on every keystroke, so clearing the box restores the full list at
				// once.
				if (!TextUtils.isEmpty(s)) {
					filter(String.valueOf(s));
				} else {
					iptvAdapter.refreshData(FirstActivity.web);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// do nothing
			}
		});
	}

	/**
	 * Builds a new list, so FirstActivity.web is never modified here. The match is a
	 * case-insensitive substring test, so "ab" matches "TABLE". A missing 名称 becomes the text
	 * "null", so typing "nu" also matches those items.
	 */
	public void filter(String text) {
		arrayList = new ArrayList<>();
		if (FirstActivity.web.size() == FirstActivity.web.size()) {
			for (int i = 0; i < FirstActivity.web.size(); i++) {
				if (String.valueOf(FirstActivity.web.get(i).get("名称")).toLowerCase().contains(text.toLowerCase())) {
					arrayList.add(FirstActivity.web.get(i));
				}
			}
			iptvAdapter.refreshData(arrayList);
		}
	}

	// Static forwarders for the shared click dispatchers
	public static void onBackClick(WebActivity activity, android.view.View v) { activity.onBackPressed(); }
}
