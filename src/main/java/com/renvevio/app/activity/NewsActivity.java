package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityNewsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.info.AppDialogUtil;
import app.ui.DecryptClickListener;
import callback.ResultCallback;
import request.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "每日早报" (每天60秒读懂世界). Shows today's brief from the config's morning-news address (one numbered line per
 * item, its date as subtitle); the button copies the brief.
 */
public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    public static void handleClick(NewsActivity activity, View v) {
        // The text stays empty until a reply has parsed, so this also covers a failed load.
        if (TextUtils.isEmpty(activity.binding.text.getText())) {
            ToastUtils.makeText(activity.context, "早报还没有加载").show();
            return;
        }
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("clipboard", activity.binding.text.getText()));
        ToastUtils.makeText(activity.context, "已复制").show();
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
        binding.ctl.setTitle("每日早报");
        binding.ctl.setSubtitle("每天60秒读懂世界");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new DecryptClickListener(7, this));
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // Asks for today's date in the device's time zone, e.g. "?date=2024-03-05"; Locale.ROOT
        // keeps the digits ASCII.
        builder.url = FirstActivity.config.get("每日早报接口") + "?date="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // The callback holds the activity until the request finishes.
        builder.build().enqueue(new BriefCallback(this));
    }

    /** Shows the reply's {@code date} and {@code data[]} titles. */
    static final class BriefCallback extends ResultCallback<String> {
        private final NewsActivity activity;

        BriefCallback(NewsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String json) {
            // Dismissed before parsing so the dialog closes whether or not the body parses.
            AppDialogUtil.dialog.dismiss();
            try {
                JsonObject reply = new Gson().fromJson(json, JsonObject.class);
                StringBuilder brief = new StringBuilder();
                // One title per line; the trailing newline of the last one is removed by trim()
                // below.
                reply.getAsJsonArray("data").forEach(item ->
                        brief.append(item.getAsJsonObject().get("title").getAsString()).append('\n'));
                // The server's date replaces the fixed subtitle set in initActivity.
                activity.binding.ctl.setSubtitle(reply.get("date").getAsString());
                activity.binding.text.setText(brief.toString().trim());
            } catch (JsonParseException | NullPointerException | IllegalStateException e) {
                ToastUtils.makeText(activity.context, "加载失败").show();
            }
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.dialog.dismiss();
            ToastUtils.makeText(activity.context, "加载失败").show();
        }
    }
}
