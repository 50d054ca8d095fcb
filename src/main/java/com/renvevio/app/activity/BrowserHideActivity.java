package com.renvevio.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBrowserHideBinding;

import toast.ToastUtils;

/**
 * Screen "浏览器" for the site collection: loads the page named by the extra "网址" in a WebView with the page title as
 * title and no menu; a link to another app asks ("打开应用") before it opens; back walks the page history first.
 */
public class BrowserHideActivity extends BaseActivity<ActivityBrowserHideBinding> {

    public static void onDialogButtonClick(BrowserHideActivity activity, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.makeText(activity.context, "没有可以打开此链接的应用").show();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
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
        binding.ctl.setTitle("浏览器");
        binding.ctl.setSubtitle(getIntent().getStringExtra("网址"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(link)) {
                    return false;
                }
                AlertDialog dialog = new MaterialAlertDialogBuilder(BrowserHideActivity.this).setTitle("打开应用")
                        .setMessage(link).setPositiveButton("打开", null).setNegativeButton("取消", null).create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new DialogClickListener(BrowserHideActivity.this, dialog, link, 2));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                if (view.getTitle() != null && !view.getTitle().isEmpty()) {
                    binding.ctl.setTitle(view.getTitle());
                }
            }
        });
        String url = getIntent().getStringExtra("网址");
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }
}
