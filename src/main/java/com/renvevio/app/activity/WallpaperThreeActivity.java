package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityWallpaperThreeBinding;

/**
 * Screen "壁纸预览" (预览并保存壁纸). Shows the wallpaper of the extra "url".
 */
public class WallpaperThreeActivity extends BaseActivity<ActivityWallpaperThreeBinding> {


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
        binding.ctl.setTitle("壁纸预览");
        binding.ctl.setSubtitle("预览并保存壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Glide.with(this).load(url).into(binding.img);
        }
    }
}
