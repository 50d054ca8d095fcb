/*
 * Runs once a MediaPlayer has prepared its source; kind decides how owner is cast. Kind 0 closes
 * the shared loading dialog, animates the search screen's bottom bar as the download card appears
 * and sets the play button image. It then starts playback and gives the play card a toggle
 * listener holding the reply and the player. Any other kind passes the player to
 * SniffingActivity.onAudioPrepared.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.databinding.ActivityMusicSearchBinding;

import app.info.AppDialogUtil;

public final class MusicPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object owner;

    public MusicPreparedListener2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                // The owner is the song's address reply MusicSearchActivity$3 (it was read as a MusicSearchCallback and
                // passed on as such to PlayToggleClickListener, whose kind 0 casts it to $3: play/pause threw).
                MusicSearchActivity$3 callback = (MusicSearchActivity$3) owner;
                AppDialogUtil.dialog.dismiss();
                MusicSearchActivity activity = callback.this$0;
                // beginDelayedTransition must run before the visibility change so that the change
                // is animated.
                TransitionManager.beginDelayedTransition(((ActivityMusicSearchBinding) activity.binding).bottom, new AutoTransition());
                ((ActivityMusicSearchBinding) activity.binding).downCard.setVisibility(View.VISIBLE);
                ((ActivityMusicSearchBinding) activity.binding).play.setImageResource(2131165423);
                mediaPlayer.start();
                ((ActivityMusicSearchBinding) activity.binding).playCard.setOnClickListener(new PlayToggleClickListener(0, callback, mediaPlayer));
                break;
            default:
                SniffingActivity.onAudioPrepared((SniffingActivity) owner, mediaPlayer);
                break;
        }
    }
}
