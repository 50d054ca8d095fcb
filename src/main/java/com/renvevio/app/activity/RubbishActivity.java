package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRubbishBinding;

/**
 * Screen "Q绑查询" (查询QQ绑定的手机号). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {

    public static void onQueryClick(RubbishActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onBackClick(RubbishActivity a, View v) {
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
        binding.ctl.setTitle("Q绑查询");
        binding.ctl.setSubtitle("查询QQ绑定的手机号");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
