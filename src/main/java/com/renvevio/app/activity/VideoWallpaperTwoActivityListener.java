package com.renvevio.app.activity;

import callback.ResultCallback;

/**
 * Named form of VideoWallpaperTwoActivity's first-page callback as its list's long-click target
 * (ActionHandler kind 4 saves the video through {@link #activity}); VideoWallpaperTwoActivity$2
 * is the same callback as the click target.
 */
public abstract class VideoWallpaperTwoActivityListener extends ResultCallback {
    public final VideoWallpaperTwoActivity activity;

    /**
     * Keeps the screen for the long-click handler. The subclass stores the same activity again as
     * this$0.
     */
    public VideoWallpaperTwoActivityListener(VideoWallpaperTwoActivity activity) {
        this.activity = activity;
    }
}
