package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBrowserHideBinding;

/**
 * Screen "浏览器". Loads the page named by the extra "网址" in a WebView.
 */
public class BrowserHideActivity extends BaseActivity<ActivityBrowserHideBinding> {

    public static void onDialogButtonClick(BrowserHideActivity a, AlertDialog dialog, String url, View v) {
        // Filled in when the screen's job is written.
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
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("网址");
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }
}
