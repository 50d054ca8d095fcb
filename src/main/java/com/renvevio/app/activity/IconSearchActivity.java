package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityIconSearchBinding;

import java.util.HashMap;

import app.icons.IconSelection;

/**
 * Screen "图标库搜索" (搜索矢量图标). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {

    public static void onButtonClick(IconSearchActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onViewClick(IconSearchActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void setSelection(IconSearchActivity a, IconSelection selection) {
        // Filled in when the screen's job is written.
    }

    public static void handleSearchResult(IconSearchActivity a, HashMap item) {
        // Filled in when the screen's job is written.
    }

    public static void onSearchResult(IconSearchActivity a, String result) {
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
        binding.ctl.setTitle("图标库搜索");
        binding.ctl.setSubtitle("搜索矢量图标");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
