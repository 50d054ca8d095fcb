package com.renvevio.app.activity;

import app.common.AppInfoHolder;

/**
 * PictureNineActivity's split-result callback.
 */
public class PictureNineActivity$1 implements AppInfoHolder.Callback {
    public final PictureNineActivity this$0;

    /**
     * Keeps only the screen it reports to.
     */
    public PictureNineActivity$1(PictureNineActivity activity) {
        this.this$0 = activity;
    }
}
