package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of AtlasDouyinActivity's parse callback: the image list's item clicks
 * (ViewActionHandler kind 3) reach the screen through {@link #activity}.
 */
public abstract class AtlasDouyinActivityListener extends ResultCallback {
    public final AtlasDouyinActivity activity;

    public AtlasDouyinActivityListener(AtlasDouyinActivity activity) {
        // Fixed at construction; subclasses reach the screen only through this field.
        this.activity = activity;
    }
}
