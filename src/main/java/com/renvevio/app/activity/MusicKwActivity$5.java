package com.renvevio.app.activity;

/**
 * MusicKwActivity's song-url request host.
 */
public class MusicKwActivity$5 extends MusicKwSongCallback {
    public final MusicKwActivity outer;

    public MusicKwActivity$5(MusicKwActivity outer) {
        super(outer);
        // Both this field and the base's activity field point at the same screen.
        this.outer = outer;
    }
}
