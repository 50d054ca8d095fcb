package com.renvevio.app.activity;

/**
 * Named form of VideoWallpaperTwoActivity's first-page callback as its list's click target
 * (ActionDispatcher kind 5 plays the video through {@link #this$0}); the same object is the
 * long-click target through its base.
 */
public abstract class VideoWallpaperTwoActivity$2 extends VideoWallpaperTwoActivityListener {
    public final VideoWallpaperTwoActivity this$0;

    public VideoWallpaperTwoActivity$2(VideoWallpaperTwoActivity activity) {
        super(activity);
        this.this$0 = activity;
    }
}
