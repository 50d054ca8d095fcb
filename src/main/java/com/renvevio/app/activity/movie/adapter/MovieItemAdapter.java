/*
 * Binds search-result maps into poster cards. The title fills the text view, and a badge shows the
 * episode info, else the rating with a suffix, else nothing. The "cover" URL is loaded through
 * Glide at its original size with immediate priority, wrapped in a cross-fade helper.
 */
package com.renvevio.app.activity.movie.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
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

public class MovieItemAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieItemAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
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
        binding.text.setText(String.valueOf(bean.get("title")));
        // String.valueOf renders a null or missing value as "null", which is not empty, so only an
        // empty string moves on to the rating check.
        if (!TextUtils.isEmpty(String.valueOf(bean.get("episodes_info")))) {
            binding.position.setVisibility(View.VISIBLE);
            binding.position.setText(String.valueOf(bean.get("episodes_info")));
        } else if (TextUtils.isEmpty(String.valueOf(bean.get("rate")))) {
            binding.position.setVisibility(View.GONE);
        } else {
            binding.position.setVisibility(View.VISIBLE);
            binding.position.setText(bean.get("rate") + "分");
        }

        // Target.SIZE_ORIGINAL loads the image at its own pixel size rather than the view's, and
        // Priority.IMMEDIATE puts it ahead of other pending Glide loads.
        android.support.v4.media.GlideCrossFade.withCrossFade(300, true,
                MapValues.load(bean, "cover", Glide.with(context))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE))
                .into(binding.image);
    }
}
