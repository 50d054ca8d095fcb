/*
 * Prepared-callback that starts playback once the MediaPlayer is ready, reaching the activity
 * through DictionaryLoadCallback's outer chain.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

/**
 * 定义一个准备完成监听器，当音频文件准备完成时调用该监听器中的 {@link #onPrepared }方法。
 */
public final class DictionaryPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DictionaryLoadCallback outer;

    public DictionaryPreparedListener(DictionaryLoadCallback outer) {
        this.outer = outer;
    }

    /**
     * Playback starts on the player returned by DictionaryActivity.getMediaPlayer, not on the mp
     * argument.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // 开始播放
        DictionaryActivity.getMediaPlayer(outer.outer.this$0).start();
    }
}
