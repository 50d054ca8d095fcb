package com.renvevio.app.activity;

import android.annotation.SuppressLint;

import java.io.IOException;

import app.info.AppDialogUtil;

public final class MusicUrlCallback extends net.ResultCallback {
    public final MusicKwActivity$5 parent;

    public MusicUrlCallback(MusicKwActivity$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The loading dialog put up at the song's tap was left up (it cannot be cancelled) when the address failed.
        AppDialogUtil.progressDialog.dismiss();
    }

    @Override // net.ResultCallback
    @SuppressLint("ResourceAsColor")
    public final void onSuccess(Object object) {
        String response = (String)object;

        try {
            // reset() returns the shared player to the idle state, so setDataSource is allowed
            // even while a track is loaded.
            MusicKwActivity.getMediaPlayer(this.parent.outer).reset();
            // the stream address sits between "url=" and the next line break
            MusicKwActivity.getMediaPlayer(this.parent.outer)
                    .setDataSource(AppDialogUtil.extractBetween(response, "url=", "\n"));
            MusicKwActivity.getMediaPlayer(this.parent.outer).prepareAsync();
            MusicKwActivity.getMediaPlayer(this.parent.outer)
                        .setOnPreparedListener(new MusicPreparedListener(this));
            MusicKwActivity.getMediaPlayer(this.parent.outer)
                        .setOnCompletionListener(new MusicKwCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
