package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPhotoViewBinding;

/**
 * Screen "图片预览" (查看大图). Shows the picture of the extra "url".
 */
public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding> {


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
        binding.ctl.setTitle("图片预览");
        binding.ctl.setSubtitle("查看大图");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Glide.with(this).load(url).into(binding.img);
        }
    }
}
