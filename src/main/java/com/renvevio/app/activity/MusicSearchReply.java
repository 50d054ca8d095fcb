package com.renvevio.app.activity;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.info.AppDialogUtil;
import toast.ToastUtils;

/**
 * The song search reply of MusicActivity and MusicSearchActivity (Kuwo's {"abslist": [rows]}): puts its rows into the
 * screen's song list, or tells that there are none.
 */
final class MusicSearchReply extends net.ResultCallback<String> {
    private final Context context;
    private final ArrayList<HashMap<String, Object>> songs;
    private final RecyclerView list;

    MusicSearchReply(Context context, ArrayList<HashMap<String, Object>> songs, RecyclerView list) {
        this.context = context;
        this.songs = songs;
        this.list = list;
    }

    @Override
    public void onSuccess(String body) {
        AppDialogUtil.loadingDialog.dismiss();
        // Cleared before parsing, so a reply that fails to parse leaves an empty list and the
        // "none found" hint rather than the previous search's rows.
        songs.clear();
        try {
            HashMap<String, Object> reply = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() { }.getType());
            // A missing reply or "abslist" ends in a NullPointerException, which is caught below
            // and leaves the list empty.
            songs.addAll(new Gson().fromJson(new Gson().toJson(reply.get("abslist")),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType()));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Runs on every outcome so the list always shows the cleared or refilled rows.
        list.getAdapter().notifyDataSetChanged();
        if (songs.isEmpty()) {
            ToastUtils.showToast(context, "未搜索到歌曲").show();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppDialogUtil.loadingDialog.dismiss();
        ToastUtils.showToast(context, "搜索失败").show();
    }
}
