package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of VideoDetailsActivity: the episode-tab listener host.
 */
public class VideoDetailsActivity$2 {
    public final VideoDetailsActivity this$0;

    public VideoDetailsActivity$2(VideoDetailsActivity activity) {
        this.this$0 = activity;
    }
}
