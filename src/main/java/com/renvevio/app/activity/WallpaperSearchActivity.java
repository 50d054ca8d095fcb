package com.renvevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityWallpaperSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "壁纸搜索" (搜索高清壁纸): searches the wallpapers of the address the config holds under 壁纸搜索接口 for the
 * typed keyword ({"res": {"vertical": [{type, img, preview}]}}) and shows them in a grid; a tapped one opens full size
 * in WallpaperThreeActivity (extras "jj" = type, "url" = preview), as the category lists do.
 */
public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {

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
        binding.ctl.setTitle("壁纸搜索");
        binding.ctl.setSubtitle("搜索高清壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The end icon is the only search trigger set here.
        binding.textInputLayout.setEndIconOnClickListener(v -> search());
    }

    private void search() {
        // Input of only whitespace passes here and is sent trimmed as an empty keyword.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.makeText(context, "输入不能为空").show();
            return;
        }
        // While AppDialogUtil reports a dialog showing, the tap is dropped, so only one search
        // runs at a time.
        if (AppDialogUtil.isShowing()) {
            return;
        }
        HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
        request.url = String.valueOf(FirstActivity.config.get("壁纸搜索接口"));
        request.addParam("keyword", String.valueOf(binding.textInputEditText.getText()).trim());
        request.build().enqueue(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The dialog closes first, on success and on error alike.
                AppDialogUtil.dialog.dismiss();
                try {
                    // Read in stages: the whole reply, then its "res", then res.vertical as a
                    // list. Each stage re-serializes the previous value.
                    HashMap<String, Object> map = new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() { }.getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() { }.getType());
                    ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
                    // An empty result still replaces the adapter below, which clears the previous
                    // grid.
                    if (listmap.isEmpty()) {
                        ToastUtils.makeText(context, "未搜索到壁纸").show();
                    }
                    BaseAdapter adapter = new WallpaperTwoAdapter(listmap);
                    // A missing type or preview is passed as the text "null".
                    adapter.setOnItemClickListener((view, position, item) -> startActivity(new Intent(context, WallpaperThreeActivity.class)
                            .putExtra("jj", String.valueOf(((HashMap) item).get("type")))
                            .putExtra("url", String.valueOf(((HashMap) item).get("preview")))));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // An error only closes the dialog; no message is shown.
                AppDialogUtil.dialog.dismiss();
            }
        });
    }
}
