package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of WallpaperOneActivity's category callback: the category list's item clicks (ActionHandler's default
 * branch) reach the screen through {@link #activity}.
 */
public abstract class WallpaperOneActivityListener extends ResultCallback {
    public final WallpaperOneActivity activity;

    /**
     * Keeps the screen for the category click handler, which receives this callback rather than
     * the activity.
     */
    public WallpaperOneActivityListener(WallpaperOneActivity activity) {
        this.activity = activity;
    }
}
