/*
 * Runs once the MusicActivity player is prepared. It dismisses the loading dialog, starts
 * playback, sets up the seek bar for the track, shows the player dialog and then begins progress
 * updates.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

import app.info.AppDialogUtil;

public final class MusicPreparedListener3 implements MediaPlayer.OnPreparedListener {
    public final MusicPlayCallback owner;
    public final AlertDialog dialog;

    public MusicPreparedListener3(MusicPlayCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicPlayCallback callback = owner;
        callback.getClass();
        AppDialogUtil.progressDialog.dismiss();
        mediaPlayer.start();
        MusicActivity activity = callback.activity;
        // The seek bar max is the getDuration value in milliseconds, and progress restarts at 0
        // for each prepared track.
        MusicActivity.getSeekBar(activity).setMax(mediaPlayer.getDuration());
        MusicActivity.getSeekBar(activity).setProgress(0);
        MusicActivity.getSeekBar(activity).setOnSeekBarChangeListener(new MusicSeekBarListener(callback, mediaPlayer));
        dialog.show();
        // Progress updates are posted only after start(), so the first tick runs against a playing
        // player.
        MusicActivity.getHandler(activity).post(MusicActivity.getProgressRunnable(activity));
    }
}
