package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoDetailsBinding;

/**
 * Screen "视频详情". A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class VideoDetailsActivity extends BaseActivity<ActivityVideoDetailsBinding> {

    public static void onToolbarNavigationClick(VideoDetailsActivity a, View v) {
        a.onBackPressed();
    }

    public static void updateListmap(VideoDetailsActivity a, String title, String url) {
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
        binding.ctl.setTitle("视频详情");
        binding.ctl.setSubtitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String image = getIntent().getStringExtra("img");
        if (image != null) {
            Glide.with(this).load(image).into(binding.img);
        }
    }
}
