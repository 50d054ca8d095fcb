package com.renvevio.app.activity;

/**
 * The base of MusicActivity's reply to a song's address (MusicPlayCallback), also the seek bar's owner.
 */
public class MusicActivity$1 extends net.ResultCallback<String> {
    /**
     * Set once. MusicPlayCallback reaches the screen and its seek bar through it.
     */
    public final MusicActivity this$0;

    public MusicActivity$1(MusicActivity activity) {
        this.this$0 = activity;
    }
}
