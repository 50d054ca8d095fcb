package com.renvevio.app.activity.movie.adapter;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieHotBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.EventDispatcher;
import callback.ActivityCallback;

/**
 * MovieHotAdapter's hot-list callback: fills one row's inner list; the list's item clicks
 * (EventDispatcher default kind) reach the adapter through {@code outer}.
 */
public class MovieHotAdapter$1 extends ActivityCallback {
    public final MovieHotAdapter outer;
    private final ItemMovieHotBinding hotBinding;

    public MovieHotAdapter$1(MovieHotAdapter owner, ItemMovieHotBinding hotBinding) {
        this.outer = owner;
        this.hotBinding = hotBinding;
    }

    @Override
    public final void onSuccess(Object data) {
        // The reply must be a JSON object with a "subjects" array; each subject becomes one item
        // of this row's inner list.
        HashMap<String, Object> map = new Gson().fromJson((String) data, new MovieMapTypeToken().getType());
        // The "subjects" value is re-serialized and parsed again to obtain a typed list of
        // maps.
        ArrayList<HashMap<String, Object>> subjects = new Gson().fromJson(new Gson().toJson(map.get("subjects")), new MovieListTypeToken().getType());
        // Started before setAdapter so the swap of the inner list's content is animated.
        TransitionManager.beginDelayedTransition(hotBinding.rv, new AutoTransition());
        BaseAdapter<HashMap<String, Object>> adapter = new MovieItemAdapter(subjects);
        // Passing this callback lets the click handler reach the adapter through outer.
        adapter.setOnItemClickListener(new EventDispatcher(12, this));
        hotBinding.rv.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Exception e) {

    }
}
