/*
 * Builds a tabbed gallery of avatar categories. A fixed category endpoint is fetched once, during
 * initActivity. The JSON answer is unwrapped into the category list kept in listmap. Each category
 * then becomes one AvatarFragament page, keyed by its "_id", and one tab titled with its "name".
 * TabLayoutMediator keeps the tabs and the ViewPager2 in step.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import callback.ResultCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.adapter.ViewPager2Adapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityAvatarBinding;
import com.renvevio.app.fragment.AvatarFragament;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import listeners.TabTitleConfigurator;
import app.ui.DecryptClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// Dark status-bar text and navigation icons are used unless uiMode equals exactly 33.
		ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).transparentStatusBar().statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("头像大全");
		binding.ctl.setSubtitle("多种分类优质头像");
		binding.toolbar.setNavigationOnClickListener(new DecryptClickListener(2, this));
		// The categories load only if no dialog is showing at creation; otherwise the pager stays
		// empty and nothing retries.
		if (!AppDialogUtil.isShowing()) {
			HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
			request.url = "http://m.adesk.com/v1/avatar/category";
			request.build().execute(new ResultCallback() {
				@Override
				public void onSuccess(Object o) {
					String res = (String) o;
					// The dialog is closed before parsing, so it also closes when the JSON is bad.
					AppDialogUtil.dialog.dismiss();
					try {
						// The map is replaced three times: the whole answer, then its "res"
						// object, then "category" read from that object.
						setMap(AvatarActivity.this, new Gson().fromJson(res, new MapTypeTokenB2().getType()));
						setMap(AvatarActivity.this, new Gson().fromJson(new Gson().toJson(getMap(AvatarActivity.this).get("res")), new MapTypeToken12().getType()));
						// A missing "category" key parses to null, so listmap would be null and
						// the size calls below would fail.
						setListmap(AvatarActivity.this, (ArrayList<HashMap<String, Object>>)new Gson().fromJson(new Gson().toJson(getMap(AvatarActivity.this).get("category")), new MapListTypeToken2().getType()));
						ArrayList<Fragment> fragment = new ArrayList<>();
						ArrayList<String> menu = new ArrayList<>();
						// Setting the limit to the category count keeps every category page alive.
						// ViewPager2 takes no limit below 1, so an empty list asks for 1.
						binding.viewpager.setOffscreenPageLimit(Math.max(1, getListmap(AvatarActivity.this).size()));
						for (int i = 0; i < getListmap(AvatarActivity.this).size(); i++) {
							// String.valueOf turns a missing "_id" into the text "null" rather
							// than throwing.
							fragment.add(new AvatarFragament(String.valueOf(((HashMap) getListmap(AvatarActivity.this).get(i)).get("_id"))));
							// Titles are added in the same loop as the pages, so index i of menu
							// and of fragment refer to one category.
							menu.add(String.valueOf(((HashMap) getListmap(AvatarActivity.this).get(i)).get("name")));
						}
						// The cast requires that context is a FragmentActivity.
						ViewPager2Adapter adapter1 = new ViewPager2Adapter((FragmentActivity)context, fragment);
						binding.viewpager.setAdapter(adapter1);
						// attach() links the tabs to the pager; TabTitleConfigurator is given the
						// menu list built above.
						new TabLayoutMediator(
								binding.tabs,
								binding.viewpager,
								new TabTitleConfigurator(1, menu)).attach();
					} catch (JsonParseException e) {
						// After a parse error no adapter is set, so the page shows no tabs.
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(Exception e) {
					// On failure only the dialog is closed; the pager gets no adapter.
					AppDialogUtil.dialog.dismiss();
				}
			});
		}
	}
	
	
	private void onBackClick(View _view) {
		onBackPressed();
	}

	// Static entry point for the toolbar click handler
	public static void handleBackClick(AvatarActivity activity, View view) {
		activity.onBackClick(view);
	}

	public static HashMap getMap(AvatarActivity activity) {
		return activity.map;
	}
	
	/**
	 * Replaces the list reference with the parsed list; the old list is not reused.
	 */
	public static void setListmap(AvatarActivity activity, ArrayList listmap) {
		activity.listmap = listmap;
	}
	
	public static ArrayList getListmap(AvatarActivity activity) {
		return activity.listmap;
	}
	
	public static void setMap(AvatarActivity activity, HashMap map) {
		activity.map = map;
	}
	

}
