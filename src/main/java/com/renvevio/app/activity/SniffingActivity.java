package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivitySniffingBinding;
import com.renvevio.app.databinding.ActivityStickerSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import toast.ToastUtils;

/**
 * Screen "资源嗅探". Loads the page of the extra "网址" in a WebView; the sniffing of its images, videos and audio
 * (the satellites SniffResultRunnable and the dialog listeners) is joined in a later issue.
 */
public class SniffingActivity extends BaseActivity<ActivitySniffingBinding> {
    public final ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();

    public final ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();

    public final ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();

    public static void bindAudioDialogButtons(SniffingActivity a, AlertDialog dialog, HashMap item, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void bindImageDialogButtons(SniffingActivity a, AlertDialog dialog, HashMap item, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void bindVideoDialogButtons(SniffingActivity a, AlertDialog dialog, HashMap item, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void copyAudioLink(SniffingActivity a, HashMap item, View v) {
        copyToClipboard(a, String.valueOf(item.get("链接")));
    }

    public static void copyImageLink(SniffingActivity a, HashMap item, View v) {
        copyToClipboard(a, String.valueOf(item.get("链接")));
    }

    public static void copyVideoLink(SniffingActivity a, HashMap item, View v) {
        copyToClipboard(a, String.valueOf(item.get("链接")));
    }

    public static void copyText(SniffingActivity a, AlertDialog dialog, String text, View v) {
        dialog.dismiss();
        copyToClipboard(a, text);
    }

    public static void dismissAudioDialog(AlertDialog dialog, MediaPlayer player) {
        // The player is released with its dialog, so playback stops.
        player.release();
        dialog.dismiss();
    }

    public static void dismissDownloadDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissImageDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissVideoDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static ArrayList<HashMap<String, Object>> getImageList(SniffingActivity a) {
        return a.imageList;
    }

    public static ArrayList<HashMap<String, Object>> getVideoList(SniffingActivity a) {
        return a.videoList;
    }

    public static ArrayList<HashMap<String, Object>> getAudioList(SniffingActivity a) {
        return a.audioList;
    }

    public static void onAudioPrepared(SniffingActivity a, MediaPlayer player) {
        player.start();
    }

    public static void onButtonClick(SniffingActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void saveImage(SniffingActivity a, AlertDialog dialog, HashMap item, View v) {
        // Filled in when the screen's job is written.
    }

    public static void saveAudio(SniffingActivity a, AlertDialog dialog, HashMap item, View v) {
        // Filled in when the screen's job is written.
    }

    public static void saveVideo(SniffingActivity a, AlertDialog dialog, HashMap item, View v) {
        // Filled in when the screen's job is written.
    }

    public static void showDownloadDialog(SniffingActivity a, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Filled in when the screen's job is written.
    }

    public static void showImageDialog(SniffingActivity a, View v, HashMap<String, String> item, int position) {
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
        binding.ctl.setTitle("资源嗅探");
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

    /** Puts text on the clipboard and confirms with a toast. */
    private static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils.showSuccessToast(context, "复制成功").show();
    }

    /**
     * Screen "表情包搜索": searches stickers; reached from the tool list and the home page.
     */
    public static class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {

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
            binding.ctl.setTitle("表情包搜索");
            binding.ctl.setSubtitle("海量表情包随心搜");
            binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }
}
