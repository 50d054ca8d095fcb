/*
 * Binds one wallpaper row: "title" fills text and "url" is requested for image at immediate
 * priority. There is no size override, so Glide sizes the request from the target view.
 */
package com.renvevio.app.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.widget.MapValues;
import android.support.v4.media.GlideCrossFade;

public class PictureBingAdapter extends BaseAdapter<HashMap<String, Object>> {
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _seletor) {
        // The cast relies on onCreateView returning ItemWallpaperOneBinding.class.
        ItemWallpaperOneBinding binding = (ItemWallpaperOneBinding) viewBinding;
        MapValues.setText(_data, "title", binding.text);
        GlideCrossFade.withCrossFade(300, true, MapValues.load(_data, "url", Glide.with(context))
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row reports type 0 and uses ItemWallpaperOneBinding.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemWallpaperOneBinding.class;
    }

    public PictureBingAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
}
