package com.renvevio.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBrowserBinding;

import toast.ToastUtils;

/**
 * Screen "浏览器". Loads the page named by the extra "网址" in a WebView; back walks the page history first.
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    public static void handleUrlAction(BrowserActivity a, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        a.binding.webview.loadUrl(url);
    }

    public static void onDownloadClick(BrowserActivity a, AlertDialog dialog, String url, String mimeType, String extra, View v) {
        dialog.dismiss();
        // The download is handed to the system, which picks an app for the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimeType);
        try {
            a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(a, "没有可以打开此链接的应用").show();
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
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("网址");
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }

    /** Back first walks the page history, then leaves the screen. */
    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
