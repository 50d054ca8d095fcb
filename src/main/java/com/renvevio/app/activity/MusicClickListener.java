/*
 * Handles a tap on a music result, with the branch fixed by which constructor was used. The
 * keyword-search constructor sets kind 0 and opens the song through its callback's outer activity.
 * The search constructor sets kind 1 and opens the lyrics dialog through the activity two levels
 * out from its callback.
 */
package com.renvevio.app.activity;

import android.view.View;

import callback.ResultCallback;

import java.io.Serializable;
import java.util.HashMap;

public final class MusicClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultCallback holder;
    public final Serializable value;
    /**
     * Song details map passed through to the handler unchanged.
     */
    public final HashMap params;

    public MusicClickListener(MusicKwCallback musicKwCallback, String str, HashMap hashMap) {
        this.kind = 0;
        this.holder = musicKwCallback;
        this.value = str;
        this.params = hashMap;
    }

    public MusicClickListener(MusicSearchCallback musicSearchCallback, HashMap hashMap, HashMap hashMap2) {
        this.kind = 1;
        this.holder = musicSearchCallback;
        this.params = hashMap;
        // The slots are crossed here: the first map goes to params and the second to value, and
        // onClick passes them back in that order.
        this.value = hashMap2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MusicKwCallback musicKwCallback = (MusicKwCallback) this.holder;
                MusicKwActivity.onSongClick(musicKwCallback.outer, (String) this.value, this.params);
                return;
            default:
                MusicSearchCallback musicSearchCallback = (MusicSearchCallback) this.holder;
                MusicSearchActivity.callLrcDialog(musicSearchCallback.parent.outer, this.params, (HashMap) this.value);
                return;
        }
    }
}
