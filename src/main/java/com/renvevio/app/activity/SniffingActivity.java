package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.ImageSniffAdapter;
import com.renvevio.app.adapter.MusicSniffAdapter;
import com.renvevio.app.adapter.WallpaperTwoAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivitySniffingBinding;
import com.renvevio.app.databinding.ActivityStickerSearchBinding;
import com.renvevio.app.databinding.DialogImageBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.info.AppDialogUtil;
import app.listeners.ViewActionHandler;
import callback.ResultCallback;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "资源嗅探": loads the page of the extra "网址" in a WebView and sorts every resource the page loads by its
 * content type into the tabs 图片(n), 视频(n) and 音频(n) (SniffingActivity$2 asks each resource's type,
 * SniffResultRunnable files it). A tapped resource opens a dialog to save it or copy its link; an audio one is played
 * while its dialog is up. A download the page starts opens the download dialog.
 */
public class SniffingActivity extends BaseActivity<ActivitySniffingBinding> {
    /**
     * These three lists are the ones handed to the tab adapters, so they are changed in place and
     * never replaced.
     */
    public final ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();

    public final ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();

    public final ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();

    /** The player of the audio dialog that is up. */
    private MediaPlayer audioPlayer;

    /**
     * Called from the dialog's show listener, because getButton returns null before the dialog is
     * shown. Setting a button's own click listener also stops a tap from closing the dialog by
     * itself, so each handler must dismiss it.
     */
    public static void bindAudioDialogButtons(SniffingActivity activity, AlertDialog dialog, HashMap item, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(activity, dialog, item, 1));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new SniffingClickListener(activity, item, 1));
        // Cancel closes through dismissAudioDialog, and the dismiss listener set in
        // showAudioDialog releases the player.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dismissAudioDialog(dialog, activity.audioPlayer));
    }

    public static void bindImageDialogButtons(SniffingActivity activity, AlertDialog dialog, HashMap item, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(activity, dialog, item, 0));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new SniffingClickListener(activity, item, 0));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener2(dialog, 1));
    }

    public static void bindVideoDialogButtons(SniffingActivity activity, AlertDialog dialog, HashMap item, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new QqCardClickListener(1, dialog, activity, item));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ActivityClickListener2(activity, item, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener3(dialog, 1));
    }

    /**
     * The three copy handlers differ only by kind; each copies the item's 链接 entry.
     */
    public static void copyAudioLink(SniffingActivity activity, HashMap item, View v) {
        copyToClipboard(activity, String.valueOf(item.get("链接")));
    }

    public static void copyImageLink(SniffingActivity activity, HashMap item, View v) {
        copyToClipboard(activity, String.valueOf(item.get("链接")));
    }

    public static void copyVideoLink(SniffingActivity activity, HashMap item, View v) {
        copyToClipboard(activity, String.valueOf(item.get("链接")));
    }

    /**
     * The dialog is closed before the link is copied and the toast is shown.
     */
    public static void copyText(SniffingActivity activity, AlertDialog dialog, String text, View v) {
        dialog.dismiss();
        copyToClipboard(activity, text);
    }

    /** Closes the audio dialog (also when its clip ends); its player is released with it. */
    public static void dismissAudioDialog(AlertDialog dialog, MediaPlayer player) {
        // The player is released by the dismiss listener set in showAudioDialog, not here.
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

    public static ArrayList<HashMap<String, Object>> getImageList(SniffingActivity activity) {
        return activity.imageList;
    }

    public static ArrayList<HashMap<String, Object>> getVideoList(SniffingActivity activity) {
        return activity.videoList;
    }

    public static ArrayList<HashMap<String, Object>> getAudioList(SniffingActivity activity) {
        return activity.audioList;
    }

    public static void onAudioPrepared(SniffingActivity activity, MediaPlayer player) {
        // Playback starts only once asynchronous preparation has finished; calling start earlier
        // would fail.
        player.start();
    }

    /** The toolbar's back arrow. */
    public static void onButtonClick(SniffingActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void saveImage(SniffingActivity activity, AlertDialog dialog, HashMap item, View v) {
        // The extension follows the kind, not the link, so every picture is saved with .png.
        save(activity, dialog, item, "图片", "Image-", ".png");
    }

    public static void saveAudio(SniffingActivity activity, AlertDialog dialog, HashMap item, View v) {
        save(activity, dialog, item, "音频", "Audio-", ".mp3");
    }

    public static void saveVideo(SniffingActivity activity, AlertDialog dialog, HashMap item, View v) {
        save(activity, dialog, item, "视频", "Video-", ".mp4");
    }

    /** Closes the dialog and offers to save the item's link under /示例应用/<kind>/ with a time-stamped name. */
    private static void save(SniffingActivity activity, AlertDialog dialog, HashMap item, String kind, String prefix, String type) {
        dialog.dismiss();
        // The file name is the prefix, the time of day and the extension, for example
        // Image-14-05-09.png. Two saves of one kind within the same second get the same name.
        AppDialogUtil.showSaveDialog(activity, "保存" + kind, kind + "保存路径：手机储存/示例应用/" + kind + "/",
                String.valueOf(item.get("链接")), "/示例应用/" + kind + "/",
                prefix + new SimpleDateFormat("HH-mm-ss").format(new Date()) + type);
    }

    /** A download the page starts: download it (to /示例应用/文件/), copy its link, or cancel. */
    public static void showDownloadDialog(SniffingActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The buttons get null listeners here and are wired after show(), because getButton
        // returns them only once the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setTitle("下载").setMessage(url)
                .setPositiveButton("下载", null).setNeutralButton("复制链接", null).setNegativeButton("取消", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            // URLUtil.guessFileName builds the name from Content-Disposition, the link and the
            // MIME type.
            AppDialogUtil.showSaveDialog(activity, "下载文件", "文件保存路径：手机储存/示例应用/文件/", url, "/示例应用/文件/",
                    URLUtil.guessFileName(url, contentDisposition, mimeType));
        });
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DialogButtonClickListener2(0, dialog, activity, url));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener3(dialog, 0));
    }

    /** A tapped picture: the picture large, save, copy link, cancel. */
    public static void showImageDialog(SniffingActivity activity, View v, HashMap<String, String> item, int position) {
        DialogImageBinding image = DialogImageBinding.inflate(activity.getLayoutInflater());
        // Glide starts loading the full picture before the dialog is built.
        Glide.with(activity).load(item.get("链接")).into(image.image);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setTitle("图片").setView(image.getRoot())
                .setPositiveButton("保存", null).setNeutralButton("复制链接", null).setNegativeButton("取消", null).create();
        // Button wiring waits for the show listener, because getButton returns null until the
        // dialog is shown.
        dialog.setOnShowListener(new DialogShowListener3(0, dialog, activity, item));
        dialog.show();
    }

    /** A tapped video: its link, save, copy link, cancel. */
    private void showVideoDialog(HashMap<String, Object> item) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle("视频").setMessage(String.valueOf(item.get("链接")))
                .setPositiveButton("保存", null).setNeutralButton("复制链接", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(new DialogShowListener5(this, dialog, item));
        dialog.show();
    }

    /** A tapped audio: its link while it plays, save, copy link, cancel; playing stops with the dialog. */
    private void showAudioDialog(HashMap<String, Object> item) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle("音频").setMessage(String.valueOf(item.get("链接")))
                .setPositiveButton("保存", null).setNeutralButton("复制链接", null).setNegativeButton("取消", null).create();
        // Each dialog gets a new player. Release on dismiss covers cancel, back, an outside tap
        // and the end of the clip.
        MediaPlayer player = new MediaPlayer();
        // Points at the newest dialog's player; earlier players are released by their own dialog's
        // dismiss listener, not through this field.
        audioPlayer = player;
        dialog.setOnDismissListener(d -> player.release());
        dialog.setOnShowListener(new DialogShowListener2(this, dialog, item, 0));
        // The dialog is shown before the data source is set, so it appears even if the link cannot
        // be opened. After an IOException it stays up without sound.
        dialog.show();
        try {
            player.setDataSource(String.valueOf(item.get("链接")));
            player.setOnPreparedListener(new MusicPreparedListener2(1, this));
            player.setOnCompletionListener(new MusicCompletionListener(1, dialog));
            // Prepared asynchronously so the UI thread is not blocked; playback starts in the
            // prepared listener.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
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
        binding.ctl.setTitle("资源嗅探");
        binding.ctl.setSubtitle(getIntent().getStringExtra("网址"));
        binding.toolbar.setNavigationOnClickListener(new HomeClickListener(11, this));
        // Tab order 图片, 视频, 音频 must match positions 0, 1 and 2 in onTabSelected.
        binding.tabs.addTab(binding.tabs.newTab().setText("图片(0)"));
        binding.tabs.addTab(binding.tabs.newTab().setText("视频(0)"));
        binding.tabs.addTab(binding.tabs.newTab().setText("音频(0)"));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Exactly one of the three lists is visible at a time.
                binding.imageRv.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                binding.videoRv.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                binding.audioRv.setVisibility(tab.getPosition() == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        BaseAdapter images = new ImageSniffAdapter(imageList);
        images.setOnItemClickListener(new ViewActionHandler(7, this));
        binding.imageRv.setAdapter(images);
        BaseAdapter videos = new MusicSniffAdapter(videoList);
        // Videos and audio both use MusicSniffAdapter; only the click handler differs.
        videos.setOnItemClickListener((view, position, item) -> showVideoDialog((HashMap<String, Object>) item));
        binding.videoRv.setAdapter(videos);
        BaseAdapter audios = new MusicSniffAdapter(audioList);
        audios.setOnItemClickListener((view, position, item) -> showAudioDialog((HashMap<String, Object>) item));
        binding.audioRv.setAdapter(audios);
        // With JavaScript and DOM storage on, scripted pages load their media, so those requests
        // are sniffed too.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // The client and the download listener must be set before loadUrl, or the first resources
        // would not be sniffed.
        binding.webview.setWebViewClient(new SniffingActivity$2(this));
        binding.webview.setDownloadListener(new DownloadStartListener(1, this));
        binding.webview.loadUrl(getIntent().getStringExtra("网址"));
    }

    /** Puts text on the clipboard and confirms with a toast. */
    private static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils.showSuccessToast(context, "复制成功").show();
    }

    /**
     * Screen "表情包搜索" (海量表情包随心搜): searches the stickers of the address the config holds under 表情包搜索接口
     * for the typed keyword (a list of {path}; the picture is https://image.dbbqb.com/ + path) and shows them in a grid;
     * a tapped one opens StickerSearchItemListener's dialog (download through Aria, or copy its link).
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
            // A search runs from the field's end icon.
            binding.textInputLayout.setEndIconOnClickListener(v -> search());
        }

        private void search() {
            // Only empty text is refused; text made only of spaces passes and is sent trimmed.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                ToastUtils.makeText(context, "输入不能为空").show();
                return;
            }
            if (AppDialogUtil.isShowing()) {
                return;
            }
            HttpRequestBuilder request = android.support.v4.media.LoadingRequest.create(context);
            request.url = String.valueOf(FirstActivity.config.get("表情包搜索接口"));
            request.addParam("keyword", String.valueOf(binding.textInputEditText.getText()).trim());
            request.build().enqueue(new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    AppDialogUtil.dialog.dismiss();
                    try {
                        // The reply is parsed as a top-level array of maps; a reply that is not an
                        // array throws JsonParseException, and the old grid stays.
                        ArrayList<HashMap<String, Object>> stickers = new Gson().fromJson((String) o,
                                TypeToken.getParameterized(ArrayList.class, HashMap.class).getType());
                        for (HashMap<String, Object> sticker : stickers) {
                            // Each picture address is a fixed prefix plus the sticker's path,
                            // stored under img for the adapter.
                            sticker.put("img", "https://image.dbbqb.com/" + sticker.get("path"));
                        }
                        // An empty result still replaces the adapter, so the previous grid is
                        // cleared before the toast.
                        if (stickers.isEmpty()) {
                            ToastUtils.makeText(context, "未搜索到表情包").show();
                        }
                        BaseAdapter adapter = new WallpaperTwoAdapter(stickers);
                        adapter.setOnItemClickListener(new StickerSearchItemListener(StickerSearchActivity.this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A failed request only closes the dialog; no message is shown.
                    AppDialogUtil.dialog.dismiss();
                }
            });
        }
    }
}
