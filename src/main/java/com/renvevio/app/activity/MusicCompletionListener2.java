package com.renvevio.app.activity;

import android.media.MediaPlayer;

/**
 * Completion listener of the dictionary's pronunciation player: a finished clip needs no action
 * (the next tap resets the player), like PlaybackCompletionListener.
 */
public final class MusicCompletionListener2 implements MediaPlayer.OnCompletionListener {

    /**
     * Nothing to do here: the player stays completed, and the next start() plays the clip from the
     * beginning.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }
}
