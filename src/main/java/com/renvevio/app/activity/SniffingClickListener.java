package com.renvevio.app.activity;

import android.view.View;

import java.util.HashMap;

/**
 * One listener class serves two copy actions; kind picks which SniffingActivity handler gets the
 * activity, map and view.
 */
public final class SniffingClickListener implements View.OnClickListener {
    public final int kind;
    public final SniffingActivity activity;
    public final HashMap map;

    public SniffingClickListener(SniffingActivity activity, HashMap map, int i) {
        this.kind = i;
        this.activity = activity;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        HashMap map = this.map;
        SniffingActivity sniffingActivity = this.activity;
        // Kind 0 copies the image link; every other value falls through to the audio copy, not
        // just 1.
        switch (i) {
            case 0:
                SniffingActivity.copyImageLink(sniffingActivity, map, view);
                return;
            default:
                SniffingActivity.copyAudioLink(sniffingActivity, map, view);
                return;
        }
    }
}
