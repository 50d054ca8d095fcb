package com.renvevio.app.activity;

/**
 * Owner of a Kuwo song request (MusicKwSongLoader, MusicKwCompletionListener): the player screen,
 * read as {@link #activity}. MusicKwActivity's song callbacks (MusicKwActivity$5, $6) are ones.
 */
public class MusicKwSongCallback {
    public final MusicKwActivity activity;

    public MusicKwSongCallback(MusicKwActivity activity) {
        // The screen that song requests start playback on.
        this.activity = activity;
    }
}
