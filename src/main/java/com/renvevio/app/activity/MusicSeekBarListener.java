/*
 * Seeks the music player only when the user releases the seek bar. The other two callbacks are
 * empty, so dragging alone changes neither the player nor the controller.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final MusicActivity$1 owner;
    public final MediaPlayer player;

    public MusicSeekBarListener(MusicActivity$1 owner, MediaPlayer player) {
        this.owner  = owner;
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public final void onStartTrackingTouch(
            SeekBar seekBar) {

    }

    /**
     * The same progress value goes to the activity's player controller and to MediaPlayer.seekTo,
     * which takes milliseconds. So the bar's range must be in milliseconds as well.
     */
    @Override
    public final void onStopTrackingTouch(
            SeekBar seekBar) {
        MusicActivity.getPlayerController(this.owner.this$0).setProgress(
                seekBar.getProgress());
        this.player.seekTo(seekBar.getProgress());
    }


}
