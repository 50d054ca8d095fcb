/*
 * Hosts a two-tab pager pairing YellowOneFragment and YellowTwoFragment with their tab titles
 * through PagerAdapter, and links the tab strip to that pager.
 */
package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.PagerAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityYellowBinding;
import com.renvevio.app.fragment.YellowOneFragment;
import com.renvevio.app.fragment.YellowTwoFragment;

import java.util.ArrayList;

public class YellowActivity extends BaseActivity<ActivityYellowBinding> {

	private void goBack(final View _view) {
		onBackPressed();
	}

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
		binding.ctl.setTitle("视频");
		binding.ctl.setSubtitle("测深层次");
		binding.toolbar.setNavigationOnClickListener((_param) -> goBack(_param));
		// Titles are matched to fragments by index, so the order of both lists must agree.
		ArrayList<String> tabs = new ArrayList<>();
		tabs.add("视频专区");
		tabs.add("直播专区");
		ArrayList<Fragment> fragments = new ArrayList<>();
		fragments.add(new YellowOneFragment());
		fragments.add(new YellowTwoFragment());
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabs);
		// The offscreen limit equals the fragment count, which is 2 here, so both pages stay
		// created when switching tabs.
		binding.viewpager.setOffscreenPageLimit(fragments.size());
		binding.viewpager.setAdapter(adapter);
		// The tabs are built from the pager and its adapter, so this must follow setAdapter.
		binding.tabs.setupWithViewPager(binding.viewpager);
	}

	// Static forwarders for the shared click dispatchers
	public static void onBackClick(YellowActivity activity, View v) { activity.goBack(v); }
}
