package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * A reply callback of MusicKwActivity (its search and download replies), reaching the screen
 * through {@link #outer}, as MusicClickListener kind 0 does.
 */
public abstract class MusicKwCallback extends ResultCallback {
    public final MusicKwActivity outer;

    public MusicKwCallback(MusicKwActivity outer) {
        // Replies update this screen's views, so it must be the screen that sent the request.
        this.outer = outer;
    }
}
