package com.renvevio.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPlacardBinding;

/**
 * Screen "小人举牌生成" (生成小人举牌图片). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class PlacardActivity extends BaseActivity<ActivityPlacardBinding> {

    public static void onViewClick(PlacardActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleClick(PlacardActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onMediaScanned(PlacardActivity a, String path, String scanned, Uri uri) {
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
        binding.ctl.setTitle("小人举牌生成");
        binding.ctl.setSubtitle("生成小人举牌图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
