package com.renvevio.app.activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renvevio.app.adapter.AppListAdapter;
import com.renvevio.app.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.EventDispatcher;
import callback.ActivityCallback;

/**
 * AppDetailsActivity's related-apps callback: lists the other apps of the shown app's category; a row opens its
 * details (EventDispatcher kind 7 reaches the screen through {@link #outer}).
 */
public class AppDetailsActivity$4 extends ActivityCallback {
    public final AppDetailsActivity outer;

    public AppDetailsActivity$4(AppDetailsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            HashMap<String, Object> map = new Gson().fromJson((String) o, new TypeToken<HashMap<String, Object>>() { }.getType());
            // Turns the map's "list" back into JSON and parses it again to get typed rows.
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("list")),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() { }.getType());
            BaseAdapter adapter = new AppListAdapter(list);
            // Row clicks go to EventDispatcher kind 7, which reaches the screen through this
            // callback.
            adapter.setOnItemClickListener(new EventDispatcher(7, this));
            outer.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
