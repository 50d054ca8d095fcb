package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureTextBinding;

/**
 * Screen "图片文字化" (把图片转换为字符画). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {

    public static void handleClick(PictureTextActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onButtonClick(PictureTextActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void pickImage(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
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
        binding.ctl.setTitle("图片文字化");
        binding.ctl.setSubtitle("把图片转换为字符画");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
