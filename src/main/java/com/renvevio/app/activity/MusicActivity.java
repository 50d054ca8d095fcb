package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMusicBinding;

import java.util.HashMap;

/**
 * Screen "音乐" (在线听歌). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable progressRunnable = this::updateProgress;

    public static void onMusicClick(MusicActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onButtonClick(MusicActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void handleDismiss(MusicActivity a, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void onConfirm(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static SeekBar getSeekBar(MusicActivity a) {
        return a.binding.seekbar;
    }

    public static Handler getHandler(MusicActivity a) {
        return a.handler;
    }

    public static Runnable getProgressRunnable(MusicActivity a) {
        return a.progressRunnable;
    }

    public static void callPlayMusic(MusicActivity a, HashMap data, HashMap songinfo) {
        // Filled in when the screen's job is written.
    }

    public static SeekBar getPlayerController(MusicActivity a) {
        return a.binding.seekbar;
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
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Moves the seek bar to the playing position twice a second while the song plays. */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            binding.seekbar.setProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(progressRunnable, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }
}
