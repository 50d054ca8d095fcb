package com.renvevio.app.activity;

/**
 * Named stand-in for an inner class of MusicActivity: the reply to a song's address (MusicPlayCallback is the one
 * written out), also the seek bar's owner.
 */
public class MusicActivity$1 extends net.ResultCallback<String> {
    public final MusicActivity this$0;

    public MusicActivity$1(MusicActivity activity) {
        this.this$0 = activity;
    }
}
