/*
 * Holds the tools home tab, which links tiles to feature screens, shows a horoscope card and
 * offers a sniffing dialog and a download dialog. onInitView colours each tile with a gradient,
 * sets titles from FirstActivity.config and binds each tile to a private handler. lazyLoad plays
 * the entry animation and fetches the horoscope page from the URL saved in the "sp" preferences,
 * then parses the HTML into the card. The members-only tiles read the "user" preference before
 * opening their screen. showDownloadDialog checks the file name, then downloads into a folder
 * under StoragePaths, shows progress and has the media scanner index the finished file.
 */
package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.MapValues;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import callback.ActivityCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.AvatarActivity;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.BrowserHideActivity;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.GameSearchActivity;
import com.renvevio.app.activity.MusicKwActivity;
import com.renvevio.app.activity.ShortVideoActivity;
import com.renvevio.app.activity.SniffingActivity;
import com.renvevio.app.activity.ToolsActivity;
import com.renvevio.app.activity.VideoWallpaperOneActivity;
import com.renvevio.app.activity.VipActivity;
import com.renvevio.app.activity.VipVideoParseActivity;
import com.renvevio.app.activity.WallpaperOneActivity;
import com.renvevio.app.activity.WebActivity;
import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.adapter.AppAdapter;
import com.renvevio.app.adapter.HoroscopeAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogHoroscopeSwitchBinding;
import com.renvevio.app.databinding.DialogSaveFileBinding;
import com.renvevio.app.databinding.FragmentHomeToolsBinding;
import com.renvevio.app.widget.KWebView;
import downloader.DownloadTask;
import app.ui.handler.HoroscopeItemListener;
import app.ui.handler.MediaScanListener;
import http.HttpRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import listener.DownloadListener;
import toast.ToastUtils;
import app.info.AppDialogUtil;
import app.info.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tab fragment whose view binding is the inherited binding field; the static methods at the end
 * forward to the private handlers for callers outside the class.
 */
public class HomeToolsFragment extends BaseFragment<FragmentHomeToolsBinding> {
    private String title;
    private KWebView webView;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private AppAdapter appAdapter;

    // Fetches the horoscope page and fills the card with its image, title, summary and description
    private void loadHoroscope(String url) {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url = url;
        // The response arrives asynchronously in ActivityCallback, so the card fills in only after
        // lazyLoad has returned.
        builder.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object response) {
                // The body is treated as raw HTML text; each field below is cut out between fixed
                // start and end markers, so any change to the page markup leaves that field wrong
                // or empty.
                String result = (String) response;
                try {
                    // Animates the card's size change as the new texts and image land, instead of
                    // letting it jump.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
                    // The image src on the page is a path relative to the site, so the host is
                    // prefixed here; skipping the memory cache makes each load pull a fresh image
                    // rather than a cached one.
                    Glide.with(requireContext()).load("https://m.xzw.com" + AppDialogUtil.substringBetween(result, "<em><img src=\"", "\"")).skipMemoryCache(true).centerCrop().priority(Priority.IMMEDIATE).into(binding.horoscopeImage);
                    binding.horoscopeTitle.setText(AppDialogUtil.substringBetween(result, "</em><h2>", "<i></i></h2>"));
                    binding.horoscopeText.setText(AppDialogUtil.substringBetween(result, "<h3><i></i>", "<i></i></h3>"));
                    binding.horoscopeContent.setText(AppDialogUtil.substringBetween(result, "<meta name=\"description\" content=\"", "\""));
                } catch (Exception ignored) {
                }
            }

