package com.renvevio.app.activity;

/**
 * VideoDetailsActivity's episode-tab listener host.
 */
public class VideoDetailsActivity$2 {
    public final VideoDetailsActivity this$0;

    /**
     * Keeps the screen so the tab listener can call updateListmap on it.
     */
    public VideoDetailsActivity$2(VideoDetailsActivity activity) {
        this.this$0 = activity;
    }
}
