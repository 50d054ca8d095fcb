/*
 * Closes a dialog when a MediaPlayer finishes: once it is set as the player's completion listener,
 * the dialog passed to the constructor is dismissed on completion.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlertDialog dialog;
    public DismissOnCompletionListener(final AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public final void onCompletion(final MediaPlayer player) {
        this.dialog.dismiss();
    }
}
