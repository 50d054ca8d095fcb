package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.adapter.MusicAdapter;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMusicBinding;
import com.renvevio.app.databinding.DialogSeekbarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import http.HttpRequestBuilder;
import toast.ToastUtils;

/**
 * Screen "音乐" (在线听歌). 搜索 lists the songs (Kuwo's search rows: SONGNAME, ARTIST, MUSICRID) of the typed keyword
 * from the address under config "音乐接口"; a tapped song's Kuwo song info ({@link MusicSearchCallback2}) plays it
 * from the address the same service gives ({@link MusicPlayCallback}) in a dialog whose seek bar follows and moves the
 * playing; closing the dialog stops it.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    /**
     * One player serves the whole screen. It is reset when a playing dialog closes and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * The handler is on the main looper, so progress updates run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single instance lets removeCallbacks cancel exactly what postDelayed queued.
     */
    public final Runnable progressRunnable = this::updateProgress;

    /** The songs of the last search. */
    public final ArrayList<HashMap<String, Object>> songs = new ArrayList<>();

    /** The seek bar of the playing dialog. */
    public SeekBar seekBar;

    /** 搜索: the songs of the typed keyword. */
    public static void onMusicClick(MusicActivity activity, View v) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            ToastUtils.showToast(activity, "请输入歌曲或歌手").show();
            return;
        }
        // A tap is ignored while a request is loading.
        if (AppDialogUtil.isLoading()) {
            return;
        }
        AppDialogUtil.showLoading(activity.context);
        HttpRequestBuilder request = activity.request("search");
        request.addParam("all", String.valueOf(activity.binding.textInputEditText.getText()).trim());
        // pn and rn are fixed, so every search asks for the same page.
        request.addParam("pn", "0");
        request.addParam("rn", "30");
        request.build().enqueue(new MusicSearchReply(activity, activity.songs, activity.binding.rv));
    }

    public static void onButtonClick(MusicActivity activity, View v) {
        activity.onBackPressed();
    }

    /** The playing dialog is gone: the song stops. */
    public static void handleDismiss(MusicActivity activity, DialogInterface di) {
        // Cancelling first stops further progress posts. reset then returns the player to idle for
        // the next song.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.mediaPlayer.reset();
    }

    public static void onConfirm(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static SeekBar getSeekBar(MusicActivity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(MusicActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(MusicActivity activity) {
        return activity.progressRunnable;
    }

    /** Builds the playing dialog of the song and asks for its address; MusicPlayCallback plays it and shows the dialog. */
    public static void callPlayMusic(MusicActivity activity, HashMap data, HashMap songinfo) {
        DialogSeekbarBinding seek = DialogSeekbarBinding.inflate(activity.getLayoutInflater());
        seek.textview.setText(songinfo.get("artist") + " · " + songinfo.get("album"));
        // Each new dialog replaces seekBar, so only the latest dialog's bar follows the playing.
        activity.seekBar = seek.seekbar;
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context).setTitle(String.valueOf(songinfo.get("songName")))
                .setView(seek.getRoot()).setPositiveButton("关闭", null).create();
        // getButton has a button only once the dialog is shown. Replacing the listener stops the
        // builder's automatic dismiss.
        dialog.setOnShowListener(di -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new MusicDialogClickListener(dialog, 0)));
        dialog.setOnDismissListener(new DialogDismissListener(activity, 0));
        HttpRequestBuilder request = activity.request("url");
        request.addParam("id", String.valueOf(songinfo.get("id")));
        request.build().enqueue(new MusicPlayCallback(activity, dialog));
    }

    public static SeekBar getPlayerController(MusicActivity activity) {
        return activity.seekBar;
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
        binding.ctl.setTitle("音乐");
        binding.ctl.setSubtitle("在线听歌");
        binding.toolbar.setNavigationOnClickListener(new RebootListener(5, this));
        binding.button.setOnClickListener(new MenuClickListener(4, this));
        MusicAdapter adapter = new MusicAdapter(songs);
        adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ListenerDispatcher(6, new MusicActivity$4(this)));
        binding.rv.setAdapter(adapter);
    }

    /** A request of the given type to the address under config "音乐接口". */
    private HttpRequestBuilder request(String type) {
        HttpRequestBuilder request = new HttpRequestBuilder();
        // A missing config key becomes the text "null" through String.valueOf.
        request.url = String.valueOf(FirstActivity.config.get("音乐接口"));
        request.addParam("type", type);
        return request;
    }

    /** Moves the seek bar to the playing position twice a second while the song plays. */
    private void updateProgress() {
        // The loop stops itself once playing ends or pauses. progressRunnable must be posted again
        // to restart it.
        if (mediaPlayer.isPlaying()) {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            // 500 ms gives two updates a second.
            handler.postDelayed(progressRunnable, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending updates are removed before release, so none of them runs against a released
        // player.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }
}
