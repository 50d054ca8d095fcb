/*
 * Callback that, on success, posts a SniffResultRunnable carrying the reply string and the stored
 * file name to the UI thread of the activity reached through activityRef; failure does nothing.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.info.AbstractCallback;

public final class VideoSaveCallback extends AbstractCallback {
    public final String fileName;
    public final ShortVideoActivity$1 activityRef;

    public VideoSaveCallback(ShortVideoActivity$1 activityRef, String fileName) {
        this.activityRef = activityRef;
        this.fileName = fileName;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(Object rep) {
        Activity activity = (Activity) activityRef.outer.context;
        // The work moves to the UI thread through runOnUiThread, and the reply is cast to String,
        // so a reply of another type throws here.
        activity.runOnUiThread(new SniffResultRunnable(this, (String) rep, fileName, 0));
    }

    @Override
    public void onFailure(Exception e) {

    }
}
