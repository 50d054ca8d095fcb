package com.renvevio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.AppListAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.device.RomUtils;
import app.info.AppDialogUtil;
import callback.ResultCallback;
import request.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "搜索" (搜索内容). Searches the software library (the app's backend) for the typed name; a result opens its
 * details.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    public static void onBackClick(SearchActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onSearchClick(SearchActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.makeText(activity.context, "输入不能为空").show();
            return;
        }
        if (AppDialogUtil.isShowing()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        try {
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/search.php?name=")
                    + Uri.encode(String.valueOf(activity.binding.textInputEditText.getText()).trim());
            builder.build().enqueue(new ResultsCallback(activity));
        } catch (Exception e) {
            new ResultsCallback(activity).onFailure(e);
        }
    }

    /** Shows the reply's {@code list} rows; a row opens the app's details. */
    static final class ResultsCallback extends ResultCallback<String> {
        private final SearchActivity activity;

        ResultsCallback(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String json) {
            AppDialogUtil.dialog.dismiss();
            ArrayList<HashMap<String, Object>> apps;
            try {
                HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                apps = new Gson().fromJson(new Gson().toJson(map.get("list")),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            } catch (JsonParseException | NullPointerException e) {
                apps = null;
            }
            if (apps == null || apps.isEmpty()) {
                ToastUtils.makeText(activity.context, "没有找到相关软件").show();
                apps = new ArrayList<>();
            }
            AppListAdapter adapter = new AppListAdapter(apps);
            adapter.setOnItemClickListener((view, position, item) -> activity.startActivity(
                    new Intent(activity, AppDetailsActivity.class).putExtra("appid", String.valueOf(item.get("appid")))));
            activity.binding.rv.setAdapter(adapter);
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.dialog.dismiss();
            ToastUtils.makeText(activity.context, "搜索失败").show();
        }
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
        binding.ctl.setTitle("搜索");
        binding.ctl.setSubtitle("搜索内容");
        binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcher(9, this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.textInputLayout.setEndIconOnClickListener(new ToolClickListener(9, this));
    }
}
