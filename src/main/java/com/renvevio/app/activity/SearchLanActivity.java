package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySearchLanBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen "搜索应用" (搜索蓝奏云应用). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class SearchLanActivity extends BaseActivity<ActivitySearchLanBinding> {
    public String url;

    public HashMap map = new HashMap();

    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public static void onSearchClick(SearchLanActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static String getUrl(SearchLanActivity a) {
        return a.url;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(SearchLanActivity a) {
        return a.listmap;
    }

    public static void setMap(SearchLanActivity a, HashMap map) {
        a.map = map;
    }

    public static HashMap getMap(SearchLanActivity a) {
        return a.map;
    }

    public static void setListmap(SearchLanActivity a, ArrayList list) {
        a.listmap = list;
    }

    public static ActivitySearchLanBinding getBinding(SearchLanActivity a) {
        return a.binding;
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
        binding.ctl.setTitle("搜索应用");
        binding.ctl.setSubtitle("搜索蓝奏云应用");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
