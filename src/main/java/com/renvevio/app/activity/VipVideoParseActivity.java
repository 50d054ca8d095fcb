package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVipVideoParseBinding;

import java.util.HashMap;

/**
 * Screen "VIP视频解析" (全网VIP视频免费看). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class VipVideoParseActivity extends BaseActivity<ActivityVipVideoParseBinding> {

    public static void onParseClick(VipVideoParseActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onButtonClick(VipVideoParseActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onMovieItemClick(VipVideoParseActivity a, View v, HashMap<String, String> item, int position) {
        // Filled in when the screen's job is written.
    }

    public static void onApiSelected(VipVideoParseActivity a, DialogInterface dialog, int which) {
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
        binding.ctl.setTitle("VIP视频解析");
        binding.ctl.setSubtitle("全网VIP视频免费看");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
