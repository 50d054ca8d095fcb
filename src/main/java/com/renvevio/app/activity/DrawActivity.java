package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDrawBinding;
import com.renvevio.app.databinding.DialogSeekbarBinding;

/**
 * Screen "简易画板" (随手涂鸦). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class DrawActivity extends BaseActivity<ActivityDrawBinding> {

    public static void handleClick(DrawActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void dismissDrawDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onViewClick(DrawActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onSeekbarDialogConfirm(DrawActivity a, AlertDialog dialog, DialogSeekbarBinding seekbar, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onDialogShow(DrawActivity a, AlertDialog dialog, DialogSeekbarBinding seekbar, DialogInterface di) {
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
        binding.ctl.setTitle("简易画板");
        binding.ctl.setSubtitle("随手涂鸦");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
