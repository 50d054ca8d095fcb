package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLanAppDetailsBinding;

/**
 * Screen "应用详情". Shows the app passed in the extras "title", "size", "time" and "image".
 */
public class LanAppDetailsActivity extends BaseActivity<ActivityLanAppDetailsBinding> {

    public static void onButtonClick(LanAppDetailsActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onViewClick(LanAppDetailsActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onDialogClick(LanAppDetailsActivity a, AlertDialog dialog, View v) {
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
        binding.ctl.setTitle("应用详情");
        binding.ctl.setSubtitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.size.setText(getIntent().getStringExtra("size"));
        binding.time.setText(getIntent().getStringExtra("time"));
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            Glide.with(this).load(image).into(binding.img);
        }
    }
}
