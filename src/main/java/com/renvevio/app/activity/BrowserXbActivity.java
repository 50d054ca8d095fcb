package com.renvevio.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBrowserXbBinding;

/**
 * Screen "浏览器" (网页浏览). Loads the page named by the extra "网址" in a WebView; a file link opens the "下载" dialog
 * (下载文件 through the system download manager, 复制链接); tapping the title bar reloads the page.
 */
public class BrowserXbActivity extends BaseActivity<ActivityBrowserXbBinding> {

    public static void reload(BrowserXbActivity activity, View v) {
        activity.binding.webview.reload();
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
        binding.ctl.setSubtitle("网页浏览");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setDownloadListener(new DownloadStartListener(0, new BrowserXbActivity$3(this)));
        binding.ctl.setOnClickListener(new HomeClickListener(1, this));
        String url = getIntent().getStringExtra("网址");
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }
}
