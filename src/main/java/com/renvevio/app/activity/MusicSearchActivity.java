package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.HomeMusicSearchAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMusicSearchBinding;
import com.renvevio.app.databinding.DialogEditBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import me.wcy.lrcview.LrcView;
import toast.ToastUtils;

/**
 * Screen "音乐搜索" (搜索并播放歌曲). The search dialog lists the songs (Kuwo's search rows: SONGNAME, ARTIST, MUSICRID) of
 * the address under config "音乐搜索接口"; a tapped song's Kuwo song info ({@link MusicSearchCallback}) plays it from
 * the address the same service gives ({@link MusicSearchActivity$3}) in the bottom bar, whose play button pauses and
 * resumes it; a tap on the bar shows the song's lyrics in step with the playing, and the download card saves the song
 * through the app's save dialog.
 */
public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {
    /**
     * One player for every song; each address resets it, and onDestroy releases it.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    /** The songs of the last search. */
    public final ArrayList<HashMap<String, Object>> songs = new ArrayList<>();

    /** The lyrics of the lyrics dialog while it is up, else null. */
    public LrcView lrcView;

    public AlertDialog lrcDialog;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Moves the lyrics to the playing line three times a second while the lyrics dialog is up. */
    private final Runnable lrcRunnable = this::updateLrc;

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onNavigationClick(MusicSearchActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onSearchConfirm(MusicSearchActivity activity, DialogEditBinding edit, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(edit.textInputEditText.getText())) {
            edit.textInputLayout.setError("请输入歌曲或歌手");
            edit.textInputLayout.setErrorEnabled(true);
            return;
        }
        // The dialog closes even when a loading dialog already blocks the search.
        dialog.dismiss();
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder request = activity.request("search");
        // Unlike the Kuwo search screen, the keyword goes under "all" with paging starting at "0".
        request.addParam("all", String.valueOf(edit.textInputEditText.getText()).trim());
        request.addParam("pn", "0");
        request.addParam("rn", "30");
        request.build().enqueue(new MusicSearchReply(activity, activity.songs, activity.binding.rv));
    }

    public static void onLrcDialogDismiss(MusicSearchActivity activity, DialogInterface di) {
        // Clearing lrcView stops the loop even if a tick is still queued, since updateLrc checks
        // for null.
        activity.handler.removeCallbacks(activity.lrcRunnable);
        activity.lrcView = null;
    }

    public static void onSearchDialogShow(MusicSearchActivity activity, AlertDialog dialog, DialogEditBinding edit, DialogInterface di) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogBindingClickListener(activity, edit, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogButtonClickListener(dialog, 1));
    }

    /** The lyrics dialog: data's lrclist ({lineLyric, time in seconds}) in an LrcView that follows the playing. */
    public static void callLrcDialog(MusicSearchActivity activity, HashMap data, HashMap songinfo) {
        StringBuilder lrc = new StringBuilder();
        // A missing or non-list lrclist produces empty lyrics, but the dialog still opens.
        if (data.get("lrclist") instanceof List) {
            for (Object item : (List<?>) data.get("lrclist")) {
                Map<?, ?> line = (Map<?, ?>) item;
                // Times are seconds. Example: 65.3 gives "[01:05.30]", because (int) binds before
                // the division, giving whole minutes, and the remainder keeps two decimals.
                double time = Double.parseDouble(String.valueOf(line.get("time")));
                lrc.append(String.format(Locale.ROOT, "[%02d:%05.2f]%s\n", (int) time / 60, time % 60, line.get("lineLyric")));
            }
        }
        activity.lrcView = new LrcView(activity.context);
        activity.lrcView.setMinimumHeight(AppDialogUtil.dp2px(activity.context, 300f));
        activity.lrcView.loadLrc(lrc.toString());
        activity.lrcDialog = new MaterialAlertDialogBuilder(activity.context).setTitle(String.valueOf(songinfo.get("songName")))
                .setView(activity.lrcView).setPositiveButton("关闭", null).create();
        activity.lrcDialog.setOnDismissListener(new DialogDismissListener(activity, 1));
        activity.lrcDialog.show();
        // The loop is posted after lrcView is set, because updateLrc does nothing while it is
        // null.
        activity.handler.post(activity.lrcRunnable);
    }

    public static LrcView getLrcView(MusicSearchActivity activity) {
        return activity.lrcView;
    }

    public static AlertDialog getLrcDialog(MusicSearchActivity activity) {
        return activity.lrcDialog;
    }

    /** Shows the song in the bottom bar and asks for its address; MusicSearchActivity$3 plays it. */
    public static void callPlayMusic(MusicSearchActivity activity, HashMap data, HashMap songinfo) {
        // The bar shows the new song before its address arrives, and still shows it if the request
        // fails.
        activity.binding.name.setText(String.valueOf(songinfo.get("songName")));
        activity.binding.artist.setText(String.valueOf(songinfo.get("artist")));
        HttpRequestBuilder request = activity.request("url");
        request.addParam("id", String.valueOf(songinfo.get("id")));
        request.build().enqueue(new MusicSearchActivity$3(activity, activity));
    }

    /** Asks for the song's 320 kbps mp3 address and offers it in the save dialog. */
    public static void callDownMusic(MusicSearchActivity activity, HashMap songinfo) {
        // A running request blocks a download request.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder request = activity.request("url");
        request.addParam("id", String.valueOf(songinfo.get("id")));
        request.addParam("format", "mp3");
        // Downloads always ask for 320 kbps mp3, and the file name is given a ".mp3" ending to
        // match.
        request.addParam("bitrate", "320");
        request.build().enqueue(new DownloadReply(activity, songinfo.get("songName") + " - " + songinfo.get("artist") + ".mp3"));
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
        binding.ctl.setTitle("音乐搜索");
        binding.ctl.setSubtitle("搜索并播放歌曲");
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(5, this));
        HomeMusicSearchAdapter adapter = new HomeMusicSearchAdapter(songs);
        // Row taps go through kind 7 of ListenerDispatcher with this screen's item-click host.
        adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ListenerDispatcher(7, new MusicSearchActivity$5(this, this)));
        binding.rv.setAdapter(adapter);
        binding.search.setOnClickListener(v -> showSearchDialog());
        // The search dialog opens as soon as the screen is shown.
        showSearchDialog();
    }

    /** The search dialog: a keyword field (see onSearchDialogShow). */
    private void showSearchDialog() {
        DialogEditBinding edit = DialogEditBinding.inflate(getLayoutInflater());
        edit.textInputLayout.setHint("输入歌曲或歌手");
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("搜索歌曲").setView(edit.getRoot())
                .setPositiveButton("搜索", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(new DialogShowListener(1, dialog, this, edit));
        dialog.show();
    }

    /** A request of the given type to the address under config "音乐搜索接口". */
    private HttpRequestBuilder request(String type) {
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = String.valueOf(FirstActivity.config.get("音乐搜索接口"));
        request.addParam("type", type);
        return request;
    }

    private void updateLrc() {
        if (lrcView != null) {
            // While paused the lyrics hold their line, but the loop keeps running until the dialog
            // is dismissed.
            if (mediaPlayer.isPlaying()) {
                lrcView.updateTime(mediaPlayer.getCurrentPosition());
            }
            // One tick every 300 ms, about three times a second.
            handler.postDelayed(lrcRunnable, 300);
        }
    }

    /** Offers the song's address (the url= line of the reply) in the save dialog, into 示例应用/音乐. */
    private static final class DownloadReply extends net.ResultCallback<String> {
        private final MusicSearchActivity activity;
        private final String fileName;

        DownloadReply(MusicSearchActivity activity, String fileName) {
            this.activity = activity;
            this.fileName = fileName;
        }

        @Override
        public void onSuccess(String body) {
            AppDialogUtil.loadingDialog.dismiss();
            // The address is the text after "url=" up to the next line break.
            AppDialogUtil.showSaveDialog(activity.context, "下载歌曲", "歌曲保存路径：手机储存/示例应用/音乐/",
                    AppDialogUtil.extractBetween(body, "url=", "\n"), "/示例应用/音乐/", fileName);
        }

        @Override
        public void onFailure(Exception e) {
            AppDialogUtil.loadingDialog.dismiss();
            ToastUtils.showToast(activity, "下载失败").show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lyric loop is removed before release so no tick reads a released player.
        handler.removeCallbacks(lrcRunnable);
        mediaPlayer.release();
    }
}
