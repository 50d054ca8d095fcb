package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBiliVideoBinding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.info.AppDialogUtil;
import callback.ActivityCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;
import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "哔哩哔哩解析" (解析哔哩哔哩视频): the pasted link goes to the parse interface chosen from config 哔哩哔哩解析接口,
 * whose reply {@code {code: 0, data: {title, url}}} names the video, which then plays; another code shows its msg.
 */
public class BiliVideoActivity extends BaseActivity<ActivityBiliVideoBinding> {

    public static void parseClick(BiliVideoActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.makeText(activity.context, "请输入视频链接").show();
            return;
        }
        String[] names = new String[FirstActivity.bilivideo_api.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(FirstActivity.bilivideo_api.get(i).get("标题"));
        }
        new MaterialAlertDialogBuilder(activity.context).setTitle("选择解析接口")
                .setSingleChoiceItems(names, -1, new PermissionDialogListener(activity, 0)).show();
    }

    public static void backClick(BiliVideoActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onApiItemSelected(BiliVideoActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.hideKeyboard(activity);
        AppDialogUtil.show(activity);
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = FirstActivity.bilivideo_api.get(which).get("接口")
                + URLEncoder.encode(String.valueOf(activity.binding.textInputEditText.getText()).trim(), StandardCharsets.UTF_8);
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                AppDialogUtil.dialog.dismiss();
                try {
                    HashMap<String, Object> reply = new Gson().fromJson((String) object, new StringObjectMap().getType());
                    if (!"0".equals(String.valueOf(reply.get("code")).replace(".0", ""))) {
                        ToastUtils.makeText(activity.context, "解析失败：" + reply.get("msg")).show();
                        return;
                    }
                    Map<?, ?> data = (Map<?, ?>) reply.get("data");
                    ToastUtils.makeText(activity.context, "解析成功").show();
                    activity.binding.videoview.release();
                    activity.binding.videoview.setUrl(String.valueOf(data.get("url")));
                    activity.binding.videoview.start();
                } catch (JsonParseException | ClassCastException e) {
                    ToastUtils.makeText(activity.context, "解析失败").show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppDialogUtil.dialog.dismiss();
                ToastUtils.makeText(activity.context, "解析失败").show();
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
        binding.ctl.setTitle("哔哩哔哩解析");
        binding.ctl.setSubtitle("解析哔哩哔哩视频");
        binding.toolbar.setNavigationOnClickListener(new RebootListener(1, this));
        binding.button.setOnClickListener(new MenuClickListener(1, this));
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        binding.videoview.setVideoController(controller);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoview.release();
    }
}
