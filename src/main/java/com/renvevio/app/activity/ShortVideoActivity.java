package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityShortVideoBinding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.info.AppDialogUtil;
import app.player.task.ActivityTaskRunnable;
import callback.ActivityCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;
import util.UrlUtils;
import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "短视频去水印" (解析无水印视频): the link of a pasted share text goes to the parse interface chosen from config
 * 短视频解析接口; the video address in its reply (what follows "http", up to the closing quote) is checked and played
 * by ShortVideoActivity$3 (ActivityTaskRunnable, ShortVideoParser, VideoParseRunnable), with copy and save buttons.
 */
public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

    public static void onBackClick(ShortVideoActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onParseClick(ShortVideoActivity activity, View v) {
        // Empty input stops here, before the interface list is built.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.makeText(activity.context, "请输入分享链接").show();
            return;
        }
        // Index i in this array is index i in shortvideo_api; onApiItemSelected uses the picked
        // position to read 接口.
        String[] names = new String[FirstActivity.shortvideo_api.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get("标题"));
        }
        // Passing -1 preselects nothing, so the request starts only when the user picks an
        // interface.
        new MaterialAlertDialogBuilder(activity.context).setTitle("选择解析接口")
                .setSingleChoiceItems(names, -1, new WallpaperExtractListener(activity, 0)).show();
    }

    public static void onApiItemSelected(ShortVideoActivity activity, DialogInterface dialog, int which) {
        // The choice dialog closes even if a parse is already loading and this pick is then
        // dropped.
        dialog.dismiss();
        if (AppDialogUtil.isLoading()) {
            return;
        }
        androidx.appcompat.app.KeyboardUtil.hideKeyboard(activity.binding.getRoot());
        AppDialogUtil.show(activity);
        HttpRequestBuilder request = new HttpRequestBuilder();
        // The configured 接口 value is a prefix; the link taken from the share text is UTF-8
        // URL-encoded and appended directly, so the prefix must end where the link belongs.
        request.url = FirstActivity.shortvideo_api.get(which).get("接口")
                + URLEncoder.encode(UrlUtils.extractUrl(String.valueOf(activity.binding.textInputEditText.getText())), StandardCharsets.UTF_8);
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                AppDialogUtil.dialog.dismiss();
                // The address part after "http" keeps the reply's escaped slashes; the runnable strips them.
                String url = AppDialogUtil.substringBetween((String) object, "\"url\":\"http", "\"");
                // Empty when the reply has no "url":"http... field, which is reported as a failed
                // parse.
                if (url.isEmpty()) {
                    ToastUtils.makeText(activity.context, "解析失败").show();
                    return;
                }
                // Posted to the UI thread, where the player and views must be touched.
                activity.runOnUiThread(new ActivityTaskRunnable(3, new ShortVideoActivity$3(activity), url));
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
        binding.ctl.setTitle("短视频去水印");
        binding.ctl.setSubtitle("解析无水印视频");
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(10, this));
        binding.button.setOnClickListener(new ToolPageClickDispatcher(6, this));
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        binding.videoview.setVideoController(controller);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video pauses with the screen, so it does not keep playing in the background.
        binding.videoview.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the video view is not used after this.
        binding.videoview.release();
    }
}
