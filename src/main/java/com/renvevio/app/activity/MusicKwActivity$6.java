package com.renvevio.app.activity;

/**
 * MusicKwActivity's song list item-click host.
 */
public class MusicKwActivity$6 extends MusicKwSongCallback {
    public final MusicKwActivity this$0;

    public MusicKwActivity$6(MusicKwActivity activity) {
        super(activity);
        // Both this field and the base's activity field point at the same screen.
        this.this$0 = activity;
    }
}
