/*
 * On click, passes the captured song data and song info to MusicKwActivity.playKwSong, using the
 * activity reached through the loader's owner.
 */
package com.renvevio.app.activity;

import android.view.View;

import java.util.HashMap;

public final class MusicKwPlayClickListener implements View.OnClickListener {

    public final MusicKwSongLoader outerTask;
    public final HashMap songData;
    public final HashMap songInfo;

    public MusicKwPlayClickListener(MusicKwSongLoader outerTask, HashMap songData, HashMap songInfo) {
        this.outerTask = outerTask;
        this.songData = songData;
        this.songInfo = songInfo;
    }

    @Override
    public final void onClick(View view) {
        MusicKwSongLoader loader = outerTask;
        MusicKwActivity.playKwSong(loader.owner.activity, songData, songInfo);
    }
}
