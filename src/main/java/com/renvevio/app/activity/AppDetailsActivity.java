package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityAppDetailsBinding;

/**
 * Screen "应用详情" (应用信息与下载). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    public static void handleClick(AppDetailsActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onDialogConfirmClick(AppDetailsActivity a, AlertDialog dialog, String url, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleDialogShow(AppDetailsActivity a, AlertDialog dialog, String url, DialogInterface di) {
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
        binding.ctl.setSubtitle("应用信息与下载");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
