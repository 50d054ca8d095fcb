package com.renvevio.app.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityBrowserBinding;

import app.info.StoragePaths;
import toast.ToastUtils;

/**
 * Screen "浏览器". Loads the page named by the extra "网址" in a WebView (title = page title); back walks the page history
 * first. Menu: copy the link, open it outside, reload. A link to another app asks before opening it; a file link asks
 * before downloading it through Aria.
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    static final int MENU_COPY = 1;
    static final int MENU_OPEN = 2;
    static final int MENU_REFRESH = 3;

    /** The link dialog's "打开": hands the link to the app that handles it. */
    public static void handleUrlAction(BrowserActivity activity, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        activity.openOutside(url);
    }

    /** The download dialog's "下载": queues the file with Aria under the download folder. */
    public static void onDownloadClick(BrowserActivity activity, AlertDialog dialog, String url, String mimeType, String extra, View v) {
        dialog.dismiss();
        String dir = StoragePaths.getDownloadPath() + "/" + activity.getString(R.string.app_name) + "/文件/";
        if (!StoragePaths.exists(dir)) {
            StoragePaths.createDir(dir);
        }
        Aria.download(activity.context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(url)
                .setFilePath(dir + URLUtil.guessFileName(url, extra, mimeType))
                .create();
        ToastUtils.makeText(activity.context, "已添加到下载列表").show();
    }

    /** Opens a link in the app that handles it (another browser for web links). */
    void openOutside(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可以打开此链接的应用").show();
        }
    }

    /** Asks before leaving for another app (title "打开应用"), or before downloading a file (title "下载"). */
    void ask(String title, String url, String mimeType, String contentDisposition) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle(title).setMessage(url)
                .setPositiveButton(title.equals("下载") ? "下载" : "打开", null).setNegativeButton("取消", null).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(title.equals("下载")
                ? new DownloadDialogClickListener(this, dialog, url, mimeType, contentDisposition, 0)
                : new DialogActionClickListener(0, dialog, this, url));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_COPY, 0, "复制链接");
        menu.add(0, MENU_OPEN, 0, "浏览器打开");
        menu.add(0, MENU_REFRESH, 0, "刷新");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String url = binding.webview.getUrl() != null ? binding.webview.getUrl() : getIntent().getStringExtra("网址");
        switch (item.getItemId()) {
            case MENU_COPY:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", url));
                ToastUtils.makeText(context, "已复制链接").show();
                return true;
            case MENU_OPEN:
                openOutside(url);
                return true;
            case MENU_REFRESH:
                binding.webview.reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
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
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(link)) {
                    return false;
                }
                ask("打开应用", link, null, null);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                if (view.getTitle() != null && !view.getTitle().isEmpty()) {
                    binding.ctl.setTitle(view.getTitle());
                }
                binding.ctl.setSubtitle(link);
            }
        });
        binding.webview.setDownloadListener((link, userAgent, contentDisposition, mimeType, length) ->
                ask("下载", link, mimeType, contentDisposition));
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
