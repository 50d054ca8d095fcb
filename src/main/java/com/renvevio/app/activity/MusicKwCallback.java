package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * A Kuwo search callback of MusicKwActivity; its song rows' clicks (MusicClickListener kind 0)
 * reach the screen through {@link #outer}.
 */
public abstract class MusicKwCallback extends ResultCallback {
    public final MusicKwActivity outer;

    public MusicKwCallback(MusicKwActivity outer) {
        this.outer = outer;
    }
}
