package com.renvevio.app.activity.movie.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMovieBinding;

/**
 * Screen "影视大全" (海量影视免费看). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    public static void handleClick(MovieActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onMovieClick(MovieActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onTabSelected(MovieActivity a, TabLayout.Tab tab, int position) {
        // Filled in when the screen's job is written.
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("影视大全");
        binding.ctl.setSubtitle("海量影视免费看");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
