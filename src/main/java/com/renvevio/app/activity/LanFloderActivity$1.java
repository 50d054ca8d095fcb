package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of LanFloderActivity's folder-page callback: LanFolderResultCallback reaches the screen through {@code this$0}.
 */
public abstract class LanFloderActivity$1 extends ResultCallback {
    public final LanFloderActivity this$0;

    public LanFloderActivity$1(LanFloderActivity owner) {
        this.this$0 = owner;
    }
}
