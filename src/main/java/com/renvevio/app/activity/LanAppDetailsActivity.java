package com.renvevio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityLanAppDetailsBinding;

import app.info.AppDialogUtil;
import callback.ResultCallback;
import http.RequestBuilder;
import toast.ToastUtils;

/**
 * Screen "应用详情" of a Lanzou file: shows the extras "title", "size", "time" and "image". 下载 resolves the download
 * address of the share page "url" (its applink leads to the download page, whose script holds the address in two
 * parts) and offers it in a dialog; 浏览器打开 opens the share page itself.
 */
public class LanAppDetailsActivity extends BaseActivity<ActivityLanAppDetailsBinding> {

    /** The download address, once resolved. */
    private String link;

    /** 下载: resolves the download address, unless a request is already under way. */
    public static void resolveDownload(LanAppDetailsActivity activity, View v) {
        // A second tap while the loading dialog shows is ignored, so only one resolution runs at a
        // time.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        // true: the first fetch is the share page, and its applink then leads to the download
        // page.
        activity.request(activity.getIntent().getStringExtra("url"), true);
    }

    /** 浏览器打开: the share page in the browser. */
    public static void openSharePage(LanAppDetailsActivity activity, View v) {
        // Uses the same "url" extra as 下载 but resolves nothing.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getIntent().getStringExtra("url"))));
    }

    /** The address dialog's 下载: the browser downloads the file. */
    public static void onDialogClick(LanAppDetailsActivity activity, AlertDialog dialog, View v) {
        dialog.dismiss();
        // link was set in showLink before this button got its listener, so it holds the address
        // the dialog shows.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link)));
    }

    /** Fetches the share page (sharePage) or the download page of url and follows it to the address. */
    private void request(String url, boolean sharePage) {
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        // The device's default WebView user agent is sent, so the pages are requested as a browser
        // would request them.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this));
        request.build().execute(new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                String html = (String) o;
                if (sharePage) {
                    // The href inside the applink block is taken as a path. An empty result means
                    // no applink, and the page then ends in onFailure.
                    String href = AppDialogUtil.substringBetween(
                            AppDialogUtil.substringBetween(html, "<div id=\"applink\"", "</div>"), "<a href=\"", "\"");
                    if (!href.isEmpty()) {
                        Uri page = Uri.parse(url);
                        request(page.getScheme() + "://" + page.getAuthority() + href, false);
                        return;
                    }
                } else if (html.contains("var vkjxld = '")) {
                    AppDialogUtil.loadingDialog.dismiss();
                    // The address is the two script values joined in order: vkjxld first, then
                    // hyggid.
                    showLink(AppDialogUtil.substringBetween(html, "var vkjxld = '", "';")
                            + AppDialogUtil.substringBetween(html, "var hyggid = '", "';"));
                    return;
                }
                // A page that yields no address gets the same dismissal and toast as a failed
                // request.
                onFailure(null);
            }

            @Override
            public void onFailure(Exception e) {
                AppDialogUtil.loadingDialog.dismiss();
                ToastUtils.makeText(context, "获取下载地址失败").show();
            }
        });
    }

    private void showLink(String address) {
        link = address;
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("下载地址").setMessage(address)
                .setPositiveButton("下载", null).setNegativeButton("取消", null).create();
        dialog.show();
        // getButton returns the button only after show(). Replacing its listener stops the
        // automatic dismiss, so onDialogClick dismisses itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ChipDialogClickListener(this, dialog, 1));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // uiMode 33 is UI_MODE_NIGHT_YES with UI_MODE_TYPE_NORMAL. In any other mode the status
        // bar font and navigation icons are dark.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("应用详情");
        binding.ctl.setSubtitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.size.setText(getIntent().getStringExtra("size"));
        binding.time.setText(getIntent().getStringExtra("time"));
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            // Without an "image" extra the image view keeps its layout default.
            Glide.with(this).load(image).into(binding.img);
        }
        binding.button.setOnClickListener(new ActivityClickDispatcher(4, this));
        binding.button2.setOnClickListener(new ToolClickListener(3, this));
    }
}
