package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicKwActivity: the search-history chip host.
 */
public class MusicKwActivity$3 {
    public final MusicKwActivity this$0;

    public MusicKwActivity$3(MusicKwActivity activity) {
        this.this$0 = activity;
    }
}
