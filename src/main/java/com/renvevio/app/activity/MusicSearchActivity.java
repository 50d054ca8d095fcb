package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMusicSearchBinding;
import com.renvevio.app.databinding.DialogEditBinding;

import java.util.HashMap;

/**
 * Screen "音乐搜索" (搜索并播放歌曲). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {
    public View lrcView;

    public AlertDialog lrcDialog;

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onNavigationClick(MusicSearchActivity a, View v) {
        a.onBackPressed();
    }

    public static void onSearchConfirm(MusicSearchActivity a, DialogEditBinding edit, AlertDialog dialog, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onLrcDialogDismiss(MusicSearchActivity a, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void onSearchDialogShow(MusicSearchActivity a, AlertDialog dialog, DialogEditBinding edit, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void callLrcDialog(MusicSearchActivity a, HashMap data, HashMap songinfo) {
        // Filled in when the screen's job is written.
    }

    public static View getLrcView(MusicSearchActivity a) {
        return a.lrcView;
    }

    public static AlertDialog getLrcDialog(MusicSearchActivity a) {
        return a.lrcDialog;
    }

    public static void callPlayMusic(MusicSearchActivity a, HashMap data, HashMap songinfo) {
        // Filled in when the screen's job is written.
    }

    public static void callDownMusic(MusicSearchActivity a, HashMap songinfo) {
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
        binding.ctl.setTitle("音乐搜索");
        binding.ctl.setSubtitle("搜索并播放歌曲");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
