package com.renvevio.app.activity.movie.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPlayerBinding;

/**
 * Screen "播放器" (播放影视). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    public static void handleClick(PlayerActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onButtonClick(PlayerActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onPlayerClick(PlayerActivity a, View v) {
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
        binding.ctl.setTitle("播放器");
        binding.ctl.setSubtitle("播放影视");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
