package com.renvevio.app.activity;

import java.util.HashMap;

import json.JsonEncoder;
import json.JsonException;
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
            HashMap hashMap = (HashMap)new JsonEncoder().fromJson(response, new HashMapTypeTokenThree().type);

            // Nested values are encoded back to JSON and decoded again to get typed maps, first
            // "data" and then its "songinfo".
            HashMap musicMap = (HashMap)(new JsonEncoder().fromJson(new JsonEncoder().toJson(hashMap.get("data")), new MapTypeTokenH().type));
            HashMap songinfo = (HashMap)(new JsonEncoder().fromJson(new JsonEncoder().toJson(musicMap.get("songinfo")), new HashMapTypeTokenC().type));

            MusicSearchActivity.callPlayMusic(this.parent.outer, musicMap, songinfo);

            this.parent.outer.binding.downCard.setOnClickListener(new SearchClickListener(0, this, songinfo));

            this.parent.outer.binding.bottom.setOnClickListener(new MusicClickListener(this, musicMap, songinfo));
        } catch (JsonException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
