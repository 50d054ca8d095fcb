package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityAppDetailsBinding;

import java.util.HashMap;

import app.info.AppDialogUtil;
import app.ui.DecryptClickListener;
import http.HttpRequestBuilder;
import http.RequestBuilder;

/**
 * Screen "应用详情" (应用信息与下载): the software library's app of the extra "appid", from the config's 应用详情接口
 * ({@link AppDetailsActivity$3}), with the other apps of its category ({@link AppDetailsActivity$4}, a row opens its
 * details). 下载 asks first, then resolves the app's share link ({@link AppDetailsLinkCallback}, {@link WebLoadCallback})
 * and loads the download address in the page's web view, which hands the download to the system.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    /** The details request's callback; it holds the shown app ({@link AppDetailsActivity$3#item}). */
    private final AppDetailsActivity$3 details = new AppDetailsActivity$3(this);

    /** 下载: asks whether to download the shown app from its link. */
    public static void askDownload(AppDetailsActivity activity, View v) {
        // item stays null until a successful details reply, so taps before that are ignored.
        if (activity.details.item == null) {
            return;
        }
        String link = String.valueOf(activity.details.item.get("link"));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context).setTitle(String.valueOf(activity.details.item.get("name")))
                .setMessage("大小：" + activity.details.item.get("size") + "\n下载地址：" + link)
                .setPositiveButton("下载", null).setNegativeButton("取消", null).create();
        // The positive button gets its real listener once the dialog shows, because getButton
        // returns null before show(). A listener set this way does not close the dialog on its
        // own.
        dialog.setOnShowListener(new ShowDialogListener(activity, dialog, link, 0));
        dialog.show();
    }

    /** The download dialog's 下载 button is bound once the dialog shows. */
    public static void handleDialogShow(AppDetailsActivity activity, AlertDialog dialog, String url, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogBindingClickListener(0, dialog, activity, url));
    }

    /** 下载: fetches the app's share page, whose download link the link callback follows. */
    public static void onDialogConfirmClick(AppDetailsActivity activity, AlertDialog dialog, String url, View v) {
        // Closed explicitly, since the rebound button does not close the dialog itself.
        dialog.dismiss();
        // Ignored while a load is in progress, so only one download lookup runs.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        // Sends the web view's default user agent, the same one the page later loads with.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(activity));
        // The callback is given the shown app as it is at this moment.
        request.build().execute(new AppDetailsLinkCallback(activity.details, activity.details.item));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // The bar icons are dark unless uiMode is exactly 33 (night mode, normal type).
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("应用详情");
        binding.ctl.setSubtitle("应用信息与下载");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.button.setOnClickListener(new DecryptClickListener(1, this));
        // The download address loads here; the file itself goes to the system's downloader.
        binding.webview.setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
            // The loading dialog shown for the download ends when the page starts a download.
            AppDialogUtil.loadingDialog.dismiss();
            // The file is left to whichever app handles the address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        // The loading dialog covers the details request; the details callback dismisses it on both
        // success and failure.
        AppDialogUtil.showLoading(context);
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = String.valueOf(FirstActivity.config.get("应用详情接口"));
        request.addParam("appid", getIntent().getStringExtra("appid"));
        request.build().enqueue(details);
    }
}
