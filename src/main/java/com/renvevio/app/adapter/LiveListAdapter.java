/*
 * Binds one row by showing the "title" entry in text and requesting the "img" entry for image at
 * immediate priority through the MapValues and GlideCrossFade helpers. Every row reports view type
 * 0 and uses ItemLiveListBinding.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemLiveListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;
import android.support.v4.media.GlideCrossFade;

public class LiveListAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        // The cast relies on onCreateView returning ItemLiveListBinding.class for every type.
        ItemLiveListBinding binding = (ItemLiveListBinding) viewBinding;
        MapValues.setText(_data, "title", binding.text);
        GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "img", Glide.with(context))
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemLiveListBinding.class;
    }

    public LiveListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
