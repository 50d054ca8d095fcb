package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDebugBinding;

/**
 * Screen "调试" (调试信息). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class DebugActivity extends BaseActivity<ActivityDebugBinding> {

    public static void onButtonClick(DebugActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onBackClick(DebugActivity a, View v) {
        a.onBackPressed();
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
        binding.ctl.setTitle("调试");
        binding.ctl.setSubtitle("调试信息");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
