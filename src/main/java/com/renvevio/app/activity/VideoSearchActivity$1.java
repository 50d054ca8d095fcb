package com.renvevio.app.activity;

/**
 * VideoSearchActivity's result list item-click host.
 */
public class VideoSearchActivity$1 {
    public final VideoSearchActivity outer;

    /**
     * Keeps the screen for the result list's item-click listener.
     */
    public VideoSearchActivity$1(VideoSearchActivity outer) {
        this.outer = outer;
    }
}
