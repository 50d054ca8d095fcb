/*
 * Shows image cards. The title comes from the map's "名称" entry, and Glide loads the picture from
 * the "图片" entry. MapValues.load builds the Glide request from that entry, the request is set to
 * IMMEDIATE priority, and GlideCrossFade wraps it before it is put into the image view.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemImageOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ImageOneAdapter(ArrayList<HashMap<String, Object>> _data) {
        super(_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _inflate, HashMap<String, Object> _data, int _position, int _index, ArrayList<HashMap<String, Object>> dataList) {
        ItemImageOneBinding binding = (ItemImageOneBinding) _inflate;

        // The title is set first, so it shows while the image is still loading.
        MapValues.setText(_data, "名称", binding.title);
        // Calling into on the view replaces any earlier request on it, so a recycled card does not
        // end up with the previous row's picture once this load runs.
        android.support.v4.media.GlideCrossFade.withCrossFade(300, true,
                MapValues.load(_data, "图片",
                Glide.with(context)).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }
}
