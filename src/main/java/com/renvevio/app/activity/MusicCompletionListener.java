/*
 * Completion listener for two players: action 0 resets the music search screen when a track ends,
 * and any other action hands the dialog and the player to SniffingActivity.dismissAudioDialog.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.R;
import com.renvevio.app.databinding.ActivityMusicSearchBinding;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final Object target;

    public MusicCompletionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (action) {
            case 0: {
                MusicSearchActivity msa = ((MusicSearchActivity$3) target).outer;
                // The lyrics dialog is dismissed only when a lyrics view exists, which is checked
                // through getLrcView.
                if (MusicSearchActivity.getLrcView(msa) != null) {
                    MusicSearchActivity.getLrcDialog(msa).dismiss();
                }
                ((ActivityMusicSearchBinding) msa.binding).play.setImageResource(R.drawable.play);
                break;
            }
            default: {
                SniffingActivity.dismissAudioDialog((AlertDialog) target,mp);
                break;
            }
        }
    }
}
