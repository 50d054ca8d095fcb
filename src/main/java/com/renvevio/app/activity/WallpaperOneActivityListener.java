package com.renvevio.app.activity;

/**
 * Named stand-in for the item-click listener of WallpaperOneActivity.
 */
public class WallpaperOneActivityListener {
    public final WallpaperOneActivity outer;
    public final WallpaperOneActivity activity;

    public WallpaperOneActivityListener(WallpaperOneActivity outer) {
        this.outer = outer;
        this.activity = outer;
    }
}
