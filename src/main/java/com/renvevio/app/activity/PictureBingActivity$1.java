package com.renvevio.app.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.renvevio.app.adapter.PictureBingAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityPictureBingBinding;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * PictureBingActivity's picture-list callback: fills the list from the Bing API's answer and ends the refresh; the
 * inputmethod dispatcher kind 8 opens a picture through {@code outer}.
 */
public class PictureBingActivity$1 extends ResultCallback {
    public final PictureBingActivity outer;

    public PictureBingActivity$1(PictureBingActivity owner) {
        this.outer = owner;
    }

    @Override
    public void onSuccess(Object response) {
        // The raw ResultCallback type gives an Object; the body is taken to be a String.
        String result = (String) response;
        ActivityPictureBingBinding binding = outer.binding;
        // Refresh is finished before parsing, so the indicator stops even when the
        // body fails to parse.
        binding.srl.finishRefresh(true);
        try {
            // A body that fails to parse leaves both fields and the shown list as they were.
            outer.map = new Gson().fromJson(result, new MapTypeToken().getType());
            // The "result" value is re-encoded to JSON text and decoded again to get
            // it as a list of maps.
            outer.listmap = new Gson().fromJson(new Gson().toJson(outer.map.get("result")), new MapListTypeToken().getType());
            // Started before the adapter swap so the content change animates.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new PictureBingAdapter(outer.listmap);
            adapter.setOnItemClickListener(new androidx.core.view.inputmethod.ListenerDispatcher(8, this));
            // Every successful refresh installs a fresh layout manager and adapter rather than
            // updating the old ones.
            binding.rv.setLayoutManager(new LinearLayoutManager(outer.context));
            binding.rv.setAdapter(adapter);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception failure) {
        ActivityPictureBingBinding binding = outer.binding;
        // Marks the refresh as failed; the list keeps what it last showed.
        binding.srl.finishRefresh(false);
    }
}
