/*
 * On media playback completion, only reads the static start index from DictionaryLoadCallback into
 * a local; no state changes.
 */
package com.renvevio.app.activity;

import android.media.MediaPlayer;

/**
 * 媒体播放完成时的监听器，只读取全局索引。
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int index = DictionaryLoadCallback.INITIAL_INDEX; // 读取全局索引
    }
}
