package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of WallpaperTwoActivity's load-more callback; EventDispatcher kind 11 saves a picture through {@code outer}.
 */
public abstract class WallpaperTwoActivity$2 extends ResultCallback {
    public final WallpaperTwoActivity outer;

    public WallpaperTwoActivity$2(WallpaperTwoActivity owner) {
        this.outer = owner;
    }
}
