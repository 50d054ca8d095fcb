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

    public static void onSearchClick(SearchLanActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.makeText(activity.context, "输入不能为空").show();
            return;
        }
        if (AppDialogUtil.isShowing()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        activity.url = String.valueOf(FirstActivity.config.get("蓝奏云搜索接口"));
        builder.url = activity.url + "?key=" + Uri.encode(String.valueOf(activity.binding.textInputEditText.getText()).trim());
        builder.build().enqueue(new SearchLanResultCallback(new SearchLanActivity$1(activity)));
    }

    public static String getUrl(SearchLanActivity activity) {
        return activity.url;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(SearchLanActivity activity) {
        return activity.listmap;
    }

    public static void setMap(SearchLanActivity activity, HashMap map) {
        activity.map = map;
    }

    public static HashMap getMap(SearchLanActivity activity) {
        return activity.map;
    }

    public static void setListmap(SearchLanActivity activity, ArrayList list) {
        activity.listmap = list;
    }

    public static ActivitySearchLanBinding getBinding(SearchLanActivity activity) {
        return activity.binding;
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
