package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicActivity: the player prepared/seek host.
 */
public class MusicActivity$1 {
    public final MusicActivity this$0;

    public MusicActivity$1(MusicActivity this_0) {
        this.this$0 = this_0;
    }
}
