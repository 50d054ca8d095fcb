package com.renvevio.app.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityVideoParseBinding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ActivityCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;
import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Screen "视频解析" (解析视频播放地址): the pasted link goes to config 视频解析接口, whose reply {@code {code: 200, title,
 * url}} gives the play address; a single-choice dialog then plays it here, hands it to a player app or copies it.
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParseBinding> {

    /**
     * The last parsed play address. It is set before the choice dialog opens and read by all three
     * of its actions.
     */
    private String url;

    public static void onToolbarBackClick(VideoParseActivity activity, View v) {
        activity.onBackPressed();
    }

    /**
     * which is the index in the dialog's item list: 0 plays here, 1 hands off to another app, and
     * any other value copies.
     */
    public static void onPlayDialogClick(VideoParseActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            // Releases the current playback first, so a second parse replaces the video instead of
            // stacking on it.
            activity.binding.videoview.release();
            activity.binding.videoview.setUrl(activity.url);
            activity.binding.videoview.start();
        } else if (which == 1) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(activity.url), "video/*"));
            } catch (ActivityNotFoundException e) {
                ToastUtils.makeText(activity.context, "没有可用的播放器").show();
            }
        } else {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", activity.url));
            ToastUtils.makeText(activity.context, "复制成功").show();
        }
    }

    private void parse(View v) {
        // The check uses the raw text. Input of only whitespace passes here and is trimmed to an
        // empty link below.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.makeText(context, "请输入视频链接").show();
            return;
        }
        // Taps are ignored while AppDialogUtil reports a load, so only one request runs at a time.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.hideKeyboard(this);
        AppDialogUtil.show(this);
        HttpRequestBuilder request = new HttpRequestBuilder();
        // The encoded link is appended as is, so the configured value must end with its query key,
        // e.g. "...?url=". A missing config entry yields the prefix "null".
        request.url = FirstActivity.config.get("视频解析接口")
                + URLEncoder.encode(String.valueOf(binding.textInputEditText.getText()).trim(), StandardCharsets.UTF_8);
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                // Dismissed before parsing, so the dialog closes on every outcome, including the
                // early return below.
                AppDialogUtil.dialog.dismiss();
                try {
                    HashMap<String, Object> reply = new Gson().fromJson((String) object, new StringObjectMap().getType());
                    // A reply without "url" counts as a failure. Its "msg" is shown, or "null"
                    // when absent.
                    if (reply.get("url") == null) {
                        ToastUtils.makeText(context, "解析失败：" + reply.get("msg")).show();
                        return;
                    }
                    url = String.valueOf(reply.get("url"));
                    // -1 leaves no item preselected, so the first tap is the choice.
                    new MaterialAlertDialogBuilder(context).setTitle(String.valueOf(reply.get("title")))
                            .setSingleChoiceItems(new String[]{"内置播放器播放", "外部播放器播放", "复制播放地址"}, -1,
                                    new WallpaperExtractListener(VideoParseActivity.this, 1))
                            .show();
                } catch (JsonParseException e) {
                    ToastUtils.makeText(context, "解析失败").show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppDialogUtil.dialog.dismiss();
                ToastUtils.makeText(context, "解析失败").show();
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
        binding.ctl.setTitle("视频解析");
        binding.ctl.setSubtitle("解析视频播放地址");
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(12, this));
        binding.button.setOnClickListener(this::parse);
        StandardVideoController controller = new StandardVideoController(this);
        // Empty title and not live: this controller is shared by every parsed address.
        controller.addDefaultControlComponent("", false);
        binding.videoview.setVideoController(controller);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here keeps playback from running while the screen is hidden.
        binding.videoview.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed.
        binding.videoview.release();
    }
}
