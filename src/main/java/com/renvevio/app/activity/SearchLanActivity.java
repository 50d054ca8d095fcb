package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;

import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import app.info.AppDialogUtil;
import app.ui.DecryptClickListener;
import request.HttpRequestBuilder;
import toast.ToastUtils;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySearchLanBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen "搜索应用" (搜索蓝奏云应用). Searches the Lanzou library (the config's search address) for the typed name and lists
 * the results; a folder opens its list, a file its details.
 */
public class SearchLanActivity extends BaseActivity<ActivitySearchLanBinding> {
    public String url;

    public HashMap map = new HashMap();

    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public static void onSearchClick(SearchLanActivity a, View v) {
        if (TextUtils.isEmpty(a.binding.textInputEditText.getText())) {
            ToastUtils.makeText(a.context, "输入不能为空").show();
            return;
        }
        if (AppDialogUtil.isShowing()) {
            return;
        }
        AppDialogUtil.showLoading(a.context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        a.url = String.valueOf(FirstActivity.config.get("蓝奏云搜索接口"));
        builder.url = a.url + "?key=" + Uri.encode(String.valueOf(a.binding.textInputEditText.getText()).trim());
        builder.build().enqueue(new SearchLanResultCallback(new SearchLanActivity$1(a)));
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
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.textInputLayout.setEndIconOnClickListener(new DecryptClickListener(11, this));
    }
}
