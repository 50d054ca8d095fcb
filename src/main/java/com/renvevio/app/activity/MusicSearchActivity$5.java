package com.renvevio.app.activity;

/**
 * MusicSearchActivity's song list item-click host.
 */
public class MusicSearchActivity$5 {
    public final MusicSearchActivity outer;
    public final MusicSearchActivity owner;

    public MusicSearchActivity$5(MusicSearchActivity outer, MusicSearchActivity owner) {
        this.outer = outer;
        // The screen's constructor passes itself for both fields.
        this.owner = owner;
    }
}
