/*
 * Takes a short-video parse response and, on the UI thread, hands it with the original input text
 * to VideoParseRunnable case 0. Failures are ignored.
 */
package com.renvevio.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import info.BaseCallback;

public final class ShortVideoParser extends BaseCallback {
    public ShortVideoParser(ShortVideoCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public final ShortVideoCallback owner;
    public final String text;

    @Override
    public void onFailure(Exception exception) {
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onSuccess(Object data) {
        // The result must be a String, and the owner's context must be an Activity for the
        // runOnUiThread cast.
        final String result = (String) data;
        ((Activity) ShortVideoParser.this.owner.activity.context).runOnUiThread(new VideoParseRunnable(0, this, result, text));
    }
}
