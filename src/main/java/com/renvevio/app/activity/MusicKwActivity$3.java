package com.renvevio.app.activity;

/**
 * MusicKwActivity's search-history chip host.
 */
public class MusicKwActivity$3 {
    public final MusicKwActivity this$0;

    public MusicKwActivity$3(MusicKwActivity activity) {
        // The screen that keyword chip clicks reach through this host.
        this.this$0 = activity;
    }
}
