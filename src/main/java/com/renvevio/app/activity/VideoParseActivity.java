package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoParseBinding;

/**
 * Screen "视频解析" (解析视频播放地址). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParseBinding> {

    public static void onToolbarBackClick(VideoParseActivity a, View v) {
        a.onBackPressed();
    }

    public static void onPlayDialogClick(VideoParseActivity a, DialogInterface dialog, int which) {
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
        binding.ctl.setTitle("视频解析");
        binding.ctl.setSubtitle("解析视频播放地址");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
