package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of LiveListActivity's host-list callback: the list's item clicks (ViewActionHandler
 * kind 4) reach the screen through {@link #activity}.
 */
public abstract class LiveListActivityListener extends ResultCallback {
    /**
     * Set once. The list's item clicks reach LiveListActivity through it.
     */
    public final LiveListActivity activity;

    public LiveListActivityListener(LiveListActivity activity) {
        this.activity = activity;
    }
}
