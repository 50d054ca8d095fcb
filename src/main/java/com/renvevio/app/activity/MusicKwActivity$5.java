package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicKwActivity: the song-url request host.
 */
public class MusicKwActivity$5 extends MusicKwSongCallback {
    public final MusicKwActivity outer;

    public MusicKwActivity$5(MusicKwActivity outer) {
        super(outer);
        this.outer = outer;
    }
}
