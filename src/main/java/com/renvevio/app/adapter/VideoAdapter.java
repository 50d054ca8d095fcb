package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a video source's list: the "img" poster with the "title" below it.
 */
public class VideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row uses view type 0, so all rows share the ItemWallpaperOne layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemWallpaperOneBinding binding = (ItemWallpaperOneBinding) viewBinding;
        // A missing "img" reaches Glide as the address "null"; the cross-fade lasts 300 ms.
        Glide.with(context).load(String.valueOf(item.get("img"))).transition(DrawableTransitionOptions.withCrossFade(300)).into(binding.image);
        // A missing "title" shows as the text "null".
        binding.text.setText(String.valueOf(item.get("title")));
    }
}
