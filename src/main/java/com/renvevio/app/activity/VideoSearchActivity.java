package com.renvevio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.VideoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.info.AppDialogUtil;
import app.listeners.ItemClickListener;
import app.ui.DecryptClickListener;
import callback.ActivityCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "视频搜索" (搜索影视资源): searches the MacCMS site of config 视频搜索接口 ({@code ac=detail&wd=}) and lists the
 * videos found; a tap opens VideoDetailsActivity with name, name1 (remarks), img and url (the video's detail
 * address).
 */
public class VideoSearchActivity extends BaseActivity<ActivityVideoSearchBinding> {

    public static void handleClick(VideoSearchActivity activity, View v) {
        // Trimmed before the check, so input of only whitespace is rejected.
        String word = String.valueOf(activity.binding.textInputEditText.getText()).trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtils.makeText(activity.context, "请输入影视名称").show();
            return;
        }
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.hideKeyboard(activity);
        AppDialogUtil.show(activity);
        // String.valueOf gives "null" when the config lacks the entry. The same base is reused
        // below to build each detail address.
        String api = String.valueOf(FirstActivity.config.get("视频搜索接口"));
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = api;
        // ac=detail returns full vod records, so remarks and posters come with the search reply.
        request.addParam("ac", "detail");
        request.addParam("wd", word);
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                AppDialogUtil.dialog.dismiss();
                try {
                    HashMap<String, Object> reply = new Gson().fromJson((String) object, new StringObjectMap().getType());
                    ArrayList<HashMap<String, Object>> videos = new ArrayList<>();
                    // A reply without "list" throws NullPointerException, which is caught below as
                    // a search failure.
                    for (Object row : (List<?>) reply.get("list")) {
                        Map<?, ?> vod = (Map<?, ?>) row;
                        HashMap<String, Object> video = new HashMap<>();
                        video.put("name", vod.get("vod_name"));
                        video.put("title", vod.get("vod_name"));
                        video.put("name1", vod.get("vod_remarks"));
                        video.put("img", vod.get("vod_pic"));
                        // Detail address: the search base plus "?ac=detail&ids=", e.g. a vod_id
                        // "42" gives api + "?ac=detail&ids=42". The base must carry no query of
                        // its own.
                        video.put("url", api + "?ac=detail&ids=" + vod.get("vod_id"));
                        videos.add(video);
                    }
                    // An empty result still sets the empty adapter below, which clears the
                    // previous results.
                    if (videos.isEmpty()) {
                        ToastUtils.makeText(activity.context, "没有找到相关影视").show();
                    }
                    VideoAdapter adapter = new VideoAdapter(videos);
                    adapter.setOnItemClickListener(new ItemClickListener(0, new VideoSearchActivity$1(activity)));
                    activity.binding.rv.setAdapter(adapter);
                } catch (JsonParseException | ClassCastException | NullPointerException e) {
                    ToastUtils.makeText(activity.context, "搜索失败").show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppDialogUtil.dialog.dismiss();
                ToastUtils.makeText(activity.context, "搜索失败").show();
            }
        });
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
        binding.ctl.setTitle("视频搜索");
        binding.ctl.setSubtitle("搜索影视资源");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.button.setOnClickListener(new DecryptClickListener(14, this));
    }
}
