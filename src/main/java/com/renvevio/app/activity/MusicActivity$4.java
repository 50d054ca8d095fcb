package com.renvevio.app.activity;

/**
 * MusicActivity's song list item-click host.
 */
public class MusicActivity$4 {
    /**
     * Set once. The song list's item clicks reach the screen through it.
     */
    public final MusicActivity outer;

    public MusicActivity$4(MusicActivity outer) {
        this.outer = outer;
    }
}
