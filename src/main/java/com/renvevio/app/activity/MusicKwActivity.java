package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityMusicKwBinding;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogEditMusicBinding;

import java.util.HashMap;

/**
 * Screen "音乐搜索器" (酷我音乐搜索). A skeleton for now: the static members are the entry points its existing dispatchers and
 * satellites call; the job itself is written in a later issue.
 */
public class MusicKwActivity extends BaseActivity<ActivityMusicKwBinding> {
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable progressRunnable = this::updateProgress;

    public AlertDialog progressDialog;

    public static void handleDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onButtonClick(MusicKwActivity a, View v) {
        // Filled in when the screen's job is written.
    }

    public static void onKwDialogShow(MusicKwActivity a, AlertDialog dialog, DialogEditMusicBinding edit, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void onSearchConfirm(MusicKwActivity a, DialogEditMusicBinding edit, AlertDialog dialog, View v) {
        // Filled in when the screen's job is written.
    }

    public static void callPlayMusic(MusicKwActivity a, HashMap data, HashMap songinfo) {
        // Filled in when the screen's job is written.
    }

    public static void playSong(MusicKwActivity a, String info, HashMap detail) {
        // Filled in when the screen's job is written.
    }

    public static void onSongClick(MusicKwActivity a, String info, HashMap detail) {
        // Filled in when the screen's job is written.
    }

    public static void onEditDialogConfirm(MusicKwActivity a, DialogEditBinding edit, AlertDialog dialog, View v) {
        // Filled in when the screen's job is written.
    }

    public static void searchMusic(MusicKwActivity a, String keyword) {
        // Filled in when the screen's job is written.
    }

    public static Handler getHandler(MusicKwActivity a) {
        return a.handler;
    }

    public static Runnable getProgressRunnable(MusicKwActivity a) {
        return a.progressRunnable;
    }

    public static MediaPlayer getPlayer(MusicKwActivity a) {
        return a.mediaPlayer;
    }

    public static AlertDialog getProgressDialog(MusicKwActivity a) {
        return a.progressDialog;
    }

    public static void onDialogShow(MusicKwActivity a, AlertDialog dialog, DialogEditBinding edit, DialogInterface di) {
        // Filled in when the screen's job is written.
    }

    public static void playKwSong(MusicKwActivity a, HashMap data, HashMap songinfo) {
        // Filled in when the screen's job is written.
    }

    public static MediaPlayer getMediaPlayer(MusicKwActivity a) {
        return a.mediaPlayer;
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
        binding.ctl.setTitle("音乐搜索器");
        binding.ctl.setSubtitle("酷我音乐搜索");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Plays the song with the given id; info is the song's MINFO quality list. */
    public void play(String id, String info) {
        // Filled in when the screen's job is written.
    }

    /** Shows the playing position on the progress bar twice a second while the song plays. */
    private void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            binding.progressBar.setMax(mediaPlayer.getDuration());
            binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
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
