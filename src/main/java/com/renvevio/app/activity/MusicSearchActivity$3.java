package com.renvevio.app.activity;

import android.media.MediaPlayer;

import java.io.IOException;

import app.info.AppDialogUtil;
import toast.ToastUtils;

/**
 * MusicSearchActivity's reply to a song's address (the url= line), which
 * plays it; its player's prepared, completion and play/pause listeners reach the screen through it.
 */
public class MusicSearchActivity$3 extends net.ResultCallback<String> {
    public final MusicSearchActivity this$0;
    public final MusicSearchActivity outer;

    public MusicSearchActivity$3(MusicSearchActivity activity, MusicSearchActivity outer) {
        this.this$0 = activity;
        // callPlayMusic passes the same screen for both fields.
        this.outer = outer;
    }

    @Override
    public void onSuccess(String body) {
        MediaPlayer player = outer.mediaPlayer;
        try {
            // reset() first, since the player may still hold or be playing the previous song.
            player.reset();
            player.setDataSource(AppDialogUtil.extractBetween(body, "url=", "\n"));
            // Both listeners are set again for every song, each bound to this reply.
            player.setOnPreparedListener(new MusicPreparedListener2(0, this));
            player.setOnCompletionListener(new MusicCompletionListener(0, this));
            player.prepareAsync();
        } catch (IOException e) {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // This dismisses loadingDialog, not progressDialog.
        AppDialogUtil.loadingDialog.dismiss();
        ToastUtils.showToast(outer, "播放失败").show();
    }
}