            // A failed request is ignored, so the card stays as it was and no message is shown.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Runs when the save button is pressed; binding here is the dialog's own binding and shadows
     * the fragment's field, and dir is a folder path relative to StoragePaths.getRootPath().
     */
    private void confirmDownload(DialogSaveFileBinding binding, String dir, String url, Context context, AlertDialog dialog, View v) {
        // An empty name keeps the dialog open and marks the field with an error. The TextWatcher
        // in showDownloadDialog clears that error on the next edit.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("请输入文件名称");
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        // The label and the progress bar signal that the download has started; the bar stays
        // indeterminate until the first progress report.
        binding.button2.setText("请稍等");
        binding.jdt.setVisibility(View.VISIBLE);
        // The target folder is created on demand so DownloadTask has a directory to write into.
        if (!StoragePaths.exists(StoragePaths.getRootPath().concat(dir))) {
            StoragePaths.mkdirs(StoragePaths.getRootPath().concat(dir));
        }
        Uri uri = Uri.fromFile(new File(StoragePaths.getRootPath().concat(dir)));
        // The file name is read from the text field at the moment of the click, and edits made
        // after that do not affect this download.
        new DownloadTask(url, uri, 30, String.valueOf(binding.textInputEditText.getText()), false).start(new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long progress, long max) {
                // Integer maths gives whole percents, e.g. 512 of 2048 gives 51200 / 2048 = 25;
                // 1023 of 1024 gives 99, so the finish branch runs only when progress reaches max.
                long downloadProgress = (progress * 100) / max;
                binding.button2.setText("下载中");
                binding.jdt.setIndeterminate(false);
                binding.jdt.setProgress((int) downloadProgress);
                if (downloadProgress == 100) {
                    binding.jdt.setVisibility(View.GONE);
                    // Let the media store index the finished file
                    MediaScannerConnection.scanFile((Activity) context, new String[]{StoragePaths.getRootPath().concat(dir) + binding.textInputEditText.getText()}, null, new MediaScanListener(context, dir, binding));
                    // The dialog is closed right after the scan is requested, without waiting for
                    // the scan to finish; MediaScanListener receives the context, dir and dialog
                    // binding.
                    dialog.dismiss();
                }
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onPause() {
            }
        });
    }

    /**
     * Shows a loading indicator and fetches the horoscope list; the reply goes to a callback
     * object built with this fragment, which handles the rest of the switch.
     */
    private void showHoroscopeSwitch(View view) {
        AppDialogUtil.showLoading(requireContext());
        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url = "https://repo.example/app/raw/master/xingzuo";
        builder.build().enqueue(new HomeToolsFragment$4(HomeToolsFragment.this));
    }

    private void openHiddenBrowser(View view) {
        // Passes the address under the same "网址" extra key that the sniffing and VIP browser
        // screens also use.
        Intent intent = new Intent(view.getContext(), BrowserHideActivity.class);
        intent.putExtra("网址", "http://api.example/zyj/sc.php");
        startActivity(intent);
    }

    private void openWallpaper(View view) {
        startActivity(new Intent(context, WallpaperOneActivity.class));
    }

    private void openVideoWallpaper(View view) {
        startActivity(new Intent(context, VideoWallpaperOneActivity.class));
    }

    // Replaces the default button handlers so the dialog stays open on empty input
    private void setupEditDialogButtons(AlertDialog dialog, DialogEditBinding binding, DialogInterface dialogInterface) {
        // The dialog's buttons exist only once it is shown, which is why this runs from the
        // OnShowListener set in showResourceDialog.
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View cancel = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // Taking over the click listener stops AlertDialog's automatic dismiss, so startSniffing
        // decides whether the dialog closes.
        ok.setOnClickListener(v -> startSniffing(binding, dialog, v));
        cancel.setOnClickListener(v -> dismissEditDialog(dialog, v));
    }

    /**
     * Closes the dialog and ignores the view.
     */
    public static void dismissEditDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * An empty field only shows a toast and keeps the dialog open; otherwise the dialog closes and
     * the typed text is passed unchanged to SniffingActivity as the page address.
     */
    private void startSniffing(DialogEditBinding binding, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.makeText(context, "输入不能为空").show();
        } else {
            dialog.dismiss();
            context.startActivity(new Intent(context, SniffingActivity.class).putExtra("网址", String.valueOf(binding.textInputEditText.getText())));
        }
    }

    private void openMusic(View view) {
        startActivity(new Intent(context, MusicKwActivity.class));
    }

    private void openGameSearch(View view) {
        startActivity(new Intent(context, GameSearchActivity.class));
    }

    private void openWeb(View view) {
        startActivity(new Intent(context, WebActivity.class));
    }

    private void openMovie(View view) {
        startActivity(new Intent(context, MovieActivity.class));
    }

    private void openShortVideo(View view) {
        startActivity(new Intent(context, ShortVideoActivity.class));
    }

    private void openAvatar(View view) {
        startActivity(new Intent(context, AvatarActivity.class));
    }

    private void openVipVideoParse(View view) {
        // Members are marked by the "user" preference holding exactly "true"; a missing key falls
        // back to "", so such users are sent to VipActivity with a toast instead.
        if (context.getSharedPreferences("sp", 0).getString("user", "").equals("true")) {
            startActivity(new Intent(context, VipVideoParseActivity.class));
        } else {
            startActivity(new Intent(context, VipActivity.class));
            ToastUtils.makeText(context, "请开通会员后使用").show();
        }
    }

    private void openVipBrowser(View view) {
        if (context.getSharedPreferences("sp", 0).getString("user", "").equals("true")) {
            // The address comes from the shared config map; String.valueOf turns a missing entry
            // into the text "null" rather than throwing.
            context.startActivity(new Intent(context, BrowserActivity.class).putExtra("网址", String.valueOf(FirstActivity.config.get("vip专区网址"))));
        } else {
            startActivity(new Intent(context, VipActivity.class));
            ToastUtils.makeText(context, "请开通会员后使用").show();
        }
    }

    private void openTools(View view) {
        startActivity(new Intent(context, ToolsActivity.class));
    }

    /**
     * Builds the sniffing dialog with null button listeners, which are replaced once it is shown.
     */
    private void showResourceDialog(View view) {
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("资源嗅探")
                .setMessage("嗅探网页中的图片、视频、音频资源")
                .setView(binding.getRoot())
                .setPositiveButton("确定", null)
                .setNeutralButton("取消", null)
                .create();
        // Must be set before show() so the listener fires for this showing.
        dialog.setOnShowListener(di -> setupEditDialogButtons(dialog, binding, di));
        dialog.show();
        // The window attributes are read only after show(), once the dialog has a window.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Divides before multiplying, so the width is nine tenths of the screen rounded down to a
        // tenth: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, layoutParams, 2131886374);
        binding.textInputLayout.setHint("输入网站链接");
    }

    /**
     * Unlike the sniffing dialog this one has no builder buttons; the layout's own button1 and
     * button2 act as cancel and save, and fileName prefills the name field.
     */
    public void showDownloadDialog(Context context, String title, String message, String url, String dir, String fileName) {
        DialogSaveFileBinding binding = DialogSaveFileBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setView(binding.getRoot());
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, layoutParams, 2131886374);
        binding.textInputEditText.setText(fileName);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears an error set by confirmDownload as soon as the user starts editing, so
                // the message does not linger over corrected input.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Cancel just closes the dialog; a download already started in confirmDownload is not
        // stopped here.
        binding.button1.setOnClickListener(v -> dialog.dismiss());
        binding.button2.setOnClickListener(v -> confirmDownload(binding, dir, url, context, dialog, v));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeToolsBinding binding, FragmentActivity activity) {
        // Fills the title from the config map entry named by the key; the subtitle below uses
        // String.valueOf, so a missing key shows "null".
        MapValues.setText(FirstActivity.config, "界面四标题", binding.title);
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get("界面四副标题")));
        AppDialogUtil.setGradient(binding.toolsBack, "#94716B", "#B79891");
        AppDialogUtil.setGradient(binding.musicBack, "#FF6E66", "#FFAD85");
        AppDialogUtil.setGradient(binding.headBack, "#0072FF", "#00C6FF");
        AppDialogUtil.setGradient(binding.horoscopeBack, "#292E49", "#536976");
        AppDialogUtil.setGradient(binding.gameBack, "#4A43AA", "#7368B5");
        AppDialogUtil.setGradient(binding.wallBack, "#76B852", "#8DC26F");
        AppDialogUtil.setGradient(binding.videoBack, "#D38312", "#A83297");
        AppDialogUtil.setGradient(binding.wykjBack, "#00467F", "#1488CC");
        AppDialogUtil.setGradient(binding.wyypBack, "#2193B0", "#6DD5ED");
        AppDialogUtil.setGradient(binding.zyjBack, "#02AAB0", "#00CDAC");
        AppDialogUtil.setGradient(binding.mnxzBack, "#61045F", "#AA076B");
        AppDialogUtil.setGradient(binding.ysdqBack, "#136A8A", "#267871");
        AppDialogUtil.setGradient(binding.ysssBack, "#61045F", "#AA076B");
        AppDialogUtil.setGradient(binding.zyxtBack, "#136A8A", "#267871");
        // The horoscope tile opens the sign switcher rather than a new screen.
        binding.horoscope.setOnClickListener(this::showHoroscopeSwitch);
        binding.tools.setOnClickListener(this::openTools);
        binding.music.setOnClickListener(this::openMusic);
        binding.ysss.setOnClickListener(this::openMovie);
        binding.zyxt.setOnClickListener(this::showResourceDialog);
        binding.head.setOnClickListener(this::openAvatar);
        binding.game.setOnClickListener(this::openGameSearch);
        binding.wall.setOnClickListener(this::openWallpaper);
        binding.video.setOnClickListener(this::openShortVideo);
        // This tile and ysdq both go through the membership check; the other tiles open their
        // screens directly.
        binding.wykj.setOnClickListener(this::openVipVideoParse);
        binding.wyyp.setOnClickListener(this::openWeb);
        MapValues.setText(FirstActivity.config, "vip专区标题", binding.ysdqTitle);
        MapValues.setText(FirstActivity.config, "vip专区副标题", binding.ysdqSubtitle);
        binding.ysdq.setOnClickListener(this::openVipBrowser);
        binding.zyj.setOnClickListener(this::openHiddenBrowser);
        binding.mnxz.setOnClickListener(this::openVideoWallpaper);
    }

    @Override
    public void lazyLoad() {
        // Slides the root up from 120 px below and fades it in, both over one second and running
        // at the same time.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120f, 0f);
        animator.setDuration(1000).start();
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f);
        alphaAnimation.setDuration(1000).start();
        // Runs only here, not in onShow, so the horoscope is fetched on the first load and not
        // each time the tab reappears; without a saved choice the capricorn page is used.
        loadHoroscope(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("horoscope", "https://m.xzw.com/fortune/capricorn/"));
    }

    @Override
    public void onShow() {
        // Replays the same entry animation each time the tab is shown, with no data reload.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120f, 0f);
        animator.setDuration(1000).start();
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0f, 1f);
        alphaAnimation.setDuration(1000).start();
    }

    @Override
    public void onHidden() {
    }

    // Static forwarders for the shared click dispatchers (activity.*Listener/*Dispatcher, app.ui.*)
    public static void openAvatar(HomeToolsFragment f, View v) { f.openAvatar(v); }
    /**
     * Each forwarder takes the fragment instance explicitly so code outside the class can invoke
     * its private handlers.
     */
    public static void openGameSearch(HomeToolsFragment f, View v) { f.openGameSearch(v); }
    public static void openMovie(HomeToolsFragment f, View v) { f.openMovie(v); }
    public static void openMusic(HomeToolsFragment f, View v) { f.openMusic(v); }
    public static void openShortVideo(HomeToolsFragment f, View v) { f.openShortVideo(v); }
    public static void openTools(HomeToolsFragment f, View v) { f.openTools(v); }
    public static void openVideoWallpaper(HomeToolsFragment f, View v) { f.openVideoWallpaper(v); }
    public static void openVipVideoParse(HomeToolsFragment f, View v) { f.openVipVideoParse(v); }
    public static void openWallpaper(HomeToolsFragment f, View v) { f.openWallpaper(v); }
    public static void openWeb(HomeToolsFragment f, View v) { f.openWeb(v); }
    public static void showResourceDialog(HomeToolsFragment f, View v) { f.showResourceDialog(v); }
    /**
     * Lets outside callers apply the same button override that showResourceDialog installs through
     * its OnShowListener.
     */
    public static void setupEditDialogButtons(HomeToolsFragment f, AlertDialog d, DialogEditBinding b, DialogInterface di) { f.setupEditDialogButtons(d, b, di); }
    /**
     * Starts the same fetch and parse that lazyLoad runs, with a caller-chosen page URL.
     */
    public static void loadHoroscope(HomeToolsFragment f, String url) { f.loadHoroscope(url); }
    /**
     * Closes the given dialog and ignores the view, like dismissEditDialog.
     */
    public static void dismissSaveDialog(AlertDialog dialog, View v) { dialog.dismiss(); }
}
