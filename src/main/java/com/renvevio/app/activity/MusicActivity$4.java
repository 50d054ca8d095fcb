package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicActivity: the song list item-click host.
 */
public class MusicActivity$4 {
    public final MusicActivity outer;

    public MusicActivity$4(MusicActivity outer) {
        this.outer = outer;
    }
}
