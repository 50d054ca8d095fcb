/*
 * Binds notice rows: the "name" and "date" values fill two text views, and Glide loads "img" into
 * imageview1 at IMMEDIATE priority, through GlideCrossFade. Every row shares view type 0 and the
 * same binding class.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemInformListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public InformListAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemInformListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemInformListBinding binding = (ItemInformListBinding) _inflate;
        // Both texts are set synchronously before the image request starts.
        MapValues.setText(_data, "name", binding.name);
        MapValues.setText(_data, "date", binding.date);
        // The load is asynchronous: onBindView returns before the picture arrives, and Glide puts
        // it into imageview1 later, replacing any earlier request on that view.
        android.support.v4.media.GlideCrossFade.withCrossFade(300, true,
                MapValues.load(_data, "img",
                Glide.with(context)).priority(Priority.IMMEDIATE))
                .into(binding.imageview1);
    }
}
