package com.renvevio.app.activity;

import android.media.MediaPlayer;

import com.renvevio.app.databinding.ActivityMusicKwBinding;

import app.info.AppDialogUtil;

/**
 * Prepared listener of MusicKwActivity's player (set by MusicUrlCallback): closes the loading
 * dialog, starts the song, shows the pause icon and starts the progress updates.
 */
public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicUrlCallback callback;

    public MusicPreparedListener(MusicUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicKwActivity activity = this.callback.parent.outer;
        // The progress dialog stays up from the song's tap until this point.
        AppDialogUtil.progressDialog.dismiss();
        // The player starts before the progress loop is posted, because the loop stops at once
        // when isPlaying() is false.
        mediaPlayer.start();
        ((ActivityMusicKwBinding) activity.binding).play.setImageResource(2131165423);
        // The handler and runnable are the screen's own, so onDestroy can cancel them.
        MusicKwActivity.getHandler(activity).post(MusicKwActivity.getProgressRunnable(activity));
    }
}
