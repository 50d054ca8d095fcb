package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySpecialBinding;

/**
 * Screen "特殊文本生成" (生成特殊样式文本). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class SpecialActivity extends BaseActivity<ActivitySpecialBinding> {

    public static void onButtonClick(SpecialActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onViewClick(SpecialActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleClick(SpecialActivity a, View v) {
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
        binding.ctl.setTitle("特殊文本生成");
        binding.ctl.setSubtitle("生成特殊样式文本");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
