package com.renvevio.app.activity.movie.fragment;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvevio.app.activity.movie.adapter.MovieOneAdapter;
import com.renvevio.app.databinding.FragmentMovieBinding;

import java.util.HashMap;

import app.listeners.ActionDispatcher;
import callback.ActivityCallback;

/**
 * MovieSearchFragment's first-page callback: fills the result list; the list's item clicks
 * (ActionDispatcher default kind) reach the fragment through {@code this$0}.
 */
public class MovieSearchFragment$2 extends ActivityCallback {
    public final MovieSearchFragment this$0;
    private final FragmentMovieBinding viewBinding;

    public MovieSearchFragment$2(MovieSearchFragment owner, FragmentMovieBinding viewBinding) {
        this.this$0 = owner;
        this.viewBinding = viewBinding;
    }

    @Override
    public void onFailure(Exception e) {
        viewBinding.getRoot().finishRefresh(false);
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a String throws ClassCastException here, before the refresh stops
        // and outside the try.
        String response = (String) o;
        // The spinner stops as a success even if the parsing below fails.
        viewBinding.getRoot().finishRefresh(true);
        try {
            // Gson gives null for an empty response, so temp.get below throws the
            // NullPointerException caught at the end, and listmap keeps its old rows.
            HashMap<String, Object> temp = new Gson().fromJson(response, new SearchRefreshMapToken().getType());
            // The "list" value is written back to JSON and parsed again as a typed
            // list of row maps.
            this$0.listmap = new Gson().fromJson(new Gson().toJson(temp.get("list")), new SearchRefreshListToken().getType());
            // This starts before the layout manager and adapter change, so that both changes
            // animate as one transition.
            TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
            // Two columns here, where the plain movie list uses three.
            viewBinding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            MovieOneAdapter adapter = new MovieOneAdapter(this$0.listmap);
            // Kind 6 is given this callback, not the fragment; the fragment is reachable through
            // this$0.
            adapter.setOnItemClickListener(new ActionDispatcher(6, this));
            // A new adapter replaces the old one, so rows from earlier pages are
            // dropped.
            viewBinding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
