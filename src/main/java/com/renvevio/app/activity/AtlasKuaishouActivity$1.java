package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of AtlasKuaishouActivity's parse callback: the image list's item clicks (ActionDispatcher kind 3) reach the screen through {@code this$0}.
 */
public abstract class AtlasKuaishouActivity$1 extends ResultCallback {
    public final AtlasKuaishouActivity this$0;

    public AtlasKuaishouActivity$1(AtlasKuaishouActivity owner) {
        this.this$0 = owner;
    }
}
