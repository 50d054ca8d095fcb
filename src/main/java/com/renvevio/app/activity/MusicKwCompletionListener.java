/*
 * Resets the MusicKwActivity playback UI when the player reaches the end. It swaps the play button
 * image, sets the progress bar to 0 and stops the progress updates.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

import com.renvevio.app.databinding.ActivityMusicKwBinding;

public final class MusicKwCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicUrlCallback owner;

    public MusicKwCompletionListener(MusicUrlCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicUrlCallback musicUrlCallback = owner;
        MusicKwSongCallback owner = musicUrlCallback.parent;
        ((ActivityMusicKwBinding) owner.activity.binding).play.setImageResource(2131165425);
        MusicKwActivity activity = owner.activity;
        ((ActivityMusicKwBinding) activity.binding).progressBar.setProgress(0);
        // Removes any pending progress runnable from the handler, so no more progress ticks run
        // after completion.
        MusicKwActivity.getHandler(activity).removeCallbacks(MusicKwActivity.getProgressRunnable(activity));
        // The progress dialog is dismissed only while the activity still has a player set.
        if (MusicKwActivity.getPlayer(activity) != null) {
            MusicKwActivity.getProgressDialog(activity).dismiss();
        }
    }
}
