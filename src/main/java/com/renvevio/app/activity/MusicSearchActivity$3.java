package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicSearchActivity: the player completion/toggle host.
 */
public class MusicSearchActivity$3 {
    public final MusicSearchActivity this$0;
    public final MusicSearchActivity outer;

    public MusicSearchActivity$3(MusicSearchActivity this_0, MusicSearchActivity outer) {
        this.this$0 = this_0;
        this.outer = outer;
    }
}
