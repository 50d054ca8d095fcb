package com.renvevio.app.activity;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import app.info.AppDialogUtil;
import toast.ToastUtils;

/**
 * Owner of MusicActivity's playback (MusicPreparedListener3), read as {@link #activity}; it is also
 * the seek bar's owner (MusicSeekBarListener takes a MusicActivity$1), hence the base. As the reply to
 * the song's address (the url= line) it plays the song; once prepared, the playing dialog shows.
 */
public class MusicPlayCallback extends MusicActivity$1 {
    public final MusicActivity activity;
    /** The playing dialog of the song. */
    public final AlertDialog dialog;

    public MusicPlayCallback(MusicActivity activity, AlertDialog dialog) {
        // The base gets the same screen, which is what the seek bar listener reads.
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String body) {
        try {
            // reset() returns the player to idle, which it must be in before a new setDataSource,
            // whatever song it held.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(AppDialogUtil.extractBetween(body, "url=", "\n"));
            activity.mediaPlayer.setOnPreparedListener(new MusicPreparedListener3(this, dialog));
            // Preparation runs asynchronously, and MusicPreparedListener3 finishes the playback
            // once prepared.
            activity.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad address takes the same path as a failed request: the progress dialog closes
            // and a toast appears.
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppDialogUtil.progressDialog.dismiss();
        ToastUtils.showToast(activity, "播放失败").show();
    }
}
