package com.renvevio.app.activity;

import com.renvevio.app.databinding.ActivityMusicKwBinding;

import java.util.HashMap;

import callback.ResultCallback;
import app.info.AppDialogUtil;
import json.JsonEncoder;
import json.JsonException;
import reflect.TypeToken;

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
            JsonEncoder encoder = new JsonEncoder();
            TypeToken<?> apiTypeToken = new MapTypeToken5();
            HashMap json = (HashMap) encoder.fromJson(response, apiTypeToken.type);

            // Each nested value is re-serialized and parsed again, so every level comes back as a
            // HashMap: response, then data, then songinfo.
            JsonEncoder encoder1 = new JsonEncoder();
            Object data1 = json.get("data");
            String f1 = encoder1.toJson(data1);
            JsonEncoder encoder2 = new JsonEncoder();
            TypeToken<?> apiTypeToken1 = new MapTypeToken1();
            HashMap json1 = (HashMap) encoder2.fromJson(f1, apiTypeToken1.type);

            JsonEncoder encoder3 = new JsonEncoder();
            Object data2 = json1.get("songinfo");
            String f2 = encoder3.toJson(data2);
            JsonEncoder encoder4 = new JsonEncoder();
            TypeToken<?> apiTypeToken2 = new ValueMapTypeToken();
            HashMap json2 = (HashMap) encoder4.fromJson(f2, apiTypeToken2.type);
            MusicKwActivity activity = callbackOwnerRef.activity;
            // The song's id and MINFO go to play first. The download and play buttons are then
            // rebound to this song's maps.
            activity.play(String.valueOf(songMapRef.get("id")), String.valueOf(songMapRef.get("MINFO")));
            ((ActivityMusicKwBinding) activity.binding).downCard
                    .setOnClickListener(new MultiActionClickListener3(this, songMapRef, json2, 0));
            ((ActivityMusicKwBinding) activity.binding).playLayout
                    .setOnClickListener(new MusicKwPlayClickListener(this, json1, json2));
        } catch (JsonException jsonException) {
            jsonException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }
}
