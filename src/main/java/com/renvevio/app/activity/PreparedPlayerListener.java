/*
 * Starts playback once a MediaPlayer finishes preparing. It fetches the player from
 * DictionaryActivity through the owner's callback chain and does not use the prepared argument.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

public final class PreparedPlayerListener implements MediaPlayer.OnPreparedListener {
    public final DictionaryResultCallback owner;

    public PreparedPlayerListener(DictionaryResultCallback dictionaryResultCallback) {
        this.owner = dictionaryResultCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        DictionaryActivity.getMediaPlayer(this.owner.callback.this$0).start();
    }
}
