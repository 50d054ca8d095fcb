/*
 * Binds video-entry maps into poster cards. "vod_name" fills the text view and "vod_remarks" the
 * position view. "vod_pic" is loaded through Glide at original size with immediate priority,
 * wrapped in a cross-fade helper.
 */
package com.renvevio.app.activity.movie.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.widget.MapValues;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemMovieOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // One view type means every row reuses the same ItemMovieOneBinding layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding itemBinding, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieOneBinding binding = (ItemMovieOneBinding) itemBinding;
        MapValues.setText(bean, "vod_name", binding.text);
        MapValues.setText(bean, "vod_remarks", binding.position);
        // Requesting Target.SIZE_ORIGINAL decodes each poster at its full pixel size instead of
        // scaling it to the view.
        android.support.v4.media.GlideCrossFade.withCrossFade(300, true,
                MapValues.load(bean, "vod_pic", Glide.with(context))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

}
