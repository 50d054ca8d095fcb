/*
 * Binds one row to a video entry. "vod_name" goes to text and "vod_remarks" to position. "vod_pic"
 * is requested at original size and immediate priority into image. Every row reports view type 0
 * and uses ItemMovieOneBinding.
 */
package com.renvevio.app.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;
import android.support.v4.media.GlideCrossFade;

public class MovieOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        // The cast depends on onCreateView returning ItemMovieOneBinding.class whatever viewType
        // is passed.
        ItemMovieOneBinding binding = (ItemMovieOneBinding) viewBinding;
        MapValues.setText(_data, "vod_name", binding.text);
        // The remarks text goes into the view named position; it is not a row index.
        MapValues.setText(_data, "vod_remarks", binding.position);
        // The poster loads at full resolution.
        GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "vod_pic", Glide.with(context))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        // Same binding class for every type, so _viewType never changes the layout used here.
        return ItemMovieOneBinding.class;
    }

    public MovieOneAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
