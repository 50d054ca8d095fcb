package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityShortVideoBinding;

/**
 * Screen "短视频去水印" (解析无水印视频). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

    public static void onBackClick(ShortVideoActivity a, View v) {
        a.onBackPressed();
    }

    public static void onParseClick(ShortVideoActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onApiItemSelected(ShortVideoActivity a, DialogInterface dialog, int which) {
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
        binding.ctl.setTitle("短视频去水印");
        binding.ctl.setSubtitle("解析无水印视频");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
