/*
 * Handles the reply of a music search. On success it decodes the JSON text to a map, decodes that
 * map's "data" into a second map and that map's "songinfo" into a third, then starts playback and
 * wires the download card and bottom bar to these maps. On failure, or when decoding throws
 * JsonParseException or a missing key causes a NullPointerException, it only dismisses the shared
 * loading dialog.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.info.AppDialogUtil;

public final class MusicSearchCallback extends net.ResultCallback {
    public final MusicSearchActivity$5 parent;

    public MusicSearchCallback(MusicSearchActivity$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure(Exception exception) {
        AppDialogUtil.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object object) {
        String response = (String)object;

        try {
            HashMap reply = (HashMap)new Gson().fromJson(response, new HashMapTypeTokenThree().getType());

            // A nested value comes out of Gson as a generic map, so it is turned back into JSON
            // and decoded again with the token's type.
            HashMap musicMap = (HashMap)(new Gson().fromJson(new Gson().toJson(reply.get("data")), new MapTypeTokenH().getType()));
            HashMap songinfo = (HashMap)(new Gson().fromJson(new Gson().toJson(musicMap.get("songinfo")), new HashMapTypeTokenC().getType()));

            MusicSearchActivity.callPlayMusic(this.parent.outer, musicMap, songinfo);

            this.parent.outer.binding.downCard.setOnClickListener(new SearchClickListener(0, this, songinfo));

            this.parent.outer.binding.bottom.setOnClickListener(new MusicClickListener(this, musicMap, songinfo));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            AppDialogUtil.loadingDialog.dismiss();
        }
    }
}
