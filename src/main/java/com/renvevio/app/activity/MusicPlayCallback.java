package com.renvevio.app.activity;

/**
 * Owner of MusicActivity's playback (MusicPreparedListener3), read as {@link #activity}; it is also
 * the seek bar's owner (MusicSeekBarListener takes a MusicActivity$1), hence the base.
 */
public class MusicPlayCallback extends MusicActivity$1 {
    public final MusicActivity activity;

    public MusicPlayCallback(MusicActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
