/*
 * Network callback that parses the JSON reply in three steps (the whole reply, then its data
 * object, then data's songinfo) and passes data and songinfo to MusicActivity.callPlayMusic.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import app.info.AppDialogUtil;
import callback.ActivityCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class MusicSearchCallback2 extends ActivityCallback {
    public final MusicActivity$4 outer;

    public MusicSearchCallback2(MusicActivity$4 mus) {
        this.outer = mus;
    }

    @Override
    public void onSuccess(Object rep) {
        try {
            HashMap<String, Object> jsonMap = (HashMap<String, Object>) new Gson().fromJson((String) rep, new ShareMapTypeToken().getType());
            // Writing the nested value back to JSON and parsing it again turns it into a HashMap
            // of the wanted type.
            HashMap<String, Object> data = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(jsonMap.get("data")), new MapTypeTokenG2().getType());
            HashMap<String, Object> songinfo = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(data.get("songinfo")), new StringObjectMapTypeTokenD().getType());
            MusicActivity.callPlayMusic(outer.outer, data, songinfo);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            AppDialogUtil.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed request also closes the shared progress dialog, with no message.
        AppDialogUtil.progressDialog.dismiss();
    }
}
