package com.renvevio.app.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureClarityBinding;

/**
 * Screen "图片清晰度提升" (让图片更清晰). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {

    public static void onClarityClick(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    public static void onButtonClick(PictureClarityActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleClick(PictureClarityActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onMediaScanned(PictureClarityActivity a, String path, String scanned, Uri uri) {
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
        binding.ctl.setTitle("图片清晰度提升");
        binding.ctl.setSubtitle("让图片更清晰");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
