package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicSearchActivity: the song list item-click host.
 */
public class MusicSearchActivity$5 {
    public final MusicSearchActivity outer;
    public final MusicSearchActivity owner;

    public MusicSearchActivity$5(MusicSearchActivity outer, MusicSearchActivity owner) {
        this.outer = outer;
        this.owner = owner;
    }
}
