/*
 * Sets up the page for extracting images from a picture-set post. A tap on the input's end icon
 * sends the pasted link to a remote API. Parsing the answer and showing it are left to the
 * callback class AtlasKuaishouActivity$1, which receives this activity. The static accessors
 * expose map and listmap, so a class holding the activity can read the list or replace the map.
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
import app.listeners.ActionDispatcher;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasKuaishouActivity extends BaseActivity<ActivityAtlasBinding> {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// Dark bar text and icons are chosen whenever uiMode is anything other than 33.
		ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).transparentStatusBar().statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("快手图集提取");
		binding.ctl.setSubtitle("提取快手图集作品中的图片");
		binding.toolbar.setNavigationOnClickListener(new ToolClickListener(0, this));
		// The very large view cache keeps scrolled-off rows bound instead of rebinding them.
		binding.rv.setItemViewCacheSize(9999);
		binding.textInputLayout.setEndIconOnClickListener(new ToolPageClickDispatcher(0, this));
	}
	
	
	private void onBackClick(View _view) {
		onBackPressed();
	}
	
	private void onSubmitClick(View _view) {
		// A null or empty input only shows a toast.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			ToastUtils.makeText(context, "输入不能为空").show();
		}
		else {
			// No new request starts while AppDialogUtil reports a dialog showing.
			if (!AppDialogUtil.isShowing()) {
				HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
				// The input goes through UrlParser.parse before it is appended as the url query
				// value.
				request.url = "https://api.pearktrue.cn/api/tuji/api.php?url=" + kotlinx.coroutines.internal.UrlParser.parse(String.valueOf((binding.textInputEditText.getText())));
				// The callback is given this activity, so it can reach the fields through the
				// static accessors below.
				request.build().execute(new AtlasKuaishouActivity$1(AtlasKuaishouActivity.this));
			}
		}
	}

	// Static entry points for the click handlers
	public static void handleSubmitClick(AtlasKuaishouActivity activity, View view) {
		activity.onSubmitClick(view);
	}

	/**
	 * Returns the activity's own list, not a copy, so changes made through it affect this
	 * activity.
	 */
	public static ArrayList getListmap(AtlasKuaishouActivity activity) {
		return activity.listmap;
	}
	
	public static HashMap getMap(AtlasKuaishouActivity activity) {
		return activity.map;
	}

	public static void handleBackClick(AtlasKuaishouActivity activity, View view) {
		activity.onBackClick(view);
	}
	
	/**
	 * Swaps the whole map reference for the given one.
	 */
	public static void setMap(AtlasKuaishouActivity activity, HashMap map) {
		activity.map = map;
	}
	

}
