package com.renvevio.app.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityDictionaryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen "字典查询" (查询汉字释义). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class DictionaryActivity extends BaseActivity<ActivityDictionaryBinding> {
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public ArrayList voiceList = new ArrayList();

    public ArrayList itemList = new ArrayList();

    public ArrayList adapterList = new ArrayList();

    public HashMap currentMap = new HashMap();

    public ArrayList resultList = new ArrayList();

    public static void onViewClick(DictionaryActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleClick(DictionaryActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static MediaPlayer getMediaPlayer(DictionaryActivity a) {
        return a.mediaPlayer;
    }

    public static ArrayList getVoiceList(DictionaryActivity a) {
        return a.voiceList;
    }

    public static ArrayList getItemList(DictionaryActivity a) {
        return a.itemList;
    }

    public static ArrayList getAdapterList(DictionaryActivity a) {
        return a.adapterList;
    }

    public static void setItemList(DictionaryActivity a, ArrayList list) {
        a.itemList = list;
    }

    public static HashMap getCurrentMap(DictionaryActivity a) {
        return a.currentMap;
    }

    public static void setCurrentMap(DictionaryActivity a, HashMap map) {
        a.currentMap = map;
    }

    public static ArrayList getResultList(DictionaryActivity a) {
        return a.resultList;
    }

    public static MediaPlayer getPlayer(DictionaryActivity a) {
        return a.mediaPlayer;
    }

    public static ArrayList getVoiceItems(DictionaryActivity a) {
        return a.voiceList;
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
        binding.ctl.setTitle("字典查询");
        binding.ctl.setSubtitle("查询汉字释义");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
