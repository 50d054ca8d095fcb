/*
 * Handles the string response of a song request. It parses the JSON into maps, starts playback for
 * the selected song, and binds the download card and the play layout to listeners that carry the
 * parsed song info. On failure or bad data, the shared progress dialog is dismissed.
 */
package com.renvevio.app.activity;

import com.renvevio.app.databinding.ActivityMusicKwBinding;

import java.util.HashMap;

import callback.ResultCallback;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class MusicKwSongLoader extends ResultCallback {
    public MusicKwSongLoader(MusicKwSongCallback owner, HashMap songMap) {
        super();
        this.owner = owner;
        this.songMap = songMap;
    }

    public final MusicKwSongCallback owner;
    public final HashMap songMap;

    @Override
    public void onFailure(Exception exception) {
        AppDialogUtil.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        try {
            // Parsing runs in three stages: the whole body, then its data object, then data's
            // songinfo. Each inner value is re-serialized with toJson so it can be read with its
            // own type token.
            HashMap json = (HashMap) new Gson().fromJson(response, new MapTypeToken5().getType());

            HashMap dataMap = (HashMap) new Gson().fromJson(new Gson().toJson(json.get("data")), new MapTypeToken1().getType());
            HashMap songInfo = (HashMap) new Gson().fromJson(new Gson().toJson(dataMap.get("songinfo")), new ValueMapTypeToken().getType());
            MusicKwActivity activity = owner.activity;
            // Playback uses the id and MINFO entries of the song map from the constructor, not the
            // parsed response. String.valueOf turns a missing key into "null".
            activity.play(String.valueOf(songMap.get("id")), String.valueOf(songMap.get("MINFO")));
            ((ActivityMusicKwBinding) activity.binding).downCard
                    .setOnClickListener(new MultiActionClickListener3(this, songMap, songInfo, 0));
            ((ActivityMusicKwBinding) activity.binding).playLayout
                    .setOnClickListener(new MusicKwPlayClickListener(this, dataMap, songInfo));
        } catch (JsonParseException jsonException) {
            jsonException.printStackTrace();
            AppDialogUtil.progressDialog.dismiss();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            AppDialogUtil.progressDialog.dismiss();
        }
    }
}
