package com.renvevio.app.activity;

import com.renvevio.app.databinding.ActivityMusicKwBinding;

import java.util.HashMap;

import callback.ResultCallback;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

public final class MusicKwSongLoader extends ResultCallback {
    public MusicKwSongLoader(MusicKwSongCallback ctx, HashMap musicInfo) {
        super();
        owner = ctx;
        songMap = musicInfo;
    }

    public final MusicKwSongCallback owner;
    public final HashMap songMap;

    @Override
    public void onFailure(Exception exception) {
        // Failure only closes the shared progress dialog. The listeners bound for an earlier song
        // stay in place.
        AppDialogUtil.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        HashMap songMapRef = songMap;
        MusicKwSongCallback callbackOwnerRef = owner;
        try {
            Gson encoder = new Gson();
            TypeToken<?> apiTypeToken = new MapTypeToken5();
            HashMap json = (HashMap) encoder.fromJson(response, apiTypeToken.getType());

            // Each nested value is re-serialized and parsed again, so every level comes back as a
            // HashMap: response, then data, then songinfo.
            Gson encoder1 = new Gson();
            Object data1 = json.get("data");
            String dataJson = encoder1.toJson(data1);
            Gson encoder2 = new Gson();
            TypeToken<?> apiTypeToken1 = new MapTypeToken1();
            HashMap dataMap = (HashMap) encoder2.fromJson(dataJson, apiTypeToken1.getType());

            Gson encoder3 = new Gson();
            Object data2 = dataMap.get("songinfo");
            String songInfoJson = encoder3.toJson(data2);
            Gson encoder4 = new Gson();
            TypeToken<?> apiTypeToken2 = new ValueMapTypeToken();
            HashMap songInfo = (HashMap) encoder4.fromJson(songInfoJson, apiTypeToken2.getType());
            MusicKwActivity activity = callbackOwnerRef.activity;
            // The song's id and MINFO go to play first. The download and play buttons are then
            // rebound to this song's maps.
            activity.play(String.valueOf(songMapRef.get("id")), String.valueOf(songMapRef.get("MINFO")));
            ((ActivityMusicKwBinding) activity.binding).downCard
                    .setOnClickListener(new MultiActionClickListener3(this, songMapRef, songInfo, 0));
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
